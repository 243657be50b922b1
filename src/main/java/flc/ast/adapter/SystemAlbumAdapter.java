/*
 * Binds SelectMediaEntity rows to item_system_album with data binding and supplies its binding
 * adapters: a Glide thumbnail, a selection icon hidden when the static mFlag is 1, a size label
 * and a creation date label.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

import com.stark.picselect.entity.SelectMediaEntity;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;

import flc.ast.databinding.ItemSystemAlbumBinding;

import leaps.video.editor.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class SystemAlbumAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemSystemAlbumBinding> {
    
    /**
     * Static so the static binding adapters can read it; shared by every instance.
     */
    public static int mFlag;
    
    public SystemAlbumAdapter() {
        super(R.layout.item_system_album, 15);
    }
    
    public void setFlag(int flag) {
        mFlag = flag;
    }
    
    @BindingAdapter(value = "systemAlbumUrl")
    public static void setSystemAlbumUrl(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }
    
    @BindingAdapter(value = "systemAlbumSelector")
    public static void setSystemAlbumSelector(ImageView imageView, boolean isSelected) {
        if (mFlag == 1) {
            // A flag of 1 hides the icon entirely; the selected state is still set.
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        imageView.setSelected(isSelected);
    }
    
    @BindingAdapter(value = "videoSize")
    public static void setVideoSize(TextView textView, long size) {
        // ConvertUtils picks the unit that fits the byte count; the localized label is put in
        // front.
        String formatSize = ConvertUtils.byte2FitMemorySize(size);
        textView.setText(textView.getContext().getString(R.string.video_size) + formatSize);
    }
    
    @BindingAdapter(value = "videoCreateTime")
    public static void setVideoCreateTime(TextView textView, int createTime) {
        // createTime is in seconds; multiplying by 1000L does the sum in long, since 2000000000 *
        // 1000 would overflow an int.
        textView.setText(textView.getContext().getString(R.string.create_time) + TimeUtils.millis2String(createTime * 1000L, "yyyy-MM-dd"));
    }
}
