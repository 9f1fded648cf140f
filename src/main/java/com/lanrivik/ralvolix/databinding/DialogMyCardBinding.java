/*
 * Holds typed references to the views of the dialog_my_card layout: a LinearLayoutCompat at the
 * top, a ConstraintLayout below it, a close image, a numberLive view, a RecyclerView and a title
 * TextView. Every bind and inflate method routes to ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.dialog_my_card. The subclass that comes back sets
 * the six final fields through the constructor. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivik.ralvolix.R;

public abstract class DialogMyCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  /**
   * An inner container, kept apart from rootLayout, which is the top-level view of the layout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final View numberLive;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each located view unchanged. The parameter order must match the order in which the
   * subclass passes its casts.
   */
  public DialogMyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ConstraintLayout layout, LinearLayoutCompat rootLayout, View numberLive,
      RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.layout = layout;
    this.rootLayout = rootLayout;
    this.numberLive = numberLive;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  public static DialogMyCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built, so view has to be the root of a
    // dialog_my_card layout.
    return (DialogMyCardBinding)ViewDataBinding.bind(component, view, R.layout.dialog_my_card);
  }

  @NonNull
  public static DialogMyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root right away. Otherwise root is
   * used only for layout parameters.
   */
  @NonNull
  public static DialogMyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogMyCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_my_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogMyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root stays detached and has no parent layout
    // parameters.
    return (DialogMyCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_my_card, null, false, component);
  }
}
