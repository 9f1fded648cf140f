/*
 * Gives typed handles to five views of the activity_post layout: a ConstraintLayout, three image
 * views and a save button. Instances come from an inflateView overload or from bindView on an
 * existing root. The overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated variants, which call ViewDataBinding.inflateInternal or bind with
 * activity_post. ActivityPostBindingImpl extends this class and supplies the views.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public abstract class ActivityPostBinding extends ViewDataBinding {
    /**
     * This is an inner container, not the layout root; the Impl keeps the root separately as a
     * FrameLayout.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatImageView postHeadImage;

    @NonNull
    public final AppCompatImageView qrImage;

    @NonNull
    public final AppCompatButton saveButton;

    /**
     * Callable only by subclasses. It hands the component, root and field count to ViewDataBinding
     * and stores the five views as given.
     */
    public ActivityPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintLayout, AppCompatImageView imageView,
            AppCompatImageView postHeadImage, AppCompatImageView qrImage,
            AppCompatButton saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.postHeadImage = postHeadImage;
        this.qrImage = qrImage;
        this.saveButton = saveButton;
    }

    @NonNull
    public static ActivityPostBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes are not resolved against any
        // container.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPostBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false, parent only supplies layout params and the caller must add
        // the returned root itself.
        return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPostBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The cast requires the binding built for activity_post to be a subclass of this type;
        // otherwise ClassCastException is thrown.
        return (ActivityPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_post, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityPostBinding inflateViewWithParentAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object bindingComponent) {
        return (ActivityPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_post, parent, attachToParent, bindingComponent);
    }

    public static ActivityPostBinding bindView(@NonNull View view) {
        // view should be the root of an activity_post inflation, because bind chooses the binding
        // class by that layout id.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPostBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ActivityPostBinding)bind(bindingComponent, view, R.layout.activity_post);
    }
}
