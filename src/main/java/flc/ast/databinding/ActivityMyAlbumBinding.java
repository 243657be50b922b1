/*
 * Declares the typed view fields for activity_my_album: the header buttons, a control bar, the
 * album list, its action labels and an empty-state label. The concrete subclass finds these views
 * and passes them to the constructor in a fixed order. inflate creates the view tree and the
 * binding together, while bind wraps a tree that was already inflated from the same layout; both
 * use the default binding component. The activity is held as a layout variable through
 * setMyAlbumActivity and is read back with getMyAlbumActivity.
 */
package flc.ast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.MyAlbumActivity;

import leaps.video.editor.R;

/**
 * Holds the views of activity_my_album that have ids, plus the activity as a layout variable.
 */
public abstract class ActivityMyAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivMyAlbumBack;

  @NonNull
  public final ImageView ivMyAlbumImport;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final RecyclerView rvMyAlbum;

  @NonNull
  public final TextView tvMyAlbumDelete;

  @NonNull
  public final TextView tvMyAlbumMove;

  @NonNull
  public final TextView tvMyAlbumName;

  @NonNull
  public final TextView tvMyAlbumSelectAll;

  @NonNull
  public final TextView tvMyAlbumSelector;

  @NonNull
  public final TextView tvNoData;

  @Bindable
  public MyAlbumActivity mMyAlbumActivity;

  /**
   * The eleven views must come in this parameter order, which the subclass follows when it reads
   * slots 1 to 11.
   */
  public ActivityMyAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView ivMyAlbumBack, ImageView ivMyAlbumImport, LinearLayout llControl, RecyclerView rvMyAlbum, TextView tvMyAlbumDelete, TextView tvMyAlbumMove, TextView tvMyAlbumName, TextView tvMyAlbumSelectAll, TextView tvMyAlbumSelector, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivMyAlbumBack = ivMyAlbumBack;
    this.ivMyAlbumImport = ivMyAlbumImport;
    this.llControl = llControl;
    this.rvMyAlbum = rvMyAlbum;
    this.tvMyAlbumDelete = tvMyAlbumDelete;
    this.tvMyAlbumMove = tvMyAlbumMove;
    this.tvMyAlbumName = tvMyAlbumName;
    this.tvMyAlbumSelectAll = tvMyAlbumSelectAll;
    this.tvMyAlbumSelector = tvMyAlbumSelector;
    this.tvNoData = tvNoData;
  }

  public abstract void setMyAlbumActivity(@Nullable MyAlbumActivity myAlbumActivity);

  @Nullable
  public MyAlbumActivity getMyAlbumActivity() {
    return mMyAlbumActivity;
  }

  @NonNull
  public static ActivityMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null the new tree is not attached anywhere, whatever attachToRoot says.
    return ViewDataBinding.<ActivityMyAlbumBinding>inflateInternal(inflater, R.layout.activity_my_album, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyAlbumBinding bind(@NonNull View view) {
    // The view must come from activity_my_album, because the binding looks up views laid out by
    // that layout.
    return (ActivityMyAlbumBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_my_album);
  }
}
