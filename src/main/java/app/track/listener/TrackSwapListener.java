package app.track.listener;

/**
 * Receives the two positions involved when a swap begins and ends.
 */
public interface TrackSwapListener {

    void onSwapStart(int position1, int position2);

    void onSwapEnd(int position1, int position2);
}
