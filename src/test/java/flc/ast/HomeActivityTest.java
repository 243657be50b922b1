package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import flc.ast.activity.HomeActivity;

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
}
