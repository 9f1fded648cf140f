/*
 * Holds typed references to the six views of the activity_store_manager layout: add text, back
 * button, empty-state view, refresh layout with its list, and title. Each static factory resolves
 * to the library's inflateInternal or bind with that layout id. The overloads without a component
 * fill in DataBindingUtil's default component. The Impl subclass locates the views and passes them
 * to the constructor, which keeps each in a final field.
 */
package com.lanrivik.channel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrivik.channel.R;

public abstract class ActivityStoreManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final View empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Assigns the views in parameter order. _localFieldCount tells the base class how many
   * observable fields to watch; the Impl subclass passes zero.
   */
  public ActivityStoreManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, AppCompatImageView back, View empty, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.back = back;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  /**
   * Inflates with no parent, so the root is left unattached and no parent layout params apply.
   */
  @NonNull
  public static ActivityStoreManagerBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreManagerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always R.layout.activity_store_manager, whatever the caller's component.
    return ViewDataBinding.<ActivityStoreManagerBinding>inflateInternal(inflater, R.layout.activity_store_manager, null, false, component);
  }

  /**
   * Wraps an already inflated activity_store_manager tree rather than creating new views.
   */
  public static ActivityStoreManagerBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bindView(View)}
   */
  @Deprecated
  public static ActivityStoreManagerBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ActivityStoreManagerBinding)bind(component, view, R.layout.activity_store_manager);
  }

  /**
   * attachToRoot true adds the inflated root to root. The binding comes back in both cases.
   */
  @NonNull
  public static ActivityStoreManagerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflateView(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityStoreManagerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreManagerBinding>inflateInternal(inflater, R.layout.activity_store_manager, root, attachToRoot, component);
  }
}
