/*
 * Robolectric tests of the system album screen, opened through My album's import button. Before
 * each test, VideoStore is registered under the MediaStore authority, so the app's MediaStore
 * video queries see only the rows a test inserts. deviceVideo writes a video file and inserts its
 * row. openSystemAlbum starts My album, taps import, starts the intent that tap records, and waits
 * until the screen shows either its no-data label or list rows. The tests then check the row
 * texts, the empty state, copying a selection into the two app folders, and that a tap outside
 * select mode plays the video.
 */
package flc.ast;

import static flc.ast.AlbumFiles.click;
import static flc.ast.AlbumFiles.row;
import static flc.ast.AlbumFiles.tapRow;
import static flc.ast.AlbumFiles.texts;
import static flc.ast.AlbumFiles.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.MyAlbumActivity;
import flc.ast.activity.SystemAlbumActivity;
import flc.ast.activity.VideoPlayActivity;
import flc.ast.adapter.SystemAlbumAdapter;

import leaps.video.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SystemAlbumActivityTest {
    /**
     * Folder handed to AlbumFiles.video for every device video.
     */
    private static final String CAMERA = "/DCIM/Camera/";
    /**
     * Player handed over by ShadowMediaPlayer's create listener, so the play test can check that
     * it is playing.
     */
    private MediaPlayer created;

    /** MediaStore's video table, holding the rows the test registers. */
    public static class VideoStore extends ContentProvider {
        /**
         * Rows in insertion order; registerVideoStore runs before each test and builds a new
         * provider, so each test starts with none.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Selection, arguments and sort order are ignored: every row is returned, in insertion
            // order, with columns in projection order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // A column the row never had gives null, because ContentValues.get returns
                    // null for a missing key.
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The returned URI ends with the 1-based row count, so the second insert gives .../2.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the same type.
            return "video/mp4";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is ever removed; zero rows are reported.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Rows are never changed; zero rows are reported.
            return 0;
        }
    }

    @Before
    public void registerVideoStore() {
        // Resolver calls on MediaStore.Video.Media.EXTERNAL_CONTENT_URI use this authority, so
        // they reach VideoStore.
        Robolectric.setupContentProvider(VideoStore.class, MediaStore.AUTHORITY);
    }

    /** A real video in the camera folder, registered in MediaStore as added at the given day. */
    private static File deviceVideo(String name, String addedDay) throws Exception {
        File file = AlbumFiles.video(CAMERA, name);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, file.getPath());
        row.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        // A fixed one-second duration is stored, whatever the file holds.
        row.put(MediaStore.Video.Media.DURATION, 1000L);
        // The real file length is stored, since the size shown in the row is checked against it.
        row.put(MediaStore.Video.Media.SIZE, file.length());
        // DATE_ADDED is in seconds: noon of the day is parsed in the default time zone and its
        // milliseconds are divided by 1000.
        row.put(MediaStore.Video.Media.DATE_ADDED, new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(addedDay + " 12:00").getTime() / 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    /** Starts the system album as My album's import button does, and waits for the list. */
    private static Activity openSystemAlbum() throws Exception {
        // The extra fileType 1 is passed as the caller of My album passes it.
        Activity myAlbum = StartApp.start(new Intent(RuntimeEnvironment.getApplication(), MyAlbumActivity.class).putExtra("fileType", 1));
        myAlbum.findViewById(R.id.ivMyAlbumImport).performClick();
        // Tapping import is expected to finish My album as well as start the next screen.
        assertTrue(myAlbum.isFinishing());
        Intent next = shadowOf(myAlbum).getNextStartedActivity();
        assertEquals(SystemAlbumActivity.class.getName(), next.getComponent().getClassName());
        // Started from the recorded intent, so the system album gets exactly what the tap sent.
        Activity activity = StartApp.start(next);
        // The list fills only after loading, so the test waits for either outcome: the empty label
        // or at least one row.
        AlbumFiles.await(() -> activity.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE
                || ((RecyclerView) activity.findViewById(R.id.rvSystemAlbum)).getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void importOpensTheDeviceVideos() throws Exception {
        // clip is the newest and registered first: row 0 in either order
        File clip = deviceVideo("clip.mp4", "2022-05-06");
        deviceVideo("other.mp4", "2022-05-05");
        Activity activity = openSystemAlbum();
        RecyclerView list = activity.findViewById(R.id.rvSystemAlbum);
        // Both registered rows are listed.
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> texts = texts(row(list, 0));
        // Row 0 shows the name, then the create-time label joined to the date of DATE_ADDED.
        assertEquals(Arrays.asList("clip.mp4", activity.getString(R.string.create_time) + "2022-05-06"), texts.subList(0, 2));
        // The third text is the size label followed by a decimal number and KB; the text itself is
        // the failure message.
        assertTrue(texts.get(2), texts.get(2).matches(activity.getString(R.string.video_size) + "[0-9.]+KB"));
        // Stripping all but digits and dots leaves the number, which must be within 0.01 of length
        // / 1024; for example, 20480 bytes shows 20.0 KB.
        assertEquals(clip.length() / 1024.0, Double.parseDouble(texts.get(2).replaceAll("[^0-9.]", "")), 0.01);
    }

    @Test
    public void noDeviceVideosShowsNoDataAndCannotEnterSelectMode() throws Exception {
        Activity activity = openSystemAlbum();
        // With no rows the list is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rvSystemAlbum).getVisibility());
        // Entering select mode with nothing listed is refused with the edit tip toast.
        click(activity, R.id.tvSystemAlbumSelector);
        assertEquals(activity.getString(R.string.edit_tips), toast());
        // The control bar stays hidden, so select mode was not entered.
        assertEquals(View.GONE, activity.findViewById(R.id.llControl).getVisibility());
    }

    @Test
    public void copySelectedIntoMyAlbumAndIntoThePrivateAlbum() throws Exception {
        File clip = deviceVideo("clip.mp4", "2022-05-06");
        File other = deviceVideo("other.mp4", "2022-05-07");
        Activity activity = openSystemAlbum();
        RecyclerView list = activity.findViewById(R.id.rvSystemAlbum);
        click(activity, R.id.tvSystemAlbumSelector);
        // Select mode shows the control bar with select-all and copy.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llControl).getVisibility());
        click(activity, R.id.tvSystemAlbumCopy);
        // Copy with nothing selected gives the remove tip toast and no dialog.
        assertEquals(activity.getString(R.string.remove_video_tips), toast());

        click(activity, R.id.tvSystemAlbumSelectAll);
        click(activity, R.id.tvSystemAlbumCopy);
        // The dialog that copy opens offers My album, the private album, or cancel.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvCopyMyAlbum).performClick();
        // the copies run off the main thread: the tap returns before their toast
        assertEquals(activity.getString(R.string.remove_video_tips), toast());
        // The success toast appears only after the copies finish, so the test waits for it.
        AlbumFiles.await(() -> activity.getString(R.string.copy_local_file_tips).equals(toast()));
        File[] mine = AlbumFiles.folder("/appMyAlbum/").listFiles();
        assertEquals(2, mine.length);
        // The two files are compared by total bytes, because listFiles gives no set order to match
        // them one by one.
        assertEquals(clip.length() + other.length(), mine[0].length() + mine[1].length());
        dialog.findViewById(R.id.tvCopyCancel).performClick();
        // Cancel closes the copy dialog.
        assertFalse(dialog.isShowing());

        // select none, then tap the first row: only it goes to the private album
        click(activity, R.id.tvSystemAlbumSelectAll);
        // The path of row 0 is taken before the tap, so the private copy can be matched by its
        // length.
        File first = new File(((SystemAlbumAdapter) list.getAdapter()).getItem(0).getPath());
        tapRow(list, 0);
        click(activity, R.id.tvSystemAlbumCopy);
        // The same copy dialog is used, but with the private album as target.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCopyPrivateAlbum).performClick();
        AlbumFiles.await(() -> activity.getString(R.string.copy_privacy_album_tips).equals(toast()));
        File[] hidden = AlbumFiles.folder("/appPrivateAlbum/").listFiles();
        assertEquals(1, hidden.length);
        // Only the tapped row was copied, byte for byte the same length.
        assertEquals(first.length(), hidden[0].length());
    }

    @Test
    public void tapOutsideSelectModePlaysTheVideo() throws Exception {
        File clip = deviceVideo("clip.mp4", "2022-05-06");
        // ShadowMediaPlayer gets media info for this path, so preparing the player succeeds with a
        // one-second duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created = player);
        Activity activity = openSystemAlbum();
        // Outside select mode, a row tap starts the player instead of marking the row.
        tapRow(activity.findViewById(R.id.rvSystemAlbum), 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the row's display name as title and its file path as URL.
        assertEquals("clip.mp4", play.getStringExtra("videoTitle"));
        assertEquals(clip.getPath(), play.getStringExtra("videoUrl"));
        StartApp.start(play);
        // Starting the play screen is enough for the created player to be playing.
        assertTrue(created.isPlaying());
    }
}
