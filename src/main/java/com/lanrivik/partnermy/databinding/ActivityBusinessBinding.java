/*
 * Gives typed access to the ten views of the activity_business layout: a back button, a title,
 * four text views and an image whose names start with recommender, and two text views and an image
 * whose names start with cardNumber. Static inflate and bind methods return a binding for that
 * layout; the overloads without a component add DataBindingUtil's default component and forward,
 * so each inflate path ends in ViewDataBinding.inflateInternal with R.layout.activity_business.
 * The views are set once by the constructor and held in final fields.
 */
package com.lanrivik.partnermy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.partnermy.R;

public abstract class ActivityBusinessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView cardNumber;

  @NonNull
  public final AppCompatImageView cardNumberImage;

  @NonNull
  public final AppCompatTextView cardNumberTitle;

  @NonNull
  public final AppCompatTextView recommender;

  @NonNull
  public final AppCompatTextView recommenderNumber;

  @NonNull
  public final AppCompatImageView recommenderNumberImg;

  @NonNull
  public final AppCompatTextView recommenderNumberTitle;

  @NonNull
  public final AppCompatTextView recommenderTitle;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Ten views arrive in this fixed order, which the subclass must follow; the first three
   * arguments go to ViewDataBinding unchanged.
   */
  public ActivityBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatTextView cardNumber, AppCompatImageView cardNumberImage,
      AppCompatTextView cardNumberTitle, AppCompatTextView recommender,
      AppCompatTextView recommenderNumber, AppCompatImageView recommenderNumberImg,
      AppCompatTextView recommenderNumberTitle, AppCompatTextView recommenderTitle,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cardNumber = cardNumber;
    this.cardNumberImage = cardNumberImage;
    this.cardNumberTitle = cardNumberTitle;
    this.recommender = recommender;
    this.recommenderNumber = recommenderNumber;
    this.recommenderNumberImg = recommenderNumberImg;
    this.recommenderNumberTitle = recommenderNumberTitle;
    this.recommenderTitle = recommenderTitle;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only gives the inflater a parent for layout parameters; with
    // true the inflated layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusinessBinding>inflateInternal(inflater, R.layout.activity_business, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root gets no parent and is attached to no view group.
    return ViewDataBinding.<ActivityBusinessBinding>inflateInternal(inflater, R.layout.activity_business, null, false, component);
  }

  public static ActivityBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusinessBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the existing view to this binding type, and the shared result is cast
    // back to it.
    return (ActivityBusinessBinding)bind(component, view, R.layout.activity_business);
  }
}
