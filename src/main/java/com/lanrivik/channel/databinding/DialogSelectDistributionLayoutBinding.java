package com.lanrivik.channel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.channel.R;

/**
 * Binding for dialog_select_distribution_layout: the two choices (title, content), the cancel
 * button (commit) and the root that the dialog pins to the bottom (buttonBar).
 */
public abstract class DialogSelectDistributionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView content1;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the views must be the
   * matching ones from this layout.
   */
  public DialogSelectDistributionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, AppCompatButton confirmButton, TextView messageText,
      TextView content1, ConstraintLayout layout, LinearLayoutCompat buttonBar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.content1 = content1;
    this.layout = layout;
    this.buttonBar = buttonBar;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogSelectDistributionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates dialog_select_distribution_layout with the default binding component; with
    // attachToRoot false the parent only supplies layout params.
    return ViewDataBinding.<DialogSelectDistributionLayoutBinding>inflateInternal(inflater,
        R.layout.dialog_select_distribution_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectDistributionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static DialogSelectDistributionLayoutBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from dialog_select_distribution_layout.
    return (DialogSelectDistributionLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.dialog_select_distribution_layout);
  }
}
