/*
 * Gives typed access to the three views of the activity_more_number layout: a Toolbar, a
 * SmartRefreshLayout and a RecyclerView. Each factory hands R.layout.activity_more_number to
 * ViewDataBinding, either to inflate it or to bind an existing view, and the library returns the
 * registered subclass. That subclass fills the three final fields through the constructor. The
 * factories without a component use DataBindingUtil.getDefaultComponent().
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrivik.ralvolix.R;

public abstract class ActivityMoreNumberBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView moreRecycler;

  @NonNull
  public final Toolbar moreToolbar;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Called by the subclass with the views it found; each of the three parameters has a distinct
   * type, so a misordered argument fails at compile time.
   */
  public ActivityMoreNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView moreRecycler, Toolbar moreToolbar, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreRecycler = moreRecycler;
    this.moreToolbar = moreToolbar;
    this.refresh = refresh;
  }

  @NonNull
  public static ActivityMoreNumberBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Detached inflation with no container layout params.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMoreNumberBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params apply to the root whether or not attachToParent adds it.
    return inflateLayoutAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreNumberBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The cast is safe because the library constructs the binding that is registered for
    // activity_more_number.
    return (ActivityMoreNumberBinding)ViewDataBinding.<ActivityMoreNumberBinding>inflateInternal(inflater, R.layout.activity_more_number, parent, attachToParent, component);
  }

  public static ActivityMoreNumberBinding bindView(@NonNull View view) {
    // Binds an existing hierarchy that was inflated from activity_more_number.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreNumberBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMoreNumberBinding)ViewDataBinding.bind(component, view, R.layout.activity_more_number);
  }

  @Deprecated
  @NonNull
  public static ActivityMoreNumberBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parentless, unattached counterpart of the attached factory.
    return (ActivityMoreNumberBinding)ViewDataBinding.<ActivityMoreNumberBinding>inflateInternal(inflater, R.layout.activity_more_number, null, false, component);
  }
}
