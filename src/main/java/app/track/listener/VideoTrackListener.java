package app.track.listener;

import com.selranor.bottomtrackviewlib.entity.VideoTrackInfoEntity;
import com.selranor.bottomtrackviewlib.entity.VideoTransitionInfo;

/**
 * 视频轨道编辑监听
 */
public interface VideoTrackListener {

    /**
     * 是否需要保存
     * @param isEdit
     */
    void haveVideoEdit(boolean isEdit);

    /**
     * 是否需要刷新轨道
     */
    void onVideoTrackRefresh();

    /**
     * 视频开始结束时间更改回调
     * @param position
     * @param totalDuration
     * @param trackWidth
     * @param videoInfo
     */
    void videoDurationChanged(int position, long totalDuration, int trackWidth, VideoTrackInfoEntity videoInfo);

    /**
     * 视频点击回调
     * @param currentId
     * @param timelineEntity
     */
    void onVideoClick(int currentId, VideoTrackInfoEntity timelineEntity);

    /**
     * 拖拽视频交换
     * @param pos1  当前长按 位置
     * @param pos2  移动到当前位置
     */
    void moveVideoCallBack(int pos1, int pos2);

    /**
     * 转场特效回调
     * @param currentItem
     * @param clickInfo
     */
    void onTransitionChanged(int currentItem, VideoTransitionInfo clickInfo);
}
