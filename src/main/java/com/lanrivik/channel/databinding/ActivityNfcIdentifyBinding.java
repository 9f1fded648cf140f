/*
 * Holds typed references to the views of the activity_nfc_identify layout: a back image, an image,
 * a commit button, a plain View, and TextView pairs for name, id card and address, each with a
 * title. The static factories inflate the layout detached or into a given parent, or wrap an
 * existing tree, and each passes DataBindingUtil's default component down to ViewDataBinding. A
 * concrete subclass resolves the views and hands them to the constructor, which stores them in
 * final fields.
 */
package com.lanrivik.channel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.channel.R;

public abstract class ActivityNfcIdentifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView addressTitleText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final AppCompatButton commitButton;

  @NonNull
  public final TextView idCardText;

  @NonNull
  public final TextView idCardTitleText;

  /**
   * Field names do not match view ids: the subclass fills nfcImage from R.id.img_nfc and
   * hasNfcText from R.id.is_hasnfc.
   */
  @NonNull
  public final ImageView nfcImage;

  @NonNull
  public final TextView hasNfcText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameTitleText;

  @NonNull
  public final TextView nfcTipText;

  @NonNull
  public final View stateView;

  /**
   * Nine of the parameters are TextView, so the compiler cannot catch two text views passed in
   * swapped order; the subclass must follow this order exactly.
   */
  public ActivityNfcIdentifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText, TextView addressTitleText, ImageView backImage,
      AppCompatButton commitButton, TextView idCardText, TextView idCardTitleText,
      ImageView nfcImage, TextView hasNfcText, TextView nameText, TextView nameTitleText,
      TextView nfcTipText, View stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.addressTitleText = addressTitleText;
    this.backImage = backImage;
    this.commitButton = commitButton;
    this.idCardText = idCardText;
    this.idCardTitleText = idCardTitleText;
    this.nfcImage = nfcImage;
    this.hasNfcText = hasNfcText;
    this.nameText = nameText;
    this.nameTitleText = nameTitleText;
    this.nfcTipText = nfcTipText;
    this.stateView = stateView;
  }

  @NonNull
  public static ActivityNfcIdentifyBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns the component set with DataBindingUtil.setDefaultComponent, or
    // null if none was set.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());  }

  @NonNull
  @Deprecated
  public static ActivityNfcIdentifyBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached; the caller attaches getRoot(), and the cast assumes the library builds
    // this binding type for activity_nfc_identify.
    return (ActivityNfcIdentifyBinding)ViewDataBinding.<ActivityNfcIdentifyBinding>inflateInternal(inflater, R.layout.activity_nfc_identify, null, false, component);  }

  @NonNull
  public static ActivityNfcIdentifyBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable
      ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the hierarchy is added to root; otherwise root
    // only supplies layout parameters.
    return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());  }

  @NonNull
  @Deprecated
  public static ActivityNfcIdentifyBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityNfcIdentifyBinding)ViewDataBinding.<ActivityNfcIdentifyBinding>inflateInternal(inflater, R.layout.activity_nfc_identify, root, attachToRoot, component);  }

  /**
   * Binds an already inflated activity_nfc_identify tree, such as one set with setContentView,
   * instead of inflating a new one.
   */
  public static ActivityNfcIdentifyBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());  }

  @Deprecated
  public static ActivityNfcIdentifyBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNfcIdentifyBinding)ViewDataBinding.<ActivityNfcIdentifyBinding>bind(component, view, R.layout.activity_nfc_identify);
  }
}
