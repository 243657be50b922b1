/*
 * Stand-in for the maker's SDK Uri helper (not served by any registry): a Uri for a file path, or
 * the parsed Uri when the text already has a scheme.
 */
package lib.common.core.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class UriUtils {
    public static Uri fromPath(Context context, String path) {
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }
}
