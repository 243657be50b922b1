/*
 * Marks a transition point between two clips at an insert time in milliseconds. It carries a draw
 * flag, an id and a bitmap for the chosen transition, and two rects for drawing. Only the insert
 * time and the draw flag have setters.
 */
package com.selranor.bottomtrackviewlib.entity;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * 两个片段之间的转场
 */
public class VideoTransitionInfo {
    private long insertTime;
    private boolean draw;
    private boolean addTransition;
    private String transitionId;
    private Bitmap transitionBitmap;
    /**
     * Both rects are final, so callers change their bounds in place; the references never change.
     */
    private final RectF rect = new RectF();
    private final RectF minIconRectF = new RectF();

    public VideoTransitionInfo(long insertTime) {
        this.insertTime = insertTime;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public boolean isDraw() {
        return draw;
    }

    public void setDraw(boolean draw) {
        this.draw = draw;
    }

    public boolean isAddTransition() {
        return addTransition;
    }

    public String getTransitionId() {
        return transitionId;
    }

    public Bitmap getTransitionBitmap() {
        return transitionBitmap;
    }

    public RectF getRect() {
        return rect;
    }

    public RectF getMinIconRectF() {
        return minIconRectF;
    }
}
