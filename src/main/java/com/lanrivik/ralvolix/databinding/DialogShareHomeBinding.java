/*
 * Exposes typed references to the views of the dialog_share_home layout: the top-level
 * ConstraintLayout, a close image, a numberLive view, a RecyclerView and a title TextView. Every
 * static method reaches ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.dialog_share_home, and the concrete subclass that comes back sets the final fields
 * through the constructor. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the variant that takes one.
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

public abstract class DialogShareHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View numberLive;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass supplies every view, already found. Each one is assigned unchanged to the
   * matching final field, in parameter order.
   */
  public DialogShareHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ConstraintLayout rootLayout, View numberLive, RecyclerView recyclerView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.rootLayout = rootLayout;
    this.numberLive = numberLive;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  public static DialogShareHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library uses the layout id to choose which binding to build, so view should be the
    // top-level view of an inflated dialog_share_home layout.
    return (DialogShareHomeBinding)ViewDataBinding.bind(component, view, R.layout.dialog_share_home);
  }

  @NonNull
  public static DialogShareHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree joins root immediately. With false, root only
   * contributes layout parameters.
   */
  @NonNull
  public static DialogShareHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogShareHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_share_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogShareHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the result has no container layout
    // parameters.
    return (DialogShareHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_share_home, null, false, component);
  }
}
