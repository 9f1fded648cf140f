/*
 * Concrete binding for the channel dialog: it locates the layout's views, assigns them to the base
 * fields and runs a rebind cycle that binds no expressions. The constructor marks the binding
 * dirty and requests a rebind. executeBindings later only clears the flag, and hasPendingBindings
 * reports true until it does. Every read and write of mDirtyFlags shown here happens under the
 * binding's own monitor.
 */
package com.lanrivik.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.base.R;

public class DialogSelectChannelBindingImpl extends DialogSelectChannelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
        // the constructor reads as rootContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.number_live, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.query, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    public DialogSelectChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogSelectChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The root's tag is cleared once mapBindings has located the view, and setRootTag then
        // records this binding on the root view.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Reports every variable id as handled and stores nothing, because this binding has no
            // variable setters.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, with no views to update. hasPendingBindings returns false
            // afterwards until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1 requests a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
