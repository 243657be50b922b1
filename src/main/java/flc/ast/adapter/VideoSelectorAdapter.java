/*
 * Binds SelectMediaEntity rows to item_video_selector with data binding, and supplies binding
 * adapters that load the thumbnail with Glide, set the selection state and show the duration.
 */
package flc.ast.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

import com.stark.picselect.entity.SelectMediaEntity;

import video.util.VideoTimeUtils;

import flc.ast.databinding.ItemVideoSelectorBinding;

import leaps.video.editor.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class VideoSelectorAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemVideoSelectorBinding> {
    
    public VideoSelectorAdapter() {
        super(R.layout.item_video_selector, 19);
    }
    
    @BindingAdapter(value = "videoSelectorUrl")
    public static void setVideoSelectorUrl(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }
    
    @BindingAdapter(value = "videoSelector")
    public static void setVideoSelector(ImageView imageView, boolean selector) {
        imageView.setSelected(selector);
    }
    
    @BindingAdapter(value = "videoSelectorTime")
    public static void setVideoSelectorTime(TextView textView, long time) {
        // The same formatter turns player positions in milliseconds into text on the tailor
        // screen.
        textView.setText(VideoTimeUtils.formatDuration(time));
    }
}
