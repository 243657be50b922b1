/*
 * Robolectric tests for the add-filter screen, each starting it with an intent that carries a
 * video path and a time string. One test exports a picked filter and compares the new file's
 * duration and average luma with the input. Others cover confirming with nothing picked, a file
 * holding no video, and the time-label timer after the screen is left. Outcomes are read from the
 * shadow activity's next started intent and from AlbumFiles.toast.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileWriter;

import flc.ast.activity.AddFilterActivity;
import flc.ast.activity.EditSuccessActivity;

import leaps.video.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddFilterActivityTest {

    /** Opened as the selector opens it: the picked video's path and its formatted duration. */
    private static Activity open(File video) {
        return StartApp.start(intent(video));
    }

    private static Intent intent(File video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFilterActivity.class);
        intent.putExtra("videoUrl", video.getPath());
        // The same time string goes with every file, whatever its real length.
        intent.putExtra("videoTime", "00:00:02");
        return intent;
    }

    private static void pick(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rvAddFilter);
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, so the
        // position must be on screen or this line throws NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void negativeFilterWritesTheInvertedVideoAndOpensTheResult() throws Exception {
        File input = Videos.make(new File(Environment.getExternalStorageDirectory(), "DCIM/in.mp4"), 2, true);
        Activity activity = open(input);
        // Position 2 is the item this test treats as the negative filter.
        pick(activity, 2);
        activity.findViewById(R.id.tvAddFilterConfirm).performClick();
        // The export finishes after the click returns, so the test waits until a start is recorded
        // before taking it.
        AlbumFiles.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditSuccessActivity.class.getName(), next.getComponent().getClassName());
        String output = next.getStringExtra("editSuccessUrl");
        // The filter must keep the length to within 0.1.
        assertEquals(Videos.duration(input.getPath()), Videos.duration(output), 0.1);
        // lutyuv's negative in limited range: y' = 235 + 16 - y.
        assertEquals(251 - Videos.mean(input.getPath(), "YAVG"), Videos.mean(output, "YAVG"), 3);
        // For example, an input mean of 100 should give about 151, within 3.
        assertEquals(activity.getString(R.string.add_filter_success), AlbumFiles.toast());
    }

    @Test
    public void confirmWithoutAFilterAsksForOne() throws Exception {
        Activity activity = open(Videos.make(new File(Environment.getExternalStorageDirectory(), "DCIM/in.mp4"), 1, false));
        activity.findViewById(R.id.tvAddFilterConfirm).performClick();

        assertEquals(activity.getString(R.string.add_filter_tips), AlbumFiles.toast());
        // Checked straight after the click with no wait, so the refusal must happen synchronously.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void leavingStopsTheTimeLabelTimer() throws Exception {
        File input = Videos.make(new File(Environment.getExternalStorageDirectory(), "DCIM/in.mp4"), 1, false);
        AddFilterActivity left = StartApp.startAndLeave(intent(input));
        // Leaving the screen must have cancelled the timer that updates the time label.
        assertTrue(StartApp.cancelled(left.timer));
    }

    @Test
    public void failingExportSaysSo() throws Exception {
        File broken = new File(Environment.getExternalStorageDirectory(), "DCIM/broken.mp4");
        broken.getParentFile().mkdirs();
        // The file exists under an .mp4 name but holds only text.
        try (FileWriter writer = new FileWriter(broken)) {
            writer.write("not a video");
        }
        Activity activity = open(broken);
        // A filter is picked so the failure comes from the export, not from the no-filter check
        // above.
        pick(activity, 0);
        activity.findViewById(R.id.tvAddFilterConfirm).performClick();
        String fail = activity.getString(R.string.add_filter_fail);
        AlbumFiles.await(() -> fail.equals(AlbumFiles.toast()));

        // A failed export starts no result screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
