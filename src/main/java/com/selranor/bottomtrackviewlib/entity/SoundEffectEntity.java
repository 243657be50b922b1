/*
 * An effect-track entry whose type is SOUND_EFFECT; timing and rects come from the base class.
 */
package com.selranor.bottomtrackviewlib.entity;

import effect.track.EffectTrackView;

/**
 * 音效
 */
public class SoundEffectEntity extends EffectTrackInfoEntity {
    @Override
    public EffectTrackView.EffectType getEffectType() {
        return EffectTrackView.EffectType.SOUND_EFFECT;
    }
}
