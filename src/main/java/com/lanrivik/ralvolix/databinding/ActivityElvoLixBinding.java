/*
 * Gives typed access to the views of the activity_phone_write layout. Every static factory either
 * inflates that layout or binds a view already inflated from it, and all of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The library
 * then builds the concrete subclass, which locates the views and passes them to the constructor,
 * so callers read eight final fields instead of calling findViewById. The overloads without a
 * component pass whatever DataBindingUtil.getDefaultComponent() returns.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public abstract class ActivityElvoLixBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatButton commit;

  @NonNull
  public final TextView selectDevice;

  @NonNull
  public final TextView selectDevice2;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleTs;

  @NonNull
  public final TextView white1;

  @NonNull
  public final TextView white2;

  /**
   * Only the concrete subclass calls this, after it has found the views by id; the fields are
   * final and marked non-null, so each one is set exactly once here.
   */
  public ActivityElvoLixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, AppCompatButton commit, TextView selectDevice,
      TextView selectDevice2, AppCompatTextView title, AppCompatTextView titleTs, TextView white1,
      TextView white2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.commit = commit;
    this.selectDevice = selectDevice;
    this.selectDevice2 = selectDevice2;
    this.title = title;
    this.titleTs = titleTs;
    this.white1 = white1;
    this.white2 = white2;
  }

  @NonNull
  public static ActivityElvoLixBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // container.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityElvoLixBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when attachToParent is false; with true, the library
    // adds the inflated root to parent before returning.
    return inflateLayoutAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityElvoLixBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The cast holds because the library builds the binding class that is registered for this
    // layout id.
    return (ActivityElvoLixBinding)ViewDataBinding.<ActivityElvoLixBinding>inflateInternal(inflater, R.layout.activity_phone_write, parent, attachToParent, component);
  }

  public static ActivityElvoLixBinding bindView(@NonNull View view) {
    // Wraps a view that already exists, such as a content view set earlier, instead of inflating a
    // new one; the view must come from this same layout.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityElvoLixBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityElvoLixBinding)ViewDataBinding.bind(component, view, R.layout.activity_phone_write);
  }

  @Deprecated
  @NonNull
  public static ActivityElvoLixBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the attached variant with parent null and attachToParent false.
    return (ActivityElvoLixBinding)ViewDataBinding.<ActivityElvoLixBinding>inflateInternal(inflater, R.layout.activity_phone_write, null, false, component);
  }
}
