package au.com.syviria.util;

import android.util.SparseArray;

/**
 * Barcodes of the digital cards: the digits of the card number, kept per card id so the card view
 * can redraw without rebuilding them.
 */
public final class BarcodeRepository {

    private static BarcodeRepository instance;

    private final SparseArray<String> barcodes = new SparseArray<>();

    private BarcodeRepository() {
    }

    public static synchronized BarcodeRepository getInstance() {
        if (instance == null) {
            instance = new BarcodeRepository();
        }
        return instance;
    }

    /** Null when the card number holds no digits. */
    public synchronized String getBarcode(int cardId, String cardNumber) {
        String barcode = barcodes.get(cardId);
        if (barcode == null && cardNumber != null) {
            String digits = cardNumber.replaceAll("\\D", "");
            if (!digits.isEmpty()) {
                barcode = digits;
                barcodes.put(cardId, barcode);
            }
        }
        return barcode;
    }
}
