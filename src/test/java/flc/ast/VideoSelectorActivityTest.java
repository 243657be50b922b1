/*
 * Robolectric tests of the video selector screen, opened with the tool number as the videoType
 * extra. register inserts a row for a real file made by Videos.make into
 * SystemAlbumActivityTest.VideoStore, which is registered under the MediaStore authority before
 * each test. The first test lists two clips, taps the second row, waits for its check mark and
 * confirms. It expects AddFilterActivity to get that clip's path and its length as hh:mm:ss. The
 * second test lists nothing and expects the no-data label and a toast in place of a new screen.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import flc.ast.activity.AddFilterActivity;
import flc.ast.activity.VideoSelectorActivity;

import leaps.video.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoSelectorActivityTest {

    /** A real video registered in MediaStore, as the camera app leaves it. */
    private static File register(File video) throws Exception {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, video.getPath());
        row.put(MediaStore.Video.Media.DISPLAY_NAME, video.getName());
        // Videos.duration gives seconds, which are stored as rounded milliseconds, e.g. 3.0 s
        // becomes 3000.
        row.put(MediaStore.Video.Media.DURATION, Math.round(Videos.duration(video.getPath()) * 1000));
        row.put(MediaStore.Video.Media.SIZE, video.length());
        // Every row gets the same added time.
        row.put(MediaStore.Video.Media.DATE_ADDED, 1700000000L);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        return video;
    }

    @Before
    public void registerVideoStore() {
        // The provider is shared with the system album tests, and a fresh instance leaves every
        // test with no rows.
        Robolectric.setupContentProvider(SystemAlbumActivityTest.VideoStore.class, MediaStore.AUTHORITY);
    }

    /** Opened as the home screen's entries open it, with the tool to use as videoType. */
    private static Activity open(int videoType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoSelectorActivity.class);
        // The tool number decides which screen confirm opens; 1 leads to AddFilterActivity.
        intent.putExtra("videoType", videoType);
        return StartApp.start(intent);
    }

    @Test
    public void pickedVideoOpensTheFilterToolWithItsPathAndTime() throws Exception {
        // The clips go in DCIM under external storage.
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        register(Videos.make(new File(dcim, "one.mp4"), 1, false));
        // The second clip is 3 seconds long, which is the videoTime expected below.
        File two = register(Videos.make(new File(dcim, "two.mp4"), 3, false));
        Activity activity = open(1);
        RecyclerView list = activity.findViewById(R.id.rvVideoSelector);
        // Rows load asynchronously; the test waits until both are listed and row 1 has a laid-out
        // holder it can click.
        AlbumFiles.await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        // With rows present, the no-data label stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoData).getVisibility());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The row shows its check mark.
        AlbumFiles.await(() -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
            // The check mark is the second child of the row, shown through its selected state.
            return row != null && ((ViewGroup) row.itemView).getChildAt(1).isSelected();
        });
        activity.findViewById(R.id.tvVideoSelectorConfirm).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddFilterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(two.getPath(), next.getStringExtra("videoUrl"));
        // 3 seconds are formatted as 00:00:03.
        assertEquals("00:00:03", next.getStringExtra("videoTime"));
    }

    @Test
    public void withNoVideosTheListIsEmptyAndConfirmAsksForOne() throws Exception {
        Activity activity = open(6);
        View noData = activity.findViewById(R.id.tvNoData);
        // Loading finds nothing, so the test waits for the no-data label.
        AlbumFiles.await(() -> noData.getVisibility() == View.VISIBLE);
        // The empty list is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rvVideoSelector).getVisibility());

        activity.findViewById(R.id.tvVideoSelectorConfirm).performClick();
        // Confirm without a pick only shows the selector tip toast.
        assertEquals(activity.getString(R.string.video_selector_tips), AlbumFiles.toast());
        // No screen is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
