/*
 * Decodes the image file at path into a Bitmap through BitmapFactory, using the caller's options.
 */
package app.video.frames;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 从文件解码图片
 */
public class BitmapLoader {

    public static Bitmap decodeBitmap(String path, BitmapFactory.Options options) {
        return BitmapFactory.decodeFile(path, options);
    }
}
