/*
 * Holds typed references to the views of the dialog_time layout: two RecyclerViews
 * (recyclerViewTop and recyclerView), a close image, the top-level ConstraintLayout, a title
 * TextView and a TextView named tvNumberLive. The static bind and inflate methods funnel into
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with R.layout.dialog_time, and the
 * subclass the library returns fills the six fields through the constructor. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivik.ralvolix.R;

public abstract class DialogTimeBinding extends ViewDataBinding {
  /**
   * One of two RecyclerViews in this layout. Keep it apart from recyclerView when attaching
   * adapters.
   */
  @NonNull
  public final RecyclerView recyclerViewTop;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * A TextView, so it holds text, unlike the plain View fields named numberLive in the other
   * dialog bindings.
   */
  @NonNull
  public final TextView tvNumberLive;

  /**
   * Each view argument is kept as given. The parameter order must match the order in which the
   * subclass passes its located views.
   */
  public DialogTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewTop, ImageView close, ConstraintLayout rootLayout,
      RecyclerView recyclerView, TextView tvTitle, TextView tvNumberLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewTop = recyclerViewTop;
    this.close = close;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvNumberLive = tvNumberLive;
  }

  public static DialogTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id determines which binding class is created, so view must be the root of a
    // dialog_time layout.
    return (DialogTimeBinding)ViewDataBinding.bind(component, view, R.layout.dialog_time);
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated tree to root. With false, root is used only for its layout
   * parameters.
   */
  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_time, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the inflated root stays detached until the caller places
    // getRoot() in a container.
    return (DialogTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_time, null, false, component);
  }
}
