/*
 * Robolectric tests of the video play screen, each started with the intent built by playIntent for
 * a path under the app's files folder. The file is never written: ShadowMediaPlayer answers by
 * data source, either with an exception for the broken path or with media info for the playable
 * one. One test checks that a failed load shows the failure toast and finishes the screen. The
 * other drives the lifecycle step by step to check that back finishes the screen, pausing stops
 * playback and destroying releases the player.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;
import java.io.IOException;

import flc.ast.activity.VideoPlayActivity;

import leaps.video.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    /**
     * Player handed over by the create listener, so its state can be checked after each lifecycle
     * step.
     */
    private MediaPlayer created;

    /** The intent LinkFragment sends for a typed link. */
    private static Intent playIntent(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class);
        intent.putExtra("videoTitle", RuntimeEnvironment.getApplication().getString(R.string.link_title));
        intent.putExtra("videoUrl", path);
        return intent;
    }

    private static String path(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name).getPath();
    }

    @Test
    public void unplayableFileShowsFailureAndCloses() {
        String path = path("broken.mp4");
        // What MediaPlayer throws for a file it cannot read as media.
        ShadowMediaPlayer.addException(DataSource.toDataSource(path), new IOException("setDataSource failed"));

        Activity activity = StartApp.start(playIntent(path));
        // The toast text is read from the android.R.id.message view of the latest toast.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.video_play_fail_tips), message.getText().toString());
        // A failed load also finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesAndReleasesThePlayer() {
        String path = path("clip.mp4");
        // Media info makes the path playable, with a 3000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created = player);
        // A controller is kept instead of StartApp.start, so pause, stop and destroy can be called
        // one at a time.
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, playIntent(path)).setup();
        // The player prepares and starts through main looper work, so the looper runs before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(created.isPlaying());

        StandardGSYVideoPlayer view = controller.get().findViewById(R.id.gsyVv);
        // The player view's own back button is what leaves the screen.
        view.getBackButton().performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause();
        // Pausing the activity stops playback.
        assertFalse(created.isPlaying());
        controller.stop().destroy();
        // END means the player was released during stop or destroy.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(created).getState());
    }
}
