/*
 * Tests the home screen. The first test checks that a launch comes up on the home screen under
 * this application class. The second checks that each editing entry opens the video selector
 * tagged with its own tool number.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.VideoSelectorActivity;

import leaps.video.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherIntentStartsAppAndShowsHome() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Activity activity = StartApp.launch();
        assertEquals(HomeActivity.class, activity.getClass());
        TextView title = activity.findViewById(R.id.tvHomeTitle);
        assertEquals(activity.getString(R.string.home_title), title.getText().toString());
    }

    @Test
    public void eachEditingEntryOpensTheSelectorForItsTool() {
        Activity home = StartApp.launch();
        // The order of this array is the order of the tool numbers. The entry at index i must send
        // videoType i + 1, so the trim entry at index 4 sends 5.
        int[] entries = {R.id.tvHomeFilter, R.id.tvHomeBackground, R.id.tvHomeJoin, R.id.tvHomeSpeed,
                R.id.tvHomeTrim, R.id.tvHomeMusic};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            // getNextStartedActivity also takes the intent off the queue, so each pass reads only
            // the intent of its own click.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(VideoSelectorActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(i + 1, next.getIntExtra("videoType", 0));
        }
    }
}
