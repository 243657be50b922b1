/*
 * Stand-in for the video editor library (not served by any registry): each call builds the ffmpeg
 * command for its edit and runs Debian's ffmpeg on a background thread. onProgress follows
 * ffmpeg's own progress output; onSuccess needs exit code 0 and a written output file, anything
 * else is onFailure.
 */
package VideoHandle;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpEditor {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final String ENCODE = "-c:v libx264 -preset ultrafast -pix_fmt yuv420p";

    public static class OutputOption {
        final String outPath;
        int width;
        int height;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /** Writes one clip with its range and filters, scaled when the output has a size. */
    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        List<String> cmd = new ArrayList<>();
        if (video.clipDuration > 0) {
            add(cmd, "-ss", String.valueOf(video.clipStart), "-t", String.valueOf(video.clipDuration));
        }
        add(cmd, "-i", video.videoPath);
        List<String> filters = new ArrayList<>(video.filters);
        if (output.width > 0 && output.height > 0) {
            filters.add("scale=" + output.width + ":" + output.height);
        }
        if (!filters.isEmpty()) {
            add(cmd, "-vf", String.join(",", filters));
        }
        add(cmd, ENCODE.split(" "));
        add(cmd, "-c:a", "aac", output.outPath);
        run(cmd, video.clipDuration > 0 ? video.clipDuration : -1, false, output.outPath, listener);
    }

    /** Joins the clips one after another, each fitted into the output size (by default the first one's). */
    public static void merge(List<EpVideo> videos, OutputOption output, OnEditorListener listener) {
        int width = output.width;
        int height = output.height;
        if (width <= 0 || height <= 0) {
            String[] size = probe(videos.get(0).videoPath, "v", "width,height").split(",");
            width = Integer.parseInt(size[0].trim());
            height = Integer.parseInt(size[1].trim());
        }
        boolean audio = true;
        for (EpVideo video : videos) {
            audio &= !probe(video.videoPath, "a", "index").isEmpty();
        }
        List<String> cmd = new ArrayList<>();
        StringBuilder graph = new StringBuilder();
        StringBuilder inputs = new StringBuilder();
        for (int i = 0; i < videos.size(); i++) {
            add(cmd, "-i", videos.get(i).videoPath);
            graph.append("[").append(i).append(":v]scale=").append(width).append(':').append(height)
                    .append(":force_original_aspect_ratio=decrease,pad=").append(width).append(':').append(height)
                    .append(":(ow-iw)/2:(oh-ih)/2,setsar=1,fps=30,format=yuv420p[v").append(i).append("];");
            inputs.append("[v").append(i).append("]").append(audio ? "[" + i + ":a]" : "");
        }
        graph.append(inputs).append("concat=n=").append(videos.size()).append(":v=1:a=").append(audio ? 1 : 0).append("[v]")
                .append(audio ? "[a]" : "");
        add(cmd, "-filter_complex", graph.toString(), "-map", "[v]");
        if (audio) {
            add(cmd, "-map", "[a]", "-c:a", "aac");
        }
        add(cmd, ENCODE.split(" "));
        add(cmd, output.outPath);
        run(cmd, -1, true, output.outPath, listener);
    }

    /** Mixes the audio file into the video at the two volumes; the video stream is kept as it is. */
    public static void music(String videoPath, String audioPath, String outPath, float videoVolume,
                             float audioVolume, OnEditorListener listener) {
        String graph = probe(videoPath, "a", "index").isEmpty()
                ? "[1:a]volume=" + audioVolume + ",apad[a]"
                : "[0:a]volume=" + videoVolume + "[a0];[1:a]volume=" + audioVolume + "[a1];[a0][a1]amix=inputs=2:duration=first[a]";
        List<String> cmd = new ArrayList<>();
        add(cmd, "-i", videoPath, "-i", audioPath, "-filter_complex", graph, "-map", "0:v", "-map", "[a]",
                "-c:v", "copy", "-c:a", "aac", "-shortest", outPath);
        run(cmd, -1, false, outPath, listener);
    }

    /** Fits the video into a w x h frame over a solid "#RRGGBB" colour; the audio is kept. */
    public static void insertBgColor(String videoPath, int width, int height, String color, String outPath,
                                     OnEditorListener listener) {
        List<String> cmd = new ArrayList<>();
        add(cmd, "-i", videoPath, "-vf", "scale=" + width + ":" + height + ":force_original_aspect_ratio=decrease,pad="
                + width + ":" + height + ":(ow-iw)/2:(oh-ih)/2:color=0x" + color.substring(1) + ",setsar=1");
        add(cmd, ENCODE.split(" "));
        add(cmd, "-c:a", "aac", outPath);
        run(cmd, -1, false, outPath, listener);
    }

    /** Fits the video into a w x h frame over the picture stretched to that size; the audio is kept. */
    public static void insertBgWithSize(String imagePath, String videoPath, int width, int height, String outPath,
                                        OnEditorListener listener) {
        String graph = "[1:v]scale=" + width + ":" + height + ",setsar=1[bg];[0:v]scale=" + width + ":" + height
                + ":force_original_aspect_ratio=decrease[fg];[bg][fg]overlay=(W-w)/2:(H-h)/2:shortest=1,setsar=1[v]";
        List<String> cmd = new ArrayList<>();
        add(cmd, "-i", videoPath, "-loop", "1", "-i", imagePath, "-filter_complex", graph, "-map", "[v]", "-map", "0:a?");
        add(cmd, ENCODE.split(" "));
        add(cmd, "-c:a", "aac", outPath);
        run(cmd, -1, false, outPath, listener);
    }

    /** Plays the video (and its audio) times as fast: the output lasts the input's duration / times. */
    public static void changePTS(String videoPath, String outPath, float times, OnEditorListener listener) {
        List<String> cmd = new ArrayList<>();
        // the fps filter keeps the input's frame rate, so the frames in between are dropped or repeated
        String rate = probe(videoPath, "v", "r_frame_rate");
        add(cmd, "-i", videoPath, "-filter:v", "setpts=PTS/" + times + (rate.isEmpty() ? "" : ",fps=" + rate));
        if (!probe(videoPath, "a", "index").isEmpty()) {
            // atempo takes 0.5 to 2 per step, so larger or smaller factors are chained
            StringBuilder tempo = new StringBuilder();
            float rest = times;
            for (; rest > 2; rest /= 2) {
                tempo.append("atempo=2,");
            }
            for (; rest < 0.5f; rest *= 2) {
                tempo.append("atempo=0.5,");
            }
            add(cmd, "-filter:a", tempo.append("atempo=").append(rest).toString(), "-c:a", "aac");
        }
        add(cmd, ENCODE.split(" "));
        add(cmd, outPath);
        float total = -1;
        try {
            total = Float.parseFloat(probe(videoPath, "v", "duration")) / times;
        } catch (NumberFormatException e) {
            // unknown length: the progress follows the input's duration
        }
        run(cmd, total, false, outPath, listener);
    }

    private static void add(List<String> cmd, String... args) {
        cmd.addAll(Arrays.asList(args));
    }

    /** ffprobe's values of the entries of the first stream of a kind ("v" or "a"); empty if there is none. */
    static String probe(String path, String stream, String entries) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", stream + ":0",
                    "-show_entries", "stream=" + entries, "-of", "csv=p=0", path).redirectErrorStream(true).start();
            String out;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                out = reader.lines().reduce("", String::concat).trim();
            }
            return process.waitFor() == 0 ? out : "";
        } catch (IOException e) {
            return "";
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return "";
        }
    }

    /**
     * Runs ffmpeg on a new thread. The progress total is totalSec when it is known, else the
     * inputs' duration: the first input's, or all of them added up when sumInputs.
     */
    private static void run(List<String> args, float totalSec, boolean sumInputs, String outPath,
                            OnEditorListener listener) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-hide_banner",
                "-progress", "pipe:1", "-nostats"));
        cmd.addAll(args);
        new Thread(() -> {
            boolean ok;
            try {
                new File(outPath).delete();
                Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                double inputs = 0;
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        Matcher duration = DURATION.matcher(line);
                        if (duration.find() && (sumInputs || inputs == 0)) {
                            inputs += Integer.parseInt(duration.group(1)) * 3600 + Integer.parseInt(duration.group(2)) * 60
                                    + Double.parseDouble(duration.group(3));
                        } else if (line.startsWith("out_time_us=") && !line.endsWith("N/A")) {
                            double done = Long.parseLong(line.substring(12)) / 1e6;
                            double lengthSec = totalSec > 0 ? totalSec : inputs;
                            if (lengthSec > 0) {
                                listener.onProgress((float) Math.min(1, done / lengthSec));
                            }
                        }
                    }
                }
                ok = process.waitFor() == 0 && new File(outPath).length() > 0;
            } catch (IOException e) {
                ok = false;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                ok = false;
            }
            if (ok) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }, "EpEditor").start();
    }
}
