/*
 * Holds typed references to the nine views of the activity_virtual_number_list layout, including a
 * toolbar, several text views, a button, an image and a RecyclerView. It also offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 * The constructor receives views that a subclass such as ActivityBriveToListBindingImpl has
 * already looked up. The fields are final, so an instance keeps the views it was built with.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivik.ralvolix.R;

public abstract class ActivityBriveToListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView commissionAll;

  @NonNull
  public final AppCompatButton commissionBtn;

  @NonNull
  public final AppCompatImageView commissionHeadIv;

  @NonNull
  public final AppCompatTextView commissionInviteMenu;

  @NonNull
  public final RecyclerView commissionRv;

  @NonNull
  public final AppCompatTextView commissionSign;

  @NonNull
  public final AppCompatTextView commissionSum;

  @NonNull
  public final AppCompatTextView commissionTitleTv;

  @NonNull
  public final Toolbar commissionToolbar;

  /**
   * _localFieldCount sizes the base class's tracking of observable fields, and
   * ActivityBriveToListBindingImpl passes 0. The views are assigned by position, so a subclass's
   * super call must list them in exactly this parameter order.
   */
  public ActivityBriveToListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView commissionAll, AppCompatButton commissionBtn,
      AppCompatImageView commissionHeadIv, AppCompatTextView commissionInviteMenu,
      RecyclerView commissionRv, AppCompatTextView commissionSign, AppCompatTextView commissionSum,
      AppCompatTextView commissionTitleTv, Toolbar commissionToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commissionAll = commissionAll;
    this.commissionBtn = commissionBtn;
    this.commissionHeadIv = commissionHeadIv;
    this.commissionInviteMenu = commissionInviteMenu;
    this.commissionRv = commissionRv;
    this.commissionSign = commissionSign;
    this.commissionSum = commissionSum;
    this.commissionTitleTv = commissionTitleTv;
    this.commissionToolbar = commissionToolbar;
  }

  @NonNull
  public static ActivityBriveToListBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent returns the process-wide component, which is null unless
    // one was set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBriveToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy. The cast holds only if activity_virtual_number_list produces this binding type.
    return (ActivityBriveToListBinding)inflateInternal(inflater, R.layout.activity_virtual_number_list, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityBriveToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBriveToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityBriveToListBinding)inflateInternal(inflater, R.layout.activity_virtual_number_list, root, attachToRoot, bindingComponent);
  }

  public static ActivityBriveToListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBriveToListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Attaches to a view that was inflated earlier; the cast assumes that view came from
    // activity_virtual_number_list.
    return (ActivityBriveToListBinding)bind(bindingComponent, view, R.layout.activity_virtual_number_list);
  }
}
