/*
 * Exposes five views of layout activity_replacement_card_list as typed final fields; the root is
 * available through getRoot. inflate builds a new tree from that layout, and bind wraps a tree
 * already inflated from it. Both routes end in ActivityFenreVanListBindingImpl, which fills the
 * fields from its slot array in this constructor's parameter order.
 */
package com.lanrivik.channel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.channel.R;

public abstract class ActivityFenreVanListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    /**
     * A plain ImageView rather than the AppCompat type, bound to R.id.background (slot 3).
     */
    @NonNull
    public final ImageView backgroundImage;
    /**
     * Bound to R.id.commit (slot 4). queryButton below is bound to R.id.query (slot 5).
     */
    @NonNull
    public final AppCompatButton commitButton;
    @NonNull
    public final AppCompatButton queryButton;
    @NonNull
    public final AppCompatTextView titleText;
  /**
   * Parameter order must match the positional arguments in ActivityFenreVanListBindingImpl.
   * commitButton and queryButton share a type, so swapping them would still compile but wire the
   * wrong view.
   */
  public ActivityFenreVanListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backButton, ImageView backgroundImage,
      AppCompatButton commitButton, AppCompatButton queryButton, AppCompatTextView titleText) {
    // Receives 0 from ActivityFenreVanListBindingImpl, because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backgroundImage = backgroundImage;
    this.commitButton = commitButton;
    this.queryButton = queryButton;
    this.titleText = titleText;
  }

  /**
   * Creates a tree with no parent. The caller attaches binding.getRoot() itself, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityFenreVanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFenreVanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFenreVanListBinding>inflateInternal(inflater, R.layout.activity_replacement_card_list, null, false, component);
  }

  /**
   * Pass a container as root to have the layout's root layout_ attributes applied. attachToRoot
   * decides whether the tree is added to that container immediately.
   */
  @NonNull
  public static ActivityFenreVanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFenreVanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFenreVanListBinding>inflateInternal(inflater, R.layout.activity_replacement_card_list, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_replacement_card_list, using the default
   * component.
   */
  public static ActivityFenreVanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFenreVanListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the framework's result. A view from another layout does not produce this type.
    return (ActivityFenreVanListBinding)bind(component, view, R.layout.activity_replacement_card_list);
  }
}
