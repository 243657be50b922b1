/*
 * The base record for an item on the effect track. It holds timeline insert and end times, a cut
 * range, a line colour and four rects for drawing, and each subclass fixes its own EffectType.
 * Times are in milliseconds and are stored exactly as given; nothing here checks their order.
 */
package com.selranor.bottomtrackviewlib.entity;

import android.graphics.Rect;

import effect.track.EffectTrackView;

/**
 * 特效轨道上的一个特效，时间均为毫秒；每个子类给出自己的类型
 */
public abstract class EffectTrackInfoEntity {
    private long insertTime;
    private long endTime;
    private long cutStartTime;
    private long cutEndTime;
    private long duration;
    private int lineColor;
    /**
     * The four rects are final and are returned by reference, so drawing code resizes the same
     * instances in place.
     */
    private final Rect rect = new Rect();
    private final Rect expRoundRect = new Rect();
    private final Rect lineExpRect = new Rect();
    private final Rect lineShrinkRect = new Rect();

    public abstract EffectTrackView.EffectType getEffectType();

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

    public long getCutStartTime() {
        return cutStartTime;
    }

    public void setCutStartTime(long cutStartTime) {
        this.cutStartTime = cutStartTime;
    }

    public long getCutEndTime() {
        return cutEndTime;
    }

    public void setCutEndTime(long cutEndTime) {
        this.cutEndTime = cutEndTime;
    }

    public long getDuration() {
        return duration;
    }

    // 轨道上的时长
    public long getCutDuration() {
        // Measures length on the track from insert to end, not from the cut range. Example: insert
        // 1000 and end 4000 give 3000, whatever the cut times are.
        return endTime - insertTime;
    }

    public int getLineColor() {
        return lineColor;
    }

    public Rect getRect() {
        return rect;
    }

    public Rect getExpRoundRect() {
        return expRoundRect;
    }

    public Rect getLineExpRect() {
        return lineExpRect;
    }

    public Rect getLineShrinkRect() {
        return lineShrinkRect;
    }
}
