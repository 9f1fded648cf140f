/*
 * Gives typed handles to the four views of the activity_radio layout: a back button, a banner
 * LImageView, a commit button and a title. Callers inflate the layout through an inflateView
 * overload or wrap an existing root with bindView. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated variants, which call
 * ViewDataBinding.inflateInternal or bind with activity_radio. ActivityRadioBindingImpl extends
 * this class and supplies the view references.
 */
package com.lanrivik.ralvolix.databinding;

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
import com.lanrivik.ralvolix.R;

public abstract class ActivityRadioBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final LImageView bannerImage;

    @NonNull
    public final AppCompatButton commitButton;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Subclass-only constructor. It passes the component, root and field count to ViewDataBinding
     * and keeps the four views exactly as given.
     */
    public ActivityRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backButton, LImageView bannerImage, AppCompatButton commitButton,
            AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bannerImage = bannerImage;
        this.commitButton = commitButton;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityRadioBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_* attributes are not applied against any
        // container.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRadioBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the root to parent immediately; false leaves adding it to the
        // caller.
        return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRadioBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The cast fails with ClassCastException unless the binding built for activity_radio is a
        // subclass of this type.
        return (ActivityRadioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_radio, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityRadioBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ActivityRadioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_radio, parent, attachToParent, bindingComponent);
    }

    public static ActivityRadioBinding bindView(@NonNull View view) {
        // The view given should be the root of an activity_radio inflation, since bind uses that
        // layout id to choose the binding.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRadioBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ActivityRadioBinding)bind(bindingComponent, view, R.layout.activity_radio);
    }
}
