/*
 * Pulls the four views of the province dialog into DialogProvinceBinding's fields and tracks one
 * dirty flag for rebinding. mapBindings fills a five-slot array from the id map in sViewsWithIds.
 * The second constructor casts slots in the parent's parameter order, tags the root and schedules
 * a rebind. executeBindings only clears the flag.
 */
package com.lanmetec.agent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmetec.agent.R;

public class DialogProvinceBindingImpl extends DialogProvinceBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the inner layout, which is distinct from slot 0, the root.
    sViewsWithIds.put(R.id.layout, 1);
    // The title field is found by id tv_title_SiteSelectFragment, not by an id named title, so
    // renaming that id in the layout means changing this key.
    sViewsWithIds.put(R.id.tv_title_SiteSelectFragment, 2);
    sViewsWithIds.put(R.id.close, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public DialogProvinceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the highest slot, 4, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public DialogProvinceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read in the order close (3), layout (1), recyclerView (4), title (2).
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout's own tag before setRootTag stores this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending right after construction.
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
      return variableSet;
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
  public long mDirtyFlags = 0xffffffffffffffffL;
}
