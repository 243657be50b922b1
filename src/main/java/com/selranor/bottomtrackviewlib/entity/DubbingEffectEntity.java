/*
 * An effect-track entry whose type is DUBBING; all timing and rects come from the base class.
 */
package com.selranor.bottomtrackviewlib.entity;

import effect.track.EffectTrackView;

/**
 * 配音
 */
public class DubbingEffectEntity extends EffectTrackInfoEntity {
    @Override
    public EffectTrackView.EffectType getEffectType() {
        return EffectTrackView.EffectType.DUBBING;
    }
}
