package app.track.listener;

import com.selranor.bottomtrackviewlib.entity.EffectTrackInfoEntity;

/**
 * 特效轨道编辑监听
 */
public interface EffectTrackListener {

    /**
     * 是否需要保存
     * @param isEdit
     */
    void haveEffectEdit(boolean isEdit);

    /**
     *   点击某个特效
     * @param effectTrackInfoEntity
     */
    void clickEditEffect(EffectTrackInfoEntity effectTrackInfoEntity);

    /**
     *
     * @param index
     * @param effectTrackInfoEntity
     * @param oldInsertTime 拖动前的开始时间
     * @param oldEndTime  拖动前的结束时间
     * @param insertTime 开始时间
     * @param endTime  结束时间
     * @param cutDuration 裁剪后的时长
     */
    void durationChanged(int index, EffectTrackInfoEntity effectTrackInfoEntity, long oldInsertTime, long oldEndTime, long insertTime, long endTime, long cutDuration);

    /**
     * 效果修剪入点已更改
     *
     * @param index
     * @param oldInsertTime
     * @param oldEndTime
     * @param trackEntity
     */
    void effectTrimInChanged(int index, long oldInsertTime, long oldEndTime, EffectTrackInfoEntity trackEntity);
}
