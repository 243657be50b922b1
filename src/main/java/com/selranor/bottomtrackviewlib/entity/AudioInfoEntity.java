/*
 * A mutable record for one music clip on the audio track, with getters and setters over plain
 * fields. It keeps the clip's position on the timeline (insert and end), the trimmed range of the
 * source (trim in and out), and a separate origin value for each of those four, all in
 * milliseconds. The origin fields change only through their own setters; nothing here copies
 * values between them and the live fields. Name, waveform bitmap and duration are readable
 * alongside the timing.
 */
package com.selranor.bottomtrackviewlib.entity;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 音频轨道上的一段音乐，时间均为毫秒
 */
public class AudioInfoEntity {
    /**
     * These three rects are final and are returned by reference, so layout and drawing code change
     * these same instances in place instead of replacing them.
     */
    private final RectF rectF = new RectF();
    private final Rect iconRect = new Rect();
    private final Rect textRect = new Rect();
    private String name;
    private Bitmap fftImgBitmap;
    private long duration;
    private long insertTime;
    private long endTime;
    private long originInsertTime;
    private long originEndTime;
    private long trimIn;
    private long trimOut;
    private long originTrimIn;
    private long originTrimOut;
    private boolean remove;

    public RectF getRectF() {
        return rectF;
    }

    public Rect getIconRect() {
        return iconRect;
    }

    public Rect getTextRect() {
        return textRect;
    }

    public String getName() {
        return name;
    }

    public Bitmap getFftImgBitmap() {
        return fftImgBitmap;
    }

    public long getDuration() {
        return duration;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getOriginInsertTime() {
        return originInsertTime;
    }

    public void setOriginInsertTime(long originInsertTime) {
        this.originInsertTime = originInsertTime;
    }

    public long getOriginEndTime() {
        return originEndTime;
    }

    public void setOriginEndTime(long originEndTime) {
        this.originEndTime = originEndTime;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }

    public long getOriginTrimIn() {
        return originTrimIn;
    }

    public void setOriginTrimIn(long originTrimIn) {
        this.originTrimIn = originTrimIn;
    }

    public long getOriginTrimOut() {
        return originTrimOut;
    }

    public void setOriginTrimOut(long originTrimOut) {
        this.originTrimOut = originTrimOut;
    }

    // 裁剪后的时长
    public long getCutDuration() {
        // Example: trimIn 2000 and trimOut 7000 give 5000 ms. There is no clamping, so trimOut
        // below trimIn gives a negative value.
        return trimOut - trimIn;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }
}
