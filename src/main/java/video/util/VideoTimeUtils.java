/*
 * Converts between millisecond durations and "HH:mm:ss" text, and reads a media file's duration
 * from its metadata.
 */
package video.util;

import android.media.MediaMetadataRetriever;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class VideoTimeUtils {

    /**
     * Duration in ms from the file's metadata; 0 on any failure, including a missing key, since
     * parseInt(null) throws. The retriever is released either way.
     */
    public static long getVideoDuration(String path) {
        int time = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            time = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return time;
    }

    public static long parseTimeToMillis(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        // With UTC the parsed date lands on the epoch day with no offset, so "01:02:03" gives
        // 3,723,000 ms; text that cannot be parsed gives 0.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = simpleDateFormat.parse(time);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 毫秒转换为 HH:mm:ss
     */
    public static String formatDuration(long duration) {
        // Whole hours come first, then minutes and seconds from the remainder. 3,723,000 ms gives
        // 1 h, then 123,000 ms left gives 2 min, then 3 s, so the result is "01:02:03". Leftover
        // milliseconds are dropped, and 100 or more hours print with more than two digits.
        long hours = duration / (1000 * 60 * 60);
        long rest = duration - hours * (1000 * 60 * 60);
        long minutes = rest / (1000 * 60);
        long seconds = (rest - minutes * (1000 * 60)) / 1000;

        String hourText = (hours < 10 ? "0" : "") + hours;
        String minuteText = (minutes < 10 ? "0" : "") + minutes;
        String secondText = (seconds < 10 ? "0" : "") + seconds;

        return hourText + ":" + minuteText + ":" + secondText;
    }
}
