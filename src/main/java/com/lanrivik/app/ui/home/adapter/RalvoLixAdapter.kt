/*
 * Builds a mixed home-screen list from one HomeEntity: setData flattens it into ordered HomeBean
 * rows, and the adapter inflates and binds a layout for each row's view type. Each row's payload
 * type is chosen by its ViewType: a Banner list for the carousel, a Permission for a function
 * tile, a PhoneNumber for a number row, or a String for a section title. bindItem picks a branch
 * by the generated binding class and then checks the row's ViewType before casting the payload.
 * Taps either start an activity directly or go back to the host through the constructor callbacks,
 * and most function tiles send logged-out users to the login screen first.
 */
package com.lanrivik.app.ui.home.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.View

import androidx.databinding.ViewDataBinding

import account.UserManager
import app.common.AreaCodes
import common.fenToYuan
import common.formatDecimal
import common.isLoggedIn
import common.setStrikeThrough
import app.share.ui.GlideImageLoader
import com.example.web.WebActivity
import com.lanrivik.app.EmptyActivity
import com.lanrivik.app.R
import com.lanrivik.app.databinding.ItemAdapterRalvoLixBannerBinding
import com.lanrivik.app.databinding.ItemAdapterRalvoLixEquityBinding
import com.lanrivik.app.databinding.ItemAdapterRalvoLixFunctionBinding
import com.lanrivik.app.databinding.ItemAdapterRalvoLixListBinding
import com.lanrivik.app.databinding.ItemAdapterRalvoLixListTitleBinding
import com.lanrivik.app.entity.Banner
import com.lanrivik.app.entity.HomeEntity
import com.lanrivik.app.entity.Permission
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.channel.ui.balance.SelectBalanceActivity
import com.lanrivik.channel.ui.distribution.DistributionActivity
import com.lanrivik.channel.ui.belrotia.BelroTiaActivity
import com.lanrivik.channel.ui.fenrevan.FenreVanActivity
import com.lanrivik.channel.ui.selectopencard.SelectOpenCardActivity
import com.lanrivik.channel.ui.storemanager.StoreManagerActivity
import com.lanrivik.channel.ui.pelvirio.PelviRioActivity
import com.lanrivik.channel.ui.storetracklist.PelviRioListActivity
import com.lanrivik.lib_login.ui.login.LoginActivity
import com.lanrivik.ralvolix.entity.PhoneNumber
import com.lanrivik.ralvolix.ui.cardrecord.CardRecordActivity
import com.lanrivik.ralvolix.ui.melvavik.MelvaVikActivity
import com.lanrivik.ralvolix.ui.fortune.FortuneActivity
import com.lanrivik.ralvolix.ui.obvatia.ObvaTiaActivity
import com.lanrivik.ralvolix.ui.radio.RadioActivity
import com.lanrivik.ralvolix.ui.evnodex.EvnoDexActivity
import com.lanrivik.ralvolix.ui.briveTo.list.BriveToListActivity
import com.lanrivik.ralvolix.ui.vouchercenter.VoucherCenterActivity
import com.lanrivik.ralvolix.ui.whitecardlist.WhiteCardListActivity
import com.lanrivik.partnermy.customer.CustomerActivity
import com.lanmetec.agent.ui.dorrefen.DorreFenActivity
import com.lanmetec.agent.ui.changepackchecking.NorriTraCheckingActivity
import com.lanmetec.agent.ui.history.HistoryActivity
import com.lanmetec.agent.ui.salesman.SalesmanActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import db.Logger

/**
 * The host supplies ctx for starting activities and loading images, plus callbacks for behaviour
 * the adapter leaves to it: onClickRefresh for a title row's change button, onClick, onMonopoly
 * and onShare for number rows, and onIcmClick and mashang, which receive a permission code and a
 * banner title respectively.
 */
