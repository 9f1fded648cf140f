/*
 * Exposes typed references to the views of the dialog_express layout: a close image, the top-level
 * ConstraintLayout, a numberLive view, a RecyclerView and a title TextView, so callers reach them
 * without findViewById. Each static bind and inflate method ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.dialog_express. The object that comes back is the
 * concrete subclass that fills these fields through the constructor. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class DialogExpressBinding extends ViewDataBinding {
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
   * Only the subclass calls this, with every view already located. _localFieldCount is the number
   * of observable fields the binding tracks, and each view argument is stored as given in the
   * final field of the same name.
   */
  public DialogExpressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ConstraintLayout rootLayout, View numberLive, RecyclerView recyclerView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.rootLayout = rootLayout;
    this.numberLive = numberLive;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  /**
   * Expects the top-level view of an already inflated dialog_express layout, for example the
   * content of a dialog.
   */
  public static DialogExpressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExpressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view, so view must be the
    // root of a dialog_express layout.
    return (DialogExpressBinding)ViewDataBinding.bind(component, view, R.layout.dialog_express);
  }

  @NonNull
  public static DialogExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds getRoot() to
   * a parent later. With true, the inflated tree is added to root at once.
   */
  @NonNull
  public static DialogExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogExpressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_express, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return (DialogExpressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_express, null, false, component);
  }
}
