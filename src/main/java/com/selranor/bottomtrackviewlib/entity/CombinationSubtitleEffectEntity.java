/*
 * An effect-track entry typed as a combination subtitle, which also carries a float z value.
 */
package com.selranor.bottomtrackviewlib.entity;

import effect.track.EffectTrackView;

/**
 * 组合字幕特效
 */
public class CombinationSubtitleEffectEntity extends EffectTrackInfoEntity {
    private float zValue;

    public float getZValue() {
        return zValue;
    }

    @Override
    public EffectTrackView.EffectType getEffectType() {
        return EffectTrackView.EffectType.COMBINATION_SUBTITLE;
    }
}
