package flc.ast;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Editing test input made with ffmpeg, output read with ffprobe. */
public final class Videos {

    /** A small colour-bar video of the given seconds, with a sine tone when withAudio. */
    public static File make(File file, int seconds, boolean withAudio) throws Exception {
        file.getParentFile().mkdirs();
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error", "-f", "lavfi",
                "-i", "smptebars=size=160x120:rate=15:duration=" + seconds));
        if (withAudio) {
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:a", "aac"));
        }
        cmd.addAll(Arrays.asList("-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", file.getPath()));
        run(cmd.toArray(new String[0]));
        return file;
    }

    /** ffprobe's value of one format or stream entry, e.g. ("format=duration", "v:0"). */
    public static String probe(String path, String entry, String stream) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        if (stream != null) {
            cmd.addAll(Arrays.asList("-select_streams", stream));
        }
        cmd.addAll(Arrays.asList("-show_entries", entry, "-of", "csv=p=0", path));
        return run(cmd.toArray(new String[0])).trim();
    }

    public static double duration(String path) throws Exception {
        return Double.parseDouble(probe(path, "format=duration", null));
    }

    /** The mean of one plane (e.g. "YAVG", "UAVG") over the first frame, from ffmpeg's signalstats. */
    public static double mean(String path, String key) throws Exception {
        String out = run("ffprobe", "-v", "error", "-f", "lavfi", "-i", "movie=" + path + ",signalstats",
                "-read_intervals", "%+#1", "-show_entries", "frame_tags=lavfi.signalstats." + key, "-of", "csv=p=0");
        return Double.parseDouble(out.trim().split("\\s+")[0]);
    }

    public static String run(String... cmd) throws Exception {
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            out = reader.lines().reduce("", (a, b) -> a + b + "\n");
        }
        assertEquals(out, 0, process.waitFor());
        return out;
    }

    private Videos() {
    }
}
