/*
 * Describes one clip on the video track. It holds the source path, three families of cut points
 * (source, after uniform speed, and curve speed), each with its own origin pair, flags for image,
 * filter, head, foot and animation, and the thumbnail lists drawn over the clip. Every length on
 * the track goes through getShowDuration, so width, end position and end time change as soon as
 * the speed cut points or the curve duration change. Pixel results need a scale in pixels per
 * millisecond from the caller, such as ScaleConfig.scaledValue. Setters store values as given and
 * do not recompute other fields.
 */
package com.selranor.bottomtrackviewlib.entity;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 视频轨道上的一个片段。切点(cut)是源视频毫秒，变速切点(speedCut)是变速后时间轴上的毫秒。
 * 轨道上的时长、宽度、结束位置与结束时间都由切点算出。
 */
public class VideoTrackInfoEntity {
    private final String videoPath;
    /**
     * The left edge in track pixels; it is the only stored position, and the right edge is always
     * computed from it.
     */
    private int startPositionPx;
    private int leftMargin;
    private long insertTime;
    /**
     * Stored for callers only; no derived value in this class reads speed, because lengths come
     * from the speed cut points.
     */
    private float speed = 1f;
    private boolean image;
    private boolean haveFilter;
    private boolean headVideo;
    private boolean footVideo;
    private int animationType = -1;
    private long animationDuration;
    /**
     * Decides whether getShowDuration uses curveSpeedDuration or the speed cut length.
     */
    private boolean haveCurveSpeed;
    private long curveSpeedDuration;
    private long curveCutStartTime;
    private long curveCutEndTime;
    private long curveOriginCutStartTime;
    private long curveOriginCutEndTime;
    private long originCurveDuration;
    private float curveSpeedRate = 1f;
    private long cutStartTime;
    private long cutEndTime;
    private long originCutStartTime;
    private long originCutEndTime;
    private long speedCutStartTime;
    private long speedCutEndTime;
    private long speedOriginCutStartTime;
    private long speedOriginCutEndTime;
    private final RectF dragFrameRectF = new RectF();
    // 帧列表在后台线程写入、在绘制时读取
    private final List<VideoFrameInfo> videoFrameInfoList = new CopyOnWriteArrayList<>();
    /**
     * Copy-on-write lists: each add copies the backing array, and each iteration walks a snapshot,
     * so a draw loop never throws ConcurrentModificationException while frames are being added.
     */
    private final List<VideoFrameInfo> allSecondsFrameList = new CopyOnWriteArrayList<>();
    private VideoFrameInfo previewFrameInfo;

    // 时长与宽度随后由切点决定
    public VideoTrackInfoEntity(String videoPath, long videoDuration, int widthPx) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    // 轨道上的时长：曲线变速时长或变速裁剪时长
    public long getShowDuration() {
        // Example: without curve speed, speed cuts 2000 to 8000 give 6000. With curve speed on,
        // curveSpeedDuration is returned and the speed cut points are ignored.
        return haveCurveSpeed ? curveSpeedDuration : getSpeedCutDuration();
    }

    public int getWidth(float scale) {
        // Example: 6000 ms at 0.074 px per ms is 444 px. The cast truncates, so 6001 ms also gives
        // 444.
        return (int) (getShowDuration() * scale);
    }

    public int getStartPositionPx() {
        return startPositionPx;
    }

    public void setStartPositionPx(int startPositionPx) {
        this.startPositionPx = startPositionPx;
    }

    public int getEndPositionPx(float scale) {
        // Pass the same scale that was used for drawing. Example: a start of 100 px plus a width
        // of 444 px ends at 544.
        return startPositionPx + getWidth(scale);
    }

