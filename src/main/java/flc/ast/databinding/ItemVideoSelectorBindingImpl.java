/*
 * Binds one selectable video entry to a list item made of a frame, a thumbnail image, a
 * checked-state image and a duration text. The setter stores the entity, sets a dirty bit and
 * requests a rebind. executeBindings later takes the pending bits under the object lock, reads
 * path, checked and duration from the entity, and hands each value to a static helper on
 * VideoSelectorAdapter. Bit 0x1 marks a changed entity and bit 0x2 a full invalidation, and either
 * bit causes the same refresh.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.adapter.VideoSelectorAdapter;

public class ItemVideoSelectorBindingImpl extends ItemVideoSelectorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * No observable fields are tracked, so a field change never leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public ItemVideoSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four views of this layout into the array that the private
        // constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVideoSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // invalidateAll runs last, once every view field is assigned, and schedules the first
        // bind; until an entity is set that bind pushes defaults.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed, so the all-ones starting value is
                // replaced and only the full-invalidation bit stays pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whether it came from the setter or from an
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted; any other id returns false, so the caller can tell that
        // the variable was not applied.
        if (19 == variableId) {
            setVideoSelectorBean((SelectMediaEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoSelectorBean(@Nullable SelectMediaEntity VideoSelectorBean) {
        this.mVideoSelectorBean = VideoSelectorBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id 19 that setVariable accepts, then asks for the rebind that
        // runs executeBindings.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so a setter call made
            // during the bind sets a new bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean videoSelectorBeanChecked = false;
        long videoSelectorBeanDuration = 0;
        java.lang.String videoSelectorBeanPath = null;
        com.stark.picselect.entity.SelectMediaEntity videoSelectorBean = mVideoSelectorBean;

        // The 0x3 mask means a changed entity and a full invalidation both re-read the entity;
        // with a null entity the locals keep false, 0 and null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (videoSelectorBean != null) {
                    // read VideoSelectorBean.checked
                    videoSelectorBeanChecked = videoSelectorBean.isChecked();
                    // read VideoSelectorBean.duration
                    videoSelectorBeanDuration = videoSelectorBean.getDuration();
                    // read VideoSelectorBean.path
                    videoSelectorBeanPath = videoSelectorBean.getPath();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The helpers are called even for a null entity: after setVideoSelectorBean(null) the
            // image helper gets a null path, the checked helper false and the time helper 0.
            VideoSelectorAdapter.setVideoSelectorUrl(this.mboundView1, videoSelectorBeanPath);
            VideoSelectorAdapter.setVideoSelector(this.mboundView2, videoSelectorBeanChecked);
            VideoSelectorAdapter.setVideoSelectorTime(this.mboundView3, videoSelectorBeanDuration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoSelectorBean
        flag 1 (0x2L): null
    flag mapping end*/
}
