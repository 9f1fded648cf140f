/*
 * Maps this module's layout resources to their generated data binding classes so the data binding
 * library can build a binding for an inflated view. A layout resource id is first turned into a
 * case number from 1 to 21 through layoutIdToIndex. getDataBinder then checks the root view's tag
 * against the expected "layout/<name>_0" string before it constructs the matching BindingImpl.
 * getLayoutId does the reverse lookup, from such a tag to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a BR id into its name through InnerBrLookup.
 * The tables are filled in static initializers and must stay in step: the same 21 layouts, with
 * tags matching the strings compared in the switch.
 */
package com.lanrivik.partnermy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.partnermy.databinding.ActivityBackCardBindingImpl;
import com.lanrivik.partnermy.databinding.ActivityBindMoneyWeChatBindingImpl;
import com.lanrivik.partnermy.databinding.ActivityBindNumberBindingImpl;
import com.lanrivik.partnermy.databinding.ActivityBraroNexBindingImpl;
import com.lanrivik.partnermy.databinding.ActivityBindWeChatBindingImpl;
import com.lanrivik.partnermy.databinding.ActivityBingBackCardBindingImpl;
import com.lanrivik.partnermy.databinding.ActivityBusinessBindingImpl;
import com.lanrivik.partnermy.databinding.ActivityCancellationBindingImpl;
import com.lanrivik.partnermy.databinding.ActivityCardBindingImpl;
import com.lanrivik.partnermy.databinding.ActivityCustomerBindingImpl;
import com.lanrivik.partnermy.databinding.ActivityRecommendBindingImpl;
import com.lanrivik.partnermy.databinding.ActivitySettingBindingImpl;
import com.lanrivik.partnermy.databinding.ActivityUpdateRoleBindingImpl;
import com.lanrivik.partnermy.databinding.ItemAdapterBindWechatBindingImpl;
import com.lanrivik.partnermy.databinding.ItemAdapterCoustomerBindingImpl;
import com.lanrivik.partnermy.databinding.ItemAdapterMyOpenCardBindingImpl;
import com.lanrivik.partnermy.databinding.ItemAdapterRecommendBindingImpl;
import com.lanrivik.partnermy.databinding.ItemAdapterRecommendPopBindingImpl;
import com.lanrivik.partnermy.databinding.ItemAdapterSettingListBindingImpl;
import com.lanrivik.partnermy.databinding.PopupWindowCardBindingImpl;
import com.lanrivik.partnermy.databinding.PopupWindowRecommendBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case labels for the switch in getDataBinder, one per mapped layout. Numbering starts at 1
   * because SparseIntArray.get returns 0 for a key it does not hold, and 0 is what marks a layout
   * as not belonging to this mapper.
   */
  public static final int bindingIndex1 = 1;
  public static final int bindingIndex2 = 2;
  public static final int bindingIndex3 = 3;
  public static final int bindingIndex4 = 4;
  public static final int bindingIndex5 = 5;
  public static final int bindingIndex6 = 6;
  public static final int bindingIndex7 = 7;
  public static final int bindingIndex8 = 8;
  public static final int bindingIndex9 = 9;
  public static final int bindingIndex10 = 10;
  public static final int bindingIndex11 = 11;
  public static final int bindingIndex12 = 12;
  public static final int bindingIndex13 = 13;
  public static final int bindingIndex14 = 14;
  public static final int bindingIndex15 = 15;
  public static final int bindingIndex16 = 16;
  public static final int bindingIndex17 = 17;
  public static final int bindingIndex18 = 18;
  public static final int bindingIndex19 = 19;
  public static final int bindingIndex20 = 20;
  public static final int bindingIndex21 = 21;
  /**
   * Resource id to case number, sized for the 21 entries put below. Adding a layout takes a new
   * constant, a put here, a switch case and a tag entry in InnerLayoutIdLookup. Without the put,
   * getDataBinder returns null for that layout.
   */
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(21);
  static {
    // Keys are this module's R.layout values and values are the case numbers declared above.
    layoutIdToIndex.put(R.layout.activity_back_card, bindingIndex1);
    layoutIdToIndex.put(R.layout.activity_bind_money_we_chat, bindingIndex2);
    layoutIdToIndex.put(R.layout.activity_bind_number, bindingIndex3);
    layoutIdToIndex.put(R.layout.activity_bind_share_number, bindingIndex4);
    layoutIdToIndex.put(R.layout.activity_bind_we_chat, bindingIndex5);
    layoutIdToIndex.put(R.layout.activity_bing_back_card, bindingIndex6);
    layoutIdToIndex.put(R.layout.activity_business, bindingIndex7);
    layoutIdToIndex.put(R.layout.activity_cancellation, bindingIndex8);
    layoutIdToIndex.put(R.layout.activity_card, bindingIndex9);
    layoutIdToIndex.put(R.layout.activity_customer, bindingIndex10);
    layoutIdToIndex.put(R.layout.activity_recommend, bindingIndex11);
    layoutIdToIndex.put(R.layout.activity_setting, bindingIndex12);
    layoutIdToIndex.put(R.layout.activity_update_role, bindingIndex13);
    layoutIdToIndex.put(R.layout.item_adapter_bind_wechat, bindingIndex14);
    layoutIdToIndex.put(R.layout.item_adapter_coustomer, bindingIndex15);
    layoutIdToIndex.put(R.layout.item_adapter_my_open_card, bindingIndex16);
    layoutIdToIndex.put(R.layout.item_adapter_recommend, bindingIndex17);
    layoutIdToIndex.put(R.layout.item_adapter_recommend_pop, bindingIndex18);
    layoutIdToIndex.put(R.layout.item_adapter_setting_list, bindingIndex19);
    layoutIdToIndex.put(R.layout.popup_window_card, bindingIndex20);
    layoutIdToIndex.put(R.layout.popup_window_recommend, bindingIndex21);
  }
  /**
   * Lists the mappers of four other modules this one depends on, so the data binding library can
   * resolve layouts outside this module through them. Each call creates new instances, and the
   * capacity of 4 matches the four entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.web.DataBinderMapperImpl());
    result.add(new com.lanrivik.base.DataBinderMapperImpl());
    result.add(new com.lanrivik.lib_login.DataBinderMapperImpl());
    return result;
  }
  /**
   * Builds the binding for a single root view. Example: R.layout.activity_card looks up to 9, so
   * the view's tag must equal "layout/activity_card_0" and an ActivityCardBindingImpl is returned.
   * Any other tag value throws IllegalArgumentException naming the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unmapped layout ids come back as 0, the SparseIntArray default.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // Only this module's layouts are handled. For any other layout the method falls through to
    // return null without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and used both for the null check and for the comparison in the chosen
      // case.
      final Object tag = view.getTag();
      // A mapped layout whose root view has no tag is rejected with a RuntimeException rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with equals on a String literal, so a tag that is not a String, or that
      // names another layout, always reaches the throw after it.
      switch(localizedLayoutId) {
        case  bindingIndex1: {
          if ("layout/activity_back_card_0".equals(tag)) {
            return new ActivityBackCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_back_card is invalid. Received: " + tag);
        }
        case  bindingIndex2: {
          if ("layout/activity_bind_money_we_chat_0".equals(tag)) {
            return new ActivityBindMoneyWeChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_money_we_chat is invalid. Received: " + tag);
        }
        case  bindingIndex3: {
          if ("layout/activity_bind_number_0".equals(tag)) {
            return new ActivityBindNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_number is invalid. Received: " + tag);
        }
        // This case pairs layout activity_bind_share_number with ActivityBraroNexBindingImpl, a
        // class whose name does not follow the layout name the way the other cases do.
        case  bindingIndex4: {
          if ("layout/activity_bind_share_number_0".equals(tag)) {
            return new ActivityBraroNexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_share_number is invalid. Received: " + tag);
        }
        case  bindingIndex5: {
          if ("layout/activity_bind_we_chat_0".equals(tag)) {
            return new ActivityBindWeChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_we_chat is invalid. Received: " + tag);
        }
        case  bindingIndex6: {
          if ("layout/activity_bing_back_card_0".equals(tag)) {
            return new ActivityBingBackCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bing_back_card is invalid. Received: " + tag);
        }
        case  bindingIndex7: {
          if ("layout/activity_business_0".equals(tag)) {
            return new ActivityBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_business is invalid. Received: " + tag);
        }
        case  bindingIndex8: {
          if ("layout/activity_cancellation_0".equals(tag)) {
            return new ActivityCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancellation is invalid. Received: " + tag);
        }
        case  bindingIndex9: {
          if ("layout/activity_card_0".equals(tag)) {
            return new ActivityCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card is invalid. Received: " + tag);
        }
        case  bindingIndex10: {
          if ("layout/activity_customer_0".equals(tag)) {
            return new ActivityCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer is invalid. Received: " + tag);
        }
        case  bindingIndex11: {
          if ("layout/activity_recommend_0".equals(tag)) {
            return new ActivityRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recommend is invalid. Received: " + tag);
        }
        case  bindingIndex12: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  bindingIndex13: {
          if ("layout/activity_update_role_0".equals(tag)) {
            return new ActivityUpdateRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_role is invalid. Received: " + tag);
        }
        case  bindingIndex14: {
          if ("layout/item_adapter_bind_wechat_0".equals(tag)) {
            return new ItemAdapterBindWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_bind_wechat is invalid. Received: " + tag);
        }
        case  bindingIndex15: {
          if ("layout/item_adapter_coustomer_0".equals(tag)) {
            return new ItemAdapterCoustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_coustomer is invalid. Received: " + tag);
        }
        case  bindingIndex16: {
          if ("layout/item_adapter_my_open_card_0".equals(tag)) {
            return new ItemAdapterMyOpenCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_my_open_card is invalid. Received: " + tag);
        }
        case  bindingIndex17: {
          if ("layout/item_adapter_recommend_0".equals(tag)) {
            return new ItemAdapterRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_recommend is invalid. Received: " + tag);
        }
        case  bindingIndex18: {
          if ("layout/item_adapter_recommend_pop_0".equals(tag)) {
            return new ItemAdapterRecommendPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_recommend_pop is invalid. Received: " + tag);
        }
        case  bindingIndex19: {
          if ("layout/item_adapter_setting_list_0".equals(tag)) {
            return new ItemAdapterSettingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_setting_list is invalid. Received: " + tag);
        }
        case  bindingIndex20: {
          if ("layout/popup_window_card_0".equals(tag)) {
            return new PopupWindowCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_window_card is invalid. Received: " + tag);
        }
        case  bindingIndex21: {
          if ("layout/popup_window_recommend_0".equals(tag)) {
            return new PopupWindowRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_window_recommend is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id not in layoutIdToIndex.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: returns the layout resource id for a tag such as
   * "layout/activity_setting_0". It returns 0 when the tag is null or is not one of the 21 known
   * tags.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map yields a null Integer for an unknown key, so the value is checked before it is
    // unboxed to int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a binding spread over several root views, keyed on the first view's tag. A null or
   * empty array returns null. For a mapped layout it throws when views[0] has no tag and otherwise
   * returns null, because no binding is constructed in this method. Unmapped layouts also return
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the name for a BR id: for example, 2 gives "closeOnClick" and 0 gives "_all". An id
   * outside 0 to 10 gives null, the SparseArray default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * BR id to property name table used by convertBrIdToString: 11 ids, 0 for "_all" and 1 to 10 for
   * the click handler names in alphabetical order.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cancelOnClick");
      sKeys.put(2, "closeOnClick");
      sKeys.put(3, "lookOnClick");
      sKeys.put(4, "noUpdateOnClick");
      sKeys.put(5, "okUpdateOnclick");
      sKeys.put(6, "photoOnClick");
      sKeys.put(7, "qqRingOnClick");
      sKeys.put(8, "takeOnClick");
      sKeys.put(9, "wxOnClick");
      sKeys.put(10, "wxRingOnClick");
    }
  }

  /**
   * Tag to layout resource id table used by getLayoutId. Each key is exactly the string
   * getDataBinder expects on that layout's root view.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);
    static {
      sKeys.put("layout/activity_back_card_0", R.layout.activity_back_card);
      sKeys.put("layout/activity_bind_money_we_chat_0", R.layout.activity_bind_money_we_chat);
      sKeys.put("layout/activity_bind_number_0", R.layout.activity_bind_number);
      sKeys.put("layout/activity_bind_share_number_0", R.layout.activity_bind_share_number);
      sKeys.put("layout/activity_bind_we_chat_0", R.layout.activity_bind_we_chat);
      sKeys.put("layout/activity_bing_back_card_0", R.layout.activity_bing_back_card);
      sKeys.put("layout/activity_business_0", R.layout.activity_business);
      sKeys.put("layout/activity_cancellation_0", R.layout.activity_cancellation);
      sKeys.put("layout/activity_card_0", R.layout.activity_card);
      sKeys.put("layout/activity_customer_0", R.layout.activity_customer);
      sKeys.put("layout/activity_recommend_0", R.layout.activity_recommend);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_update_role_0", R.layout.activity_update_role);
      sKeys.put("layout/item_adapter_bind_wechat_0", R.layout.item_adapter_bind_wechat);
      sKeys.put("layout/item_adapter_coustomer_0", R.layout.item_adapter_coustomer);
      sKeys.put("layout/item_adapter_my_open_card_0", R.layout.item_adapter_my_open_card);
      sKeys.put("layout/item_adapter_recommend_0", R.layout.item_adapter_recommend);
      sKeys.put("layout/item_adapter_recommend_pop_0", R.layout.item_adapter_recommend_pop);
      sKeys.put("layout/item_adapter_setting_list_0", R.layout.item_adapter_setting_list);
      sKeys.put("layout/popup_window_card_0", R.layout.popup_window_card);
      sKeys.put("layout/popup_window_recommend_0", R.layout.popup_window_recommend);
    }
  }
}
