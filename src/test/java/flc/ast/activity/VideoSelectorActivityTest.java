package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import flc.ast.StartApp;
import flc.ast.Videos;

import leaps.video.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoSelectorActivityTest {

    /** The device's MediaStore video table, holding the rows a test adds. */
    public static class MediaProvider extends ContentProvider {
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_ADDED});
            for (Object[] row : ROWS) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void register(File video) throws Exception {
        long ms = Math.round(Videos.duration(video.getPath()) * 1000);
        MediaProvider.ROWS.add(new Object[]{video.getPath(), video.getName(), ms, video.length(), 1700000000});
    }

    /** Opened as the home screen's entries open it, with the tool to use as videoType. */
    private static Activity open(int videoType) {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoSelectorActivity.class);
        intent.putExtra("videoType", videoType);
        return StartApp.start(intent);
    }

    @Test
    public void pickedVideoOpensTheFilterToolWithItsPathAndTime() throws Exception {
        MediaProvider.ROWS.clear();
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        register(Videos.make(new File(dcim, "one.mp4"), 1, false));
        File two = Videos.make(new File(dcim, "two.mp4"), 3, false);
        register(two);
        Activity activity = open(1);
        RecyclerView list = activity.findViewById(R.id.rvVideoSelector);
        Videos.await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoData).getVisibility());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The row shows its check mark.
        Videos.await(() -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
            return row != null && ((ViewGroup) row.itemView).getChildAt(1).isSelected();
        });
        activity.findViewById(R.id.tvVideoSelectorConfirm).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddFilterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(two.getPath(), next.getStringExtra("videoUrl"));
        assertEquals("00:00:03", next.getStringExtra("videoTime"));
    }

    @Test
    public void withNoVideosTheListIsEmptyAndConfirmAsksForOne() throws Exception {
        MediaProvider.ROWS.clear();
        Activity activity = open(6);
        View noData = activity.findViewById(R.id.tvNoData);
        Videos.await(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.rvVideoSelector).getVisibility());

        activity.findViewById(R.id.tvVideoSelectorConfirm).performClick();
        assertEquals(activity.getString(R.string.video_selector_tips), Videos.toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
