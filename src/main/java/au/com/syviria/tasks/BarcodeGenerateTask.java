package au.com.syviria.tasks;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Draws a barcode bitmap off the main thread: EAN-13 for 13 digits, Code 128 otherwise.
 */
public class BarcodeGenerateTask extends AsyncTask<Void, Void, Bitmap> {

    public interface BarcodeListener {
        void onBitmapReady(Bitmap barcodeBitmap);

        void onBarcodeError();
    }

    private final BarcodeListener listener;
    private final String ean;
    private final int width;
    private final int height;

    public BarcodeGenerateTask(BarcodeListener listener, String ean, int width, int height) {
        this.listener = listener;
        this.ean = ean;
        this.width = width;
        this.height = height;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        if (ean == null || ean.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        BarcodeFormat format = ean.matches("\\d{13}") ? BarcodeFormat.EAN_13 : BarcodeFormat.CODE_128;
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(ean, format, width, height);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.TRANSPARENT;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            listener.onBitmapReady(bitmap);
        } else {
            listener.onBarcodeError();
        }
    }
}
