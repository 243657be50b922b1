/*
 * Formats milliseconds as mm:ss tick text; 125999 ms gives 02:05 because partial seconds are
 * dropped.
 */
package app.video.frames;

import java.util.Locale;

/**
 * 刻度上的时间文字
 */
public class TimeFormat {

    // 毫秒 → mm:ss
    public static String formatDuration(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
