/*
 * Exposes the system-album screen's id'd views as final fields and carries one bindable activity
 * reference. Instances come from inflate or bind, which both pass the activity_system_album layout
 * id to the data-binding library, and the library builds the concrete subclass. The view fields
 * are set once in the constructor and never reassigned. The activity variable is written only
 * through the abstract setter.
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

import flc.ast.activity.SystemAlbumActivity;

import leaps.video.editor.R;

/**
 * Holds the views of activity_system_album that have ids, plus the activity as a layout variable.
 */
public abstract class ActivitySystemAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivSystemAlbumBack;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final RecyclerView rvSystemAlbum;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSystemAlbumCopy;

  @NonNull
  public final TextView tvSystemAlbumSelectAll;

  @NonNull
  public final TextView tvSystemAlbumSelector;

  /**
   * Null until setSystemAlbumActivity stores an activity; the getter returns it as it is.
   */
  @Bindable
  public SystemAlbumActivity mSystemAlbumActivity;

  /**
   * The Impl passes 0 for _localFieldCount, which matches its onFieldChange never reporting a
   * change.
   */
  public ActivitySystemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView ivSystemAlbumBack, LinearLayout llControl, RecyclerView rvSystemAlbum, TextView tvNoData, TextView tvSystemAlbumCopy, TextView tvSystemAlbumSelectAll, TextView tvSystemAlbumSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivSystemAlbumBack = ivSystemAlbumBack;
    this.llControl = llControl;
    this.rvSystemAlbum = rvSystemAlbum;
    this.tvNoData = tvNoData;
    this.tvSystemAlbumCopy = tvSystemAlbumCopy;
    this.tvSystemAlbumSelectAll = tvSystemAlbumSelectAll;
    this.tvSystemAlbumSelector = tvSystemAlbumSelector;
  }

  /**
   * The Impl implements this as a plain field store, and null is accepted.
   */
  public abstract void setSystemAlbumActivity(@Nullable SystemAlbumActivity systemAlbumActivity);

  @Nullable
  public SystemAlbumActivity getSystemAlbumActivity() {
    return mSystemAlbumActivity;
  }

  @NonNull
  public static ActivitySystemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The library picks the binding from the inflated root's layout tag. With attachToRoot false,
    // the parent only supplies layout params.
    return ViewDataBinding.<ActivitySystemAlbumBinding>inflateInternal(inflater, R.layout.activity_system_album, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySystemAlbumBinding bind(@NonNull View view) {
    // The view's tag must be layout/activity_system_album_0, or the mapper throws before any
    // binding is built.
    return (ActivitySystemAlbumBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_system_album);
  }
}
