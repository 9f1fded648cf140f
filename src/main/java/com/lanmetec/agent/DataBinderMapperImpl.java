/*
 * Resolves Android layout resource ids and root-view tags into this module's binding classes for
 * the androidx data binding library. INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small
 * local constant. getDataBinder switches on that constant, checks the root view's tag against the
 * one exact string for that layout, and builds the matching binding. getLayoutId goes the other
 * way through InnerLayoutIdLookup, from tag to resource id, while convertBrIdToString names
 * binding variable ids through InnerBrLookup. All tables are filled in static initializers and
 * only read afterwards.
 */
package com.lanmetec.agent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmetec.agent.databinding.ActivityPelriZoBindingImpl;
import com.lanmetec.agent.databinding.ActivityAgentSelectMealBindingImpl;
import com.lanmetec.agent.databinding.ActivityAgentSelectNumberBindingImpl;
import com.lanmetec.agent.databinding.ActivityDorreFenBindingImpl;
import com.lanmetec.agent.databinding.ActivityNorriTraCheckingBindingImpl;
import com.lanmetec.agent.databinding.ActivityCurrentSetMealBindingImpl;
import com.lanmetec.agent.databinding.ActivityHistoryBindingImpl;
import com.lanmetec.agent.databinding.ActivityModitySetMealBindingImpl;
import com.lanmetec.agent.databinding.ActivityRefuelingBagBindingImpl;
import com.lanmetec.agent.databinding.ActivitySalesmanBindingImpl;
import com.lanmetec.agent.databinding.DialogProvinceBindingImpl;
import com.lanmetec.agent.databinding.ItemAdapterAgentSelectMealBindingImpl;
import com.lanmetec.agent.databinding.ItemAdapterAgentSelectNumberBindingImpl;
import com.lanmetec.agent.databinding.ItemAdapterHistoryBindingImpl;
import com.lanmetec.agent.databinding.ItemAdapterModitySetMealBindingImpl;
import com.lanmetec.agent.databinding.ItemAdapterProviceDialogBindingImpl;
import com.lanmetec.agent.databinding.ItemAdapterRefuelingBagBindingImpl;
import com.lanmetec.agent.databinding.ItemAdapterRefuelingBagTitleBindingImpl;
import com.lanmetec.agent.databinding.ItemAdapterSelectAgentSetMealBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, the type the data binding library calls to create bindings; each
 * lookup here answers only for the 19 layouts listed below and yields null or 0 for anything else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run from 1 to 19 with no gaps and no zero, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats any result not above 0
   * as a layout this module does not own. A new layout needs the next free number, a put in the
   * static block and a case in the switch.
   */
  public static final int LAYOUT_ACTIVITYAGENTCOMMIT = 1;

  public static final int LAYOUT_ACTIVITYAGENTSELECTMEAL = 2;

  public static final int LAYOUT_ACTIVITYAGENTSELECTNUMBER = 3;

  public static final int LAYOUT_ACTIVITYBINGNUMBER = 4;

  public static final int LAYOUT_ACTIVITYCHANGEPACKCHECKING = 5;

  public static final int LAYOUT_ACTIVITYCURRENTSETMEAL = 6;

  public static final int LAYOUT_ACTIVITYHISTORY = 7;

  public static final int LAYOUT_ACTIVITYMODITYSETMEAL = 8;

  public static final int LAYOUT_ACTIVITYREFUELINGBAG = 9;

  public static final int LAYOUT_ACTIVITYSALESMAN = 10;

  public static final int LAYOUT_DIALOGPROVINCE = 11;

  public static final int LAYOUT_ITEMADAPTERAGENTSELECTMEAL = 12;

  public static final int LAYOUT_ITEMADAPTERAGENTSELECTNUMBER = 13;

  public static final int LAYOUT_ITEMADAPTERHISTORY = 14;

  public static final int LAYOUT_ITEMADAPTERMODITYSETMEAL = 15;

  public static final int LAYOUT_ITEMADAPTERPROVICEDIALOG = 16;

  public static final int LAYOUT_ITEMADAPTERREFUELINGBAG = 17;

  public static final int LAYOUT_ITEMADAPTERREFUELINGBAGTITLE = 18;

  public static final int LAYOUT_ITEMADAPTERSELECTAGENTSETMEAL = 19;

  /**
   * Maps R.layout resource ids to the local constants above; the initial capacity of 19 equals the
   * number of puts that follow.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Filled once when the class loads; each resource id appears once, and a second put for the
    // same id would silently replace the earlier constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent_commit, LAYOUT_ACTIVITYAGENTCOMMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent_select_meal, LAYOUT_ACTIVITYAGENTSELECTMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent_select_number, LAYOUT_ACTIVITYAGENTSELECTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bing_number, LAYOUT_ACTIVITYBINGNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pack_checking, LAYOUT_ACTIVITYCHANGEPACKCHECKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_current_set_meal, LAYOUT_ACTIVITYCURRENTSETMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modity_set_meal, LAYOUT_ACTIVITYMODITYSETMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refueling_bag, LAYOUT_ACTIVITYREFUELINGBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_salesman, LAYOUT_ACTIVITYSALESMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_province, LAYOUT_DIALOGPROVINCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_agent_select_meal, LAYOUT_ITEMADAPTERAGENTSELECTMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_agent_select_number, LAYOUT_ITEMADAPTERAGENTSELECTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_history, LAYOUT_ITEMADAPTERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_modity_set_meal, LAYOUT_ITEMADAPTERMODITYSETMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_provice_dialog, LAYOUT_ITEMADAPTERPROVICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_refueling_bag, LAYOUT_ITEMADAPTERREFUELINGBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_refueling_bag_title, LAYOUT_ITEMADAPTERREFUELINGBAGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_select_agent_set_meal, LAYOUT_ITEMADAPTERSELECTAGENTSETMEAL);
  }

  /**
   * Returns five new mapper instances, one per module this one depends on, including the library's
   * base adapters; the capacity of 5 matches the adds. The library consults these alongside this
   * mapper, so a layout from one of those modules is resolved by its own mapper rather than here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.web.DataBinderMapperImpl());
    result.add(new com.lanrivik.base.DataBinderMapperImpl());
    result.add(new com.lanrivik.lib_login.DataBinderMapperImpl());
    result.add(new com.lanrivik.ralvolix.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout whose inflated view has a single root.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_history gives 7, which selects case LAYOUT_ACTIVITYHISTORY; an id
    // from another module gives 0 and falls straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for owned layouts, so a view without a tag from a foreign layout
      // never throws here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with one fixed string and either returns a new binding over
      // that view or throws IllegalArgumentException naming the layout and the received tag; no
      // case falls through to another.
      switch(localizedLayoutId) {
        // The activity_agent_commit layout is bound by ActivityPelriZoBindingImpl, so the binding
        // class name does not follow the layout file name here; the same holds for
        // activity_bing_number and activity_change_pack_checking below.
        case  LAYOUT_ACTIVITYAGENTCOMMIT: {
          // equals is called on the constant string, so a tag of any type, not only String, is
          // compared without a cast; any non-matching object lands in the throw below.
          if("layout/activity_agent_commit_0".equals(tag)) {
            return new ActivityPelriZoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agent_commit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGENTSELECTMEAL: {
          if("layout/activity_agent_select_meal_0".equals(tag)) {
            return new ActivityAgentSelectMealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agent_select_meal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGENTSELECTNUMBER: {
          if("layout/activity_agent_select_number_0".equals(tag)) {
            return new ActivityAgentSelectNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agent_select_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINGNUMBER: {
          if("layout/activity_bing_number_0".equals(tag)) {
            return new ActivityDorreFenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bing_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPACKCHECKING: {
          if("layout/activity_change_pack_checking_0".equals(tag)) {
            return new ActivityNorriTraCheckingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pack_checking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCURRENTSETMEAL: {
          if("layout/activity_current_set_meal_0".equals(tag)) {
            return new ActivityCurrentSetMealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_current_set_meal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODITYSETMEAL: {
          if("layout/activity_modity_set_meal_0".equals(tag)) {
            return new ActivityModitySetMealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modity_set_meal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUELINGBAG: {
          if("layout/activity_refueling_bag_0".equals(tag)) {
            return new ActivityRefuelingBagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refueling_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALESMAN: {
          if("layout/activity_salesman_0".equals(tag)) {
            return new ActivitySalesmanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_salesman is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROVINCE: {
          if("layout/dialog_province_0".equals(tag)) {
            return new DialogProvinceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_province is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADAPTERAGENTSELECTMEAL: {
          if("layout/item_adapter_agent_select_meal_0".equals(tag)) {
            return new ItemAdapterAgentSelectMealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_agent_select_meal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADAPTERAGENTSELECTNUMBER: {
          if("layout/item_adapter_agent_select_number_0".equals(tag)) {
            return new ItemAdapterAgentSelectNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_agent_select_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADAPTERHISTORY: {
          if("layout/item_adapter_history_0".equals(tag)) {
            return new ItemAdapterHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADAPTERMODITYSETMEAL: {
          if("layout/item_adapter_modity_set_meal_0".equals(tag)) {
            return new ItemAdapterModitySetMealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_modity_set_meal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADAPTERPROVICEDIALOG: {
          if("layout/item_adapter_provice_dialog_0".equals(tag)) {
            return new ItemAdapterProviceDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_provice_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADAPTERREFUELINGBAG: {
          if("layout/item_adapter_refueling_bag_0".equals(tag)) {
            return new ItemAdapterRefuelingBagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_refueling_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADAPTERREFUELINGBAGTITLE: {
          if("layout/item_adapter_refueling_bag_title_0".equals(tag)) {
            return new ItemAdapterRefuelingBagTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_refueling_bag_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADAPTERSELECTAGENTSETMEAL: {
          if("layout/item_adapter_select_agent_set_meal_0".equals(tag)) {
            return new ItemAdapterSelectAgentSetMealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_select_agent_set_meal is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any resource id not in INTERNAL_LAYOUT_ID_LOOKUP, signalling to the caller that
    // this mapper has no binding for it.
    return null;
  }

  /**
   * Turns a root tag such as "layout/activity_history_0" back into R.layout.activity_history. It
   * returns 0 for a null tag or any string not in InnerLayoutIdLookup; HashMap.get yields null for
   * a missing key, and the null check below keeps that from being unboxed into an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout whose inflated views have several roots; only the first view's tag is
   * read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout owned here, the first view must carry a tag or a RuntimeException is thrown;
    // the switch has no cases, so every path that does not throw ends in return null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Gives the name for a binding variable id; for example, 3 gives "lookOnClick". An id not in
   * InnerBrLookup gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Table from binding variable ids to their names; the ids run from 0 to 10, matching the
   * capacity of 11.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 is "_all"; the remaining ids follow the names in alphabetical order.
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
   * The reverse of the tag checks in getDataBinder, mapping each exact root tag string to its
   * R.layout id. Its 19 entries must stay in step with INTERNAL_LAYOUT_ID_LOOKUP and the switch
   * cases.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key is "layout/" followed by the layout file name and "_0", the same strings the
      // switch compares against, so a tag accepted by getDataBinder also resolves here.
      sKeys.put("layout/activity_agent_commit_0", R.layout.activity_agent_commit);
      sKeys.put("layout/activity_agent_select_meal_0", R.layout.activity_agent_select_meal);
      sKeys.put("layout/activity_agent_select_number_0", R.layout.activity_agent_select_number);
      sKeys.put("layout/activity_bing_number_0", R.layout.activity_bing_number);
      sKeys.put("layout/activity_change_pack_checking_0", R.layout.activity_change_pack_checking);
      sKeys.put("layout/activity_current_set_meal_0", R.layout.activity_current_set_meal);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_modity_set_meal_0", R.layout.activity_modity_set_meal);
      sKeys.put("layout/activity_refueling_bag_0", R.layout.activity_refueling_bag);
      sKeys.put("layout/activity_salesman_0", R.layout.activity_salesman);
      sKeys.put("layout/dialog_province_0", R.layout.dialog_province);
      sKeys.put("layout/item_adapter_agent_select_meal_0", R.layout.item_adapter_agent_select_meal);
      sKeys.put("layout/item_adapter_agent_select_number_0", R.layout.item_adapter_agent_select_number);
      sKeys.put("layout/item_adapter_history_0", R.layout.item_adapter_history);
      sKeys.put("layout/item_adapter_modity_set_meal_0", R.layout.item_adapter_modity_set_meal);
      sKeys.put("layout/item_adapter_provice_dialog_0", R.layout.item_adapter_provice_dialog);
      sKeys.put("layout/item_adapter_refueling_bag_0", R.layout.item_adapter_refueling_bag);
      sKeys.put("layout/item_adapter_refueling_bag_title_0", R.layout.item_adapter_refueling_bag_title);
      sKeys.put("layout/item_adapter_select_agent_set_meal_0", R.layout.item_adapter_select_agent_set_meal);
    }
  }
}
