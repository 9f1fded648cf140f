/*
 * Holds typed references to four views of layout activity_refueling_bag: a back image, a commit
 * button, a RecyclerView and a title text. Static factories either inflate that layout or bind an
 * existing view of it. The overloads without a component pass DataBindingUtil's default component
 * to the deprecated ones, which call inflateInternal or bind with the layout id.
 * ActivityRefuelingBagBindingImpl fills the final fields through the constructor.
 */
package com.lanmetec.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetec.agent.R;

public abstract class ActivityRefuelingBagBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatButton commit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
   * subclass will watch. The views arrive already cast and are stored in final fields, so they
   * cannot be swapped later.
   */
  public ActivityRefuelingBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, AppCompatButton commit, RecyclerView recyclerView,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.commit = commit;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static ActivityRefuelingBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefuelingBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityRefuelingBagBinding)ViewDataBinding.<ActivityRefuelingBagBinding>inflateInternal(inflater, R.layout.activity_refueling_bag, null, false, bindingComponent);
  }

  /**
   * With a parent and attachToRoot false, root is used only to build layout params, and adding the
   * view is left to the caller.
   */
  @NonNull
  public static ActivityRefuelingBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefuelingBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Casts the ViewDataBinding that inflateInternal builds for R.layout.activity_refueling_bag.
    return (ActivityRefuelingBagBinding)ViewDataBinding.<ActivityRefuelingBagBinding>inflateInternal(inflater, R.layout.activity_refueling_bag, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view already inflated from activity_refueling_bag instead of inflating a new one.
   */
  public static ActivityRefuelingBagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefuelingBagBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityRefuelingBagBinding)bind(bindingComponent, view, R.layout.activity_refueling_bag);
  }
}
