/*
 * Gives typed access to the seven views of R.layout.activity_obvatia, among them one edit text and
 * a commit button. It also provides the static factories that bind an existing tree or inflate the
 * layout. Each bindView or inflateView overload ends in ViewDataBinding.bind or inflateInternal
 * with this layout id, supplying DataBindingUtil's default component when none is given. The
 * subclass finds the views and passes them to the constructor, which stores them by position.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

/**
 * Holds one final reference per view of R.layout.activity_obvatia that has an id; each is set once
 * in the constructor and never reassigned.
 */
public abstract class ActivityObvatiaBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatButton commitButton;
    /**
     * The only editable field; its current text is read from the view itself.
     */
    @NonNull
    public final AppCompatEditText idPhoneEditText;
    @NonNull
    public final AppCompatTextView idPhoneTitleText;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * tsText and ts1Text are plain TextView. titleText and idPhoneTitleText are AppCompatTextView.
     */
    @NonNull
    public final TextView tsText;
    @NonNull
    public final TextView ts1Text;
    /**
     * The seven view arguments are assigned by position, so their order must match the subclass's
     * casts. For instance, idPhoneEditText must come third.
     */
    public ActivityObvatiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView backButton, AppCompatButton commitButton,
        AppCompatEditText idPhoneEditText, AppCompatTextView idPhoneTitleText,
        AppCompatTextView titleText, TextView tsText, TextView ts1Text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.commitButton = commitButton;
        this.idPhoneEditText = idPhoneEditText;
        this.idPhoneTitleText = idPhoneTitleText;
        this.titleText = titleText;
        this.tsText = tsText;
        this.ts1Text = ts1Text;
    }
    public static ActivityObvatiaBinding bindView(@NonNull View view) {
      return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityObvatiaBinding bindView(@NonNull View view,
        @Nullable Object _bindingComponent) {
      // The cast holds only if the view was inflated from R.layout.activity_obvatia; bind is given
      // that layout id so a view from another layout is not treated as this binding.
      return (ActivityObvatiaBinding)bind(_bindingComponent, view, R.layout.activity_obvatia);
    }
    /**
     * Inflates with no parent and no attach. It delegates to the overload that passes null and
     * false to inflateInternal.
     */
    @NonNull
    public static ActivityObvatiaBinding inflateView(@NonNull LayoutInflater inflater) {
      return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityObvatiaBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The overloads taking an explicit component are the deprecated ones. The others call them
     * with DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static ActivityObvatiaBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
      return (ActivityObvatiaBinding)inflateInternal(inflater, R.layout.activity_obvatia, root, attachToRoot, _bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityObvatiaBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
      return (ActivityObvatiaBinding)inflateInternal(inflater, R.layout.activity_obvatia, null, false, _bindingComponent);
    }
}
