/*
 * Logs the result of a PixelCopy request under the SurfaceViewImpl tag: a debug line on SUCCESS,
 * otherwise an error line that includes the numeric result code.
 */
package unnamed;

import android.view.PixelCopy;
import androidx.camera.core.Logger;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    @Override
    public void onPixelCopyFinished(final int copyResult) {
        if (copyResult == PixelCopy.SUCCESS) {
            Logger.d("SurfaceViewImpl", "PreviewView.SurfaceViewImplementation.getBitmap() succeeded");
        }
        else {
            Logger.e("SurfaceViewImpl", "PreviewView.SurfaceViewImplementation.getBitmap() failed with error " + copyResult);
        }
    }
}
