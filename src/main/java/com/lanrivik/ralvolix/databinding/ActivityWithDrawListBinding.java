/*
 * Holds final references to the recycler view, title text and toolbar of the
 * activity_with_draw_list layout. Its static factories route every inflateView call to
 * inflateInternal and every bindView call to bind, both with that layout id. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivik.ralvolix.R;

public abstract class ActivityWithDrawListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView withDrawRv;

  @NonNull
  public final AppCompatTextView withDrawTitleTv;

  @NonNull
  public final Toolbar withDrawToolbar;

  /**
   * The three views are positional, and the subclass supplies them in reverse of their slot order.
   */
  public ActivityWithDrawListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView withDrawRv, AppCompatTextView withDrawTitleTv, Toolbar withDrawToolbar) {
    super(_bindingComponent, _root, _localFieldCount );
    this.withDrawRv = withDrawRv;
    this.withDrawTitleTv = withDrawTitleTv;
    this.withDrawToolbar = withDrawToolbar;
  }
  @NonNull
  public static ActivityWithDrawListBinding inflateView(@NonNull LayoutInflater layoutInflater) {
    // Ends in the overload with no parent and attach set to false, returning an inflated root that
    // is not attached.
    return inflateView(layoutInflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityWithDrawListBinding inflateView(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean hold) {
    return inflateView(layoutInflater, viewGroup, hold, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityWithDrawListBinding inflateView(@NonNull LayoutInflater layoutInflater,
      @Nullable Object bindingComponent) {
    return (ActivityWithDrawListBinding)inflateInternal(layoutInflater, R.layout.activity_with_draw_list, null, false, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static ActivityWithDrawListBinding inflateView(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean hold, @Nullable Object bindingComponent) {
    // viewGroup supplies the parent for LayoutInflater; with hold true, the inflated root is also
    // added to it.
    return (ActivityWithDrawListBinding)inflateInternal(layoutInflater, R.layout.activity_with_draw_list, viewGroup, hold, bindingComponent);
  }
  public static ActivityWithDrawListBinding bindView(@NonNull View target) {
    return bindView(target, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityWithDrawListBinding bindView(@NonNull View target,
      @Nullable Object bindingComponent) {
    // bind expects target to be a view inflated from this layout, and the result is cast to this
    // binding type.
    return (ActivityWithDrawListBinding)bind(bindingComponent, target, R.layout.activity_with_draw_list);
  }
}
