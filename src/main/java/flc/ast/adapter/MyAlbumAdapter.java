/*
 * Binds MyLoveBean rows to item_my_album with data binding, and gives the layout two binding
 * adapters: one loads a local file with Glide, the other sets a selection icon's state and hides
 * it when the static mFlag is 1.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

import video.model.MyLoveBean;

import flc.ast.databinding.ItemMyAlbumBinding;

import leaps.video.editor.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class MyAlbumAdapter extends BaseDBRVAdapter<MyLoveBean, ItemMyAlbumBinding> {
    
    /**
     * Static so the static binding adapter can read it; it is shared by every instance, and the
     * last setFlag call wins.
     */
    public static int mFlag;
    
    public MyAlbumAdapter() {
        super(R.layout.item_my_album, 12);
    }
    
    public void setFlag(int flag) {
        mFlag = flag;
    }
    
    @BindingAdapter(value = "localFileUrl")
    public static void setLocalFileUrl(ImageView iv, String url) {
        Glide.with(iv).load(url).into(iv);
    }
    
    @BindingAdapter(value = "localFileSelector")
    public static void setLocalFileSelector(ImageView imageView, boolean isSelected) {
        // A flag of 1 hides the icon entirely; the selected state is still set.
        if (mFlag == 1) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        imageView.setSelected(isSelected);
    }
}
