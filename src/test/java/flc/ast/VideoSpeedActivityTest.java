/*
 * Checks the speed screen against real files: a three-second clip with audio is opened through the
 * extras the screen reads, and a speed is chosen. Confirming must open EditSuccessActivity with a
 * success toast, and the output's streams must be shortened by the chosen factor. A file that is
 * not a video must instead close the progress dialog, show the failure toast and open nothing.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import flc.ast.activity.EditSuccessActivity;
import flc.ast.activity.VideoSpeedActivity;
import java.nio.file.Files;

import leaps.video.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoSpeedActivityTest {

    @Test
    public void chosenSpeedDividesTheDuration() throws Exception {
        // Videos.make writes a 160x120 colour-bar clip of 3 s with a sine-tone AAC track, so both
        // stream durations can be checked later.
        File video = Videos.make(new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4"), 3, true);
        VideoSpeedActivity activity = open(video.getPath(), "00:00:03");
        LinearLayout choices = activity.findViewById(R.id.llVideoSpeed);
        // The fourth child of the speed row must read 3x, and choosing it must clear the third
        // child's selection.
        TextView threeTimes = (TextView) choices.getChildAt(3);
        assertEquals("3x", threeTimes.getText().toString());
        threeTimes.performClick();
        assertTrue(threeTimes.isSelected());
        assertFalse(choices.getChildAt(2).isSelected());

        activity.findViewById(R.id.tvVideoSpeedConfirm).performClick();
        Intent[] next = new Intent[1];
        // The single-element array carries the polled intent out of the lambda so its extras can
        // be read after the wait.
        AlbumFiles.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(EditSuccessActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(activity.getString(R.string.speed_success), AlbumFiles.toast());
        String out = next[0].getStringExtra("editSuccessUrl");
        // A 3 s clip at 3x leaves 3 / 3 = 1 s, and the first video stream and the first audio
        // stream must each land within 0.1 s of that.
        assertEquals(1.0, Double.parseDouble(Videos.probe(out, "stream=duration", "v:0")), 0.1);
        assertEquals(1.0, Double.parseDouble(Videos.probe(out, "stream=duration", "a:0")), 0.1);
    }

    @Test
    public void failingExportSaysSo() throws Exception {
        File broken = new File(RuntimeEnvironment.getApplication().getFilesDir(), "broken.mp4");
        // Plain text bytes under an .mp4 name make the export fail while the screen still opens
        // normally.
        Files.write(broken.toPath(), "not a video".getBytes());
        VideoSpeedActivity activity = open(broken.getPath(), "00:00:03");

        activity.findViewById(R.id.tvVideoSpeedConfirm).performClick();
        // The dialog is open right after the click, and it must be closed by the time the failure
        // toast is shown.
        assertTrue(activity.mProgressDialog.isShowing());
        AlbumFiles.await(() -> activity.getString(R.string.speed_fail).equals(AlbumFiles.toast()));
        assertFalse(activity.mProgressDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static VideoSpeedActivity open(String videoUrl, String videoTime) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoSpeedActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("videoTime", videoTime);
        return (VideoSpeedActivity) StartApp.start(intent);
    }
}
