/*
 * Tests the screen that mixes a music track into a picked video, using a real short clip made
 * under DCIM. Each test builds the launch intent the same way, with the clip's path and a fixed
 * duration label, then clicks through the screen. The main path picks a track, confirms, and polls
 * until the next screen is queued. It then checks the produced file through the Videos helpers.
 * The other tests check that leaving the screen cancels its timer and that confirming with no
 * track only shows a toast.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import flc.ast.activity.AddMusicActivity;
import flc.ast.activity.EditSuccessActivity;

import leaps.video.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddMusicActivityTest {

    /** Opened as the selector opens it: the picked video's path and its formatted duration. */
    private static Activity open(File video) {
        return StartApp.start(intent(video));
    }

    private static Intent intent(File video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMusicActivity.class);
        intent.putExtra("videoUrl", video.getPath());
        // The label is fixed text and is not read from the file, so a one-second clip still
        // carries "00:00:02".
        intent.putExtra("videoTime", "00:00:02");
        return intent;
    }

    @Test
    public void musicIsMixedIntoTheVideoAndTheResultOpens() throws Exception {
        File input = Videos.make(new File(Environment.getExternalStorageDirectory(), "DCIM/in.mp4"), 2, false);
        Activity activity = open(input);
        RecyclerView list = activity.findViewById(R.id.rvAddMusic);
        // Picks the track at adapter position 1; the confirm click below depends on this
        // selection.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.tvAddMusicConfirm).performClick();
        // The mix is not done when the click returns. AlbumFiles.await idles the main looper every
        // 20 ms and fails after 30 s.
        AlbumFiles.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditSuccessActivity.class.getName(), next.getComponent().getClassName());
        String output = next.getStringExtra("editSuccessUrl");
        assertEquals("aac", Videos.probe(output, "stream=codec_name", "a:0"));
        assertEquals("h264,160,120", Videos.probe(output, "stream=codec_name,width,height", "v:0"));
        // The output must keep the input's length to within 0.15 s, so a clip measured at 2.00 s
        // passes with anything from 1.85 to 2.15 s.
        assertEquals(Videos.duration(input.getPath()), Videos.duration(output), 0.15);
        // The tone is there, not silence.
        String volume = Videos.run("ffmpeg", "-v", "info", "-i", output, "-af", "volumedetect", "-f", "null", "-");
        // The regex keeps only the number after "max_volume:". For example, "max_volume: -3.5 dB"
        // yields -3.5, which is above -20 and so counts as audible.
        assertTrue(volume, Double.parseDouble(volume.replaceAll("(?s).*max_volume: (-?[0-9.]+) dB.*", "$1")) > -20);
        // The temporary copy of the track is gone: only the output is left.
        assertArrayEquals(new String[]{new File(output).getName()}, new File(output).getParentFile().list());
        assertEquals(activity.getString(R.string.audio_success), AlbumFiles.toast());
    }

    @Test
    public void leavingStopsTheTimeLabelTimer() throws Exception {
        File input = Videos.make(new File(Environment.getExternalStorageDirectory(), "DCIM/in.mp4"), 1, false);
        AddMusicActivity left = StartApp.startAndLeave(intent(input));
        // The activity's timer field is read after StartApp.startAndLeave has taken it off screen.
        assertTrue(StartApp.cancelled(left.timer));
    }

    @Test
    public void confirmWithoutATrackAsksForOne() throws Exception {
        Activity activity = open(Videos.make(new File(Environment.getExternalStorageDirectory(), "DCIM/in.mp4"), 1, false));
        activity.findViewById(R.id.tvAddMusicConfirm).performClick();

        assertEquals(activity.getString(R.string.audio_extraction_tips), AlbumFiles.toast());
        // Without a selected track the confirm click must neither mix nor open any screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
