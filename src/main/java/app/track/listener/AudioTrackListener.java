package app.track.listener;

import com.selranor.bottomtrackviewlib.entity.AudioInfoEntity;

/**
 * 音频编辑监听
 */
public interface AudioTrackListener {

    /**
     * 是否需要保存
     * @param isEdit
     */
    void haveAudioEdit(boolean isEdit);

    /**
     * 音乐裁剪监听
     * @param timelineEntity  当前裁剪的对象信息
     * @param trimIn    裁剪开始位置
     * @param trimOut   裁剪结束位置
     * @param insertTime 开始时间（毫秒）
     * @param endTime   结束时间
     */
    void audioDurationChanged(AudioInfoEntity timelineEntity, long trimIn, long trimOut, long insertTime, long endTime);

    /**
     * 音频起始位置变化
     * @param timelineEntity
     * @param startTime
     * @param endTime
     */
    void onInsertTimeChanged(AudioInfoEntity timelineEntity, long startTime, long endTime);

    /**
     * 跳转添加音频
     */
    void clickAddMusic();
}
