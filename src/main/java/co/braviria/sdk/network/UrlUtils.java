/*
 * Builds image URLs from the configured prefix, optional size path segments and a path query,
 * which gets the auth key added as appid unless appid is already present. Also pulls the path
 * value back out of a stored URL.
 */
package co.braviria.sdk.network;

import android.text.TextUtils;

import co.braviria.sdk.common.model.ImageFormat;
import co.braviria.sdk.configuration.ConfigurationUtils;

public class UrlUtils {
    private static String formatSizedPrefix(String prefix, String format, Integer width,
                                            Integer height) {
        return String.format("%s/%s/%d/%d", prefix, format, width, height);
    }

    public static String createImageUrl(String partialUrl, Integer width, Integer height,
                                        ImageFormat imageFormat) {
        String prefix = ConfigurationUtils.getImageUrlPrefix();
        if (TextUtils.isEmpty(partialUrl) || TextUtils.isEmpty(prefix)) {
            return null;
        }
        String format;
        // Both sizes give prefix/xy/W/H, width alone gives prefix/x/W/0, height alone gives
        // prefix/y/0/H, and neither leaves the prefix unchanged; for example, width 200 alone
        // gives prefix/x/200/0.
        if (width != null && height != null) {
            format = "xy";
            prefix = formatSizedPrefix(prefix, format, width, height);
        } else if (width != null) {
            height = 0;
            format = "x";
            prefix = formatSizedPrefix(prefix, format, width, height);
        } else if (height != null) {
            width = 0;
            format = "y";
            prefix = formatSizedPrefix(prefix, format, width, height);
        }

        String imageTypeStr = "";
        // Only JPEG adds an imageFormat parameter; other formats and null add nothing.
        if (imageFormat == ImageFormat.JPEG) {
            imageTypeStr = "&imageFormat=" + imageFormat.toString();
        }

        return String.format("%s/?%s%s%s", prefix, "path=", !TextUtils.isEmpty(partialUrl) ?
                (partialUrl.contains("appid=") ? partialUrl : partialUrl + "&appid=" + ConfigurationUtils.getAuthKey()) : partialUrl, imageTypeStr);
    }

    public static String extractImageNameFromUrl(String urlFromDatabase) {
        // Takes the text from "path=" up to the first '&' anywhere in the URL; if either is
        // missing, or the '&' comes before "path=", substring throws.
        int startIndex = urlFromDatabase.indexOf("path=");
        int endIndex = urlFromDatabase.indexOf("&");
        String imageUrlName = urlFromDatabase.substring(startIndex, endIndex);
        return imageUrlName.replace("path=", "");
    }
}
