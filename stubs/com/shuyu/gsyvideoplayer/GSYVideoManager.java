/*
 * Stand-in for GSYVideoPlayer's manager (the library is not served by any registry): holds the one
 * MediaPlayer that is playing, so a screen can release it when it closes.
 */
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;

public class GSYVideoManager {
    private static MediaPlayer current;

    /** Makes player the one playing, releasing the one before it. */
    public static void play(MediaPlayer player) {
        releaseAllVideos();
        current = player;
    }

    /** Whether player is still the one playing (not yet released). */
    public static boolean isCurrent(MediaPlayer player) {
        return player != null && player == current;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
