package au.com.syviria.util;

/**
 * Text under a barcode: the EAN digits with a gap of `kerning` spaces after every four digits.
 */
public final class EanFormatter {

    private EanFormatter() {
    }

    public static String format(String ean, int kerning) {
        if (ean == null) {
            return "";
        }
        StringBuilder gap = new StringBuilder();
        for (int i = 0; i < kerning; i++) {
            gap.append(' ');
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ean.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(gap);
            }
            sb.append(ean.charAt(i));
        }
        return sb.toString();
    }
}
