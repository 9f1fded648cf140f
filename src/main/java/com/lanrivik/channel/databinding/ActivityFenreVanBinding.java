/*
 * Exposes the views of layout activity_replacement_card as typed final fields, so callers reach
 * them without findViewById. An instance comes from inflate, which builds a new view tree from
 * that layout, or from bind, which wraps a tree already inflated from it. In both cases
 * ActivityFenreVanBindingImpl fills the fields by passing slots of its view array to this
 * constructor in a fixed parameter order. The class declares no binding variables, so once it is
 * built the fields are its whole state.
 */
package com.lanrivik.channel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.channel.R;

public abstract class ActivityFenreVanBinding extends ViewDataBinding {
    /**
     * Bound to the view with id R.id.back, slot 3 of the id table in ActivityFenreVanBindingImpl.
     * This and every other field is final and is set exactly once, in the constructor.
     */
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final View backLiveView;
    @NonNull
    public final AppCompatTextView backUploadPhotoText;
    @NonNull
    public final AppCompatButton commitButton;
    @NonNull
    public final AppCompatTextView faceUploadPhotoText;
    @NonNull
    public final View handHeldLiveView;
    @NonNull
    public final AppCompatTextView handHeldPhotoText;
    @NonNull
    public final AppCompatTextView handHeldTitle;
    @NonNull
    public final AppCompatTextView idCardText;
    @NonNull
    public final AppCompatTextView idCardAddressText;
    /**
     * Typed as plain View, like backLiveView and handHeldLiveView. Only View methods are available
     * on it without a cast.
     */
    @NonNull
    public final View justLiveView;
    @NonNull
    public final AppCompatTextView justUploadPhotoText;
    /**
     * Bound to R.id.name (slot 24). The number* TextViews below come from R.id.number_* slots 9 to
     * 12, so look each field up by its id and not by its name.
     */
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final TextView numberAddressText;
    @NonNull
    public final TextView numberIdCardText;
    @NonNull
    public final TextView numberNameText;
    @NonNull
    public final TextView numberPackText;
    @NonNull
    public final AppCompatTextView realNameBackTitle;
    @NonNull
    public final AppCompatTextView realNameFaceTitle;
    @NonNull
    public final AppCompatTextView realNameJustTitle;
    @NonNull
    public final TextView scanText;
    /**
     * Bound to R.id.select (slot 7). selectPhoneTitleEdit below is a second EditText, bound to
     * R.id.select_phone_title (slot 5); because the two share a type, only the constructor's
     * argument order keeps them apart.
     */
    @NonNull
    public final EditText selectEditText;
    @NonNull
    public final TextView selectPhoneText;
    @NonNull
    public final EditText selectPhoneTitleEdit;
    /**
     * Plain View bound to R.id.state, the first slot after the root.
     */
    @NonNull
    public final View stateView;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Bound to R.id.ts (slot 4).
     */
    @NonNull
    public final TextView tsText;
  /**
   * Parameter order must match the argument order in ActivityFenreVanBindingImpl, which
   * passes bindings[] slots by position. Several neighbours share a type, so a swap would still
   * compile but wire the wrong view.
   */
  public ActivityFenreVanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, View backLiveView, AppCompatTextView backUploadPhotoText,
      AppCompatButton commitButton, AppCompatTextView faceUploadPhotoText,
      View handHeldLiveView, AppCompatTextView handHeldPhotoText, AppCompatTextView handHeldTitle,
      AppCompatTextView idCardText, AppCompatTextView idCardAddressText, View justLiveView,
      AppCompatTextView justUploadPhotoText, AppCompatTextView nameText,
      TextView numberAddressText, TextView numberIdCardText, TextView numberNameText,
      TextView numberPackText, AppCompatTextView realNameBackTitle,
      AppCompatTextView realNameFaceTitle, AppCompatTextView realNameJustTitle, TextView scanText,
      EditText selectEditText, TextView selectPhoneText, EditText selectPhoneTitleEdit,
      View stateView, AppCompatTextView titleText, TextView tsText) {
    // _localFieldCount is the number of observable fields the base class tracks.
    // ActivityFenreVanBindingImpl passes 0, which matches its onFieldChange ignoring every change.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backLiveView = backLiveView;
    this.backUploadPhotoText = backUploadPhotoText;
    this.commitButton = commitButton;
    this.faceUploadPhotoText = faceUploadPhotoText;
    this.handHeldLiveView = handHeldLiveView;
    this.handHeldPhotoText = handHeldPhotoText;
    this.handHeldTitle = handHeldTitle;
    this.idCardText = idCardText;
    this.idCardAddressText = idCardAddressText;
    this.justLiveView = justLiveView;
    this.justUploadPhotoText = justUploadPhotoText;
    this.nameText = nameText;
    this.numberAddressText = numberAddressText;
    this.numberIdCardText = numberIdCardText;
    this.numberNameText = numberNameText;
    this.numberPackText = numberPackText;
    this.realNameBackTitle = realNameBackTitle;
    this.realNameFaceTitle = realNameFaceTitle;
    this.realNameJustTitle = realNameJustTitle;
    this.scanText = scanText;
    this.selectEditText = selectEditText;
    this.selectPhoneText = selectPhoneText;
    this.selectPhoneTitleEdit = selectPhoneTitleEdit;
    this.stateView = stateView;
    this.titleText = titleText;
    this.tsText = tsText;
  }

  /**
   * Builds a parentless tree: with a null parent and attachToRoot false, the root's layout_
   * attributes are not resolved against any container. The caller must add binding.getRoot()
   * somewhere itself, for example with setContentView.
   */
  @NonNull
  public static ActivityFenreVanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFenreVanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument fixes the cast applied to the binding that inflateInternal
    // creates for R.layout.activity_replacement_card.
    return ViewDataBinding.<ActivityFenreVanBinding>inflateInternal(inflater, R.layout.activity_replacement_card, null, false, component);
  }

  /**
   * Use this overload when the layout goes inside a container. root supplies the layout params,
   * and attachToRoot true adds the tree to root immediately.
   */
  @NonNull
  public static ActivityFenreVanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFenreVanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFenreVanBinding>inflateInternal(inflater, R.layout.activity_replacement_card, root, attachToRoot, component);
  }

  /**
   * Wraps an existing tree inflated from activity_replacement_card instead of creating one,
   * supplying the default component.
   */
  public static ActivityFenreVanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFenreVanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the framework returns a binding built for this layout. A view from any
    // other layout does not produce this type.
    return (ActivityFenreVanBinding)bind(component, view, R.layout.activity_replacement_card);
  }
}
