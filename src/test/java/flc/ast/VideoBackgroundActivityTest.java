/*
 * Robolectric tests of the video background screen, each opened on a 2-second clip made by
 * Videos.make, with its path as videoUrl and 00:00:02 as videoTime. A colour or a style picture is
 * picked from one of two tabbed lists. Confirm then builds the output file: confirmAndGetResult
 * waits until an EditSuccessActivity intent is recorded and returns its editSuccessUrl. The output
 * is probed with Videos, and single pixels of its first frame are read with Pixels.at and compared
 * by Pixels.near, which allows 12 per channel. Further tests check confirm without a choice on the
 * open tab and that leaving cancels the time label timer.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import flc.ast.activity.EditSuccessActivity;
import flc.ast.activity.VideoBackgroundActivity;

import leaps.video.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoBackgroundActivityTest {
    /**
     * Kept so leavingStopsTheTimeLabelTimer can start a second activity from the same intent.
     */
    private Intent intent;
    private Activity activity;

    @Before
    public void openWithAVideo() throws Exception {
        File video = Videos.make(new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4"), 2, true);
        intent = new Intent(RuntimeEnvironment.getApplication(), VideoBackgroundActivity.class);
        intent.putExtra("videoUrl", video.getPath());
        // videoTime matches the 2-second clip.
        intent.putExtra("videoTime", "00:00:02");
        activity = StartApp.start(intent);
    }

    @Test
    public void colourFromTheListMakesA360SquareOverThatColour() throws Exception {
        clickRow(R.id.rvVideoBackground, 7, R.id.llColor1);
        // The preview background takes the picked colour with full alpha.
        assertEquals(0xFFD15151, ((ColorDrawable) activity.findViewById(R.id.rlVideoBackground).getBackground()).getColor());

        String out = confirmAndGetResult();
        assertEquals("360,360", Videos.probe(out, "stream=width,height", "v:0"));
        // Allows 0.2 s for encoding.
        assertEquals(2.0, Videos.duration(out), 0.2);
        // The clip's audio is kept and encoded as AAC.
        assertEquals("aac", Videos.probe(out, "stream=codec_name", "a:0"));
        // the 160x120 clip is fitted to 360x270 in the middle, the colour fills the bands above and below
        assertColour(out, 0, 0, 0xD15151, true);
        // 360 - 270 leaves 90 rows, 45 above and 45 below the clip; (180,350) is in the lower
        // band.
        assertColour(out, 180, 350, 0xD15151, true);
        // (180,100) lies inside the clip, between rows 45 and 314, so it must not match the
        // colour.
        assertColour(out, 180, 100, 0xD15151, false);

        // peekNextStartedActivity in confirmAndGetResult left this intent queued, so it can still
        // be taken here.
        Activity result = StartApp.start(shadowOf(activity).getNextStartedActivity());
        // The result screen plays the output file as a file URI.
        assertEquals(Uri.fromFile(new File(out)).toString(),
                shadowOf((VideoView) result.findViewById(R.id.videoView)).getVideoURIString());
    }

    @Test
    public void tabsSwitchTheListsAndAStylePictureBecomesTheBackground() throws Exception {
        RecyclerView colours = activity.findViewById(R.id.rvVideoBackground);
        RecyclerView styles = activity.findViewById(R.id.rvStyleBackground);
        // The style tab hides the colour list and shows the style list.
        activity.findViewById(R.id.tvStyleBackground).performClick();
        assertEquals(View.GONE, colours.getVisibility());
        assertEquals(View.VISIBLE, styles.getVisibility());

        clickRow(R.id.rvStyleBackground, 1, R.id.llStyle1);
        // Only the clicked style row shows its ViewStyle mark.
        assertEquals(View.VISIBLE, AlbumFiles.row(styles, 1).findViewById(R.id.ViewStyle).getVisibility());
        assertEquals(View.INVISIBLE, AlbumFiles.row(styles, 0).findViewById(R.id.ViewStyle).getVisibility());

        String out = confirmAndGetResult();
        assertEquals("360,360", Videos.probe(out, "stream=width,height", "v:0"));
        assertEquals(2.0, Videos.duration(out), 0.2);
        // style2.png is solid #F2975C
        assertColour(out, 0, 0, 0xF2975C, true);
        assertColour(out, 180, 350, 0xF2975C, true);
        assertColour(out, 180, 100, 0xF2975C, false);

        // The solid tab restores the colour list.
        activity.findViewById(R.id.tvSolidBackground).performClick();
        assertEquals(View.VISIBLE, colours.getVisibility());
        assertEquals(View.GONE, styles.getVisibility());
    }

    @Test
    public void confirmWithNothingChosenAsksForAChoice() {
        // With nothing picked, confirm only shows a toast and starts nothing.
        activity.findViewById(R.id.tvVideoBackgroundConfirm).performClick();
        assertEquals(activity.getString(R.string.video_add_background_tips), AlbumFiles.toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void confirmWantsAChoiceOnTheOpenTab() {
        // a colour is picked, but the style tab is open and has none
        clickRow(R.id.rvVideoBackground, 7, R.id.llColor1);
        // A choice counts only on the open tab: the colour picked on the hidden tab does not
        // satisfy confirm.
        activity.findViewById(R.id.tvStyleBackground).performClick();
        activity.findViewById(R.id.tvVideoBackgroundConfirm).performClick();
        assertEquals(activity.getString(R.string.video_add_background_tips), AlbumFiles.toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void leavingStopsTheTimeLabelTimer() {
        // Started, then paused, stopped and destroyed.
        VideoBackgroundActivity left = StartApp.startAndLeave(intent);
        // A timer that takes no new task was cancelled while leaving.
        assertTrue(StartApp.cancelled(left.timer));
    }

    private void clickRow(int listId, int position, int rowId) {
        RecyclerView list = activity.findViewById(listId);
        // The click goes to the inner view rowId of the row, not to the row itself.
        AlbumFiles.row(list, position).findViewById(rowId).performClick();
        AlbumFiles.row(list, position); // lays the rows out again with the new mark
    }

    /** Confirms, waits for the result screen to be asked for and returns the file it is given. */
    private String confirmAndGetResult() throws Exception {
        activity.findViewById(R.id.tvVideoBackgroundConfirm).performClick();
        // An array lets the lambda hand the intent out, since a captured local must be effectively
        // final.
        Intent[] next = new Intent[1];
        // The edit runs off the main thread, so the test waits; peek keeps the intent queued for
        // later use.
        AlbumFiles.await(() -> (next[0] = shadowOf(activity).peekNextStartedActivity()) != null);
        assertEquals(EditSuccessActivity.class.getName(), next[0].getComponent().getClassName());
        // The success toast is shown by the time the result screen is asked for.
        assertEquals(activity.getString(R.string.background_success), AlbumFiles.toast());
        return next[0].getStringExtra("editSuccessUrl");
    }

    private static void assertColour(String video, int x, int y, int colour, boolean near) throws Exception {
        // The pixel is read from the frame at second 0; the failure message shows it in hex.
        int pixel = Pixels.at(video, 0, x, y);
        assertEquals(String.format("pixel %d,%d = %06X", x, y, pixel), near, Pixels.near(colour, pixel));
    }
}
