/*
 * Builds the activity_login_map binding by walking an inflated tree once to collect the root and
 * eight id-tagged views, then passing them to the parent constructor. The layout binds no
 * variables and observes no fields, so the only rebinding state is one dirty flag. invalidateAll
 * sets that flag and requests a rebind, executeBindings clears it, and no view is touched along
 * the way.
 */
package com.lanrivik.lib_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.lib_login.R;

public class ActivityLoginMapBindingImpl extends ActivityLoginMapBinding {

    /**
     * No included layouts are mapped, so sIncludes stays null; both statics are passed to
     * mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids take slots 1 through 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.search_edit, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.search_recycler_view, 7);
        sViewsWithIds.put(R.id.empty, 8);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootView;

    public ActivityLoginMapBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // mapBindings sizes the array at 9 (the root plus the eight ids above) and fills it by
        // walking the tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityLoginMapBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // Slots are chosen to match the parent's parameter order, not slot order. For example,
        // backButton gets slot 2 because R.id.back maps to 2, and titleText gets slot 1 from
        // R.id.title. Each cast throws ClassCastException if the layout holds a different view
        // type under that id. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (android.widget.ImageView) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[6],
                (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5], (android.widget.TextView) bindings[4],
                (androidx.appcompat.widget.AppCompatEditText) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        // Slot 0 is the root view, and this cast succeeds only if that root is a ConstraintLayout.
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag now that mapBindings has read the tree; setRootTag then records
        // this binding on the root view so it can be found from that view later.
        this.mRootView.setTag(null);
        setRootTag(root);
        // This runs after the mDirtyFlags field initializer, so the all-ones start value is
        // replaced by 1 here, and a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no variables there is nothing to push into views, so executing only marks the
        // binding clean. The lock keeps this write from interleaving with invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding uses. requestRebind is called after the lock is
            // released, so the lock is not held while the rebind is scheduled.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction, or from any later invalidateAll, until
            // executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Answers true for every variableId and keeps no reference to the passed value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    /**
     * Java applies this initializer only after the parent constructor returns, and the constructor
     * body then calls invalidateAll, so the all-ones value is overwritten with 1 before
     * construction finishes.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
