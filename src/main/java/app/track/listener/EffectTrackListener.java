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
     * @param startPoint 开始位置
     * @param endPoint  结束位置
     * @param changeWidth 变化前的长度
     * @param scrollX  当前屏幕位置
     * @param totalOffset 滚动的总宽度
     */
    void durationChanged(int index, EffectTrackInfoEntity effectTrackInfoEntity, long startPoint, long endPoint, long changeWidth, long scrollX, long totalOffset);

    /**
     * 效果修剪入点已更改
     *
     * @param index
     * @param newTrimInPointWithInitialOffset
     * @param scrollX
     * @param trackEntity
     */
    void effectTrimInChanged(int index, long newTrimInPointWithInitialOffset, long scrollX, EffectTrackInfoEntity trackEntity);
}
