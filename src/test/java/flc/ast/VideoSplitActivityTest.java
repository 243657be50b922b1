/*
 * Drives the video joining screen with two generated solid-colour clips: a red 2 s clip comes in
 * through the intent, and a blue 3 s clip comes back from a stubbed video picker. The tests read
 * the result through ffprobe and sample pixels to check the joined length, size and audio codec,
 * and which colour plays when. They also check the order swap, the toasts shown while only one
 * video is present, and that pausing, swapping and completion keep a single running clock and the
 * right play icon.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.time.Duration;

import flc.ast.activity.EditSuccessActivity;
import flc.ast.activity.VideoSplitActivity;

import leaps.video.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoSplitActivityTest {
    /**
     * 24-bit RGB values compared with the centre pixel that Pixels samples from the output.
     */
    private static final int RED = 0xFF0000;
    private static final int BLUE = 0x0000FF;
    private File first;
    private File second;
    private Activity activity;

    @Before
    public void openWithAVideo() throws Exception {
        // Both clips are written before the screen opens, so the blue one already exists when the
        // picker result names it.
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        first = colourClip(new File(dir, "red.mp4"), "red", 2);
        second = colourClip(new File(dir, "blue.mp4"), "blue", 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoSplitActivity.class);
        intent.putExtra("videoUrl", first.getPath());
        intent.putExtra("videoTime", "00:00:02");
        // Only the red clip is passed in, so each test starts with one video and must call
        // pickSecond for a second.
        activity = StartApp.start(intent);
    }

    @Test
    public void secondVideoFromThePickerIsJoinedAfterTheFirst() throws Exception {
        pickSecond();
        // The total is the 2 s red clip plus the 3 s picked clip, read as 3000 ms from the stubbed
        // metadata.
        assertEquals("00:00:00/00:00:05", ((TextView) activity.findViewById(R.id.tvVideoSplitTime)).getText().toString());
        // Once a second video is present, the add button is hidden and the second thumbnail is
        // shown.
        assertEquals(View.GONE, activity.findViewById(R.id.tvVideoSplitAdd).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivVideoSplitTwo).getVisibility());

        String out = confirmAndGetResult();
        // Both inputs are 160x120, so the 720 by 1280 output shows that the joined video is
        // rescaled to that frame size.
        assertEquals("720,1280", Videos.probe(out, "stream=width,height", "v:0"));
        assertEquals(5.0, Videos.duration(out), 0.2);
        assertEquals("aac", Videos.probe(out, "stream=codec_name", "a:0"));
        // Second 1 falls inside the red clip's 0 to 2 s, and second 4 inside the blue clip's 2 to
        // 5 s, so the order is checked.
        assertTrue(middleIs(out, 1, RED));
        assertTrue(middleIs(out, 4, BLUE));
    }

    @Test
    public void exchangePutsTheSecondVideoFirst() throws Exception {
        pickSecond();
        activity.findViewById(R.id.ivVideoSplitExchange).performClick();
        // Swapping makes the preview load the picked clip's file URI first.
        assertEquals(Uri.fromFile(second).toString(), shadowOf((VideoView) activity.findViewById(R.id.videoView)).getVideoURIString());

        String out = confirmAndGetResult();
        assertEquals(5.0, Videos.duration(out), 0.2);
        assertTrue(middleIs(out, 1, BLUE));
        assertTrue(middleIs(out, 4, RED));
    }

    @Test
    public void confirmPlayAndExchangeWantASecondVideoFirst() {
        // No second video has been picked, so each button must answer with its tip toast and open
        // nothing.
        activity.findViewById(R.id.tvVideoSplitConfirm).performClick();
        assertEquals(activity.getString(R.string.split_add_tips), AlbumFiles.toast());
        activity.findViewById(R.id.ivVideoSplitPlay).performClick();
        assertEquals(activity.getString(R.string.split_play_tips), AlbumFiles.toast());
        activity.findViewById(R.id.ivVideoSplitExchange).performClick();
        assertEquals(activity.getString(R.string.split_add_tips), AlbumFiles.toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pausingAndPlayingAgainKeepsOneTimer() {
        pickSecond();
        View play = activity.findViewById(R.id.ivVideoSplitPlay);
        TextView time = activity.findViewById(R.id.tvVideoSplitTime);
        play.performClick();
        // Running the queued main-looper work lets the first play start its clock before pause and
        // play are pressed.
        shadowOf(Looper.getMainLooper()).idle();
        // pause and play again within the second
        play.performClick();
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one more second of looper time the clock must read 2 s; a duplicated timer would
        // add extra ticks and push it past that.
        assertEquals("00:00:02/00:00:05", time.getText().toString());
    }

    @Test
    public void exchangeDuringAPassStartsANewOne() {
        pickSecond();
        ImageView play = activity.findViewById(R.id.ivVideoSplitPlay);
        TextView time = activity.findViewById(R.id.tvVideoSplitTime);
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.videoView));
        play.performClick();
        // Two seconds of looper time cover the red clip's length before its completion is fired by
        // hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the first clip ends and the second plays, then the order is swapped
        video.getOnCompletionListener().onCompletion(null);
        activity.findViewById(R.id.ivVideoSplitExchange).performClick();
        // After a swap in mid-pass the button shows the aabof image again.
        assertEquals(R.drawable.aabof, shadowOf(play.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds of looper time leave the clock at zero, so the swap stopped the pass's
        // timer.
        assertEquals("00:00:00/00:00:05", time.getText().toString());

        // the new pass plays the picked clip, then the first one
        play.performClick();
        // Pressing play after the swap switches the button to the aazt image.
        assertEquals(R.drawable.aazt, shadowOf(play.getDrawable()).getCreatedFromResId());
        video.getOnCompletionListener().onCompletion(null);
        // The new order is blue then red, so completing the first item loads the red clip, and the
        // button keeps the aazt image.
        assertEquals(Uri.fromFile(first).toString(), video.getVideoURIString());
        assertEquals(R.drawable.aazt, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    /** Asks the picker for a video and answers with the second clip's MediaStore row. */
    private void pickSecond() {
        activity.findViewById(R.id.tvVideoSplitAdd).performClick();
        // Request code 2 is the one the screen uses for the video picker.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(2, pick.requestCode);
        // The picker intent is also queued as a plain started activity, so it is drained here and
        // later checks see only what comes after it.
        shadowOf(activity).getNextStartedActivity();

        // Registers SystemAlbumActivityTest's VideoStore under the MediaStore authority, so the
        // inserted row's DATA column holds the blue clip's path.
        Robolectric.setupContentProvider(SystemAlbumActivityTest.VideoStore.class, MediaStore.AUTHORITY);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, second.getPath());
        Uri row = activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // The stubbed retriever reports 3000 ms for the picked file, which the screen turns into
        // the 00:00:05 total.
        ShadowMediaMetadataRetriever.addMetadata(second.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        // The result is delivered as if the picker returned that row, with RESULT_OK and the row
        // URI as data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(row));
    }

    private String confirmAndGetResult() throws Exception {
        activity.findViewById(R.id.tvVideoSplitConfirm).performClick();
        Intent[] next = new Intent[1];
        AlbumFiles.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(EditSuccessActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(activity.getString(R.string.split_success), AlbumFiles.toast());
        return next[0].getStringExtra("editSuccessUrl");
    }

    private static File colourClip(File file, String colour, int seconds) throws Exception {
        // Writes a 160x120 solid-colour clip at 15 fps with a sine tone encoded as AAC; -shortest
        // ends the file at the shorter of the two inputs.
        Videos.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=c=" + colour + ":s=160x120:r=15:d=" + seconds,
                "-f", "lavfi", "-i", "sine=d=" + seconds, "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                "-c:a", "aac", "-shortest", file.getPath());
        return file;
    }

    /** Whether the middle of the frame at the given second is near the colour. */
    private static boolean middleIs(String video, int second, int colour) throws Exception {
        // The coordinates 360 and 640 are half of the 720 by 1280 output, so they name the frame's
        // centre.
        return Pixels.near(colour, Pixels.at(video, second, 360, 640));
    }
}
