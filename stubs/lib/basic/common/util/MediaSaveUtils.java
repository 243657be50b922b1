/*
 * Stand-in for the maker's SDK gallery helper (not served by any registry): copies a video into the
 * shared Movies folder and tells the media scanner about it.
 */
package lib.basic.common.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;

import app.lib.core.util.FileUtils;

public class MediaSaveUtils {

    /** The path of the copy in the Movies folder, or null when the copy fails. */
    public static String saveVideo(Context context, String path) {
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        String target = new File(movies, new File(path).getName()).getPath();
        if (!new File(path).isFile() || !FileUtils.copyFile(path, target)) {
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{target}, new String[]{"video/mp4"}, null);
        return target;
    }
}
