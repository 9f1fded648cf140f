/*
 * Holds the three views of the activity_select_model layout (a plain View, a text view and a
 * RecyclerView) and provides static factories that inflate that layout or bind to an existing root
 * through the data binding library. Each factory without a component argument passes the default
 * component. Each result is cast to this class, which a subclass completes by supplying the views
 * to the constructor.
 */
package com.lanrivik.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivik.lib_login.R;

@SuppressWarnings("unchecked")
public abstract class ActivitySelectModelBinding extends ViewDataBinding {
    @NonNull
    public final View mainState;
    @NonNull
    public final AppCompatTextView mainTitle;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Stores the views by position after handing the component, root and observed-field count to
     * ViewDataBinding; mainState is typed only as View, so any view, including the text view,
     * compiles in that position.
     */
    public ActivitySelectModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View mainState, AppCompatTextView mainTitle, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainState = mainState;
        this.mainTitle = mainTitle;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivitySelectModelBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated tree is added to root; inflateView instead uses a null
     * parent, so the XML layout params of the root are not resolved against a container.
     */
    @NonNull
    public static ActivitySelectModelBinding inflateViewWithAttach(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivitySelectModelBinding inflateViewWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ActivitySelectModelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_model, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivitySelectModelBinding inflateViewNoParent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ActivitySelectModelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_model, null, false, bindingComponent);
    }

    public static ActivitySelectModelBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivitySelectModelBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivitySelectModelBinding)bind(bindingComponent, view, R.layout.activity_select_model);
    }
}
