/*
 * Concrete add-music binding that turns the view tree into an 8-slot array and hands the typed
 * views to its parent. It keeps a dirty-flag word that decides whether a rebind is pending.
 * executeBindings touches no views, so the bound activity only serves getAddMusicActivity.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import leaps.video.editor.R;

public class ActivityAddMusicBindingImpl extends ActivityAddMusicBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAddMusicBack, 1);
        sViewsWithIds.put(R.id.tvAddMusicConfirm, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.ivAddMusicPlay, 5);
        sViewsWithIds.put(R.id.tvAddMusicTime, 6);
        sViewsWithIds.put(R.id.rvAddMusic, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityAddMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches root for the mapped ids and returns the filled array, which the
        // three-argument constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityAddMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are declared. The slots are re-sorted into parameter order, e.g.
        // rvAddMusic is slot 7 and tvAddMusicConfirm is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.VideoView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's tag once slot 0 holds the root.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so later lookups from the view return it.
        setRootTag(root);
        // Sets the pending bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set here. hasPendingBindings reports true until
                // executeBindings clears the word.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 selects the activity; any other id yields false. A wrong object type under
        // id 2 fails the cast.
        if (2 == variableId) {
            setAddMusicActivity((flc.ast.activity.AddMusicActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddMusicActivity(@Nullable flc.ast.activity.AddMusicActivity AddMusicActivity) {
        // Assigns the field without marking anything dirty, so no rebind follows.
        this.mAddMusicActivity = AddMusicActivity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
