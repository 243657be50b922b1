package app.track.observer;

/**
 * 封装观察者模式
 */
public interface TimeLengthListener {

    /**
     * @param pos
     * @param length 当前轨道最大的长度
     */
    void onLengthChanged(int pos, long length);
}
