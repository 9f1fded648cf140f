/*
 * Gives typed access to ten views of layout activity_scan_distribution, among them a RecyclerView,
 * a plain View and two EditTexts. An instance comes from inflate, which builds the tree from that
 * layout, or from bind, which wraps an existing tree. ActivityScanDistributionBindingImpl then
 * fills each final field from its slot array in constructor order. The class keeps no other state.
 */
package com.lanrivik.channel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivik.channel.R;

public abstract class ActivityScanDistributionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatButton commitButton;
    /**
     * Bound to R.id.empty (slot 1). It is typed as plain View, so only View methods are available
     * without a cast.
     */
    @NonNull
    public final View emptyView;
    /**
     * Bound to R.id.message (slot 8). Find it in the layout by that id, not by the field name.
     */
    @NonNull
    public final EditText scanInputEdit;
    /**
     * TextView bound to R.id.query (slot 6).
     */
    @NonNull
    public final TextView queryText;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Second EditText, bound to R.id.select (slot 4). It shares a type with scanInputEdit, so only
     * the constructor's argument order keeps the two apart.
     */
    @NonNull
    public final EditText selectEditText;
    /**
     * Bound to R.id.select_icm (slot 5). selectPayImage below is bound to R.id.select_pay (slot
     * 9); both are ImageView.
     */
    @NonNull
    public final ImageView selectIcmImage;
    @NonNull
    public final ImageView selectPayImage;
    @NonNull
    public final AppCompatTextView titleText;
  public ActivityScanDistributionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backButton, AppCompatButton commitButton,
      View emptyView, EditText scanInputEdit, TextView queryText, RecyclerView recyclerView,
      EditText selectEditText, ImageView selectIcmImage, ImageView selectPayImage,
      AppCompatTextView titleText) {
    // _localFieldCount arrives as 0, because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.commitButton = commitButton;
    this.emptyView = emptyView;
    this.scanInputEdit = scanInputEdit;
    this.queryText = queryText;
    this.recyclerView = recyclerView;
    this.selectEditText = selectEditText;
    this.selectIcmImage = selectIcmImage;
    this.selectPayImage = selectPayImage;
    this.titleText = titleText;
  }

  /**
   * Builds a tree with no parent, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityScanDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanDistributionBinding>inflateInternal(inflater, R.layout.activity_scan_distribution, null, false, component);
  }

  /**
   * root supplies layout params for the layout's root view. attachToRoot true adds the tree to
   * root immediately.
   */
  @NonNull
  public static ActivityScanDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanDistributionBinding>inflateInternal(inflater, R.layout.activity_scan_distribution, root, attachToRoot, component);
  }

  /**
   * Wraps a view inflated from activity_scan_distribution, using the default component.
   */
  public static ActivityScanDistributionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanDistributionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the framework's result. Only a view from this layout produces this type.
    return (ActivityScanDistributionBinding)bind(component, view, R.layout.activity_scan_distribution);
  }
}
