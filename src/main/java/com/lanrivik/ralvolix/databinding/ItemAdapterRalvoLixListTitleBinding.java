/*
 * Gives typed access to an ImageView and two TextViews of the item_adapter_partner_home_list_title
 * layout, along with static factories that inflate the layout or bind a view already made from it.
 * The overloads without a component fetch DataBindingUtil's default component and call the ones
 * that take it. Those pass the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result to this type. A concrete subclass fills the three final
 * fields through the constructor.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public abstract class ItemAdapterRalvoLixListTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView homeTsImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView changeTitle;

    /**
     * Stores homeTsImage, title and changeTitle exactly as passed. title and changeTitle are both
     * TextViews, so swapping those two arguments compiles but crosses the fields.
     */
    public ItemAdapterRalvoLixListTitleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView homeTsImage, TextView title, TextView changeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeTsImage = homeTsImage;
        this.title = title;
        this.changeTitle = changeTitle;
    }

  @NonNull
  public static ItemAdapterRalvoLixListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent, and the caller must add the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterRalvoLixListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout parameters. attachToRoot true
    // also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAdapterRalvoLixListTitleBinding bind(@NonNull View view) {
    // For a view that already exists. No inflation takes place.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdapterRalvoLixListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id resolves to ItemAdapterRalvoLixListTitleBindingImpl, which makes the cast
    // hold.
    return (ItemAdapterRalvoLixListTitleBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_adapter_partner_home_list_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAdapterRalvoLixListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the four-argument overload, with a null parent and no attachment.
    return (ItemAdapterRalvoLixListTitleBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_adapter_partner_home_list_title, null, false, component);
  }

  @Deprecated
  public static ItemAdapterRalvoLixListTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must come from item_adapter_partner_home_list_title, or the cast fails.
    return (ItemAdapterRalvoLixListTitleBinding) ViewDataBinding.bind(component, view,
        R.layout.item_adapter_partner_home_list_title);
  }
}
