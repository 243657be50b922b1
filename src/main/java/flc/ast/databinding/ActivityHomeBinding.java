/*
 * Declares the typed view fields for activity_home and the factories that build them. The concrete
 * subclass finds the views and passes them to the constructor in a fixed order. inflate creates
 * the view tree and the binding together, while bind wraps a tree that was already inflated from
 * the same layout; both use the default binding component. The activity is held as a layout
 * variable: setHomeActivity sets it and getHomeActivity reads it back.
 */
package flc.ast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import flc.ast.activity.HomeActivity;

import leaps.video.editor.R;

/**
 * Holds the home screen's views that have ids, plus the activity as a layout variable.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout flHomeFragment;

  @NonNull
  public final LinearLayout llHomeEntries;

  @NonNull
  public final TextView tvComputerTab;

  @NonNull
  public final TextView tvHomeTab;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final TextView tvLinkTab;

  @Bindable
  public HomeActivity mHomeActivity;

  /**
   * The views must come in this parameter order, which the subclass follows when it reads its slot
   * array.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, FrameLayout flHomeFragment, LinearLayout llHomeEntries,
      TextView tvComputerTab, TextView tvHomeTab, TextView tvHomeTitle, TextView tvLinkTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flHomeFragment = flHomeFragment;
    this.llHomeEntries = llHomeEntries;
    this.tvComputerTab = tvComputerTab;
    this.tvHomeTab = tvHomeTab;
    this.tvHomeTitle = tvHomeTitle;
    this.tvLinkTab = tvLinkTab;
  }

  public abstract void setHomeActivity(@Nullable HomeActivity homeActivity);

  @Nullable
  public HomeActivity getHomeActivity() {
    return mHomeActivity;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null the new tree is not attached anywhere, whatever attachToRoot says.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    // The view must come from activity_home, because the binding looks up views laid out by that
    // layout.
    return (ActivityHomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_home);
  }
}
