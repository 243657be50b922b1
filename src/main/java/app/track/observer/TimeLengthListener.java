package app.track.observer;

/**
 * 封装观察者模式
 */
public interface TimeLengthListener {

    /**
     * @param trackWidth
     * @param duration 当前轨道最大的长度
     */
    void onLengthChanged(int trackWidth, long duration);
}
