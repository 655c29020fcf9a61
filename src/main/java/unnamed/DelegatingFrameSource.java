/*
 * Wraps a CameraCaptureResult as frame info. It forwards Exif population, the tag bundle and the
 * timestamp to the wrapped result, but reports rotation itself.
 */
package unnamed;

import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.TagBundle;

public final class DelegatingFrameSource implements FrameInfo {
    public final CameraCaptureResult source;

    public DelegatingFrameSource(CameraCaptureResult source) {
        this.source = source;
    }

    @Override
    public final void populateExifData(ExifData exifData) {
        this.source.populateExifData(exifData);
    }

    @Override
    public final TagBundle getTagBundle() {
        return this.source.getTagBundle();
    }

    @Override
    public final int getRotationDegrees() {
        // Rotation is not read from the wrapped result; it is fixed at 0.
        return 0;
    }

    @Override
    public final long getTimestamp() {
        return this.source.getTimestamp();
    }
}
