/*
 * Tests the screen that shows an edited video before it is kept. Each test gets a fresh two-second
 * clip under videoEdit and opens the screen on its path. The tests cover playback and the time
 * label, saving into the public Movies folder, and sharing through the FileProvider. They also
 * check what happens to the temporary file when the user leaves with or without saving.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;

import flc.ast.activity.EditSuccessActivity;

import leaps.video.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class EditSuccessActivityTest {
    /**
     * These three are rebuilt before every test, so no test sees another's saved or deleted file.
     */
    private File edited;
    private Intent intent;
    private Activity activity;

    @Before
    public void openResult() throws Exception {
        edited = Videos.make(new File(Environment.getExternalStorageDirectory(), "videoEdit/edited_1.mp4"), 2, true);
        intent = new Intent(RuntimeEnvironment.getApplication(), EditSuccessActivity.class);
        intent.putExtra("editSuccessUrl", edited.getPath());
        activity = StartApp.start(intent);
    }

    @Test
    public void playAndPauseShowTheTime() throws Exception {
        VideoView videoView = activity.findViewById(R.id.videoView);
        ShadowVideoView video = shadowOf(videoView);
        assertEquals(Uri.fromFile(edited).toString(), video.getVideoURIString());
        // The simulated VideoView knows no duration until one is set, so the probed seconds are
        // turned into milliseconds: 2.0 s becomes 2000.
        video.setDuration((int) (Videos.duration(edited.getPath()) * 1000));
        ImageView play = activity.findViewById(R.id.ivEditSuccessPlay);
        TextView time = activity.findViewById(R.id.tvEditSuccessTime);

        play.performClick();
        assertTrue(videoView.isPlaying());
        // The play button's icon records the state: one drawable while playing and another once
        // paused.
        assertEquals(R.drawable.aazt, shadowOf(play.getDrawable()).getCreatedFromResId());
        videoView.seekTo(1000);
        // After a seek to 1000 ms the label must read position/total; it is refreshed over time,
        // so the test polls.
        AlbumFiles.await(() -> "00:00:01/00:00:02".contentEquals(time.getText()));

        play.performClick();
        assertFalse(videoView.isPlaying());
        assertEquals(R.drawable.aabof, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void saveCopiesIntoMoviesAndRemovesTheTemporaryFile() throws Exception {
        long size = edited.length();
        activity.findViewById(R.id.ivEditSuccessConfirm).performClick();

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), edited.getName());
        assertTrue(saved.isFile());
        assertEquals(size, saved.length());
        assertEquals(2.0, Videos.duration(saved.getPath()), 0.2);
        // Saving must also register the copy with the media scanner, so it can show up in
        // galleries.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        assertFalse(edited.exists());
        assertEquals(activity.getString(R.string.edit_success_tips), AlbumFiles.toast());

        // After a save, sharing points at the copy in Movies. The content URI is the provider
        // authority, then "/root", then the absolute path, so /x/Movies/edited_1.mp4 becomes
        // .../root/x/Movies/edited_1.mp4.
        activity.findViewById(R.id.tvEditSuccessShare).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("content://leaps.video.editor.fileprovider/root" + saved.getPath()),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.ivEditSuccessBack).performClick();
        assertTrue(activity.isFinishing());
        // Going back after a save must keep the saved copy; only the temporary file is removed.
        assertTrue(saved.isFile());
    }

    @Test
    public void shareSendsTheFile() throws Exception {
        activity.findViewById(R.id.tvEditSuccessShare).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Uri.parse("content://leaps.video.editor.fileprovider/root" + edited.getPath()), uri);
        // Sharing before saving sends the temporary file and leaves it in place.
        assertTrue(edited.isFile());
    }

    @Test
    public void leavingStopsTheTimeLabelTimer() {
        EditSuccessActivity left = StartApp.startAndLeave(intent);
        assertTrue(StartApp.cancelled(left.timer));
    }

    @Test
    public void leavingWithoutSavingDeletesTheFile() {
        activity.findViewById(R.id.ivEditSuccessBack).performClick();

        assertTrue(activity.isFinishing());
        // Backing out without saving throws the edit away.
        assertFalse(edited.exists());
    }
}
