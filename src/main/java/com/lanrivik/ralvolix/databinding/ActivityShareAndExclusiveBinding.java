/*
 * Gives typed access to the twelve views of the activity_share_and_exclusive layout. These include
 * a toolbar, two buttons, a TabLayout paired with a ViewPager2, and a set of guide background
 * views and images. Static factories either inflate that layout or attach to a view already
 * inflated from it. Both routes go through ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the same layout id. The subclass ActivityShareAndExclusiveBindingImpl looks up the views
 * and passes them to the constructor, which stores them in final fields.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanrivik.ralvolix.R;

public abstract class ActivityShareAndExclusiveBinding extends ViewDataBinding {
  @NonNull
  public final View guideBackground;

  @NonNull
  public final AppCompatImageView guideBackgroundImg;

  @NonNull
  public final AppCompatImageView guideBackgroundImg1;

  @NonNull
  public final AppCompatImageView guideBackgroundImg2;

  @NonNull
  public final AppCompatImageView guideBackgroundImg3;

  @NonNull
  public final LinearLayoutCompat guideBackgroundLayout;

  @NonNull
  public final LinearLayoutCompat guideBackgroundLayout2;

  @NonNull
  public final Button occupyBtn;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Each argument lands in the field of the same name, in parameter order. The Impl subclass
   * passes them by slot, for example occupyBtn from slot 3 before shareBtn from slot 2. A subclass
   * calling this must keep that order, or a view will go to the wrong field or fail its cast.
   */
  public ActivityShareAndExclusiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View guideBackground, AppCompatImageView guideBackgroundImg,
      AppCompatImageView guideBackgroundImg1, AppCompatImageView guideBackgroundImg2,
      AppCompatImageView guideBackgroundImg3, LinearLayoutCompat guideBackgroundLayout,
      LinearLayoutCompat guideBackgroundLayout2, Button occupyBtn, Button shareBtn,
      TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideBackground = guideBackground;
    this.guideBackgroundImg = guideBackgroundImg;
    this.guideBackgroundImg1 = guideBackgroundImg1;
    this.guideBackgroundImg2 = guideBackgroundImg2;
    this.guideBackgroundImg3 = guideBackgroundImg3;
    this.guideBackgroundLayout = guideBackgroundLayout;
    this.guideBackgroundLayout2 = guideBackgroundLayout2;
    this.occupyBtn = occupyBtn;
    this.shareBtn = shareBtn;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityShareAndExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareAndExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching. The cast relies on
    // activity_share_and_exclusive producing this binding type.
    return (ActivityShareAndExclusiveBinding)inflateInternal(inflater, R.layout.activity_share_and_exclusive, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityShareAndExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareAndExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root with attachToRoot true adds the inflated views to root right away.
    return (ActivityShareAndExclusiveBinding)inflateInternal(inflater, R.layout.activity_share_and_exclusive, root, attachToRoot, bindingComponent);
  }

  public static ActivityShareAndExclusiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareAndExclusiveBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Attaches to an already inflated view; the cast assumes it came from
    // activity_share_and_exclusive.
    return (ActivityShareAndExclusiveBinding)bind(bindingComponent, view, R.layout.activity_share_and_exclusive);
  }
}
