/*
 * Exposes the views of the activity_salesman_real_name layout as typed final fields, and offers
 * static factories that either inflate that layout or attach to a root already inflated from it.
 * Both factory paths go through the data binding library, with the default binding component
 * unless one is passed in. Both cast the library's result to this type, so the layout must map to
 * a subclass of this class. The fields are set only through the constructor, which a concrete
 * subclass calls after it has located each view.
 */
package com.lanrivik.lib_login.databinding;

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

import com.lanrivik.lib_login.R;

@SuppressWarnings("unchecked")
public abstract class ActivitySalesmanRealNameBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIcon;
    /**
     * backLiveView, faceLiveView, handHeldLiveView, justLiveView and stateView are typed only as
     * View, so anything beyond View methods on them needs a cast.
     */
    @NonNull
    public final View backLiveView;
    @NonNull
    public final AppCompatTextView backUploadPhoto;
    @NonNull
    public final View faceLiveView;
    @NonNull
    public final AppCompatTextView faceUploadPhoto;
    @NonNull
    public final View handHeldLiveView;
    @NonNull
    public final AppCompatTextView handHeldPhoto;
    @NonNull
    public final AppCompatTextView handHeldTitle;
    @NonNull
    public final View justLiveView;
    @NonNull
    public final AppCompatTextView justUploadPhoto;
    @NonNull
    public final AppCompatTextView realNameBackTitle;
    @NonNull
    public final AppCompatTextView realNameFaceTitle;
    @NonNull
    public final AppCompatTextView realNameJustTitle;
    @NonNull
    public final AppCompatButton registerButton;
    @NonNull
    public final View stateView;
    @NonNull
    public final AppCompatTextView titleText;
    public ActivitySalesmanRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backIcon,
        View backLiveView, AppCompatTextView backUploadPhoto, View faceLiveView,
        AppCompatTextView faceUploadPhoto, View handHeldLiveView, AppCompatTextView handHeldPhoto,
        AppCompatTextView handHeldTitle, View justLiveView, AppCompatTextView justUploadPhoto,
        AppCompatTextView realNameBackTitle, AppCompatTextView realNameFaceTitle,
        AppCompatTextView realNameJustTitle, AppCompatButton registerButton, View stateView,
        AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.backLiveView = backLiveView;
        this.backUploadPhoto = backUploadPhoto;
        this.faceLiveView = faceLiveView;
        this.faceUploadPhoto = faceUploadPhoto;
        this.handHeldLiveView = handHeldLiveView;
        this.handHeldPhoto = handHeldPhoto;
        this.handHeldTitle = handHeldTitle;
        this.justLiveView = justLiveView;
        this.justUploadPhoto = justUploadPhoto;
        this.realNameBackTitle = realNameBackTitle;
        this.realNameFaceTitle = realNameFaceTitle;
        this.realNameJustTitle = realNameJustTitle;
        this.registerButton = registerButton;
        this.stateView = stateView;
        this.titleText = titleText;
    }

    /**
     * Inflates with no parent through inflateViewNoParent, so the XML layout params of the root
     * are not resolved against any container.
     */
    @NonNull
    public static ActivitySalesmanRealNameBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; with a null root there is
     * nothing to attach to.
     */
    @NonNull
    public static ActivitySalesmanRealNameBinding inflateViewWithAttach(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Asks ViewDataBinding to inflate R.layout.activity_salesman_real_name and build its binding
     * with the given component; the cast throws ClassCastException if that layout is bound to some
     * other class.
     */
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivitySalesmanRealNameBinding inflateViewWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ActivitySalesmanRealNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_salesman_real_name, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivitySalesmanRealNameBinding inflateViewNoParent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ActivitySalesmanRealNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_salesman_real_name, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component; the view is
     * expected to be that layout's root, since the lookup is made by layout id.
     */
    public static ActivitySalesmanRealNameBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivitySalesmanRealNameBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivitySalesmanRealNameBinding)bind(bindingComponent, view, R.layout.activity_salesman_real_name);
    }
}
