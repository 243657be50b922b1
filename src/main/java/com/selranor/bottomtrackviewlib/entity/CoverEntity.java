/*
 * Holds a video cover: its source path, a decoded bitmap and the rect it occupies. The bitmap and
 * the rect can be replaced through setters, and the rect is null until setRect is called.
 */
package com.selranor.bottomtrackviewlib.entity;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * 视频封面
 */
public class CoverEntity {
    private String path;
    private Bitmap coverBitmap;
    private Rect rect;

    public String getPath() {
        return path;
    }

    public Bitmap getCoverBitmap() {
        return coverBitmap;
    }

    public void setCoverBitmap(Bitmap coverBitmap) {
        this.coverBitmap = coverBitmap;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }
}
