/*
 * Takes one frame per second from each queued video by running the ffmpeg executable, and reports
 * the frame image paths on the main thread. enqueueVideo hands each path to one background thread,
 * so videos are processed one at a time in order. Each run writes JPEGs into a new folder under
 * the cache and then posts either the sorted paths or an error. stop raises a flag that the posted
 * callback checks, and it shuts the executor down.
 */
package app.video.frames;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 视频帧提取：按队列逐个视频每秒取一帧存成图片文件（由 ffmpeg 完成），在主线程回调图片路径。
 */
public class FrameExtractor {
    private final File cacheDir;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because setListener and stop write these values, and the callbacks posted from the
     * worker read them on the main thread.
     */
    private volatile Listener listener;
    private volatile boolean stopped;

    public FrameExtractor(Context context) {
        cacheDir = new File(context.getCacheDir(), "frames");
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void enqueueVideo(String videoPath) {
        executor.execute(() -> extract(videoPath));
    }

    public void stop() {
        stopped = true;
        executor.shutdownNow();
    }

    private void extract(String videoPath) {
        // The hash plus nanoTime gives each run a fresh folder, so frames left by an earlier run
        // of the same video are never listed.
        File dir = new File(cacheDir, Integer.toHexString(videoPath.hashCode()) + "_" + System.nanoTime());
        List<String> framePaths = new ArrayList<>();
        try {
            dir.mkdirs();
            // 从 0 秒起每秒一帧，高 120 像素
            Process process = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-y", "-i", videoPath,
                    "-vf", "fps=1:round=down,scale=-2:120", "-q:v", "5", new File(dir, "%05d.jpg").getPath())
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            // Frames are collected only when ffmpeg exits with 0; any other exit code leaves the
            // list empty.
            if (process.waitFor() == 0) {
                File[] files = dir.listFiles();
                if (files != null) {
                    // Names are five-digit zero-padded (%05d), so name order is time order, for
                    // example 00002.jpg before 00010.jpg.
                    Arrays.sort(files);
                    for (File file : files) {
                        framePaths.add(file.getPath());
                    }
                }
            }
        } catch (Exception e) {
            // Any exception drops the paths gathered so far, so every failure reaches onError.
            framePaths.clear();
        }
        mainHandler.post(() -> {
            Listener l = listener;
            // These checks run on the main thread at delivery time, so a stop or listener change
            // made after extraction still applies.
            if (stopped || l == null) {
                return;
            }
            if (framePaths.isEmpty()) {
                // An empty result is reported as an error, and the video path is passed as the
                // preview path as well.
                l.onError(videoPath, videoPath);
            } else {
                l.onFramesReady(videoPath, framePaths);
            }
        });
    }

    public interface Listener {
        void onError(String videoPath, String previewPath);

        void onFramesReady(String videoPath, List<String> framePaths);
    }
}
