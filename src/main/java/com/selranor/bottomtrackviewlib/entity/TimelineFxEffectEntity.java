/*
 * An effect-track entry typed TIMELINE_FX that also carries a float z value, read through
 * getzValue.
 */
package com.selranor.bottomtrackviewlib.entity;

import effect.track.EffectTrackView;

/**
 * 时间线特效
 */
public class TimelineFxEffectEntity extends EffectTrackInfoEntity {
    private float zValue;

    public float getzValue() {
        return zValue;
    }

    @Override
    public EffectTrackView.EffectType getEffectType() {
        return EffectTrackView.EffectType.TIMELINE_FX;
    }
}