    // 结束位置由开始位置和宽度算出，无需保存
    public void setEndPositionPx(int endPositionPx) {
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public long getEndTime() {
        // Example: an insert of 3000 plus a shown duration of 6000 ends at 9000 ms on the
        // timeline.
        return insertTime + getShowDuration();
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    public boolean isHaveFilter() {
        return haveFilter;
    }

    public void setHaveFilter(boolean haveFilter) {
        this.haveFilter = haveFilter;
    }

    public boolean isHeadVideo() {
        return headVideo;
    }

    public boolean isFootVideo() {
        return footVideo;
    }

    public int getAnimationType() {
        return animationType;
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    public boolean isHaveCurveSpeed() {
        return haveCurveSpeed;
    }

    public long getCurveSpeedDuration() {
        return curveSpeedDuration;
    }

    public void setCurveSpeedDuration(long curveSpeedDuration) {
        this.curveSpeedDuration = curveSpeedDuration;
    }

    public long getCurveCutStartTime() {
        return curveCutStartTime;
    }

    public void setCurveCutStartTime(long curveCutStartTime) {
        this.curveCutStartTime = curveCutStartTime;
    }

    public long getCurveCutEndTime() {
        return curveCutEndTime;
    }

    public void setCurveCutEndTime(long curveCutEndTime) {
        this.curveCutEndTime = curveCutEndTime;
    }

    public long getCurveOriginCutStartTime() {
        return curveOriginCutStartTime;
    }

    public long getCurveOriginCutEndTime() {
        return curveOriginCutEndTime;
    }

    public long getOriginCurveDuration() {
        return originCurveDuration;
    }

    public float getCurveSpeedRate() {
        return curveSpeedRate;
    }

    public long getCutStartTime() {
        return cutStartTime;
    }

    public void setCutStartTime(long cutStartTime) {
        this.cutStartTime = cutStartTime;
    }

    public long getCutEndTime() {
        return cutEndTime;
    }

    public void setCutEndTime(long cutEndTime) {
        this.cutEndTime = cutEndTime;
    }

    public long getOriginCutStartTime() {
        return originCutStartTime;
    }

    public void setOriginCutStartTime(long originCutStartTime) {
        this.originCutStartTime = originCutStartTime;
    }

    public long getOriginCutEndTime() {
        return originCutEndTime;
    }

    public void setOriginCutEndTime(long originCutEndTime) {
        this.originCutEndTime = originCutEndTime;
    }

    public long getSpeedCutStartTime() {
        return speedCutStartTime;
    }

    public void setSpeedCutStartTime(long speedCutStartTime) {
        this.speedCutStartTime = speedCutStartTime;
    }

    public long getSpeedCutEndTime() {
        return speedCutEndTime;
    }

    public void setSpeedCutEndTime(long speedCutEndTime) {
        this.speedCutEndTime = speedCutEndTime;
    }

    public long getSpeedOriginCutStartTime() {
        return speedOriginCutStartTime;
    }

    public void setSpeedOriginCutStartTime(long speedOriginCutStartTime) {
        this.speedOriginCutStartTime = speedOriginCutStartTime;
    }

    public long getSpeedOriginCutEndTime() {
        return speedOriginCutEndTime;
    }

    public void setSpeedOriginCutEndTime(long speedOriginCutEndTime) {
        this.speedOriginCutEndTime = speedOriginCutEndTime;
    }

    public long getSpeedCutDuration() {
        // The length used by getShowDuration when curve speed is off. Nothing orders the two ends,
        // so an end set before the start gives a negative value.
        return speedCutEndTime - speedCutStartTime;
    }

    public long getCutDuration() {
        // The source length of the cut. It is independent of speed and feeds neither the width nor
        // the end time.
        return cutEndTime - cutStartTime;
    }

    public RectF getDragFrameRectF() {
        return dragFrameRectF;
    }

    public List<VideoFrameInfo> getVideoFrameInfoList() {
        return videoFrameInfoList;
    }

    public List<VideoFrameInfo> getAllSecondsFrameList() {
        return allSecondsFrameList;
    }

    public void addVideoFrame(VideoFrameInfo frameInfo) {
        // Each add copies the whole list, so adding frames one at a time costs more as the list
        // grows.
        videoFrameInfoList.add(frameInfo);
    }

    public void addVideoAllSecondsFrame(VideoFrameInfo frameInfo) {
        allSecondsFrameList.add(frameInfo);
    }

    public VideoFrameInfo getPreviewFrameInfo() {
        return previewFrameInfo;
    }

    public void setPreviewFrameInfo(VideoFrameInfo previewFrameInfo) {
        this.previewFrameInfo = previewFrameInfo;
    }

    // 一张帧缩略图及其位置
    public static class VideoFrameInfo {
        /**
         * The rect is fixed when the frame is built, while the bitmap can be swapped, so a frame
         * keeps its slot on the track when its image changes.
         */
        private final Rect rect;
        private Bitmap bitmap;

        public VideoFrameInfo(Rect rect, Bitmap bitmap) {
            this.rect = rect;
            this.bitmap = bitmap;
        }

        public Rect getRect() {
            return rect;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
