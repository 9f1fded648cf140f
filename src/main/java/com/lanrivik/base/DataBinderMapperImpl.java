/*
 * Maps the base module's 15 layouts to their binding classes for the data binding library.
 * getLayoutId turns a root-view tag string into a layout resource id. getDataBinder turns a layout
 * resource id into a compact index through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's
 * tag matches that layout, and builds the matching Impl. convertBrIdToString names binding
 * variable ids through InnerBrLookup. collectDependencies adds the library's base-adapters mapper
 * to the lookup chain. INTERNAL_LAYOUT_ID_LOOKUP, the switch in getDataBinder and
 * InnerLayoutIdLookup list the same layouts and have to stay in step whenever one is added or
 * removed.
 */
package com.lanrivik.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.base.databinding.ActivityHandSohmatureBindingImpl;
import com.lanrivik.base.databinding.ActivityLaunchBindingImpl;
import com.lanrivik.base.databinding.BgGrayHight20dpBindingImpl;
import com.lanrivik.base.databinding.BgGrayHight30dpBindingImpl;
import com.lanrivik.base.databinding.CustomLoadfailBindingImpl;
import com.lanrivik.base.databinding.DialogCheckButton2BindingImpl;
import com.lanrivik.base.databinding.DialogSelectChannelBindingImpl;
import com.lanrivik.base.databinding.DialogSelectOperatorsBindingImpl;
import com.lanrivik.base.databinding.DialogSelectPhoneBindingImpl;
import com.lanrivik.base.databinding.DialogShareBindingImpl;
import com.lanrivik.base.databinding.DialogStoreTypeBindingImpl;
import com.lanrivik.base.databinding.DialogTipsBindingImpl;
import com.lanrivik.base.databinding.DialogVersionUpdateBindingImpl;
import com.lanrivik.base.databinding.ItemAdapterChannelDialogBindingImpl;
import com.lanrivik.base.databinding.ItemAdapterMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The indices run densely from 1 to 15 and serve as switch keys. 0 is kept free because
   * SparseIntArray.get returns 0 for a key it does not hold.
   */
  public static final int LAYOUT_ACTIVITYHANDSOHMATURE = 1;

  public static final int LAYOUT_ACTIVITYLAUNCH = 2;

  public static final int LAYOUT_BGGRAYHIGHT20DP = 3;

  public static final int LAYOUT_BGGRAYHIGHT30DP = 4;

  public static final int LAYOUT_CUSTOMLOADFAIL = 5;

  public static final int LAYOUT_DIALOGCHECKBUTTON2 = 6;

  public static final int LAYOUT_DIALOGSELECTCHANNEL = 7;

  public static final int LAYOUT_DIALOGSELECTOPERATORS = 8;

  public static final int LAYOUT_DIALOGSELECTPHONE = 9;

  public static final int LAYOUT_DIALOGSHARE = 10;

  public static final int LAYOUT_DIALOGSTORETYPE = 11;

  public static final int LAYOUT_DIALOGTIPS = 12;

  public static final int LAYOUT_DIALOGVERSIONUPDATE = 13;

  public static final int LAYOUT_ITEMADAPTERCHANNELDIALOG = 14;

  public static final int LAYOUT_ITEMADAPTERMAIN = 15;

  /**
   * Sized for its 15 entries. The map goes from a layout resource id to one of the LAYOUT_
   * constants above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each put pairs a resource id with its index. A layout left out here is never reached by the
    // switch, even if a case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hand_sohmature, LAYOUT_ACTIVITYHANDSOHMATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bg_gray_hight_20dp, LAYOUT_BGGRAYHIGHT20DP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bg_gray_hight_30dp, LAYOUT_BGGRAYHIGHT30DP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_loadfail, LAYOUT_CUSTOMLOADFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_button2, LAYOUT_DIALOGCHECKBUTTON2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_channel, LAYOUT_DIALOGSELECTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_operators, LAYOUT_DIALOGSELECTOPERATORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_phone, LAYOUT_DIALOGSELECTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_store_type, LAYOUT_DIALOGSTORETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_version_update, LAYOUT_DIALOGVERSIONUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_channel_dialog, LAYOUT_ITEMADAPTERCHANNELDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_main, LAYOUT_ITEMADAPTERMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module finds nothing and yields 0. The method then returns null so
    // other mappers can try. For example, R.layout.dialog_tips yields 12 and reaches the
    // LAYOUT_DIALOGTIPS case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Reads the tag from the root view. The tag names the layout the view was inflated from.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view from a known layout that carries no tag cannot be bound, so this throws instead
        // of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHANDSOHMATURE: {
          // The tag has to equal this exact string. A view whose tag belongs to another layout, or
          // any other value, falls through to the IllegalArgumentException.
          if ("layout/activity_hand_sohmature_0".equals(tag)) {
            return new ActivityHandSohmatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hand_sohmature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCH: {
          if ("layout/activity_launch_0".equals(tag)) {
            return new ActivityLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_BGGRAYHIGHT20DP: {
          if ("layout/bg_gray_hight_20dp_0".equals(tag)) {
            return new BgGrayHight20dpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bg_gray_hight_20dp is invalid. Received: " + tag);
        }
        case  LAYOUT_BGGRAYHIGHT30DP: {
          if ("layout/bg_gray_hight_30dp_0".equals(tag)) {
            return new BgGrayHight30dpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bg_gray_hight_30dp is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMLOADFAIL: {
          if ("layout/custom_loadfail_0".equals(tag)) {
            return new CustomLoadfailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_loadfail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKBUTTON2: {
          if ("layout/dialog_check_button2_0".equals(tag)) {
            return new DialogCheckButton2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_button2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTCHANNEL: {
          if ("layout/dialog_select_channel_0".equals(tag)) {
            return new DialogSelectChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTOPERATORS: {
          if ("layout/dialog_select_operators_0".equals(tag)) {
            return new DialogSelectOperatorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_operators is invalid. Received: " + tag);
        }
        // Every case follows the same pattern: match the exact tag, then construct the Impl with
        // the component and the root view.
        case  LAYOUT_DIALOGSELECTPHONE: {
          if ("layout/dialog_select_phone_0".equals(tag)) {
            return new DialogSelectPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTORETYPE: {
          if ("layout/dialog_store_type_0".equals(tag)) {
            return new DialogStoreTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_store_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPS: {
          if ("layout/dialog_tips_0".equals(tag)) {
            return new DialogTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERSIONUPDATE: {
          if ("layout/dialog_version_update_0".equals(tag)) {
            return new DialogVersionUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_version_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADAPTERCHANNELDIALOG: {
          if ("layout/item_adapter_channel_dialog_0".equals(tag)) {
            return new ItemAdapterChannelDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_channel_dialog is invalid. Received: " + tag);
        }
        // Last case. Any index with no case here, which can only happen if the lookup table and
        // the switch drift apart, ends in return null.
        case  LAYOUT_ITEMADAPTERMAIN: {
          if ("layout/item_adapter_main_0".equals(tag)) {
            return new ItemAdapterMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty views array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. This method builds no binding from several root
      // views, so a known id adds only this check, which throws if that view is untagged, and then
      // returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/dialog_tips_0" maps to R.layout.dialog_tips. A tag missing from the map
    // gives null, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table, so unknown ids produce
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 for the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the library's base-adapters mapper to the lookup chain, so layouts and ids it knows are
    // found as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Eleven entries with ids 0 through 10, each naming a binding variable.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 is "_all".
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

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against. Values are the layout
     * resource ids that getLayoutId returns.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // A key here has to match the string tested in the corresponding switch case. If they
      // differ, getLayoutId and getDataBinder disagree about the same view.
      sKeys.put("layout/activity_hand_sohmature_0", R.layout.activity_hand_sohmature);
      sKeys.put("layout/activity_launch_0", R.layout.activity_launch);
      sKeys.put("layout/bg_gray_hight_20dp_0", R.layout.bg_gray_hight_20dp);
      sKeys.put("layout/bg_gray_hight_30dp_0", R.layout.bg_gray_hight_30dp);
      sKeys.put("layout/custom_loadfail_0", R.layout.custom_loadfail);
      sKeys.put("layout/dialog_check_button2_0", R.layout.dialog_check_button2);
      sKeys.put("layout/dialog_select_channel_0", R.layout.dialog_select_channel);
      sKeys.put("layout/dialog_select_operators_0", R.layout.dialog_select_operators);
      sKeys.put("layout/dialog_select_phone_0", R.layout.dialog_select_phone);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_store_type_0", R.layout.dialog_store_type);
      sKeys.put("layout/dialog_tips_0", R.layout.dialog_tips);
      sKeys.put("layout/dialog_version_update_0", R.layout.dialog_version_update);
      sKeys.put("layout/item_adapter_channel_dialog_0", R.layout.item_adapter_channel_dialog);
      sKeys.put("layout/item_adapter_main_0", R.layout.item_adapter_main);
    }
  }
}
