/*
 * Exercises the trim screen and its bottom track with real clips made by ffmpeg under the external
 * Movies folder, rendered with native graphics so the track can lay out and draw. The tests cover
 * frame loading, the ruler and play head, scroll seeking, crop handles and export, play and pause,
 * a file the editor cannot read, and frames reloading after the track leaves and rejoins the
 * window. They also cover music trimming and moving on the audio track, and selecting and deleting
 * effects on the effect track. The helpers draw the window and send touch events in the view's own
 * coordinates, so the track's handle positions are current before each gesture.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.selranor.bottomtrackviewlib.BottomTrackView;
import com.selranor.bottomtrackviewlib.entity.AudioInfoEntity;
import com.selranor.bottomtrackviewlib.entity.CombinationSubtitleEffectEntity;
import com.selranor.bottomtrackviewlib.entity.EffectTrackInfoEntity;
import com.selranor.bottomtrackviewlib.entity.SoundEffectEntity;
import com.selranor.bottomtrackviewlib.entity.SubtitleEffectEntity;
import com.selranor.bottomtrackviewlib.entity.VideoTrackInfoEntity;

import flc.ast.activity.EditSuccessActivity;
import flc.ast.activity.VideoTailorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import leaps.video.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVideoView;

import app.track.listener.AudioTrackListener;
import app.video.frames.ScaleConfig;
import audio.trackview.AudioTrackView;
import effect.track.EffectTrackView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTailorActivityTest {

    /** Opens the trim screen as VideoSelectorActivity does for videoType 5. */
    private static VideoTailorActivity open(File video, String time) {
        // The extras videoUrl and videoTime carry the file path and the HH:MM:SS length the screen
        // shows.
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, VideoTailorActivity.class)
                .putExtra("videoUrl", video.getPath()).putExtra("videoTime", time);
        return (VideoTailorActivity) StartApp.start(intent);
    }

    private static File movie(String name) {
        // Clips live under the external storage Movies folder; Videos.make creates the missing
        // parent folder.
        return new File(Environment.getExternalStorageDirectory(), "Movies/" + name);
    }

    private static VideoTrackInfoEntity clip(VideoTailorActivity activity) {
        // Each test loads a single file, so the video track's first entity is that clip.
        return activity.bottomTrackView.getVideoTrackView().videoEntities.get(0);
    }

    /** Draws the window as the screen shows it (the track places its handles while drawing). */
    private static void draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Draws into a throwaway ARGB bitmap the size of the decor view, only so that drawing code
        // runs.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Drags from x to x + dx at the height of the video track, in the track view's coordinates. */
    private static void drag(BottomTrackView track, float x, float dx) {
        draw((Activity) track.getContext());
        // The touch height is the middle of the video track, so the gesture lands on the clip and
        // its handles rather than on other tracks.
        float y = track.getVideoTrackView().getTop() + track.getVideoTrackView().getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        track.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // each move goes past the touch slop, as a finger's moves do
        int slop = ViewConfiguration.get(track.getContext()).getScaledTouchSlop();
        // Each step is at most 1.5 touch slops, so every move clears the slop; with a slop of 8 px
        // and dx of 24 px, ceil(24 / 12) = 2 moves go to x + 12 and x + 24.
        int steps = (int) Math.ceil(Math.abs(dx) / (slop * 1.5f));
        for (int i = 1; i <= steps; i++) {
            track.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x + dx * i / steps, y, 0));
        }
        // The release comes 200 ms after the press at the final position, after moves spaced 16 ms
        // apart.
        track.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x + dx, y, 0));
        // Idling runs the work posted by the gesture, and the second draw places the handles at
        // their new positions.
        shadowOf(Looper.getMainLooper()).idle();
        draw((Activity) track.getContext());
    }

    /** One touch event at (x, y) in the view's own coordinates. */
    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down and event time are equal, so each call is a fresh, instant event with no gesture
        // history attached.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void trackShowsTheClipsFramesRulerAndPlayheadAndScrollingSeeksThePreview() throws Exception {
        // A 6 s clip with no audio stream.
        File video = Videos.make(movie("six.mp4"), 6, false);
        VideoTailorActivity activity = open(video, "00:00:06");
        BottomTrackView track = activity.bottomTrackView;

        // one frame per second of the file, decoded into the clip's frame lists
        AlbumFiles.await(() -> clip(activity).getAllSecondsFrameList().size() == 6);
        // The last of the six per-second frames must hold a decoded bitmap with a real width.
        assertTrue(clip(activity).getAllSecondsFrameList().get(5).getBitmap().getWidth() > 0);
        // The six per-second frames are grouped into three frame entries on the clip.
        assertEquals(3, clip(activity).getVideoFrameInfoList().size());
        // the ruler spans the clip, the play head stands in the middle of the track view
        assertEquals(6000, track.getTimeLineView().getVideoDuration());
        int width = track.getVideoTrackView().getMaxVideoEditWidth();
        // The clip's track width is its length in ms times ScaleConfig.scaledValue, so 6000 ms
        // gives 6000 * scaledValue pixels.
        assertEquals((int) (6000 * ScaleConfig.scaledValue), width);
        // The play head's centre must sit within 1 px of the track view's horizontal middle.
        assertEquals(track.getWidth() / 2f, (track.playheadLine.getLeft() + track.playheadLine.getRight()) / 2f, 1f);
        assertEquals(View.VISIBLE, track.playheadLine.getVisibility());

        // scrolling the track moves the preview to the time under the play head
        VideoView videoView = activity.findViewById(R.id.videoView);
        // Scrolling by half of the width puts 3000 ms under the play head, and a sixth puts 1000
        // ms there; each seek must land within 50 ms.
        track.scrollView.scrollTo(width / 2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3000, videoView.getCurrentPosition(), 50);
        track.scrollView.scrollTo(width / 6, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1000, videoView.getCurrentPosition(), 50);
    }

    @Test
    public void draggingTheCropHandlesKeepsThatRangeAndConfirmWritesIt() throws Exception {
        File video = Videos.make(movie("crop.mp4"), 6, true);
        VideoTailorActivity activity = open(video, "00:00:06");
        BottomTrackView track = activity.bottomTrackView;
        // With no scroll, the clip begins at the play head in the middle of the track, so the left
        // handle sits just left of center.
        int center = track.getWidth() / 2;
        float pxPerMs = ScaleConfig.scaledValue;

        // left handle (left of the clip's start) 1.6 s to the right, right handle 1.2 s to the left
        drag(track, center - 5, 1600 * pxPerMs);
        // Dragging by 1600 ms worth of pixels must move the cut start to about 1600 ms, within 100
        // ms.
        assertEquals(1600, clip(activity).getCutStartTime(), 100);
        // The clip ends one full track width right of its start, and the right handle lies just
        // beyond that.
        int end = center + track.getVideoTrackView().getMaxVideoEditWidth();
        drag(track, end + 5, -1200 * pxPerMs);
        VideoTrackInfoEntity clip = clip(activity);
        // Pulling the right handle 1200 ms to the left leaves the cut end at about 6000 - 1200 =
        // 4800 ms.
        assertEquals(4800, clip.getCutEndTime(), 100);
        // The activity keeps whole seconds: a 1600 ms start becomes round(1.6) = 2, and a 3200 ms
        // range becomes round(3.2) = 3.
        assertEquals(Math.round(clip.getCutStartTime() / 1000f), activity.tailorStartTime);
        assertEquals(Math.round(clip.getCutDuration() / 1000f), activity.tailorTotalTime);

        activity.findViewById(R.id.tvVideoTailorConfirm).performClick();
        // peek leaves the intent queued so that the next line can take it.
        AlbumFiles.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditSuccessActivity.class.getName(), next.getComponent().getClassName());
        String out = next.getStringExtra("editSuccessUrl");
        assertEquals(activity.getString(R.string.video_tailor_success), AlbumFiles.toast());
        // the written file holds the kept range, to the whole second the editor clips by
        assertEquals(clip.getCutDuration() / 1000.0, Videos.duration(out), 0.6);
        assertEquals("h264", Videos.probe(out, "stream=codec_name", "v:0"));
    }

    @Test
    public void confirmWithoutACropAsksForOne() throws Exception {
        // A 3 s clip whose handles are never moved.
        File video = Videos.make(movie("nocrop.mp4"), 3, false);
        VideoTailorActivity activity = open(video, "00:00:03");
        activity.findViewById(R.id.tvVideoTailorConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming with the full clip untouched must show the tip toast and open no next screen.
        assertEquals(activity.getString(R.string.video_tailor_tips), AlbumFiles.toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void playAndPauseShowTheTimeAndTheTrackFollowsPlayback() throws Exception {
        File video = Videos.make(movie("play.mp4"), 6, false);
        VideoTailorActivity activity = open(video, "00:00:06");
        BottomTrackView track = activity.bottomTrackView;
        TextView time = activity.findViewById(R.id.tvVideoTailorTime);
        VideoView videoView = activity.findViewById(R.id.videoView);
        ShadowVideoView player = shadowOf(videoView);
        // The shadow player has no real media, so its duration is set by hand for the clock text.
        player.setDuration(6000);
        assertEquals("00:00:00/00:00:06", time.getText().toString());

        activity.findViewById(R.id.ivVideoTailorPlay).performClick();
        assertTrue(activity.isPlay);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // Seeking the player directly stands in for playback advancing to 3 s.
        videoView.seekTo(3000);
        // 600 ms of main-looper time lets the screen pick up the new position before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("00:00:03/00:00:06", time.getText().toString());
        int half = track.getVideoTrackView().getMaxVideoEditWidth() / 2;
        // At 3 s of a 6 s clip the track must scroll to half its width, within 2 px, and the
        // track's current time must be within 50 ms of 3000.
        assertEquals(half, track.scrollView.getScrollX(), 2);
        assertEquals(3000, track.currentTime, 50);

        activity.findViewById(R.id.ivVideoTailorPlay).performClick();
        assertFalse(activity.isPlay);
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());

        // the end of playback resets the button
        activity.findViewById(R.id.ivVideoTailorPlay).performClick();
        // The completion listener is fired by hand while playing, as the player would at the end
        // of the file.
        player.getOnCompletionListener().onCompletion(null);
        assertFalse(activity.isPlay);
    }

    @Test
    public void aFileTheEditorCannotReadReportsFailure() throws Exception {
        File broken = movie("broken.mp4");
        // The folder is created here because no ffmpeg call writes this file.
        broken.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // The length comes only from the videoTime extra, since the four bytes hold no real media.
        VideoTailorActivity activity = open(broken, "00:00:05");
        BottomTrackView track = activity.bottomTrackView;
        drag(track, track.getWidth() / 2f - 5, 2000 * ScaleConfig.scaledValue);
        // A 2000 ms drag gives round(2.0) = 2 whole seconds of start even though no frames were
        // decoded.
        assertEquals(2, activity.tailorStartTime);

        activity.findViewById(R.id.tvVideoTailorConfirm).performClick();
        // The failure toast is polled for, and no success screen may follow it.
        AlbumFiles.await(() -> activity.getString(R.string.video_tailor_fail).equals(AlbumFiles.toast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // no frames could be taken from it
        assertTrue(clip(activity).getAllSecondsFrameList().isEmpty());
    }

    @Test
    public void theTrackKeepsItsClipAndLoadsItsFramesAgainWhenItComesBack() throws Exception {
        File video = Videos.make(movie("back.mp4"), 6, false);
        VideoTailorActivity activity = open(video, "00:00:06");
        BottomTrackView track = activity.bottomTrackView;
        AlbumFiles.await(() -> clip(activity).getAllSecondsFrameList().size() == 6);

        // the track leaves the window, which releases its frames, and is put back
        ViewGroup parent = (ViewGroup) track.getParent();
        int index = parent.indexOfChild(track);
        parent.removeView(track);
        // Detaching the track from the window must empty the clip's frame list.
        assertTrue(clip(activity).getAllSecondsFrameList().isEmpty());
        parent.addView(track, index);
        AlbumFiles.await(() -> clip(activity).getAllSecondsFrameList().size() == 6);
        // After reattaching, the left-handle drag must still work: 1000 ms of drag gives a cut
        // start of about 1000 ms.
        drag(track, track.getWidth() / 2f - 5, 1000 * ScaleConfig.scaledValue);
        assertEquals(1000, clip(activity).getCutStartTime(), 100);
    }

    @Test
    public void musicOnTheAudioTrackIsTrimmedAndMovedByTheGestureOnIt() throws Exception {
        File video = Videos.make(movie("music.mp4"), 6, false);
        VideoTailorActivity activity = open(video, "00:00:06");
        // The audio track is made visible, and idling lets its layout settle before its height and
        // scale are read.
        activity.bottomTrackView.showAudioTrack();
        shadowOf(Looper.getMainLooper()).idle();
        AudioTrackView audio = activity.bottomTrackView.getAudioTrackContainerView();
        // Counts calls of clickAddMusic; the other listener callbacks are left empty.
        int[] addMusic = {0};
        audio.setAudioTrackListener(new AudioTrackListener() {
            public void haveAudioEdit(boolean isEdit) { }
            public void audioDurationChanged(AudioInfoEntity entity, long start, long end, long in, long out) { }
            public void onInsertTimeChanged(AudioInfoEntity entity, long start, long end) { }
            public void clickAddMusic() {
                addMusic[0]++;
            }
        });
        // two seconds of music at 3 s
        float px = audio.getPxPerMs();
        float y = audio.getHeight() / 2f;
        AudioInfoEntity music = new AudioInfoEntity();
        music.setInsertTime(3000);
        music.setOriginInsertTime(3000);
        music.setEndTime(5000);
        music.setOriginEndTime(5000);
        music.setTrimOut(2000);
        music.setOriginTrimOut(2000);
        // The hit box runs from startPadding + 3000 ms to startPadding + 5000 ms in pixels, over
        // the full track height.
        music.getRectF().set(audio.startPadding + 3000 * px, 0, audio.startPadding + 5000 * px, audio.getHeight());
        // The entity is put straight into the track's list, without going through any add-music
        // flow.
        audio.entities.add(music);

        // a scroll that starts on the music, then a tap on the empty track asks for music
        float onMusic = music.getRectF().centerX();
        // 1000 ms past the padding lies before the music, on the empty part of the track.
        float empty = audio.startPadding + 1000 * px;
        touch(audio, MotionEvent.ACTION_DOWN, onMusic, y);
        touch(audio, MotionEvent.ACTION_MOVE, onMusic + 60, y);
        touch(audio, MotionEvent.ACTION_UP, onMusic + 60, y);
        touch(audio, MotionEvent.ACTION_DOWN, empty, y);
        touch(audio, MotionEvent.ACTION_UP, empty, y);
        // The 60 px scroll begun on the music must not count as a tap, so only the tap on the
        // empty track asks for music, once.
        assertEquals(1, addMusic[0]);

        // a tap selects the music; after a tap on its left handle the right handle drags alone
        touch(audio, MotionEvent.ACTION_DOWN, onMusic, y);
        touch(audio, MotionEvent.ACTION_UP, onMusic, y);
        assertSame(music, audio.getCurrentEditAudioInfoEntity());
        touch(audio, MotionEvent.ACTION_DOWN, audio.leftHandleRect.centerX(), y);
        touch(audio, MotionEvent.ACTION_UP, audio.leftHandleRect.centerX(), y);
        float right = audio.rightHandleRect.centerX();
        touch(audio, MotionEvent.ACTION_DOWN, right, y);
        touch(audio, MotionEvent.ACTION_MOVE, right - 500 * px, y);
        touch(audio, MotionEvent.ACTION_UP, right - 500 * px, y);
        // Pulling the right handle 500 ms to the left trims the 2000 ms of music to about 1500 ms.
        assertEquals(1500, music.getTrimOut(), 50);

        // a long press on the music and a move of 1 s to the left moves its start and its end
        float middle = music.getRectF().centerX();
        touch(audio, MotionEvent.ACTION_DOWN, middle, y);
        // The press is held until the track reports long-press dragging, before any move is sent.
        AlbumFiles.await(() -> audio.longPressDragging);
        touch(audio, MotionEvent.ACTION_MOVE, middle - 1000 * px, y);
        touch(audio, MotionEvent.ACTION_UP, middle - 1000 * px, y);
        // A 1000 ms move to the left shifts the start from 3000 ms to about 2000 ms.
        assertEquals(2000, music.getInsertTime(), 50);
        // The track's max end time must follow the moved music: its new start plus its cut
        // duration.
        assertEquals(music.getInsertTime() + music.getCutDuration(), audio.getMaxEndTime());
    }

    @Test
    public void effectTrackSelectsACombinationSubtitleInABigStackAndDeletesEffectsOfEveryKind() throws Exception {
        File video = Videos.make(movie("effects.mp4"), 6, false);
        VideoTailorActivity activity = open(video, "00:00:06");
        BottomTrackView track = activity.bottomTrackView;
        track.showEffectTrack();
        EffectTrackView effects = track.getEffectTrackView();
        // four subtitles and a combination subtitle at 1 s, a sound effect at 4 s
        CombinationSubtitleEffectEntity combination = new CombinationSubtitleEffectEntity();
        List<EffectTrackInfoEntity> stack = Arrays.asList(new SubtitleEffectEntity(), new SubtitleEffectEntity(),
                new SubtitleEffectEntity(), new SubtitleEffectEntity(), combination);
        for (EffectTrackInfoEntity effect : stack) {
            effect.setInsertTime(1000);
            effect.setEndTime(2000);
        }
        SoundEffectEntity sound = new SoundEffectEntity();
        sound.setInsertTime(4000);
        sound.setEndTime(5000);
        // Effects go into the shared list and also into their own kind's list, which is what
        // delete empties later.
        effects.allEffects.addAll(stack);
        effects.allEffects.add(sound);
        effects.combinationSubtitleEffects.add(combination);
        effects.soundEffects.add(sound);
        // The time index is rebuilt by hand because the lists were filled directly; idling and
        // drawing then lay out the stack.
        effects.rebuildTimeIndex();
        shadowOf(Looper.getMainLooper()).idle();
        draw(activity);

        // the combination subtitle is drawn on top of the stack, where a tap selects it
        float x = effects.startOffset + 1000 * ScaleConfig.scaledValue;
        // y is half an item above the bottom padding and line of the effect track.
        float y = effects.getHeight() - effects.padding - effects.lineHeight - effects.itemHeight / 2f;
        touch(effects, MotionEvent.ACTION_DOWN, x, y);
        touch(effects, MotionEvent.ACTION_UP, x, y);
        assertSame(combination, effects.getEditCombinationSubtitleEntity());

        // With the combination subtitle selected, delete removes it from its kind's list.
        track.delete();
        assertTrue(effects.combinationSubtitleEffects.isEmpty());
        // Selecting at 4000 ms picks the sound effect that spans 4 to 5 s, so the second delete
        // clears the sound effects.
        effects.setSoundEffectEdit(4000);
        track.delete();
        assertTrue(effects.soundEffects.isEmpty());
    }
}
