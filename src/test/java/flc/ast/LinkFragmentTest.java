/*
 * Tests the link tab, which plays a typed address. A typed file path must open the player screen
 * with that path, and the test captures the media player it creates to check what it plays. An
 * empty box must only show a tip. The simulated media player needs the clip's details registered
 * before any player asks for them.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;

import flc.ast.activity.VideoPlayActivity;

import leaps.video.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LinkFragmentTest {
    /**
     * Set by the create listener when the player screen builds its media player.
     */
    private MediaPlayer created;

    private static Activity openLinkTab() {
        Activity home = StartApp.launch();
        home.findViewById(R.id.tvLinkTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void typedLinkOpensPlayerThatStartsIt() {
        Activity home = openLinkTab();
        String path = new File(home.getFilesDir(), "clip.mp4").getPath();
        // Registers a 3000 ms duration with no preparation delay. Without this the simulated
        // player has nothing to report for that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created = player);

        ((EditText) home.findViewById(R.id.etLinkContent)).setText(path);
        home.findViewById(R.id.tvLinkJump).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(path, next.getStringExtra("videoUrl"));

        // Starting the queued intent builds the player screen, whose media player is then captured
        // in created.
        Activity player = StartApp.start(next);
        StandardGSYVideoPlayer view = player.findViewById(R.id.gsyVv);
        assertEquals(home.getString(R.string.link_title), view.getTitleTextView().getText().toString());
        assertEquals(DataSource.toDataSource(path), shadowOf(created).getDataSource());
        assertTrue(created.isPlaying());
    }

    @Test
    public void emptyLinkShowsTipsAndOpensNothing() {
        Activity home = openLinkTab();
        home.findViewById(R.id.tvLinkJump).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(home.getString(R.string.link_play_input_tips), message.getText().toString());
        // An empty box must not start any screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
