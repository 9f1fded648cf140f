/*
 * Exposes the back image, title text and RecyclerView of the activity_white_card_bluetooth_list
 * layout as public final fields, with static ways to obtain a binding for that layout. bind
 * attaches to a view tree that is already inflated, while the inflate overloads create the tree
 * themselves. Both routes pass the same layout id to ViewDataBinding and cast the result back to
 * this abstract type. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivik.ralvolix.R;

public abstract class ActivityWhiteCardBluetoothListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Subclasses pass in the views they have already found. Each field is assigned once here and
     * cannot change afterwards.
     */
    public ActivityWhiteCardBluetoothListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView back, RecyclerView recyclerView, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    public static ActivityWhiteCardBluetoothListBinding bind(@NonNull View view) {
        // Uses the process-wide default component, so any component registered through
        // DataBindingUtil.setDefaultComponent applies here.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWhiteCardBluetoothListBinding bindViewWithComponent(@NonNull View view,
                                                                              @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding made for the view is not of this type.
        return (ActivityWhiteCardBluetoothListBinding)bind(bindingComponent, view, R.layout.activity_white_card_bluetooth_list);
    }

    @NonNull
    public static ActivityWhiteCardBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWhiteCardBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null when attachToRoot is false.
        return inflateViewWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWhiteCardBluetoothListBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
                                                                              @Nullable ViewGroup root, boolean attachToRoot,
                                                                              @Nullable Object bindingComponent) {
        return (ActivityWhiteCardBluetoothListBinding)inflateInternal(inflater, R.layout.activity_white_card_bluetooth_list, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityWhiteCardBluetoothListBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null and false leaves the inflated root unattached, so the caller must add
        // getRoot() to a hierarchy itself.
        return (ActivityWhiteCardBluetoothListBinding)inflateInternal(inflater, R.layout.activity_white_card_bluetooth_list, null, false, bindingComponent);
    }
}
