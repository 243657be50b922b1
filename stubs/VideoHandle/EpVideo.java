/*
 * Stand-in for the video editor library's input clip (not served by any registry): a video file
 * with the ffmpeg filters and the time range to apply when EpEditor writes it.
 */
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    final String videoPath;
    final List<String> filters = new ArrayList<>();
    float clipStart;
    float clipDuration;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    /** An ffmpeg video filter, e.g. {@code hue='h=60:s=-3'}; several are applied in order. */
    public EpVideo addFilter(String filter) {
        filters.add(filter);
        return this;
    }

    /** Keeps durationSec seconds from startSec on. */
    public EpVideo clip(float startSec, float durationSec) {
        clipStart = startSec;
        clipDuration = durationSec;
        return this;
    }
}
