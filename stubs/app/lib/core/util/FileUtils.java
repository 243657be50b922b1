/*
 * Stand-in for the maker's SDK file helper (not served by any registry): new file paths under the
 * external storage root (the root that video.util.VideoFileUtils lists), copy and delete.
 */
package app.lib.core.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class FileUtils {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    /** A new path in dir (under the storage root), named by the time, ending in ext. */
    public static String generateFilePath(String dir, String ext) {
        return generateFilePath(dir, ext, null);
    }

    /** A new path in dir, named after srcPath's file name and the time; each call gives another. */
    public static String generateFilePath(String dir, String ext, String srcPath) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        folder.mkdirs();
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date())
                + "_" + COUNTER.incrementAndGet();
        if (srcPath != null) {
            String srcName = new File(srcPath).getName();
            int dot = srcName.lastIndexOf('.');
            name = (dot > 0 ? srcName.substring(0, dot) : srcName) + "_" + name;
        }
        return new File(folder, name + ext).getPath();
    }

    public static boolean copyFile(String fromPath, String toPath) {
        File to = new File(toPath);
        to.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(fromPath); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }

    /** Whether external storage is mounted for reading and writing. */
    public static boolean canUseStorage() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
