/*
 * Maps this module's layout resources to their view-binding classes so a binding object can be
 * built for an inflated view. A layout resource id is first turned into a small local id (1 to 24)
 * through INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder then checks the root view's tag
 * and constructs the matching binding. getLayoutId runs the other way, turning a tag string into a
 * layout resource id through InnerLayoutIdLookup. convertBrIdToString turns a bindable-property id
 * into its name, and collectDependencies lists three other mappers alongside this one.
 */
package com.lanrivik.lib_login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.lib_login.databinding.ActivityForgetPassBindingImpl;
import com.lanrivik.lib_login.databinding.ActivityLegalPersonRealNameBindingImpl;
import com.lanrivik.lib_login.databinding.ActivityLoginBindingImpl;
import com.lanrivik.lib_login.databinding.ActivityLoginMapBindingImpl;
import com.lanrivik.lib_login.databinding.ActivityPayBindingImpl;
import com.lanrivik.lib_login.databinding.ActivityRealNameBindingImpl;
import com.lanrivik.lib_login.databinding.ActivityRegisterBindingImpl;
import com.lanrivik.lib_login.databinding.ActivityRegisterCompleteBindingImpl;
import com.lanrivik.lib_login.databinding.ActivityRegisterCounterfraudBindingImpl;
import com.lanrivik.lib_login.databinding.ActivitySalesmanRealNameBindingImpl;
import com.lanrivik.lib_login.databinding.ActivitySelectModelBindingImpl;
import com.lanrivik.lib_login.databinding.ActivityStoreRealNameBindingImpl;
import com.lanrivik.lib_login.databinding.DialogBindPhoneBindingImpl;
import com.lanrivik.lib_login.databinding.DialogLoginTimeBindingImpl;
import com.lanrivik.lib_login.databinding.DialogRegisterCounterBindingImpl;
import com.lanrivik.lib_login.databinding.DialogRoleBindingImpl;
import com.lanrivik.lib_login.databinding.ItemAdapterLoginMapBindingImpl;
import com.lanrivik.lib_login.databinding.ItemAdapterLoginTimeDialogBindingImpl;
import com.lanrivik.lib_login.databinding.ItemAdapterMyRolePopupBindingImpl;
import com.lanrivik.lib_login.databinding.ItemAdapterPayBindingImpl;
import com.lanrivik.lib_login.databinding.ItemAdapterRoleDialogBindingImpl;
import com.lanrivik.lib_login.databinding.MyRolePopupWindowBindingImpl;
import com.lanrivik.lib_login.databinding.RoleDialogLayoutBindingImpl;
import com.lanrivik.lib_login.databinding.UserHearDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static, read-only lookup tables filled in static initializers, so every instance
 * shares the same mappings and keeps no state of its own.
 */
@SuppressWarnings(value={"unchecked", "deprecation"})
public class DataBinderMapperImpl extends DataBinderMapper {

  // Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
  // getDataBinder reads 0 as "not a layout of this module". A new layout needs a new unused
  // positive constant here.
  public static final int LAYOUT_ACTIVITYFORGETPASS = 1;

  public static final int LAYOUT_ACTIVITYLEGALPERSONREALNAME = 2;

  public static final int LAYOUT_ACTIVITYLOGIN = 3;

  public static final int LAYOUT_ACTIVITYLOGINMAP = 4;

  public static final int LAYOUT_ACTIVITYPAY = 5;

  public static final int LAYOUT_ACTIVITYREALNAME = 6;

  public static final int LAYOUT_ACTIVITYREGISTER = 7;

  public static final int LAYOUT_ACTIVITYREGISTERCOMPLETE = 8;

  public static final int LAYOUT_ACTIVITYREGISTERCOUNTERFRAUD = 9;

  public static final int LAYOUT_ACTIVITYSALESMANREALNAME = 10;

  public static final int LAYOUT_ACTIVITYSELECTMODEL = 11;

  public static final int LAYOUT_ACTIVITYSTOREREALNAME = 12;

