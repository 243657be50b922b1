/*
 * Resolves a binding class by name rather than from a table. The layout's resource name and the
 * root view's tag are checked against each other, then turned into a class name, and the class is
 * built through its (DataBindingComponent, View) constructor. getLayoutId runs the same naming in
 * reverse, from tag to an R.layout field.
 */
package leaps.video.editor;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The per-module mapper the data-binding compiler would generate: each layout to its binding, for
 * example {@code item_my_album} (root tag {@code layout/item_my_album_0}) to
 * {@code flc.ast.databinding.ItemMyAlbumBindingImpl}.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String name = view.getResources().getResourceEntryName(layoutId);
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Rejects a view inflated from a different layout than the id asked for.
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    StringBuilder className = new StringBuilder("flc.ast.databinding.");
    // activity_video_speed becomes ActivityVideoSpeed, and BindingImpl is appended below.
    for (String part : name.split("_")) {
      className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    }
    try {
      // A missing class or constructor, or any other reflective failure, surfaces as
      // IllegalStateException naming the layout.
      return (ViewDataBinding) Class.forName(className + "BindingImpl")
          .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("No binding for layout " + name, e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root layouts always get null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // 7 skips "layout/" and length - 2 drops "_0", so layout/activity_video_play_0 gives
      // activity_video_play. The checks above ensure at least 9 characters, so the substring stays
      // in range.
      return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name; every other id maps to null.
    return localId == 0 ? "_all" : null;
  }
}
