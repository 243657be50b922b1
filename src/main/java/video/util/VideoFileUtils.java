/*
 * Builds MyLoveBean entries for the files in a folder under the external storage root, with their
 * size, modified date and duration formatted as text.
 */
package video.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import leaps.video.editor.R;

import app.lib.core.util.FileUtils;

import video.model.MyLoveBean;

public class VideoFileUtils {

    /**
     * 转换文件大小
     */
    public static String formatFileSize(File file) {
        // A null file gives a message string rather than a size; a missing non-null file reads as
        // length 0.
        if (file == null) {
            return "文件不存在";
        }
        long fileSize = file.length();
        String sizeText;
        // "#.00" always prints two decimals and no leading zero below one: 1536 bytes gives 1.5,
        // shown as "1.50KB", and 0 bytes shows as ".00B".
        DecimalFormat df = new DecimalFormat("#.00");
        if (fileSize < 1024) {
            sizeText = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            sizeText = df.format((double) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            sizeText = df.format((double) fileSize / 1048576) + "MB";
        } else {
            sizeText = df.format((double) fileSize / 1073741824) + "GB";
        }
        return sizeText;
    }

    public static String formatFileDate(File file) {
        Calendar calendar = Calendar.getInstance();
        long time = file.lastModified();
        // Date only, in the default time zone; a missing file has lastModified 0.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        calendar.setTimeInMillis(time);
        return formatter.format(calendar.getTime());
    }

    public static List<MyLoveBean> listVideoFiles(Context context, String strPath) {
        File fileDir;
        List<MyLoveBean> videoList = new ArrayList<>();

        if (FileUtils.canUseStorage()) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                fileDir = Environment.getExternalStorageDirectory();
                // strPath is appended to the storage root, so it must begin with a separator:
                // "/Movies" gives the root path plus "/Movies".
                strPath = fileDir.getPath() + strPath;
                fileDir = new File(strPath);
                // A failed mkdirs is only logged; listFiles then returns null and the list stays
                // empty.
                if (!fileDir.exists() && !fileDir.mkdirs()) {
                    Log.e("TAG", "文件夹创建失败");
                }
                File[] files = fileDir.listFiles();
                if (files != null && files.length != 0) {
                    // Each entry listFiles returns becomes a bean, with no check on its type; an
                    // unreadable duration comes back as 0 and shows as "00:00:00".
                    for (File file : files) {
                        MyLoveBean bean = new MyLoveBean();
                        bean.setName(file.getName());
                        bean.setSize(context.getResources().getString(R.string.video_size) + formatFileSize(file));
                        bean.setShotTime(context.getString(R.string.shot_time) + formatFileDate(file));
                        bean.setVideoTime(context.getResources().getString(R.string.create_time) + VideoTimeUtils.formatDuration(VideoTimeUtils.getVideoDuration(file.getPath())));
                        bean.setVideoUrl(file.getAbsolutePath());
                        bean.setIsSelect(false);
                        videoList.add(bean);
                    }
                }
            }
        }
        // The result is empty, never null, when storage cannot be used, is not mounted, or the
        // folder has no entries.
        return videoList;
    }
}