  public static final int LAYOUT_DIALOGBINDPHONE = 13;

  public static final int LAYOUT_DIALOGLOGINTIME = 14;

  public static final int LAYOUT_DIALOGREGISTERCOUNTER = 15;

  public static final int LAYOUT_DIALOGROLE = 16;

  public static final int LAYOUT_ITEMADAPTERLOGINMAP = 17;

  public static final int LAYOUT_ITEMADAPTERLOGINTIMEDIALOG = 18;

  public static final int LAYOUT_ITEMADAPTERMYROLEPOPUP = 19;

  public static final int LAYOUT_ITEMADAPTERPAY = 20;

  public static final int LAYOUT_ITEMADAPTERROLEDIALOG = 21;

  public static final int LAYOUT_MYROLEPOPUPWINDOW = 22;

  public static final int LAYOUT_ROLEDIALOGLAYOUT = 23;

  public static final int LAYOUT_USERHEARDIALOG = 24;

  // Keyed by layout resource id, valued by the LAYOUT_ constants; 24 is only the initial capacity
  // and matches the 24 entries put below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each line pairs a resource id with its local id. A layout left out here makes getDataBinder
    // return null for it even when a switch case exists. A layout added here also needs a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.activity_forget_pass, LAYOUT_ACTIVITYFORGETPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.activity_legal_person_real_name, LAYOUT_ACTIVITYLEGALPERSONREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.activity_login_map, LAYOUT_ACTIVITYLOGINMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.activity_real_name, LAYOUT_ACTIVITYREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.activity_register_complete, LAYOUT_ACTIVITYREGISTERCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.activity_register_counterfraud, LAYOUT_ACTIVITYREGISTERCOUNTERFRAUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.activity_salesman_real_name, LAYOUT_ACTIVITYSALESMANREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.activity_select_model, LAYOUT_ACTIVITYSELECTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.activity_store_real_name, LAYOUT_ACTIVITYSTOREREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.dialog_bind_phone, LAYOUT_DIALOGBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.dialog_login_time, LAYOUT_DIALOGLOGINTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.dialog_register_counter, LAYOUT_DIALOGREGISTERCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.dialog_role, LAYOUT_DIALOGROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.item_adapter_login_map, LAYOUT_ITEMADAPTERLOGINMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.item_adapter_login_time_dialog, LAYOUT_ITEMADAPTERLOGINTIMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.item_adapter_my_role_popup, LAYOUT_ITEMADAPTERMYROLEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.item_adapter_pay, LAYOUT_ITEMADAPTERPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.item_adapter_role_dialog, LAYOUT_ITEMADAPTERROLEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.my_role_popup_window, LAYOUT_MYROLEPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.role_dialog_layout, LAYOUT_ROLEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrivik.lib_login.R.layout.user_hear_dialog, LAYOUT_USERHEARDIALOG);
  }

  // Returns a fresh list on each call holding three new mapper instances: the AndroidX
  // base-adapters mapper and the mappers of two other modules. Their order in the list is the
  // order they are added here.
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three add calls below; more entries would still fit, since ArrayList
    // grows as needed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.web.DataBinderMapperImpl());
    result.add(new com.lanrivik.base.DataBinderMapperImpl());
    return result;
  }

  // Builds the binding for a single root view, or returns null when layoutId is not one of this
  // module's layouts. The layout id decides which case runs, and the tag must then agree with it
  // exactly, or the method throws.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId not put in the static block, 0 included, yields 0 here, because 0 is
    // SparseIntArray's default for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids belong to this module, so any other layout skips the tag check
    // entirely and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked after the id lookup and before the switch. A known layout whose view
      // has no tag throws a RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the exact string "layout/<name>_0" built from its own
      // layout name. Equal means a new binding over the given view; anything else throws an
      // IllegalArgumentException that shows the tag it got.
      switch(localizedLayoutId) {
        // Example: the id R.layout.activity_forget_pass looks up 1, and a view tagged
        // "layout/activity_forget_pass_0" gets an ActivityForgetPassBindingImpl for that view and
        // component.
        case  LAYOUT_ACTIVITYFORGETPASS: {
          if ("layout/activity_forget_pass_0".equals(tag)) {
            return new ActivityForgetPassBindingImpl(component, view);
          }
          // Example: the same layout id with a view tagged "layout/activity_login_0" lands here,
          // because the string comparison decides the result, not the id alone.
          throw new IllegalArgumentException("The tag for activity_forget_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEGALPERSONREALNAME: {
          if ("layout/activity_legal_person_real_name_0".equals(tag)) {
            return new ActivityLegalPersonRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_legal_person_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINMAP: {
          if ("layout/activity_login_map_0".equals(tag)) {
            return new ActivityLoginMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAME: {
          if ("layout/activity_real_name_0".equals(tag)) {
            return new ActivityRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERCOMPLETE: {
          if ("layout/activity_register_complete_0".equals(tag)) {
            return new ActivityRegisterCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERCOUNTERFRAUD: {
          if ("layout/activity_register_counterfraud_0".equals(tag)) {
            return new ActivityRegisterCounterfraudBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_counterfraud is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALESMANREALNAME: {
          if ("layout/activity_salesman_real_name_0".equals(tag)) {
            return new ActivitySalesmanRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_salesman_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTMODEL: {
          if ("layout/activity_select_model_0".equals(tag)) {
            return new ActivitySelectModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREREALNAME: {
          if ("layout/activity_store_real_name_0".equals(tag)) {
            return new ActivityStoreRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBINDPHONE: {
          if ("layout/dialog_bind_phone_0".equals(tag)) {
            return new DialogBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINTIME: {
          if ("layout/dialog_login_time_0".equals(tag)) {
            return new DialogLoginTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREGISTERCOUNTER: {
          if ("layout/dialog_register_counter_0".equals(tag)) {
            return new DialogRegisterCounterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_register_counter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROLE: {
          if ("layout/dialog_role_0".equals(tag)) {
            return new DialogRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_role is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADAPTERLOGINMAP: {
          if ("layout/item_adapter_login_map_0".equals(tag)) {
            return new ItemAdapterLoginMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_login_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADAPTERLOGINTIMEDIALOG: {
          if ("layout/item_adapter_login_time_dialog_0".equals(tag)) {
            return new ItemAdapterLoginTimeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_login_time_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADAPTERMYROLEPOPUP: {
          if ("layout/item_adapter_my_role_popup_0".equals(tag)) {
            return new ItemAdapterMyRolePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_my_role_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADAPTERPAY: {
          if ("layout/item_adapter_pay_0".equals(tag)) {
            return new ItemAdapterPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADAPTERROLEDIALOG: {
          if ("layout/item_adapter_role_dialog_0".equals(tag)) {
            return new ItemAdapterRoleDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_role_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MYROLEPOPUPWINDOW: {
          if ("layout/my_role_popup_window_0".equals(tag)) {
            return new MyRolePopupWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_role_popup_window is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEDIALOGLAYOUT: {
          if ("layout/role_dialog_layout_0".equals(tag)) {
            return new RoleDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERHEARDIALOG: {
          if ("layout/user_hear_dialog_0".equals(tag)) {
            return new UserHearDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_hear_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0; every positive id from the lookup has a case above that
    // returns or throws.
    return null;
  }

  // Reverse lookup from a view tag such as "layout/activity_login_0" to R.layout.activity_login.
  // Both a null tag and an unknown tag give 0, so a caller cannot tell the two apart from the
  // result.
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so this early return makes null map to 0 rather than to whatever
    // a null key might hold.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps a missing key from being unboxed, which would throw a
    // NullPointerException; a missing key gives 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Variant that takes several root views. A null or empty array returns null before any lookup,
  // and only the first view's tag is read.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout whose first view has no tag throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view has a tag still leads to
      // return null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  // Gives the property name for a bindable-property id, such as 1 to "cancelOnClick".
  // SparseArray.get returns null for an id outside 0 to 10, so callers get null, not an exception.
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  // Fixed table from bindable-property ids to their names. Names are kept as they are written,
  // including the case of "okUpdateOnclick", which differs from the others.
  public static class InnerBrLookup {
    /**
     * Initial capacity 11 matches the ids 0 through 10 put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 is "_all", which sits apart from the click-handler names that follow, ordered
      // alphabetically from id 1.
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

  // Fixed table from tag strings to layout resource ids, the inverse of the check in
  // getDataBinder. Each key must equal the string that getDataBinder's case compares against, or
  // getLayoutId and getDataBinder disagree for that layout.
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 24 for the 24 tags below; HashMap may still resize before all 24 are in,
     * since its load factor applies to this capacity.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Every key uses the form "layout/<name>_0", and each value is the same R.layout constant
      // that INTERNAL_LAYOUT_ID_LOOKUP maps to a local id.
      sKeys.put("layout/activity_forget_pass_0", com.lanrivik.lib_login.R.layout.activity_forget_pass);
      sKeys.put("layout/activity_legal_person_real_name_0", com.lanrivik.lib_login.R.layout.activity_legal_person_real_name);
      sKeys.put("layout/activity_login_0", com.lanrivik.lib_login.R.layout.activity_login);
      sKeys.put("layout/activity_login_map_0", com.lanrivik.lib_login.R.layout.activity_login_map);
      sKeys.put("layout/activity_pay_0", com.lanrivik.lib_login.R.layout.activity_pay);
      sKeys.put("layout/activity_real_name_0", com.lanrivik.lib_login.R.layout.activity_real_name);
      sKeys.put("layout/activity_register_0", com.lanrivik.lib_login.R.layout.activity_register);
      sKeys.put("layout/activity_register_complete_0", com.lanrivik.lib_login.R.layout.activity_register_complete);
      sKeys.put("layout/activity_register_counterfraud_0", com.lanrivik.lib_login.R.layout.activity_register_counterfraud);
      sKeys.put("layout/activity_salesman_real_name_0", com.lanrivik.lib_login.R.layout.activity_salesman_real_name);
      sKeys.put("layout/activity_select_model_0", com.lanrivik.lib_login.R.layout.activity_select_model);
      sKeys.put("layout/activity_store_real_name_0", com.lanrivik.lib_login.R.layout.activity_store_real_name);
      sKeys.put("layout/dialog_bind_phone_0", com.lanrivik.lib_login.R.layout.dialog_bind_phone);
      sKeys.put("layout/dialog_login_time_0", com.lanrivik.lib_login.R.layout.dialog_login_time);
      sKeys.put("layout/dialog_register_counter_0", com.lanrivik.lib_login.R.layout.dialog_register_counter);
      sKeys.put("layout/dialog_role_0", com.lanrivik.lib_login.R.layout.dialog_role);
      sKeys.put("layout/item_adapter_login_map_0", com.lanrivik.lib_login.R.layout.item_adapter_login_map);
      sKeys.put("layout/item_adapter_login_time_dialog_0", com.lanrivik.lib_login.R.layout.item_adapter_login_time_dialog);
      sKeys.put("layout/item_adapter_my_role_popup_0", com.lanrivik.lib_login.R.layout.item_adapter_my_role_popup);
      sKeys.put("layout/item_adapter_pay_0", com.lanrivik.lib_login.R.layout.item_adapter_pay);
      sKeys.put("layout/item_adapter_role_dialog_0", com.lanrivik.lib_login.R.layout.item_adapter_role_dialog);
      sKeys.put("layout/my_role_popup_window_0", com.lanrivik.lib_login.R.layout.my_role_popup_window);
      sKeys.put("layout/role_dialog_layout_0", com.lanrivik.lib_login.R.layout.role_dialog_layout);
      sKeys.put("layout/user_hear_dialog_0", com.lanrivik.lib_login.R.layout.user_hear_dialog);
    }
  }
}
