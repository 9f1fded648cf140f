/*
 * Declares the dialog_share binding: seven layout views, two of them of the project's LImageView
 * type, and three bindable click-listener properties. Getters read the public listener fields
 * directly. The setters are abstract and left to the concrete subclass, which uses them to mark
 * views for an update. Static factories inflate dialog_share or wrap an already inflated view, and
 * fall back to the default binding component when none is given.
 */
package com.lanrivik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.base.R;
import com.lanrivik.base.view.LImageView;

public abstract class DialogShareBinding extends ViewDataBinding {
  @NonNull
  public final LImageView background;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LImageView qrCode;

  @NonNull
  public final TextView saveTxt;

  @NonNull
  public final LinearLayout shareBackGround;

  @NonNull
  public final ConstraintLayout shareLayout;

  /**
   * Writing these fields directly bypasses the subclass setters, so no dirty bit is set and no
   * rebind is requested. The clickable layouts these listeners drive are held only by the concrete
   * subclass.
   */
  @Bindable
  public View.OnClickListener wxOnClick;

  @Bindable
  public View.OnClickListener wxRingOnClick;

  @Bindable
  public View.OnClickListener qqRingOnClick;

  /**
   * rootLayout and shareLayout are both ConstraintLayout, and background and qrCode are both
   * LImageView. Argument order is the only thing that keeps each field on its intended view.
   */
  public DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LImageView background, ImageView close, ConstraintLayout rootLayout, LImageView qrCode,
      TextView saveTxt, LinearLayout shareBackGround, ConstraintLayout shareLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.close = close;
    this.rootLayout = rootLayout;
    this.qrCode = qrCode;
    this.saveTxt = saveTxt;
    this.shareBackGround = shareBackGround;
    this.shareLayout = shareLayout;
  }

  public abstract void setWxOnClick(@Nullable View.OnClickListener wxOnClick);

  @Nullable
  public View.OnClickListener getWxOnClick() {
    return wxOnClick;
  }

  public abstract void setWxRingOnClick(@Nullable View.OnClickListener wxRingOnClick);

  @Nullable
  public View.OnClickListener getWxRingOnClick() {
    return wxRingOnClick;
  }

  public abstract void setQqRingOnClick(@Nullable View.OnClickListener qqRingOnClick);

  @Nullable
  public View.OnClickListener getQqRingOnClick() {
    return qqRingOnClick;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers without a custom component get DataBindingUtil.getDefaultComponent(), which is null
    // unless a default has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  public static DialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.dialog_share.
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }
}
