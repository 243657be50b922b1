/*
 * Holds the VideoTrackModel enum of track display modes: the normal mode, a crop-only normal mode,
 * a mode without the audio track, and simple modes that pair the video track with one other kind
 * of track.
 */
package com.selranor.bottomtrackviewlib;

/**
 * 轨道显示模式
 */
public class TrackModel {

    public enum VideoTrackModel {
        NORMAL,
        NORMAL_VIDEO_ONLY_CROP,
        SIMPLE_AND_NO_AUDIO_TRACK,
        SIMPLE_ONLY_VIDEO_AND_SUBTITLE,
        SIMPLE_ONLY_VIDEO_AND_STICKER,
        SIMPLE_ONLY_VIDEO_AND_RECORD,
        SIMPLE_ONLY_VIDEO_AND_TRANSITION,
        SIMPLE_ONLY_VIDEO_AND_FILTER,
        SIMPLE_ONLY_VIDEO_AND_MUSIC,
        SIMPLE_ONLY_VIDEO_AND_SUBTITLE_WITH_GIF,
        SIMPLE_ONLY_VIDEO_AND_SOUND_EFFECT
    }
}
