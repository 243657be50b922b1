/*
 * Fills a system album row from a SelectMediaEntity: the thumbnail from path, the name, date
 * added, size and a selector ImageView from isChecked. setSystemAlbumBean stores the entity, sets
 * dirty bit 0x1, notifies property 15 and requests a rebind. executeBindings snapshots and clears
 * the flags under the lock, reads each getter once, then pushes the values through
 * SystemAlbumAdapter's static methods and TextViewBindingAdapter.setText. The constructor's
 * invalidateAll makes the first pass run even with no entity set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSystemAlbumBindingImpl extends ItemSystemAlbumBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // All 6 slots are found from binding tags, so no ID-to-slot map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final flc.ast.view.TypefaceTextView mboundView2;
    @NonNull
    public final flc.ast.view.TypefaceTextView mboundView3;
    @NonNull
    public final flc.ast.view.TypefaceTextView mboundView4;
    @NonNull
    public final android.widget.ImageView mboundView5;

    public ItemSystemAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemSystemAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.RoundImageView) bindings[1]
            );
        // Tags read by mapBindings are reset to null on each mapped view.
        this.ivImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (flc.ast.view.TypefaceTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (flc.ast.view.TypefaceTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (flc.ast.view.TypefaceTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full refresh; together with the entity bit 0x1 it makes up the 0x3
                // mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the only variable ID handled and matches the ID passed to notifyPropertyChanged.
        if (15 == variableId) {
            setSystemAlbumBean((com.stark.picselect.entity.SelectMediaEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSystemAlbumBean(@Nullable com.stark.picselect.entity.SelectMediaEntity SystemAlbumBean) {
        this.mSystemAlbumBean = SystemAlbumBean;
        synchronized(this) {
            // Marks the entity as changed before listeners are told and a rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them in one locked step keeps a concurrent setter's
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int systemAlbumBeanDateAdded = 0;
        java.lang.String systemAlbumBeanMediaName = null;
        long systemAlbumBeanSize = 0;
        java.lang.String systemAlbumBeanPath = null;
        boolean systemAlbumBeanIsChecked = false;
        com.stark.picselect.entity.SelectMediaEntity systemAlbumBean = mSystemAlbumBean;

        // Example: a fresh binding has all bits set, so all ones & 0x3 = 0x3; a later
        // setSystemAlbumBean leaves 0x1, which also passes the mask.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entity the values keep their defaults: dateAdded 0, size 0, null
                // name and path, and isChecked false. isChecked is a primitive boolean, so no
                // unboxing step is needed.
                if (systemAlbumBean != null) {
                    // read systemAlbumBean.dateAdded
                    systemAlbumBeanDateAdded = systemAlbumBean.getDateAdded();
                    // read systemAlbumBean.size
                    systemAlbumBeanSize = systemAlbumBean.getSize();
                    // read systemAlbumBean.mediaName
                    systemAlbumBeanMediaName = systemAlbumBean.getMediaName();
                    // read systemAlbumBean.path
                    systemAlbumBeanPath = systemAlbumBean.getPath();
                    // read systemAlbumBean.isChecked
                    systemAlbumBeanIsChecked = systemAlbumBean.isChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // SystemAlbumAdapter.setSystemAlbumUrl receives the media path, which is null when no
            // entity is bound.
            flc.ast.adapter.SystemAlbumAdapter.setSystemAlbumUrl(this.ivImage, systemAlbumBeanPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, systemAlbumBeanMediaName);
            // The raw int from getDateAdded is passed unchanged;
            // SystemAlbumAdapter.setVideoCreateTime turns it into the text shown.
            flc.ast.adapter.SystemAlbumAdapter.setVideoCreateTime(this.mboundView3, systemAlbumBeanDateAdded);
            // The long size is passed as is; the adapter method formats it for mboundView4.
            flc.ast.adapter.SystemAlbumAdapter.setVideoSize(this.mboundView4, systemAlbumBeanSize);
            flc.ast.adapter.SystemAlbumAdapter.setSystemAlbumSelector(this.mboundView5, systemAlbumBeanIsChecked);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
