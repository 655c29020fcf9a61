package au.com.syviria.util;

import android.content.Context;

import com.orm.util.ManifestHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Database helpers: copies the pre-packaged Sugar database from assets/databases on first start,
 * and builds the "?, ?, ?" placeholder lists of IN (...) clauses.
 */
public final class DbCopier {

    private DbCopier() {
    }

    /** Copies assets/databases/&lt;Sugar DB name&gt; to the app's database path unless it is there already. */
    public static void copy(Context context) throws IOException {
        String name = ManifestHelper.getDatabaseName(context);
        File target = context.getDatabasePath(name);
        if (target.exists()) {
            return;
        }
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        InputStream in = context.getAssets().open("databases/" + name);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            target.delete();
            throw e;
        } finally {
            in.close();
        }
    }

    /** "?, ?, ?" for count 3; an empty string for 0. */
    public static String makePlaceholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append('?');
        }
        return sb.toString();
    }
}
