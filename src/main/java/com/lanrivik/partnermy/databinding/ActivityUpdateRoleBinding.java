package com.lanrivik.partnermy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.base.view.LImageView;
import com.lanrivik.partnermy.R;

/**
 * Binding for R.layout.activity_update_role: the back arrow, the role picture, the title and the
 * upgrade button, in the order ActivityUpdateRoleBindingImpl passes them.
 */
public abstract class ActivityUpdateRoleBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final LImageView image;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatButton button;

  /**
   * The argument order must match the order ActivityUpdateRoleBindingImpl passes the views in.
   * Each field is set once here and never changes.
   */
  protected ActivityUpdateRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageBack, LImageView image, AppCompatTextView titleText,
      AppCompatButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.image = image;
    this.titleText = titleText;
    this.button = button;
  }

  @NonNull
  public static ActivityUpdateRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This inflates R.layout.activity_update_role with the default binding component. root and
    // attachToRoot behave as they do in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityUpdateRoleBinding>inflateInternal(inflater, R.layout.activity_update_role, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and the view is not attached, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of an inflated activity_update_role layout.
   */
  public static ActivityUpdateRoleBinding bind(@NonNull View view) {
    return (ActivityUpdateRoleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_update_role);
  }
}
