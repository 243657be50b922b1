package app.track.listener;

/**
 * Receives the scroll position when the track scrolls to the left or to the right.
 */
public interface TrackSwapListener {

    void onScrollLeft(int scrollX, int scrollY);

    void onScrollRight(int scrollX, int scrollY);
}
