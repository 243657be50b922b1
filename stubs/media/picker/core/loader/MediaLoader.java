/*
 * Stand-in for the maker's media picker loader (not served by any registry): reads the device's
 * videos from MediaStore, newest first.
 */
package media.picker.core.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

import media.picker.core.model.MediaConfig;

public class MediaLoader {
    private static final String[] COLUMNS = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_ADDED};

    public static List<SelectMediaEntity> loadMedia(Context context, MediaConfig.MediaType type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                COLUMNS, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(new SelectMediaEntity(cursor.getString(0), cursor.getString(1), cursor.getLong(2),
                        cursor.getLong(3), cursor.getInt(4)));
            }
        }
        return list;
    }
}
