/*
 * Holds typed references to four views of layout dialog_province: a close ImageView, a nested
 * ConstraintLayout, a RecyclerView and a title TextView. It offers static inflate and bind methods
 * for that layout. The short overloads pass DataBindingUtil's default component to deprecated
 * overloads, which call inflateInternal or bind with R.layout.dialog_province.
 * DialogProvinceBindingImpl fills the fields through the constructor.
 */
package com.lanmetec.agent.databinding;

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

import com.lanmetec.agent.R;

public abstract class DialogProvinceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  /**
   * A ConstraintLayout inside the hierarchy, separate from the root that DialogProvinceBindingImpl
   * keeps as rootLayout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Parameters are in alphabetical order: close, layout, recyclerView, title.
   */
  public DialogProvinceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ConstraintLayout layout, RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static DialogProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DialogProvinceBinding)ViewDataBinding.<DialogProvinceBinding>inflateInternal(inflater, R.layout.dialog_province, null, false, bindingComponent);
  }

  /**
   * With a parent and attachToRoot false, root is used only for layout params, and adding the view
   * is left to the caller.
   */
  @NonNull
  public static DialogProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DialogProvinceBinding)ViewDataBinding.<DialogProvinceBinding>inflateInternal(inflater, R.layout.dialog_province, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view already inflated from dialog_province.
   */
  public static DialogProvinceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProvinceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DialogProvinceBinding)bind(bindingComponent, view, R.layout.dialog_province);
  }
}
