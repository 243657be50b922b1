/*
 * An effect-track entry typed SUBTITLE that adds a float z value, read through getzValue.
 */
package com.selranor.bottomtrackviewlib.entity;

import effect.track.EffectTrackView;

/**
 * 字幕特效
 */
public class SubtitleEffectEntity extends EffectTrackInfoEntity {
    private float zValue;

    public float getzValue() {
        return zValue;
    }

    @Override
    public EffectTrackView.EffectType getEffectType() {
        return EffectTrackView.EffectType.SUBTITLE;
    }
}
