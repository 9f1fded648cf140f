/*
 * Gives typed access to the twelve id-bearing views of activity_history: a back image, a title, a
 * phone input with its background view and heading, start and end time texts, a LinearLayout time
 * container, a query button, an empty view, a SmartRefreshLayout and a RecyclerView. The static
 * factories either inflate the layout or bind a view already inflated from it. Overloads without a
 * component use DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_history. The concrete subclass
 * finds the views and passes them to the constructor.
 */
package com.lanmetec.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanmetec.agent.R;

public abstract class ActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatEditText phoneEdit;

  /**
   * Declared as plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final AppCompatTextView queryButton;

  @NonNull
  public final View phoneBackgroundView;

  @NonNull
  public final TextView phoneTitleText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView startTimeText;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The parameter order must match the arguments the subclass passes. Several neighbours share a
   * type, for example the AppCompatTextView parameters queryButton, startTimeText and titleText,
   * so a swap still compiles and silently wires the wrong view.
   */
  public ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatEditText phoneEdit, View emptyView,
      AppCompatTextView queryButton, View phoneBackgroundView, TextView phoneTitleText,
      TextView endTimeText, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      AppCompatTextView startTimeText, LinearLayout timeLayout, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.phoneEdit = phoneEdit;
    this.emptyView = emptyView;
    this.queryButton = queryButton;
    this.phoneBackgroundView = phoneBackgroundView;
    this.phoneTitleText = phoneTitleText;
    this.endTimeText = endTimeText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.startTimeText = startTimeText;
    this.timeLayout = timeLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent() returns null unless the app has registered a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

   @Deprecated
  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns an unattached root that the caller must add itself.
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the root is added to parent during inflation; parent may be null
    // only when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

   @Deprecated
  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, parent, attachToParent, component);
  }

  public static ActivityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

   @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through ViewDataBinding.bind with the activity_history layout id, so the view has to be
    // the root of that layout.
    return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
  }
}
