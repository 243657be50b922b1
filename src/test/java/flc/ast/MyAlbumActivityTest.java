/*
 * Tests the album list screen in its two modes. fileType 1 lists the public album folder and
 * fileType 2 lists the private one. Each test writes real clips into those folders under the
 * mounted storage root before opening the screen. The tests then use rows, the select mode and its
 * control bar to check listing, deleting, moving into the private album and playback. Files on
 * disk are checked directly after each action, so the list and the folders must stay in step.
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
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import flc.ast.activity.MyAlbumActivity;
import flc.ast.activity.VideoPlayActivity;
import flc.ast.adapter.MyAlbumAdapter;

import leaps.video.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MyAlbumActivityTest {
    private static final String MY = "/appMyAlbum/";
    private static final String PRIVATE = "/appPrivateAlbum/";
    /**
     * Set by the media player create listener in the playback test.
     */
    private MediaPlayer created;

    /** The intent the home entry (fileType 1) and the password screen (fileType 2) send. */
    private static Intent album(int fileType) {
        // The mode comes only from this extra; the title and the move button label depend on it.
        return new Intent(RuntimeEnvironment.getApplication(), MyAlbumActivity.class).putExtra("fileType", fileType);
    }

    @Test
    public void homeEntryListsMyAlbumVideosWithNameDateAndSize() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        File clip = AlbumFiles.video(MY, "clip.mp4");
        // The file's time is set to a day that differs from the folder's, so the row date is known
        // to come from the file.
        clip.setLastModified(day.parse("2021-03-04 12:00").getTime());
        // the folder's own date differs: each row shows its file's date
        clip.getParentFile().setLastModified(day.parse("2020-01-02 12:00").getTime());

        Activity home = StartApp.launch();
        click(home, R.id.tvHomeMyAlbum);
        // Opens the album through the home entry to check the intent that entry sends.
        Activity activity = StartApp.start(shadowOf(home).getNextStartedActivity());
        assertEquals(activity.getString(R.string.my_album_title), ((TextView) activity.findViewById(R.id.tvMyAlbumName)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rvMyAlbum);
        assertEquals(1, list.getAdapter().getItemCount());
        List<String> texts = texts(row(list, 0));
        assertEquals("clip.mp4", texts.get(0));
        // Only the day part of the modified time is shown, after the shot-time prefix.
        assertEquals(activity.getString(R.string.shot_time) + "2021-03-04", texts.get(1));
        String size = texts.get(2);
        assertTrue(size, size.startsWith(activity.getString(R.string.video_size)) && size.endsWith("KB"));
        // The size text is the prefix, a number and "KB". The number is cut out and compared with
        // bytes/1024, so a 12636-byte file must read 12.34 within 0.01.
        double kb = Double.parseDouble(size.substring(activity.getString(R.string.video_size).length(), size.length() - 2));
        assertEquals(clip.length() / 1024.0, kb, 0.01);
    }

    @Test
    public void privateAlbumListsOnlyItsOwnFolder() throws Exception {
        AlbumFiles.video(PRIVATE, "secret.mp4");
        AlbumFiles.video(MY, "mine.mp4");
        Activity activity = StartApp.start(album(2));
        assertEquals(activity.getString(R.string.private_album_title), ((TextView) activity.findViewById(R.id.tvMyAlbumName)).getText().toString());
        // In private mode the move button moves videos back into the public album.
        assertEquals(activity.getString(R.string.remove_my_album_title), ((TextView) activity.findViewById(R.id.tvMyAlbumMove)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rvMyAlbum);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("secret.mp4", texts(row(list, 0)).get(0));
    }

    @Test
    public void emptyAlbumShowsNoDataAndCannotEnterSelectMode() {
        Activity activity = StartApp.start(album(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoData).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rvMyAlbum).getVisibility());
        click(activity, R.id.tvMyAlbumSelector);
        assertEquals(activity.getString(R.string.edit_tips), toast());
        // With no videos, pressing select only shows a tip and the control bar stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.llControl).getVisibility());
    }

    @Test
    public void selectAllThenDeleteRemovesTheFilesFromDiskAndList() throws Exception {
        File one = AlbumFiles.video(MY, "one.mp4");
        File two = AlbumFiles.video(MY, "two.mp4");
        Activity activity = StartApp.start(album(1));
        RecyclerView list = activity.findViewById(R.id.rvMyAlbum);
        click(activity, R.id.tvMyAlbumSelector);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llControl).getVisibility());
        // In select mode the selector button shows the cancel label.
        assertEquals(activity.getString(R.string.cancel_title), ((TextView) activity.findViewById(R.id.tvMyAlbumSelector)).getText().toString());

        // select all, then none: nothing to delete
        click(activity, R.id.tvMyAlbumSelectAll);
        // Child 2 of a row is its check mark, which must be shown and selected after select-all.
        View check = ((ViewGroup) row(list, 1)).getChildAt(2);
        assertTrue(check.getVisibility() == View.VISIBLE && check.isSelected());
        // A second select-all press clears every selection, so the delete that follows finds
        // nothing.
        click(activity, R.id.tvMyAlbumSelectAll);
        click(activity, R.id.tvMyAlbumDelete);
        assertEquals(activity.getString(R.string.delete_tips), toast());
        assertTrue(one.exists() && two.exists());

        click(activity, R.id.tvMyAlbumSelectAll);
        click(activity, R.id.tvMyAlbumDelete);
        assertEquals(activity.getString(R.string.delete_success), toast());
        // Deleting removes the files from disk as well as from the list, and the empty state comes
        // back.
        assertFalse(one.exists() || two.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoData).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llControl).getVisibility());
    }

    @Test
    public void moveTakesTheTappedVideoIntoThePrivateAlbum() throws Exception {
        AlbumFiles.video(MY, "one.mp4");
        AlbumFiles.video(MY, "two.mp4");
        Activity activity = StartApp.start(album(1));
        RecyclerView list = activity.findViewById(R.id.rvMyAlbum);
        MyAlbumAdapter adapter = (MyAlbumAdapter) list.getAdapter();
        click(activity, R.id.tvMyAlbumSelector);
        click(activity, R.id.tvMyAlbumMove);
        // A move with nothing selected only shows a tip.
        assertEquals(activity.getString(R.string.remove_video_tips), toast());

        // The path and length are taken before the move, since the file is gone afterwards.
        File moved = new File(adapter.getItem(0).getVideoUrl());
        long length = moved.length();
        tapRow(list, 0);
        // In select mode, tapping a row marks it selected instead of playing it.
        assertTrue(adapter.getItem(0).getIsSelect());
        click(activity, R.id.tvMyAlbumMove);
        assertEquals(activity.getString(R.string.remove_privacy_album_tips), toast());
        assertFalse(moved.exists());
        assertEquals(1, adapter.getItemCount());
        assertEquals(1, AlbumFiles.folder(MY).listFiles().length);
        File[] inPrivate = AlbumFiles.folder(PRIVATE).listFiles();
        assertEquals(1, inPrivate.length);
        // The private copy must match the original's length, and the original leaves both the list
        // and its folder.
        assertEquals(length, inPrivate[0].length());
    }

    @Test
    public void aMoveWhoseCopyFailsKeepsTheVideo() throws Exception {
        File clip = AlbumFiles.video(MY, "clip.mp4");
        // a file stands where the private album's folder goes, so nothing can be copied there
        assertTrue(AlbumFiles.folder(PRIVATE).createNewFile());
        Activity activity = StartApp.start(album(1));
        click(activity, R.id.tvMyAlbumSelector);
        click(activity, R.id.tvMyAlbumSelectAll);
        click(activity, R.id.tvMyAlbumMove);
        // When the copy fails the original must survive on disk and in the list.
        assertEquals(activity.getString(R.string.remove_fail_tips), toast());
        assertTrue(clip.exists());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rvMyAlbum)).getAdapter().getItemCount());
    }

    @Test
    public void tapOutsideSelectModePlaysTheVideo() throws Exception {
        File clip = AlbumFiles.video(MY, "clip.mp4");
        // Registers a 1000 ms duration so the simulated player can play the clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created = player);
        Activity activity = StartApp.start(album(1));
        tapRow(activity.findViewById(R.id.rvMyAlbum), 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // Outside select mode a tap opens the player with the file name as title and the full path
        // as URL.
        assertEquals("clip.mp4", play.getStringExtra("videoTitle"));
        assertEquals(clip.getPath(), play.getStringExtra("videoUrl"));
        StartApp.start(play);
        assertTrue(created.isPlaying());
    }
}
