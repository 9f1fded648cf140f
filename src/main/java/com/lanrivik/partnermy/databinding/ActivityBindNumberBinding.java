/*
 * Gives typed access to sixteen views of the activity_bind_number layout: three groups named
 * shareNumber, wechat and yh, each with a RelativeLayout, a TextView and an ImageView, plus five
 * numbered LImageView icons, a back image and a title. The subclass maps the views and passes them
 * to the constructor in a fixed order. The inflate overloads build a new tree and the bind
 * overloads wrap an existing one, with the shorter forms adding the library's default component.
 */
package com.lanrivik.partnermy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.base.view.LImageView;
import com.lanrivik.partnermy.R;

public abstract class ActivityBindNumberBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final ImageView shareNumberIcon;

  /**
   * The numbered icons use LImageView from com.lanrivik.base.view; the mapped views must be of
   * that class or the subclass's cast fails.
   */
  @NonNull
  public final LImageView wechatIconOne;

  @NonNull
  public final LImageView wechatIconTwo;

  @NonNull
  public final LImageView wechatIconThree;

  @NonNull
  public final LImageView wechatIconFour;

  @NonNull
  public final LImageView wechatIconFive;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final ImageView yhIcon;

  @NonNull
  public final RelativeLayout shareNumberLayout;

  @NonNull
  public final RelativeLayout wechatLayout;

  @NonNull
  public final RelativeLayout yhLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView shareNumberText;

  @NonNull
  public final TextView wechatText;

  @NonNull
  public final TextView yhText;

  /**
   * Parameters arrive positionally from the subclass's mapped array, and the numbered icons come
   * from descending slots: wechatIconOne from slot 12 down to wechatIconFive from slot 8.
   */
  public ActivityBindNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, ImageView shareNumberIcon, LImageView wechatIconOne,
      LImageView wechatIconTwo, LImageView wechatIconThree, LImageView wechatIconFour,
      LImageView wechatIconFive, ImageView wechatIcon, ImageView yhIcon,
      RelativeLayout shareNumberLayout, RelativeLayout wechatLayout, RelativeLayout yhLayout,
      AppCompatTextView titleText, TextView shareNumberText, TextView wechatText, TextView yhText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.shareNumberIcon = shareNumberIcon;
    this.wechatIconOne = wechatIconOne;
    this.wechatIconTwo = wechatIconTwo;
    this.wechatIconThree = wechatIconThree;
    this.wechatIconFour = wechatIconFour;
    this.wechatIconFive = wechatIconFive;
    this.wechatIcon = wechatIcon;
    this.yhIcon = yhIcon;
    this.shareNumberLayout = shareNumberLayout;
    this.wechatLayout = wechatLayout;
    this.yhLayout = yhLayout;
    this.titleText = titleText;
    this.shareNumberText = shareNumberText;
    this.wechatText = wechatText;
    this.yhText = yhText;
  }

  @NonNull
  public static ActivityBindNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_bind_number and returns its binding.
    return ViewDataBinding.<ActivityBindNumberBinding>inflateInternal(inflater, R.layout.activity_bind_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent the root's layout parameters are not resolved, and the
    // caller must attach the root view.
    return ViewDataBinding.<ActivityBindNumberBinding>inflateInternal(inflater, R.layout.activity_bind_number, null, false, component);
  }

  public static ActivityBindNumberBinding bind(@NonNull View view) {
    // Binds an already inflated tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of activity_bind_number; the cast relies on the library returning this
    // layout's binding.
    return (ActivityBindNumberBinding)bind(component, view, R.layout.activity_bind_number);
  }
}
