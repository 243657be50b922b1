/*
 * An effect-track entry typed STICKER that adds a float z value, read through getzValue.
 */
package com.selranor.bottomtrackviewlib.entity;

import effect.track.EffectTrackView;

/**
 * 贴纸特效
 */
public class StickerEffectEntity extends EffectTrackInfoEntity {
    private float zValue;

    public float getzValue() {
        return zValue;
    }

    @Override
    public EffectTrackView.EffectType getEffectType() {
        return EffectTrackView.EffectType.STICKER;
    }
}