class RalvoLixAdapter(
  var ctx: Activity,
  var onClickRefresh: () -> Unit,
  var onClick: (t: PhoneNumber) -> Unit,
  var onShare: (b: PhoneNumber, type: Int) -> Unit,
  var onMonopoly: (t: PhoneNumber) -> Unit,
  var onIcmClick: (icm: String) -> Unit,
  var mashang: (icm: String) -> Unit
) : BaseAdapter<RalvoLixAdapter.HomeBean>(ctx) {

  /**
   * Title (4) has no case of its own, so it and any other unmatched type fall to the list-title
   * layout.
   */
  override fun getLayoutId(viewType: Int): Int {
    return when (viewType) {
      ViewType.Banner.type ->
        R.layout.item_adapter_partner_home_banner
      ViewType.Function.type ->
        R.layout.item_adapter_partner_home_function
      ViewType.List.type ->
        R.layout.item_adapter_partner_home_list
      ViewType.Equity.type ->
        R.layout.item_adapter_partner_home_equity
      else ->
        R.layout.item_adapter_partner_home_list_title
    }
  }

  /**
   * Returns the enum's int so the base adapter can pass it to getLayoutId; the two mappings must
   * use the same numbers.
   */
  override fun getItemViewType(position: Int): Int {
    return items[position].viewType.type
  }

  /**
   * Rebuilds the whole list on every call: old rows are cleared first and a full
   * notifyDataSetChanged follows, so no per-item animations run.
   */
  fun setData(data: HomeEntity) {
    items.clear()
    Logger.d("==========$data")

    // Row order is fixed: one banner row holding all banners, then a title and one tile per
    // permission, then a title and one row per phone number.
    if (data.banners.isNotEmpty()) {
      items.add(HomeBean(ViewType.Banner, data.banners))
    }

    // A null or empty permissions list adds neither the title nor any tiles.
    if (data.permissions.isNullOrEmpty().not()) {

      items.add(HomeBean(ViewType.Title, ""))

      data.permissions?.forEach {
        items.add(HomeBean(ViewType.Function, it))
      }

    }

    // The number section needs both a non-empty total and a non-empty phoneNumbers list; with only
    // one of them, nothing from phoneNumber is added.
    if (data.phoneNumber.total.isNullOrEmpty().not()) {
      if (data.phoneNumber.phoneNumbers.isNullOrEmpty().not()){
        // Titles are added with an empty string, which makes bindItem show the change button on
        // them.
        items.add(HomeBean(ViewType.Title, ""))
        data.phoneNumber?.let {
          it.phoneNumbers.forEach { t ->
            items.add(HomeBean(ViewType.List, t))
          }
        }
      }
    }

    notifyDataSetChanged()
  }

  /**
   * The int values are the view types the RecyclerView sees; Equity has a layout mapping and a
   * bind branch, but setData never adds an Equity row.
   */
  enum class ViewType(var type: Int) {
    Banner(1),
    Function(2),
    List(3),
    Title(4),
    Equity(5);
  }

  /**
   * data is untyped, so each bind branch casts it based on viewType; a row whose payload does not
   * match its type would fail at that cast.
   */
  data class HomeBean(var viewType: ViewType, var data: Any)

  @SuppressLint("", "Range")
  override fun bindItem(dataBinding: ViewDataBinding, item: HomeBean?, position: Int) {
    /**
     * A null row is left unbound rather than failing.
     */
    item ?: return
    if (dataBinding is ItemAdapterRalvoLixBannerBinding) {
      if (item.viewType == ViewType.Banner) {
        // Only the image URLs go to the carousel; the Banner objects are kept so a click can look
        // up type, url and title by index.
        val banners = item.data as MutableList<Banner>
        val list = ArrayList<String>()
        banners.forEach {
          list.add(it.imgUrl)
        }
        val binding = dataBinding
        binding.banner.setIndicator(CircleIndicator(ctx))
        binding.banner.setAdapter(object : BannerImageAdapter<String>(list) {
          override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) =
            GlideImageLoader().displayImage(ctx, data, holder.imageView)
        })
        binding.banner.isAutoLoop(true)
        // The carousel advances by itself every 10000 milliseconds, that is, every ten seconds.
        binding.banner.setLoopTime(10000)
        binding.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
        // The listener gets the clicked page index, which matches the index in the banners list
        // because the URL list was built in the same order.
        binding.banner.setOnBannerListener { _: Any?, it: Int ->

          if (item.data is MutableList<*>) {
            val banners = item.data as MutableList<Banner>
            // A banner with an empty url does nothing on click, even when its type is "-1".
            if (banners[it].url.isNotEmpty()) {
              when {
                // Type "-1" first hands the title to mashang and then opens a WeChat mini program,
                // passing the title as the id query value in the path; every other type opens the
                // url in WebActivity with the title.
                banners[it].type == "-1" -> {
                  // 小程序
                  mashang(banners[it].title)
                  val WX_APPID = ""
                  val api: IWXAPI = WXAPIFactory.createWXAPI(this.context, WX_APPID)
                  val req = WXLaunchMiniProgram.Req();
                  // 填小程序原始id
                  req.userName = ""
                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                  req.path = "pages/detail/detail.html?id=${banners[it].title}"
                  // 可选打开 开发版，体验版和正式版
                  req.miniprogramType = 0 //非从未上线前，只能拉起正式版
                  api.sendReq(req)
                }
                else -> {
                  WebActivity.start(ctx, -1, banners[it].title, banners[it].url)
                }
              }
            }
          }
        }
        // start() begins auto-looping only after the adapter, indicator and listener have been
        // set.
        binding.banner.start()
      }
    } else if (dataBinding is ItemAdapterRalvoLixFunctionBinding) {
      if (item.viewType == ViewType.Function) {
        //function
        val permission = item.data as Permission
        val binding = dataBinding
        // A non-empty code is treated as a colour string; Color.parseColor throws
        // IllegalArgumentException for text it cannot parse, so that string has to be in a colour
        // format.
        binding.functionImg.loadImageUri(permission.icon)
        if (permission.code.isNullOrEmpty().not()) {
          binding.functionName.setTextColor(Color.parseColor(permission.code))
        }
        binding.functionName.text = permission.pName
        binding.root.setOnClickListener {

          // Routing depends only on the temp code. A code with no branch makes the tile do
          // nothing. Most branches need login and open LoginActivity otherwise; "0020", "0003",
          // "0031" and "0032" skip that check.
          when (permission.temp) {
            "0020" -> {
              WebActivity.start(ctx, -1, "", "")
            }
            "0004" -> {
              if (isLoggedIn()) {
                // Sharing from a tile passes an empty PhoneNumber with type 2, while number rows
                // pass the real number with type 1, so the host can tell the two apart by type.
                onShare(PhoneNumber(), 2)
              } else LoginActivity.start(context)
            }
            "0002" -> {
              if (isLoggedIn()) {
                FortuneActivity.start(context)
              } else LoginActivity.start(context)
            }
            "0003" -> {
              VoucherCenterActivity.start(context)
            }
            "0010" -> {
              if (isLoggedIn()) {
                val user = UserManager.user
                if (user != null)
                  // A logged-in user whose role rId is 8 gets PelviRioActivity for their own id;
                  // any other role, or a null user, gets the list screen.
                  if (user.role.rId == 8) {
                    PelviRioActivity.start(context,user.id)
                  } else {
                    PelviRioListActivity.start(context)
                  }
                else
                  PelviRioListActivity.start(context)
              } else LoginActivity.start(context)
            }
            "0005" -> {
              //空白卡资源
              if (isLoggedIn()) {
                MelvaVikActivity.start(context)
              } else LoginActivity.start(context)
            }
            "0006" -> {
              //空白卡库存
              if (isLoggedIn()) {
                WhiteCardListActivity.navigationTo(context)
              } else LoginActivity.start(context)
            }
            "0008" -> {
              //渠道管理
              if (isLoggedIn()) {
                DistributionActivity.start(context)
              } else LoginActivity.start(context)
            }
            "0007" -> {
              //开卡记录
              if (isLoggedIn()) {
                CardRecordActivity.start(context)
              } else LoginActivity.start(context)
            }
            "0011" -> {
              if (isLoggedIn()) {
                StoreManagerActivity.start(context)
              } else LoginActivity.start(context)
            }
            "0013" -> {
              //注册开卡
              if (isLoggedIn()) {
                SelectOpenCardActivity.start(context)
              } else LoginActivity.start(context)
            }
            "0017" -> {
              if (isLoggedIn()) {
                // Codes "0017", "0018", "0012", "0001", "0027" and "0035" are not handled here;
                // the code itself goes to onIcmClick for the host to act on.
                onIcmClick(permission.temp)
              } else LoginActivity.start(context)
            }
            "0018" -> {
              if (isLoggedIn()) {
                onIcmClick(permission.temp)
              } else LoginActivity.start(context)
            }
            "0019" -> {
              //补卡
              if (isLoggedIn()) {
                FenreVanActivity.start(context)
              } else LoginActivity.start(context)
            }
            "0012" -> {
              if (isLoggedIn()) {
                onIcmClick(permission.temp)
              } else LoginActivity.start(context)
            }
            "0009" -> {
              if (isLoggedIn()){
                BelroTiaActivity.start(context)
              } else LoginActivity.start(this.context)
            }
            "0026" -> {
              if (isLoggedIn()){
                DorreFenActivity.start(context)
              } else LoginActivity.start(this.context)
            }
            "0015" -> {
              // 余额操作
              if (isLoggedIn()){
                SelectBalanceActivity.launch(context)
              } else LoginActivity.start(this.context)
            }
            "0029" -> {
              // 客户中心
              if (isLoggedIn()){
                CustomerActivity.start(context)
              } else LoginActivity.start(this.context)
            }
            "0001" -> {
              if (isLoggedIn()){
                onIcmClick(permission.temp)
              } else LoginActivity.start(this.context)
            }
            "0027" -> {
              if (isLoggedIn()) {
                onIcmClick(permission.temp)
              } else LoginActivity.start(this.context)
            }
            "0028" -> {
              //历史订单
              if (isLoggedIn()) {
                HistoryActivity.start(this.context)
              } else LoginActivity.start(this.context)
            }
            "0025" -> {
              if (isLoggedIn()){
                BriveToListActivity.start(this.context)
              } else LoginActivity.start(this.context)
            }
            "0031" -> {
              // "0031" and "0032" open the same screen and differ only in the int passed, 1 or 2.
              NorriTraCheckingActivity.start(this.context,1)
            }
            "0032" -> {
              NorriTraCheckingActivity.start(this.context,2)
            }
            "0030" -> {
              // 业务员管理
              if (isLoggedIn()) {
                SalesmanActivity.start(context)
              } else LoginActivity.start(context)
            }
            "0021" -> {
              if (isLoggedIn()) {
                // Codes "0021" to "0024" all open the same EmptyActivity.
                EmptyActivity.start(context)
              } else LoginActivity.start(context)
            }
            "0022" -> {
              if (isLoggedIn()) {
                EmptyActivity.start(context)
              } else LoginActivity.start(context)
            }
            "0023" -> {
              if (isLoggedIn()) {
                EmptyActivity.start(context)
              } else LoginActivity.start(context)
            }
            "0024" -> {
              if (isLoggedIn()) {
                EmptyActivity.start(context)
              } else LoginActivity.start(context)
            }
            "0033" -> {
              //电台
              if (isLoggedIn()) {
                RadioActivity.start(context)
              } else LoginActivity.start(context)
            }
            "0034" -> {
              //电台
              if (isLoggedIn()) {
                EvnoDexActivity.start(context)
              } else LoginActivity.start(context)
            }
            "0035" -> {
              if (isLoggedIn()) {
                onIcmClick(permission.temp)
              } else LoginActivity.start(context)
            }
            "0036"->{
              //高清语音
              if (isLoggedIn()){
                ObvaTiaActivity.start(context)
              }else LoginActivity.start(context)
            }

            "9999" -> {
              if (isLoggedIn()) {
                // "9999" is the generic web tile: the page title and address come from the
                // permission's pName and url, and 9999 is passed through as the first argument.
                WebActivity.start(ctx, 9999, permission.pName, permission.url)
              } else LoginActivity.start(context)
            }
          }
        }
      }
    } else if (dataBinding is ItemAdapterRalvoLixListBinding) {
      if (item.viewType == ViewType.List) {
        val phoneNumber = item.data as PhoneNumber
        val binding = dataBinding
        binding.listPhoneNumber.text = phoneNumber.serialNumber
        // Shows the province name and region name joined by " - ", each looked up from its code
        // through AreaCodes.
        val province = "${AreaCodes.nameOf(phoneNumber.provinceCode)} - ${AreaCodes.nameOf(phoneNumber.regionCode)}"
        binding.listPhoneAddress.text = province
        binding.listCardType.text = when (phoneNumber.providerCode) {
          "" -> ""
          "" -> ""
          "" -> "TD-LTE/TD-SCDMA"
          else -> ""
        }
        // Both amounts are divided by 100 into a Double before formatting; for example, a stored
        // 5000 becomes 50.0 and 12345 becomes 123.45.
        binding.listPreStore.text = "${(phoneNumber.preDeposit.toDouble() / 100).formatDecimal()}"
        binding.listLowCharge.text = "${(phoneNumber.baseAmount.toInt() / 100.00).formatDecimal()}"
        binding.marketPrice.text = "${phoneNumber.marketPrice.toInt().fenToYuan()}"
        binding.percentPrice.text = "${phoneNumber.disCountPrice.toInt().fenToYuan()}"
        // The struck-through market price shows next to the discount price, so the discount reads
        // as the current price.
        binding.marketPrice.setStrikeThrough()

        // The whole row, the monopoly button and the share button each report the same PhoneNumber
        // to a different callback.
        binding.root.setOnClickListener {
          onClick(phoneNumber)
        }
        binding.itemMonopoly.setOnClickListener {
          onMonopoly(phoneNumber)
        }
        binding.itemShare.setOnClickListener {
          onShare(phoneNumber, 1)
        }
      }
    } else if (dataBinding is ItemAdapterRalvoLixListTitleBinding) {
      if (item.viewType == ViewType.Title) {
        // setData only ever adds titles with an empty string, so those rows always show the change
        // button and reach onClickRefresh through it.
        val title = item.data as String
        val binding = dataBinding
        binding.titleText.text = title
        if (title == "") {
          binding.changeText.visibility = View.VISIBLE
          binding.changeText.setOnClickListener {
            onClickRefresh()
          }
        } else {
          // A non-empty title hides the button; GONE also takes away the space it would have used.
          binding.changeText.visibility = View.GONE
        }
      }
    } else if (dataBinding is ItemAdapterRalvoLixEquityBinding) {
      // Unlike the other branches, this one does not check the row's viewType before binding.
      val binding = dataBinding
      binding.fourthEquityIcon.setOnClickListener {
        WebActivity.start(ctx, -1, "", "")
      }
      binding.firstEquityIcon.setOnClickListener {
        WebActivity.start(ctx, -1, "", "")
      }
      binding.secondEquityIcon.setOnClickListener {
        WebActivity.start(ctx, -1, "", "")
      }
      binding.thirdEquityIcon.setOnClickListener {
        WebActivity.start(ctx, -1, "", "")
      }
    }
  }
}
