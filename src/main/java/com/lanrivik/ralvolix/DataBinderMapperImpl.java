/*
 * Resolves 72 layouts of this package to their ViewDataBinding classes, and maps view tag strings
 * back to those layouts. A static SparseIntArray first maps each R.layout id to a dense internal
 * id from 1 to 72. getDataBinder then reads the root view's tag and sends ids 1 to 50 to
 * getBinderForFirstRange and ids 51 to 72 to getBinderForSecondRange. There, the matching case
 * constructs the binding only when the tag equals that layout's "layout/<name>_0" string. An
 * unknown layout gives null, a missing tag a RuntimeException, and a wrong tag an
 * IllegalArgumentException. InnerLayoutIdLookup and InnerBrLookup serve the reverse lookups, and
 * collectDependencies lists the mappers of other modules.
 */
package com.lanrivik.ralvolix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.databinding.ActivityCardRecordBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityMelvaVikBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityFortuneBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityObvatiaBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityIntegralBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityMessageBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityMonopolyBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityMonpoplyListBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityMoreNumberBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityElvoLixBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityBrisaRexBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityPostBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityRadioBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityEvnoDexBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityRejectBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivitySelectNumberBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityZallaLioBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityShareAndExclusiveBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityBriveToListBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityBriveToWithDrawBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityVoucherCenterBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityWhiteCardBluetoothListBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityWhiteCardListBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityWhiteCardPayBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityVelriDorBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityWirhdrawalDetailBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityWithDrawListBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityWithdrawalBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityWithdrawalCompleteBindingImpl;
import com.lanrivik.ralvolix.databinding.ActivityWithdrawalListBindingImpl;
import com.lanrivik.ralvolix.databinding.CardOpeningGuidanceDialogLayoutBindingImpl;
import com.lanrivik.ralvolix.databinding.CheckPassDialogLayoutBindingImpl;
import com.lanrivik.ralvolix.databinding.DialogBeautifulHornBindingImpl;
import com.lanrivik.ralvolix.databinding.DialogExpressBindingImpl;
import com.lanrivik.ralvolix.databinding.DialogMyCardBindingImpl;
import com.lanrivik.ralvolix.databinding.DialogPriceShareBindingImpl;
import com.lanrivik.ralvolix.databinding.DialogShareHomeBindingImpl;
import com.lanrivik.ralvolix.databinding.DialogTimeBindingImpl;
import com.lanrivik.ralvolix.databinding.FragmentCardBindingImpl;
import com.lanrivik.app.databinding.FragmentRalvoLixBindingImpl;
import com.lanrivik.ralvolix.databinding.IntegralDialogLayoutBindingImpl;
import com.lanrivik.ralvolix.databinding.Item1AdapterMelvaVikBindingImpl;
import com.lanrivik.ralvolix.databinding.Item1AdapterZallaLioBindingImpl;
import com.lanrivik.ralvolix.databinding.ItemAdapterExpressDialogBindingImpl;
import com.lanrivik.ralvolix.databinding.ItemAdapterFortuneBindingImpl;
import com.lanrivik.ralvolix.databinding.ItemAdapterMonopolyListBindingImpl;
import com.lanrivik.app.databinding.ItemAdapterRalvoLixBannerBindingImpl;
import com.lanrivik.app.databinding.ItemAdapterRalvoLixFunctionBindingImpl;
import com.lanrivik.app.databinding.ItemAdapterRalvoLixListBindingImpl;
import com.lanrivik.app.databinding.ItemAdapterRalvoLixListTitleBindingImpl;
import com.lanrivik.ralvolix.databinding.ItemAdapterRalvoLixRotationBindingImpl;
import com.lanrivik.ralvolix.databinding.ItemAdapterEvnoDexBindingImpl;
import com.lanrivik.ralvolix.databinding.ItemAdapterEvnoDexPopBindingImpl;
import com.lanrivik.ralvolix.databinding.ItemAdapterSelectNumberListBindingImpl;
import com.lanrivik.ralvolix.databinding.ItemAdapterSelectNumberPopBindingImpl;
import com.lanrivik.ralvolix.databinding.ItemAdapterSelectProductIdDialogBindingImpl;
import com.lanrivik.ralvolix.databinding.ItemAdapterZallaLioBindingImpl;
import com.lanrivik.ralvolix.databinding.ItemAdapterTimeDialogBindingImpl;
import com.lanrivik.ralvolix.databinding.ItemAdapterVoucherCenterBindingImpl;
import com.lanrivik.ralvolix.databinding.ItemAdapterWhiteCardListBindingImpl;
import com.lanrivik.ralvolix.databinding.ItemAdapterWhiteCardPopBindingImpl;
import com.lanrivik.ralvolix.databinding.ItemAdapterWithdrawalDetailBindingImpl;
import com.lanrivik.ralvolix.databinding.ItemWhiteCardBluetoothListBindingImpl;
import com.lanrivik.ralvolix.databinding.ItemWirhdrawalDetailBindingImpl;
import com.lanrivik.ralvolix.databinding.MoreNumberItemBindingImpl;
import com.lanrivik.ralvolix.databinding.NumberItemBindingImpl;
import com.lanrivik.ralvolix.databinding.PopupWindowEvnoDexBindingImpl;
import com.lanrivik.ralvolix.databinding.PopupWindowSelectNumberBindingImpl;
import com.lanrivik.ralvolix.databinding.PopupWindowWithdrawalBindingImpl;
import com.lanrivik.ralvolix.databinding.ProductidDialogLayoutBindingImpl;
import com.lanrivik.ralvolix.databinding.SelectProductidDialogLayoutBindingImpl;
import com.lanrivik.ralvolix.databinding.WithdrawalDialogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a case in one of the two range methods, and an
 * InnerLayoutIdLookup entry. If a layout is added or renamed without updating all four,
 * getDataBinder returns null or throws on the tag check, or getLayoutId returns 0. The class holds
 * only static state, filled once when it loads, so every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 72 with no gaps, and none is 0. This matters because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads any value not
   * above 0 as a layout this mapper does not know. The numbering also decides which range method
   * handles an id, so renumbering moves a layout from one switch to the other.
   */
  public static final int LAYOUT_ACTIVITYCARDRECORD = 1;

  public static final int LAYOUT_ACTIVITYCARDRESOURCES = 2;

  public static final int LAYOUT_ACTIVITYFORTUNE = 3;

  public static final int LAYOUT_ACTIVITYHDVOICE = 4;

  public static final int LAYOUT_ACTIVITYINTEGRAL = 5;

  public static final int LAYOUT_ACTIVITYMESSAGE = 6;

  public static final int LAYOUT_ACTIVITYMONOPOLY = 7;

  public static final int LAYOUT_ACTIVITYMONPOPLYLIST = 8;

  public static final int LAYOUT_ACTIVITYMORENUMBER = 9;

  public static final int LAYOUT_ACTIVITYPHONEWRITE = 10;

  public static final int LAYOUT_ACTIVITYPOINTSEXCHANGE = 11;

  public static final int LAYOUT_ACTIVITYPOST = 12;

  public static final int LAYOUT_ACTIVITYRADIO = 13;

  public static final int LAYOUT_ACTIVITYRADIOORDER = 14;

  public static final int LAYOUT_ACTIVITYREJECT = 15;

  public static final int LAYOUT_ACTIVITYSELECTNUMBER = 16;

  public static final int LAYOUT_ACTIVITYSELECTSETMEAL = 17;

  public static final int LAYOUT_ACTIVITYSHAREANDEXCLUSIVE = 18;

  public static final int LAYOUT_ACTIVITYVIRTUALNUMBERLIST = 19;

  public static final int LAYOUT_ACTIVITYVIRTUALNUMBERWITHDRAW = 20;

  public static final int LAYOUT_ACTIVITYVOUCHERCENTER = 21;

  public static final int LAYOUT_ACTIVITYWHITECARDBLUETOOTHLIST = 22;

  public static final int LAYOUT_ACTIVITYWHITECARDLIST = 23;

  public static final int LAYOUT_ACTIVITYWHITECARDPAY = 24;

  public static final int LAYOUT_ACTIVITYWHITECARDWRITE = 25;

  public static final int LAYOUT_ACTIVITYWIRHDRAWALDETAIL = 26;

  public static final int LAYOUT_ACTIVITYWITHDRAWLIST = 27;

  public static final int LAYOUT_ACTIVITYWITHDRAWAL = 28;

  public static final int LAYOUT_ACTIVITYWITHDRAWALCOMPLETE = 29;

  public static final int LAYOUT_ACTIVITYWITHDRAWALLIST = 30;

  public static final int LAYOUT_CARDOPENINGGUIDANCEDIALOGLAYOUT = 31;

  public static final int LAYOUT_CHECKPASSDIALOGLAYOUT = 32;

  public static final int LAYOUT_DIALOGBEAUTIFULHORN = 33;

  public static final int LAYOUT_DIALOGEXPRESS = 34;

  public static final int LAYOUT_DIALOGMYCARD = 35;

  public static final int LAYOUT_DIALOGPRICESHARE = 36;

  public static final int LAYOUT_DIALOGSHAREHOME = 37;

  public static final int LAYOUT_DIALOGTIME = 38;

  public static final int LAYOUT_FRAGMENTCARD = 39;

  public static final int LAYOUT_FRAGMENTPARTNERHOME = 40;

  public static final int LAYOUT_INTEGRALDIALOGLAYOUT = 41;

  public static final int LAYOUT_ITEM1ADAPTERCARDRESOURCES = 42;

  public static final int LAYOUT_ITEM1ADAPTERSELECTSETMEAL = 43;

  public static final int LAYOUT_ITEMADAPTEREXPRESSDIALOG = 44;

  public static final int LAYOUT_ITEMADAPTERFORTUNE = 45;

  public static final int LAYOUT_ITEMADAPTERMONOPOLYLIST = 46;

  public static final int LAYOUT_ITEMADAPTERPARTNERHOMEBANNER = 47;

  public static final int LAYOUT_ITEMADAPTERPARTNERHOMEFUNCTION = 48;

  public static final int LAYOUT_ITEMADAPTERPARTNERHOMELIST = 49;

  /**
   * Id 50 is the highest id that getBinderForFirstRange handles, because (50 - 1) / 50 is 0 in
   * integer division.
   */
  public static final int LAYOUT_ITEMADAPTERPARTNERHOMELISTTITLE = 50;

  /**
   * Id 51 is the first id sent to getBinderForSecondRange, because (51 - 1) / 50 is 1.
   */
  public static final int LAYOUT_ITEMADAPTERPARTNERHOMEROTATION = 51;

  public static final int LAYOUT_ITEMADAPTERRADIOORDER = 52;

  public static final int LAYOUT_ITEMADAPTERRADIOORDERPOP = 53;

  public static final int LAYOUT_ITEMADAPTERSELECTNUMBERLIST = 54;

  public static final int LAYOUT_ITEMADAPTERSELECTNUMBERPOP = 55;

  public static final int LAYOUT_ITEMADAPTERSELECTPRODUCTIDDIALOG = 56;

  public static final int LAYOUT_ITEMADAPTERSELECTSETMEAL = 57;

  public static final int LAYOUT_ITEMADAPTERTIMEDIALOG = 58;

  public static final int LAYOUT_ITEMADAPTERVOUCHERCENTER = 59;

  public static final int LAYOUT_ITEMADAPTERWHITECARDLIST = 60;

  public static final int LAYOUT_ITEMADAPTERWHITECARDPOP = 61;

  public static final int LAYOUT_ITEMADAPTERWITHDRAWALDETAIL = 62;

  public static final int LAYOUT_ITEMWHITECARDBLUETOOTHLIST = 63;

  public static final int LAYOUT_ITEMWIRHDRAWALDETAIL = 64;

  public static final int LAYOUT_MORENUMBERITEM = 65;

  public static final int LAYOUT_NUMBERITEM = 66;

  public static final int LAYOUT_POPUPWINDOWRADIOORDER = 67;

  public static final int LAYOUT_POPUPWINDOWSELECTNUMBER = 68;

  public static final int LAYOUT_POPUPWINDOWWITHDRAWAL = 69;

  public static final int LAYOUT_PRODUCTIDDIALOGLAYOUT = 70;

  public static final int LAYOUT_SELECTPRODUCTIDDIALOGLAYOUT = 71;

  /**
   * Id 72 is the last in use. A new layout would take 73, go through case 1 in getDataBinder, and
   * need its own case in getBinderForSecondRange. Ids from 101 up would give quotient 2, which
   * neither case in getDataBinder covers, so they would come back as null.
   */
  public static final int LAYOUT_WITHDRAWALDIALOGLAYOUT = 72;

  /**
   * Keyed by R.layout id, holding the internal id. The static block below fills it once when the
   * class loads, and the methods shown here only read it afterwards. Its initial capacity of 72
   * equals the number of entries put into it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(72);

  static {
    // Each put pairs an R.layout field with its LAYOUT_ constant. If a layout is left out here,
    // getDataBinder gets 0 from the lookup and returns null even though a switch case exists for
    // it. If two layouts shared one constant, both would reach the same case and one of them would
    // always fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_record, LAYOUT_ACTIVITYCARDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_resources, LAYOUT_ACTIVITYCARDRESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fortune, LAYOUT_ACTIVITYFORTUNE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_obvatia, LAYOUT_ACTIVITYHDVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral, LAYOUT_ACTIVITYINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monopoly, LAYOUT_ACTIVITYMONOPOLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monpoply_list, LAYOUT_ACTIVITYMONPOPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_number, LAYOUT_ACTIVITYMORENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_write, LAYOUT_ACTIVITYPHONEWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_points_exchange, LAYOUT_ACTIVITYPOINTSEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post, LAYOUT_ACTIVITYPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_radio, LAYOUT_ACTIVITYRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_radio_order, LAYOUT_ACTIVITYRADIOORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reject, LAYOUT_ACTIVITYREJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_number, LAYOUT_ACTIVITYSELECTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_set_meal, LAYOUT_ACTIVITYSELECTSETMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_and_exclusive, LAYOUT_ACTIVITYSHAREANDEXCLUSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_virtual_number_list, LAYOUT_ACTIVITYVIRTUALNUMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_virtual_number_with_draw, LAYOUT_ACTIVITYVIRTUALNUMBERWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voucher_center, LAYOUT_ACTIVITYVOUCHERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_white_card_bluetooth_list, LAYOUT_ACTIVITYWHITECARDBLUETOOTHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_white_card_list, LAYOUT_ACTIVITYWHITECARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_white_card_pay, LAYOUT_ACTIVITYWHITECARDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_white_card_write, LAYOUT_ACTIVITYWHITECARDWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wirhdrawal_detail, LAYOUT_ACTIVITYWIRHDRAWALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_with_draw_list, LAYOUT_ACTIVITYWITHDRAWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_complete, LAYOUT_ACTIVITYWITHDRAWALCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_list, LAYOUT_ACTIVITYWITHDRAWALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_opening_guidance_dialog_layout, LAYOUT_CARDOPENINGGUIDANCEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_pass_dialog_layout, LAYOUT_CHECKPASSDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_beautiful_horn, LAYOUT_DIALOGBEAUTIFULHORN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_express, LAYOUT_DIALOGEXPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_card, LAYOUT_DIALOGMYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_price_share, LAYOUT_DIALOGPRICESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_home, LAYOUT_DIALOGSHAREHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time, LAYOUT_DIALOGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card, LAYOUT_FRAGMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partner_home, LAYOUT_FRAGMENTPARTNERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_dialog_layout, LAYOUT_INTEGRALDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item1_adapter_card_resources, LAYOUT_ITEM1ADAPTERCARDRESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item1_adapter_select_set_meal, LAYOUT_ITEM1ADAPTERSELECTSETMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_express_dialog, LAYOUT_ITEMADAPTEREXPRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_fortune, LAYOUT_ITEMADAPTERFORTUNE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_monopoly_list, LAYOUT_ITEMADAPTERMONOPOLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_partner_home_banner, LAYOUT_ITEMADAPTERPARTNERHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_partner_home_function, LAYOUT_ITEMADAPTERPARTNERHOMEFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_partner_home_list, LAYOUT_ITEMADAPTERPARTNERHOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_partner_home_list_title, LAYOUT_ITEMADAPTERPARTNERHOMELISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_partner_home_rotation, LAYOUT_ITEMADAPTERPARTNERHOMEROTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_radio_order, LAYOUT_ITEMADAPTERRADIOORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_radio_order_pop, LAYOUT_ITEMADAPTERRADIOORDERPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_select_number_list, LAYOUT_ITEMADAPTERSELECTNUMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_select_number_pop, LAYOUT_ITEMADAPTERSELECTNUMBERPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_select_product_id_dialog, LAYOUT_ITEMADAPTERSELECTPRODUCTIDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_select_set_meal, LAYOUT_ITEMADAPTERSELECTSETMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_time_dialog, LAYOUT_ITEMADAPTERTIMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_voucher_center, LAYOUT_ITEMADAPTERVOUCHERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_white_card_list, LAYOUT_ITEMADAPTERWHITECARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_white_card_pop, LAYOUT_ITEMADAPTERWHITECARDPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_withdrawal_detail, LAYOUT_ITEMADAPTERWITHDRAWALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_white_card_bluetooth_list, LAYOUT_ITEMWHITECARDBLUETOOTHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wirhdrawal_detail, LAYOUT_ITEMWIRHDRAWALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_number_item, LAYOUT_MORENUMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.number_item, LAYOUT_NUMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_window_radio_order, LAYOUT_POPUPWINDOWRADIOORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_window_select_number, LAYOUT_POPUPWINDOWSELECTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_window_withdrawal, LAYOUT_POPUPWINDOWWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.productid_dialog_layout, LAYOUT_PRODUCTIDDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_productid_dialog_layout, LAYOUT_SELECTPRODUCTIDDIALOGLAYOUT);
    // This is the last of the 72 entries. The list must stay in step with InnerLayoutIdLookup,
    // which holds the same layouts keyed by tag string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdrawal_dialog_layout, LAYOUT_WITHDRAWALDIALOGLAYOUT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. For a known id, it compares tag with that
   * layout's expected string and constructs the binding from component and view when the two are
   * equal; otherwise it throws. An id that has no case here, such as 0 or 51, skips the switch and
   * yields null. Because the method is public, it can be called directly with a null tag; equals
   * then returns false and the IllegalArgumentException is thrown.
   */
  public final ViewDataBinding getBinderForFirstRange(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases use the LAYOUT_ constants, so each case must carry the id that
    // INTERNAL_LAYOUT_ID_LOOKUP assigns to the layout named in its tag string.
    switch(internalId) {
      // Worked case: a request for activity_card_record arrives here as id 1. With the tag
      // "layout/activity_card_record_0" it returns a new ActivityCardRecordBindingImpl. With any
      // other tag, including the tag of a different layout, it throws.
      case LAYOUT_ACTIVITYCARDRECORD: {
        // The literal sits on the left of equals, so a null tag compares false instead of raising
        // a NullPointerException.
        if ("layout/activity_card_record_0".equals(tag)) {
          return new ActivityCardRecordBindingImpl(component, view);
        }
        // The received tag is appended to the message, so the failure shows what the view actually
        // carried next to the layout that was expected.
        throw new IllegalArgumentException("The tag for activity_card_record is invalid. Received: " + tag);
      }
      // For layout activity_card_resources the object built is ActivityMelvaVikBindingImpl, so
      // this layout's binding must be found by that class name rather than by the layout name.
      case  LAYOUT_ACTIVITYCARDRESOURCES: {
        if ("layout/activity_card_resources_0".equals(tag)) {
          return new ActivityMelvaVikBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_resources is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORTUNE: {
        if ("layout/activity_fortune_0".equals(tag)) {
          return new ActivityFortuneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fortune is invalid. Received: " + tag);
      }
      // Internal id 4, named LAYOUT_ACTIVITYHDVOICE, is the id registered for layout
      // activity_obvatia both in the lookup and here. Its binding is ActivityObvatiaBindingImpl.
      case  LAYOUT_ACTIVITYHDVOICE: {
        if ("layout/activity_obvatia_0".equals(tag)) {
          return new ActivityObvatiaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_obvatia is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTEGRAL: {
        if ("layout/activity_integral_0".equals(tag)) {
          return new ActivityIntegralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_integral is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONOPOLY: {
        if ("layout/activity_monopoly_0".equals(tag)) {
          return new ActivityMonopolyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monopoly is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONPOPLYLIST: {
        if ("layout/activity_monpoply_list_0".equals(tag)) {
          return new ActivityMonpoplyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monpoply_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMORENUMBER: {
        if ("layout/activity_more_number_0".equals(tag)) {
          return new ActivityMoreNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_number is invalid. Received: " + tag);
      }
      // Layout activity_phone_write is built as ActivityElvoLixBindingImpl.
      case  LAYOUT_ACTIVITYPHONEWRITE: {
        if ("layout/activity_phone_write_0".equals(tag)) {
          return new ActivityElvoLixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_write is invalid. Received: " + tag);
      }
      // Layout activity_points_exchange is built as ActivityBrisaRexBindingImpl.
      case  LAYOUT_ACTIVITYPOINTSEXCHANGE: {
        if ("layout/activity_points_exchange_0".equals(tag)) {
          return new ActivityBrisaRexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_points_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOST: {
        if ("layout/activity_post_0".equals(tag)) {
          return new ActivityPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRADIO: {
        if ("layout/activity_radio_0".equals(tag)) {
          return new ActivityRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_radio is invalid. Received: " + tag);
      }
      // Layout activity_radio_order is built as ActivityEvnoDexBindingImpl. The other radio_order
      // layouts, at ids 52, 53 and 67, also get EvnoDex classes.
      case  LAYOUT_ACTIVITYRADIOORDER: {
        if ("layout/activity_radio_order_0".equals(tag)) {
          return new ActivityEvnoDexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_radio_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREJECT: {
        if ("layout/activity_reject_0".equals(tag)) {
          return new ActivityRejectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reject is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTNUMBER: {
        if ("layout/activity_select_number_0".equals(tag)) {
          return new ActivitySelectNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_number is invalid. Received: " + tag);
      }
      // Layout activity_select_set_meal is built as ActivityZallaLioBindingImpl. Ids 43 and 57,
      // the select_set_meal item layouts, use ZallaLio classes too.
      case  LAYOUT_ACTIVITYSELECTSETMEAL: {
        if ("layout/activity_select_set_meal_0".equals(tag)) {
          return new ActivityZallaLioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_set_meal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREANDEXCLUSIVE: {
        if ("layout/activity_share_and_exclusive_0".equals(tag)) {
          return new ActivityShareAndExclusiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_and_exclusive is invalid. Received: " + tag);
      }
      // Ids 19 and 20, the two virtual_number layouts, are built as ActivityBriveToListBindingImpl
      // and ActivityBriveToWithDrawBindingImpl.
      case  LAYOUT_ACTIVITYVIRTUALNUMBERLIST: {
        if ("layout/activity_virtual_number_list_0".equals(tag)) {
          return new ActivityBriveToListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_virtual_number_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIRTUALNUMBERWITHDRAW: {
        if ("layout/activity_virtual_number_with_draw_0".equals(tag)) {
          return new ActivityBriveToWithDrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_virtual_number_with_draw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOUCHERCENTER: {
        if ("layout/activity_voucher_center_0".equals(tag)) {
          return new ActivityVoucherCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWHITECARDBLUETOOTHLIST: {
        if ("layout/activity_white_card_bluetooth_list_0".equals(tag)) {
          return new ActivityWhiteCardBluetoothListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_white_card_bluetooth_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWHITECARDLIST: {
        if ("layout/activity_white_card_list_0".equals(tag)) {
          return new ActivityWhiteCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_white_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWHITECARDPAY: {
        if ("layout/activity_white_card_pay_0".equals(tag)) {
          return new ActivityWhiteCardPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_white_card_pay is invalid. Received: " + tag);
      }
      // Layout activity_white_card_write is built as ActivityVelriDorBindingImpl.
      case  LAYOUT_ACTIVITYWHITECARDWRITE: {
        if ("layout/activity_white_card_write_0".equals(tag)) {
          return new ActivityVelriDorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_white_card_write is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIRHDRAWALDETAIL: {
        if ("layout/activity_wirhdrawal_detail_0".equals(tag)) {
          return new ActivityWirhdrawalDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wirhdrawal_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWLIST: {
        if ("layout/activity_with_draw_list_0".equals(tag)) {
          return new ActivityWithDrawListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_with_draw_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWAL: {
        if ("layout/activity_withdrawal_0".equals(tag)) {
          return new ActivityWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWALCOMPLETE: {
        if ("layout/activity_withdrawal_complete_0".equals(tag)) {
          return new ActivityWithdrawalCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWALLIST: {
        if ("layout/activity_withdrawal_list_0".equals(tag)) {
          return new ActivityWithdrawalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDOPENINGGUIDANCEDIALOGLAYOUT: {
        if ("layout/card_opening_guidance_dialog_layout_0".equals(tag)) {
          return new CardOpeningGuidanceDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_opening_guidance_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKPASSDIALOGLAYOUT: {
        if ("layout/check_pass_dialog_layout_0".equals(tag)) {
          return new CheckPassDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_pass_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBEAUTIFULHORN: {
        if ("layout/dialog_beautiful_horn_0".equals(tag)) {
          return new DialogBeautifulHornBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_beautiful_horn is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXPRESS: {
        if ("layout/dialog_express_0".equals(tag)) {
          return new DialogExpressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_express is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMYCARD: {
        if ("layout/dialog_my_card_0".equals(tag)) {
          return new DialogMyCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_card is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRICESHARE: {
        if ("layout/dialog_price_share_0".equals(tag)) {
          return new DialogPriceShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_price_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHAREHOME: {
        if ("layout/dialog_share_home_0".equals(tag)) {
          return new DialogShareHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_home is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIME: {
        if ("layout/dialog_time_0".equals(tag)) {
          return new DialogTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARD: {
        if ("layout/fragment_card_0".equals(tag)) {
          return new FragmentCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card is invalid. Received: " + tag);
      }
      // Id 40 builds FragmentRalvoLixBindingImpl. That class is imported from
      // com.lanrivik.app.databinding, not from com.lanrivik.ralvolix.databinding like most
      // bindings here.
      case  LAYOUT_FRAGMENTPARTNERHOME: {
        if ("layout/fragment_partner_home_0".equals(tag)) {
          return new FragmentRalvoLixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_partner_home is invalid. Received: " + tag);
      }
      case  LAYOUT_INTEGRALDIALOGLAYOUT: {
        if ("layout/integral_dialog_layout_0".equals(tag)) {
          return new IntegralDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for integral_dialog_layout is invalid. Received: " + tag);
      }
      // Id 42, item1_adapter_card_resources, builds Item1AdapterMelvaVikBindingImpl, following the
      // MelvaVik naming of id 2.
      case  LAYOUT_ITEM1ADAPTERCARDRESOURCES: {
        if ("layout/item1_adapter_card_resources_0".equals(tag)) {
          return new Item1AdapterMelvaVikBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item1_adapter_card_resources is invalid. Received: " + tag);
      }
      // Id 43, item1_adapter_select_set_meal, builds Item1AdapterZallaLioBindingImpl.
      case  LAYOUT_ITEM1ADAPTERSELECTSETMEAL: {
        if ("layout/item1_adapter_select_set_meal_0".equals(tag)) {
          return new Item1AdapterZallaLioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item1_adapter_select_set_meal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADAPTEREXPRESSDIALOG: {
        if ("layout/item_adapter_express_dialog_0".equals(tag)) {
          return new ItemAdapterExpressDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adapter_express_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADAPTERFORTUNE: {
        if ("layout/item_adapter_fortune_0".equals(tag)) {
          return new ItemAdapterFortuneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adapter_fortune is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADAPTERMONOPOLYLIST: {
        if ("layout/item_adapter_monopoly_list_0".equals(tag)) {
          return new ItemAdapterMonopolyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adapter_monopoly_list is invalid. Received: " + tag);
      }
      // Ids 47 to 50, the partner_home banner, function, list and list title layouts, take their
      // binding classes from the com.lanrivik.app.databinding imports, like id 40.
      case  LAYOUT_ITEMADAPTERPARTNERHOMEBANNER: {
        if ("layout/item_adapter_partner_home_banner_0".equals(tag)) {
          return new ItemAdapterRalvoLixBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adapter_partner_home_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADAPTERPARTNERHOMEFUNCTION: {
        if ("layout/item_adapter_partner_home_function_0".equals(tag)) {
          return new ItemAdapterRalvoLixFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adapter_partner_home_function is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADAPTERPARTNERHOMELIST: {
        if ("layout/item_adapter_partner_home_list_0".equals(tag)) {
          return new ItemAdapterRalvoLixListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adapter_partner_home_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADAPTERPARTNERHOMELISTTITLE: {
        if ("layout/item_adapter_partner_home_list_title_0".equals(tag)) {
          return new ItemAdapterRalvoLixListTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adapter_partner_home_list_title is invalid. Received: " + tag);
      }
    }
    // Only an id without a case above reaches this line. getDataBinder never passes such an id,
    // because it sends only ids 1 to 50 here and each of them has a case, so this line is reached
    // only by direct calls.
    return null;
  }

  /**
   * Follows the same contract as getBinderForFirstRange, but for internal ids 51 to 72. An equal
   * tag gives a new binding, any other tag throws IllegalArgumentException, and an id without a
   * case returns null.
   */
  public final ViewDataBinding getBinderForSecondRange(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51, item_adapter_partner_home_rotation, builds ItemAdapterRalvoLixRotationBindingImpl.
      // Unlike ids 47 to 50, this class comes from com.lanrivik.ralvolix.databinding.
      case  LAYOUT_ITEMADAPTERPARTNERHOMEROTATION: {
        if ("layout/item_adapter_partner_home_rotation_0".equals(tag)) {
          return new ItemAdapterRalvoLixRotationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adapter_partner_home_rotation is invalid. Received: " + tag);
      }
      // Ids 52 and 53, the radio_order item layouts, build ItemAdapterEvnoDexBindingImpl and
      // ItemAdapterEvnoDexPopBindingImpl.
      case  LAYOUT_ITEMADAPTERRADIOORDER: {
        if ("layout/item_adapter_radio_order_0".equals(tag)) {
          return new ItemAdapterEvnoDexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adapter_radio_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADAPTERRADIOORDERPOP: {
        if ("layout/item_adapter_radio_order_pop_0".equals(tag)) {
          return new ItemAdapterEvnoDexPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adapter_radio_order_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADAPTERSELECTNUMBERLIST: {
        if ("layout/item_adapter_select_number_list_0".equals(tag)) {
          return new ItemAdapterSelectNumberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adapter_select_number_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADAPTERSELECTNUMBERPOP: {
        if ("layout/item_adapter_select_number_pop_0".equals(tag)) {
          return new ItemAdapterSelectNumberPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adapter_select_number_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADAPTERSELECTPRODUCTIDDIALOG: {
        if ("layout/item_adapter_select_product_id_dialog_0".equals(tag)) {
          return new ItemAdapterSelectProductIdDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adapter_select_product_id_dialog is invalid. Received: " + tag);
      }
      // Id 57, item_adapter_select_set_meal, builds ItemAdapterZallaLioBindingImpl.
      case  LAYOUT_ITEMADAPTERSELECTSETMEAL: {
        if ("layout/item_adapter_select_set_meal_0".equals(tag)) {
          return new ItemAdapterZallaLioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adapter_select_set_meal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADAPTERTIMEDIALOG: {
        if ("layout/item_adapter_time_dialog_0".equals(tag)) {
          return new ItemAdapterTimeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adapter_time_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADAPTERVOUCHERCENTER: {
        if ("layout/item_adapter_voucher_center_0".equals(tag)) {
          return new ItemAdapterVoucherCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adapter_voucher_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADAPTERWHITECARDLIST: {
        if ("layout/item_adapter_white_card_list_0".equals(tag)) {
          return new ItemAdapterWhiteCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adapter_white_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADAPTERWHITECARDPOP: {
        if ("layout/item_adapter_white_card_pop_0".equals(tag)) {
          return new ItemAdapterWhiteCardPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adapter_white_card_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADAPTERWITHDRAWALDETAIL: {
        if ("layout/item_adapter_withdrawal_detail_0".equals(tag)) {
          return new ItemAdapterWithdrawalDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adapter_withdrawal_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWHITECARDBLUETOOTHLIST: {
        if ("layout/item_white_card_bluetooth_list_0".equals(tag)) {
          return new ItemWhiteCardBluetoothListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_white_card_bluetooth_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWIRHDRAWALDETAIL: {
        if ("layout/item_wirhdrawal_detail_0".equals(tag)) {
          return new ItemWirhdrawalDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wirhdrawal_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_MORENUMBERITEM: {
        if ("layout/more_number_item_0".equals(tag)) {
          return new MoreNumberItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_number_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NUMBERITEM: {
        if ("layout/number_item_0".equals(tag)) {
          return new NumberItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for number_item is invalid. Received: " + tag);
      }
      // Id 67, popup_window_radio_order, builds PopupWindowEvnoDexBindingImpl.
      case  LAYOUT_POPUPWINDOWRADIOORDER: {
        if ("layout/popup_window_radio_order_0".equals(tag)) {
          return new PopupWindowEvnoDexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_radio_order is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWINDOWSELECTNUMBER: {
        if ("layout/popup_window_select_number_0".equals(tag)) {
          return new PopupWindowSelectNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_select_number is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWINDOWWITHDRAWAL: {
        if ("layout/popup_window_withdrawal_0".equals(tag)) {
          return new PopupWindowWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_withdrawal is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTIDDIALOGLAYOUT: {
        if ("layout/productid_dialog_layout_0".equals(tag)) {
          return new ProductidDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for productid_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTPRODUCTIDDIALOGLAYOUT: {
        if ("layout/select_productid_dialog_layout_0".equals(tag)) {
          return new SelectProductidDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_productid_dialog_layout is invalid. Received: " + tag);
      }
      // Id 72 is the highest case. With fifty ids per range, this method can take ids up to 100
      // before a third range method and a third case in getDataBinder are needed.
      case  LAYOUT_WITHDRAWALDIALOGLAYOUT: {
        if ("layout/withdrawal_dialog_layout_0".equals(tag)) {
          return new WithdrawalDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdrawal_dialog_layout is invalid. Received: " + tag);
      }
  }
  // From getDataBinder only ids 51 to 72 arrive here, and each has a case, so this null is reached
  // only by direct calls with other ids.
  return null;
}

  /**
   * Entry point for a single root view. It turns layoutId into an internal id, requires the view
   * to carry a tag, and hands off to the range method picked by (internalId - 1) / 50. Each
   * successful call constructs a new binding object. A null result means layoutId is not one of
   * the 72 layouts listed in the static block.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a layoutId that was never put, such as any layout missing
    // from the static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go further. An unknown layout skips the tag check entirely and falls
    // through to the null return, even if its view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down. The range methods compare it by equals against the
      // expected string.
      final Object tag = view.getTag();
      // A missing tag is reported here with a RuntimeException, before the range methods are
      // reached. Called directly, those methods would throw IllegalArgumentException for it
      // instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are handled in blocks of 50 per range method.
      switch((localizedLayoutId - 1) / 50) {
        // Quotient 0 covers ids 1 to 50. Worked case: R.layout.dialog_time maps to 38, and (38 -
        // 1) / 50 = 0, so the tag must be "layout/dialog_time_0" to get a DialogTimeBindingImpl.
        case 0: {
          return getBinderForFirstRange(component, view, localizedLayoutId, tag);
        }
        // Quotient 1 covers ids 51 to 100, of which 51 to 72 exist. Worked case: number_item maps
        // to 66, and (66 - 1) / 50 = 1, so getBinderForSecondRange compares the tag with
        // "layout/number_item_0".
        case 1: {
          return getBinderForSecondRange(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known id
    // lands in case 0 or case 1, and both of them return.
    return null;
  }

  /**
   * Reverse lookup from a tag string, such as "layout/dialog_time_0", to the R.layout id of that
   * layout. A null tag and an unlisted tag both give 0, so callers cannot tell them apart and
   * should read 0 as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 at once for null. The map lookup below would give the same 0, since no null key is
    // stored in it.
    if (tag == null) {
      return 0;
    }
    // The value is held as Integer rather than int, so a missing key comes back as null and is
    // turned into 0 instead of failing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles a layout whose root is several views. For a known layout it reads the tag of the first
   * view only and throws if that tag is null. Every path that does not throw returns null, so no
   * binding object is produced through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method, where an unknown layout gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps localId back to a name through InnerBrLookup. Ids 0 to 10 return a string; any other id
   * returns null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Worked cases: localId 9 gives "wxOnClick", 0 gives "_all", and 11 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of six other modules and libraries in a fixed order, creating new instances
   * on each call. Layouts those modules own are not in INTERNAL_LAYOUT_ID_LOOKUP, so this mapper
   * gives null or 0 for them, and they can only be resolved through the mappers returned here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The base adapters mapper from the androidx data binding library comes first. Each mapper is
    // written with its full package name because every one of these classes is also named
    // DataBinderMapperImpl, like this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.web.DataBinderMapperImpl());
    result.add(new com.lanrivik.base.DataBinderMapperImpl());
    result.add(new com.lanrivik.lib_login.DataBinderMapperImpl());
    result.add(new com.lanrivik.partnermy.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for local ids 0 to 10, which convertBrIdToString reads. The keys run densely
   * from 0 upward, and the initial capacity of 11 equals the number of entries.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Key 0 is "_all". Keys 1 to 10 follow in ascending order, and each string, with its exact
      // letter case, is what convertBrIdToString returns.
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
   * Maps a tag string to its R.layout id, for use by getLayoutId. It runs the opposite way to the
   * outer static block and stores the R.layout id, not the internal id.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(72);

    static {
      // Each key wraps the layout name as "layout/<name>_0", the same literal the matching switch
      // case checks. If the string is changed in one place and not the other, getLayoutId and
      // getDataBinder disagree about that layout.
      sKeys.put("layout/activity_card_record_0", com.lanrivik.ralvolix.R.layout.activity_card_record);
      sKeys.put("layout/activity_card_resources_0", com.lanrivik.ralvolix.R.layout.activity_card_resources);
      sKeys.put("layout/activity_fortune_0", com.lanrivik.ralvolix.R.layout.activity_fortune);
      sKeys.put("layout/activity_obvatia_0", com.lanrivik.ralvolix.R.layout.activity_obvatia);
      sKeys.put("layout/activity_integral_0", com.lanrivik.ralvolix.R.layout.activity_integral);
      sKeys.put("layout/activity_message_0", com.lanrivik.ralvolix.R.layout.activity_message);
      sKeys.put("layout/activity_monopoly_0", com.lanrivik.ralvolix.R.layout.activity_monopoly);
      sKeys.put("layout/activity_monpoply_list_0", com.lanrivik.ralvolix.R.layout.activity_monpoply_list);
      sKeys.put("layout/activity_more_number_0", com.lanrivik.ralvolix.R.layout.activity_more_number);
      sKeys.put("layout/activity_phone_write_0", com.lanrivik.ralvolix.R.layout.activity_phone_write);
      sKeys.put("layout/activity_points_exchange_0", com.lanrivik.ralvolix.R.layout.activity_points_exchange);
      sKeys.put("layout/activity_post_0", com.lanrivik.ralvolix.R.layout.activity_post);
      sKeys.put("layout/activity_radio_0", com.lanrivik.ralvolix.R.layout.activity_radio);
      sKeys.put("layout/activity_radio_order_0", com.lanrivik.ralvolix.R.layout.activity_radio_order);
      sKeys.put("layout/activity_reject_0", com.lanrivik.ralvolix.R.layout.activity_reject);
      sKeys.put("layout/activity_select_number_0", com.lanrivik.ralvolix.R.layout.activity_select_number);
      sKeys.put("layout/activity_select_set_meal_0", com.lanrivik.ralvolix.R.layout.activity_select_set_meal);
      sKeys.put("layout/activity_share_and_exclusive_0", com.lanrivik.ralvolix.R.layout.activity_share_and_exclusive);
      sKeys.put("layout/activity_virtual_number_list_0", com.lanrivik.ralvolix.R.layout.activity_virtual_number_list);
      sKeys.put("layout/activity_virtual_number_with_draw_0", com.lanrivik.ralvolix.R.layout.activity_virtual_number_with_draw);
      sKeys.put("layout/activity_voucher_center_0", com.lanrivik.ralvolix.R.layout.activity_voucher_center);
      sKeys.put("layout/activity_white_card_bluetooth_list_0", com.lanrivik.ralvolix.R.layout.activity_white_card_bluetooth_list);
      sKeys.put("layout/activity_white_card_list_0", com.lanrivik.ralvolix.R.layout.activity_white_card_list);
      sKeys.put("layout/activity_white_card_pay_0", com.lanrivik.ralvolix.R.layout.activity_white_card_pay);
      sKeys.put("layout/activity_white_card_write_0", com.lanrivik.ralvolix.R.layout.activity_white_card_write);
      sKeys.put("layout/activity_wirhdrawal_detail_0", com.lanrivik.ralvolix.R.layout.activity_wirhdrawal_detail);
      sKeys.put("layout/activity_with_draw_list_0", com.lanrivik.ralvolix.R.layout.activity_with_draw_list);
      sKeys.put("layout/activity_withdrawal_0", com.lanrivik.ralvolix.R.layout.activity_withdrawal);
      sKeys.put("layout/activity_withdrawal_complete_0", com.lanrivik.ralvolix.R.layout.activity_withdrawal_complete);
      sKeys.put("layout/activity_withdrawal_list_0", com.lanrivik.ralvolix.R.layout.activity_withdrawal_list);
      sKeys.put("layout/card_opening_guidance_dialog_layout_0", com.lanrivik.ralvolix.R.layout.card_opening_guidance_dialog_layout);
      sKeys.put("layout/check_pass_dialog_layout_0", com.lanrivik.ralvolix.R.layout.check_pass_dialog_layout);
      sKeys.put("layout/dialog_beautiful_horn_0", com.lanrivik.ralvolix.R.layout.dialog_beautiful_horn);
      sKeys.put("layout/dialog_express_0", com.lanrivik.ralvolix.R.layout.dialog_express);
      sKeys.put("layout/dialog_my_card_0", com.lanrivik.ralvolix.R.layout.dialog_my_card);
      sKeys.put("layout/dialog_price_share_0", com.lanrivik.ralvolix.R.layout.dialog_price_share);
      sKeys.put("layout/dialog_share_home_0", com.lanrivik.ralvolix.R.layout.dialog_share_home);
      sKeys.put("layout/dialog_time_0", com.lanrivik.ralvolix.R.layout.dialog_time);
      sKeys.put("layout/fragment_card_0", com.lanrivik.ralvolix.R.layout.fragment_card);
      sKeys.put("layout/fragment_partner_home_0", com.lanrivik.ralvolix.R.layout.fragment_partner_home);
      sKeys.put("layout/integral_dialog_layout_0", com.lanrivik.ralvolix.R.layout.integral_dialog_layout);
      sKeys.put("layout/item1_adapter_card_resources_0", com.lanrivik.ralvolix.R.layout.item1_adapter_card_resources);
      sKeys.put("layout/item1_adapter_select_set_meal_0", com.lanrivik.ralvolix.R.layout.item1_adapter_select_set_meal);
      sKeys.put("layout/item_adapter_express_dialog_0", com.lanrivik.ralvolix.R.layout.item_adapter_express_dialog);
      sKeys.put("layout/item_adapter_fortune_0", com.lanrivik.ralvolix.R.layout.item_adapter_fortune);
      sKeys.put("layout/item_adapter_monopoly_list_0", com.lanrivik.ralvolix.R.layout.item_adapter_monopoly_list);
      sKeys.put("layout/item_adapter_partner_home_banner_0", com.lanrivik.ralvolix.R.layout.item_adapter_partner_home_banner);
      sKeys.put("layout/item_adapter_partner_home_function_0", com.lanrivik.ralvolix.R.layout.item_adapter_partner_home_function);
      sKeys.put("layout/item_adapter_partner_home_list_0", com.lanrivik.ralvolix.R.layout.item_adapter_partner_home_list);
      sKeys.put("layout/item_adapter_partner_home_list_title_0", com.lanrivik.ralvolix.R.layout.item_adapter_partner_home_list_title);
      sKeys.put("layout/item_adapter_partner_home_rotation_0", com.lanrivik.ralvolix.R.layout.item_adapter_partner_home_rotation);
      sKeys.put("layout/item_adapter_radio_order_0", com.lanrivik.ralvolix.R.layout.item_adapter_radio_order);
      sKeys.put("layout/item_adapter_radio_order_pop_0", com.lanrivik.ralvolix.R.layout.item_adapter_radio_order_pop);
      sKeys.put("layout/item_adapter_select_number_list_0", com.lanrivik.ralvolix.R.layout.item_adapter_select_number_list);
      sKeys.put("layout/item_adapter_select_number_pop_0", com.lanrivik.ralvolix.R.layout.item_adapter_select_number_pop);
      sKeys.put("layout/item_adapter_select_product_id_dialog_0", com.lanrivik.ralvolix.R.layout.item_adapter_select_product_id_dialog);
      sKeys.put("layout/item_adapter_select_set_meal_0", com.lanrivik.ralvolix.R.layout.item_adapter_select_set_meal);
      sKeys.put("layout/item_adapter_time_dialog_0", com.lanrivik.ralvolix.R.layout.item_adapter_time_dialog);
      sKeys.put("layout/item_adapter_voucher_center_0", com.lanrivik.ralvolix.R.layout.item_adapter_voucher_center);
      sKeys.put("layout/item_adapter_white_card_list_0", com.lanrivik.ralvolix.R.layout.item_adapter_white_card_list);
      sKeys.put("layout/item_adapter_white_card_pop_0", com.lanrivik.ralvolix.R.layout.item_adapter_white_card_pop);
      sKeys.put("layout/item_adapter_withdrawal_detail_0", com.lanrivik.ralvolix.R.layout.item_adapter_withdrawal_detail);
      sKeys.put("layout/item_white_card_bluetooth_list_0", com.lanrivik.ralvolix.R.layout.item_white_card_bluetooth_list);
      sKeys.put("layout/item_wirhdrawal_detail_0", com.lanrivik.ralvolix.R.layout.item_wirhdrawal_detail);
      sKeys.put("layout/more_number_item_0", com.lanrivik.ralvolix.R.layout.more_number_item);
      sKeys.put("layout/number_item_0", com.lanrivik.ralvolix.R.layout.number_item);
      sKeys.put("layout/popup_window_radio_order_0", com.lanrivik.ralvolix.R.layout.popup_window_radio_order);
      sKeys.put("layout/popup_window_select_number_0", com.lanrivik.ralvolix.R.layout.popup_window_select_number);
      sKeys.put("layout/popup_window_withdrawal_0", com.lanrivik.ralvolix.R.layout.popup_window_withdrawal);
      sKeys.put("layout/productid_dialog_layout_0", com.lanrivik.ralvolix.R.layout.productid_dialog_layout);
      sKeys.put("layout/select_productid_dialog_layout_0", com.lanrivik.ralvolix.R.layout.select_productid_dialog_layout);
      // There are 72 entries, one per LAYOUT_ constant. If a layout is left out here, getLayoutId
      // returns 0 for its tag while getDataBinder still builds its binding.
      sKeys.put("layout/withdrawal_dialog_layout_0", com.lanrivik.ralvolix.R.layout.withdrawal_dialog_layout);
    }
  }
}
