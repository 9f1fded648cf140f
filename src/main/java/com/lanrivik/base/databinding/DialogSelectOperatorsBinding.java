/*
 * Exposes the views of the dialog_select_operators layout (an ImageView, a ConstraintLayout, the
 * root LinearLayoutCompat, a plain View, a RecyclerView and a TextView) through static factories.
 * The factories produce a binding either by inflating that layout or by wrapping a view already
 * inflated from it. Factories without a component argument substitute
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overload that takes one. No
 * bindable variables are declared, so the type carries view references only.
 */
package com.lanrivik.base.databinding;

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

import com.lanrivik.base.R;

public abstract class DialogSelectOperatorsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayoutCompat rootContainer;

  @NonNull
  public final View numberLive;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields it tracks,
   * and the concrete subclass passes 0. The view parameters must match the field order, since the
   * subclass supplies them positionally from its bindings array.
   */
  public DialogSelectOperatorsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, ConstraintLayout layout,
      LinearLayoutCompat rootContainer, View numberLive, RecyclerView recyclerView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.layout = layout;
    this.rootContainer = rootContainer;
    this.numberLive = numberLive;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSelectOperatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectOperatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectOperatorsBinding>inflateInternal(inflater, R.layout.dialog_select_operators, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectOperatorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectOperatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the attributes of the layout's root element that depend on a parent
    // are not turned into layout parameters until the caller adds the view somewhere.
    return ViewDataBinding.<DialogSelectOperatorsBinding>inflateInternal(inflater, R.layout.dialog_select_operators, null, false, component);
  }

  public static DialogSelectOperatorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectOperatorsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectOperatorsBinding)bind(component, view, R.layout.dialog_select_operators);
  }
}
