/*
 * Gives typed access to the views of the activity_bind_we_chat layout and offers static ways to
 * get a binding, either by inflating that layout or by attaching to a view already inflated from
 * it. The overloads without a component argument fill in DataBindingUtil's default component and
 * forward to their sibling, so every inflate call ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_bind_we_chat. The view fields are set once in the constructor and are final,
 * so a subclass has to look the views up before it calls this constructor.
 */
package com.lanrivik.partnermy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivik.partnermy.R;

public abstract class ActivityBindWeChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button bindWeChatButton;

  @NonNull
  public final TextView bindWeChatCount;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The six views arrive from the subclass in this fixed order; _bindingComponent, _root and
   * _localFieldCount go to ViewDataBinding unchanged.
   */
  public ActivityBindWeChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, Button bindWeChatButton, TextView bindWeChatCount,
      View emptyView, RecyclerView recyclerView, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bindWeChatButton = bindWeChatButton;
    this.bindWeChatCount = bindWeChatCount;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityBindWeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindWeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only gives the inflater a parent for layout parameters; with
    // true the inflated layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindWeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindWeChatBinding>inflateInternal(inflater, R.layout.activity_bind_we_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBindWeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root stands alone and is not added to
    // any view group.
    return ViewDataBinding.<ActivityBindWeChatBinding>inflateInternal(inflater, R.layout.activity_bind_we_chat, null, false, component);
  }

  public static ActivityBindWeChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindWeChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to tie an existing view to this binding type and casts the shared result
    // back to it.
    return (ActivityBindWeChatBinding)bind(component, view, R.layout.activity_bind_we_chat);
  }
}
