/*
 * Gives typed access to four views of layout activity_scan_warehousing: a back image, an EditText,
 * an ImageView and a title. inflate creates the tree from that layout, and bind wraps an existing
 * one. ActivityScanWarehousingBindingImpl fills the fields from its slot array in constructor
 * order.
 */
package com.lanrivik.channel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.channel.R;

public abstract class ActivityScanWarehousingBinding extends ViewDataBinding {
    /**
     * Bound to R.id.back (slot 2), even though it is the first constructor argument.
     */
    @NonNull
    public final AppCompatImageView backButton;
    /**
     * Bound to R.id.select (slot 3), not to an id named after the field.
     */
    @NonNull
    public final EditText scanInputEdit;
    /**
     * ImageView bound to R.id.select_icm (slot 4).
     */
    @NonNull
    public final ImageView selectIcmImage;
    @NonNull
    public final AppCompatTextView titleText;
  public ActivityScanWarehousingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backButton, EditText scanInputEdit,
      ImageView selectIcmImage, AppCompatTextView titleText) {
    // Receives 0 from ActivityScanWarehousingBindingImpl, because no observable fields are
    // tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.scanInputEdit = scanInputEdit;
    this.selectIcmImage = selectIcmImage;
    this.titleText = titleText;
  }

  /**
   * Creates a parentless tree, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityScanWarehousingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanWarehousingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanWarehousingBinding>inflateInternal(inflater, R.layout.activity_scan_warehousing, null, false, component);
  }

  /**
   * With a container in root, its layout params apply to the layout's root view. attachToRoot true
   * adds the tree to the container immediately.
   */
  @NonNull
  public static ActivityScanWarehousingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanWarehousingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanWarehousingBinding>inflateInternal(inflater, R.layout.activity_scan_warehousing, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_scan_warehousing, using the default component.
   */
  public static ActivityScanWarehousingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanWarehousingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the framework's result. Only a view from this layout produces this type.
    return (ActivityScanWarehousingBinding)bind(component, view, R.layout.activity_scan_warehousing);
  }
}
