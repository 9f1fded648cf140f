/*
 * Holds typed references to the views of the activity_open_card_select_set layout: a back image, a
 * title, a TextView, a RecyclerView and a plain View named emptyView. The static factories either
 * inflate that layout or wrap an already inflated hierarchy. Each passes DataBindingUtil's default
 * component down to ViewDataBinding's inflateInternal or bind. A concrete subclass resolves the
 * views and hands them to the constructor, which stores them in final fields.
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

import com.lanrivik.channel.R;

public abstract class ActivityMelvoBexSetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView mealTypeText;

  /**
   * The RecyclerView is exposed as is; nothing here sets a layout manager or adapter, so the
   * caller must set both before items show.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Views are stored in parameter order, and titleText, an AppCompatTextView, would also fit the
   * mealTypeText parameter, so a swapped argument still compiles.
   */
  public ActivityMelvoBexSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backImage, View emptyView, TextView mealTypeText,
      RecyclerView recyclerView, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.emptyView = emptyView;
    this.mealTypeText = mealTypeText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityMelvoBexSetBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());  }

  @NonNull
  @Deprecated
  public static ActivityMelvoBexSetBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityMelvoBexSetBinding)ViewDataBinding.<ActivityMelvoBexSetBinding>inflateInternal(inflater, R.layout.activity_open_card_select_set, null, false, component);  }

  @NonNull
  public static ActivityMelvoBexSetBinding inflateLayoutAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the hierarchy is added to root; otherwise root
    // only supplies layout parameters.
    return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());  }

  @NonNull
  @Deprecated
  public static ActivityMelvoBexSetBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityMelvoBexSetBinding)ViewDataBinding.<ActivityMelvoBexSetBinding>inflateInternal(inflater, R.layout.activity_open_card_select_set, root, attachToRoot, component);  }

  /**
   * Binds an already inflated tree of this layout without creating new views.
   */
  public static ActivityMelvoBexSetBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());  }

  @Deprecated
  public static ActivityMelvoBexSetBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMelvoBexSetBinding)ViewDataBinding.<ActivityMelvoBexSetBinding>bind(component, view, R.layout.activity_open_card_select_set);
  }
}
