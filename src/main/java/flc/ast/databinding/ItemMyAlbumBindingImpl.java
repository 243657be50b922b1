/*
 * Fills an album row from a MyLoveBean, setting the thumbnail from videoUrl, three
 * TypefaceTextViews from name, shotTime and size, and a selector ImageView from isSelect.
 * setMyAlbumBean stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings takes
 * and clears the flags under the lock, reads each getter once, and pushes the values through
 * MyAlbumAdapter's static methods and TextViewBindingAdapter.setText. The constructor calls
 * invalidateAll, so a fresh row binds once even before any bean is set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import video.model.MyLoveBean;

public class ItemMyAlbumBindingImpl extends ItemMyAlbumBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No slot is located by ID; mapBindings fills all 6 slots from the views' binding tags.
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

    public ItemMyAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemMyAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.RoundImageView) bindings[1]
            );
        // Each mapped view's tag is reset to null once mapBindings has read it.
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
                // 0x2 is the full-refresh bit; executeBindings tests mask 0x3, so this bit or the
                // bean bit 0x1 triggers an update.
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
        // 12 is the bean's variable ID, the same ID used in notifyPropertyChanged below.
        if (12 == variableId) {
            setMyAlbumBean((MyLoveBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyAlbumBean(@Nullable MyLoveBean MyAlbumBean) {
        this.mMyAlbumBean = MyAlbumBean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed; notifyPropertyChanged(12) then tells listeners,
            // and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setter call during the update sets fresh
        // bits for another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myAlbumBeanVideoUrl = null;
        java.lang.String myAlbumBeanName = null;
        java.lang.String myAlbumBeanShotTime = null;
        java.lang.Boolean myAlbumBeanIsSelect = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMyAlbumBeanIsSelect = false;
        java.lang.String myAlbumBeanSize = null;
        MyLoveBean myAlbumBean = mMyAlbumBean;

        // Example: the first pass sees all ones & 0x3 = 0x3; after a later setMyAlbumBean the
        // flags are 0x1, and 0x1 & 0x3 is nonzero, so both passes read the bean.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every value stays null; safeUnbox then turns the null isSelect
                // into false, so the row shows empty text and an unselected marker.
                if (myAlbumBean != null) {
                    // read myAlbumBean.videoUrl
                    myAlbumBeanVideoUrl = myAlbumBean.getVideoUrl();
                    // read myAlbumBean.name
                    myAlbumBeanName = myAlbumBean.getName();
                    // read myAlbumBean.shotTime
                    myAlbumBeanShotTime = myAlbumBean.getShotTime();
                    // read myAlbumBean.isSelect
                    myAlbumBeanIsSelect = myAlbumBean.getIsSelect();
                    // read myAlbumBean.size
                    myAlbumBeanSize = myAlbumBean.getSize();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(myAlbumBean.isSelect)
                androidxDatabindingViewDataBindingSafeUnboxMyAlbumBeanIsSelect = androidx.databinding.ViewDataBinding.safeUnbox(myAlbumBeanIsSelect);
        }
        // Values were gathered in the block above, and here they are applied to the views under
        // the same mask.
        if ((dirtyFlags & 0x3L) != 0) {

            // MyAlbumAdapter.setLocalFileUrl receives the bean's videoUrl, which may be null, for
            // the RoundImageView.
            flc.ast.adapter.MyAlbumAdapter.setLocalFileUrl(this.ivImage, myAlbumBeanVideoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, myAlbumBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, myAlbumBeanShotTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, myAlbumBeanSize);
            // Receives the unboxed flag, never null, so the selector always gets a definite true
            // or false.
            flc.ast.adapter.MyAlbumAdapter.setLocalFileSelector(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxMyAlbumBeanIsSelect);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
