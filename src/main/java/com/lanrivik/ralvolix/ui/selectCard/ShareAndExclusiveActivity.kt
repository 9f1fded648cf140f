/*
 * Hosts a two-tab pager of CardFragment pages, a shared library and an exclusive library, built
 * from the region and NumberCol list passed in through start. The share button asks
 * SelectNumberViewModel for a real-name check, and the observed result opens MonopolyActivity,
 * requests system properties or shows a MessageDialog. A customer result whose phone is "-1" opens
 * ShareActDialog with the current tab's model and the visible fragment's number filter. The
 * selected tab sets model and button visibility, a one-time guide overlay steps through images on
 * each tap, and a static ZallaLioActivity listener removes a picked number from the visible
 * fragment's adapter.
 */
package com.lanrivik.ralvolix.ui.selectCard

import android.content.Context
import android.content.Intent
import android.view.View
import app.common.KeyboardUtil
import app.common.PrefsHelper
import app.common.ToastUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewpager2.widget.ViewPager2
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.ui.realname.RealNameActivity
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityShareAndExclusiveBinding
import com.lanrivik.ralvolix.dialog.ShareActDialog
import com.lanrivik.ralvolix.entity.NumberCol
import com.lanrivik.ralvolix.entity.PhoneNumber
import com.lanrivik.ralvolix.entity.TabBean
import com.lanrivik.ralvolix.ui.monopoly.MonopolyActivity
import com.lanrivik.ralvolix.ui.monopolyList.MonopolyListActivity
import com.lanrivik.ralvolix.ui.selectnumber.SelectNumberViewModel
import com.lanrivik.ralvolix.ui.zallalio.ZallaLioActivity
import dialog.MessageDialog
import org.koin.android.ext.android.inject

/**
 * 共享专享
 */
class ShareAndExclusiveActivity : BaseActivity<SelectNumberViewModel, ActivityShareAndExclusiveBinding>() {

    private lateinit var mAdapter: ViewPagerAdapter
    private val tabs = mutableListOf<TabBean>()
    var selectedNumbers: List<PhoneNumber>? = null
    private var sharePopup: MessageDialog? = null
    override val viewModel: SelectNumberViewModel by inject()
    /**
     * Step counter for the first-run guide overlay, not a pager index: each tap on guideBackground
     * increments it, steps 1 to 3 swap images and step 4 hides the overlay.
     */
    var currentTab = 0
    override fun getLayoutResId3(): Int = R.layout.activity_share_and_exclusive
    /**
     * Set only by the tab listener ("0" for the shared tab, "1" for the exclusive tab) and read
     * when opening ShareActDialog; being lateinit, it must be assigned by a tab selection before a
     * "-1" customer result arrives.
     */
    private lateinit var model: String

    override fun onDestroy() {
        super.onDestroy()
        // 清空监听器
        ZallaLioActivity.clearSelectPhoneListener()
    }
    override fun initData() {
        viewModel.getCustomerResult().observe(this) { entity ->
            if(entity.phone=="-1"){
                // 弹出分享弹窗
                val fragment = supportFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem) as CardFragment
                // FragmentStateAdapter tags each page fragment as "f" plus its item id, which
                // equals the position here, so this finds the CardFragment on screen and passes
                // its numberFilter.
                ShareActDialog.start(
                    this,entity,4, model,fragment.numberFilter
                )
            }
        }
        // 处理实名认证结果
        viewModel.getRealNameResult().observe(this){
            // The share button sends shareType 1 and type 0, so a "1" status from it reaches the
            // system-property request; any other shareType goes to MonopolyActivity with the same
            // bean.
            when(it.status){
                "1"->{
                    if(it.bean.shareType==1){
                        if(it.bean.type==0){
                            KeyboardUtil.hideKeyboard(this)
                            viewModel.requestSysPropertis("SHARING_XHRW", "-1", "0")
                        }
                    }else{
                        MonopolyActivity.start(this,it.bean)
                    }
                }
                "0"->{
                    ToastUtil.showToast("等待实名审核")
                }
                "2"->{
                    // Shows the server detail with dialog type 1, which the sharePopup callback
                    // ignores, while the fallback below uses type 2 so the callback opens
                    // RealNameActivity.
                    sharePopup?.showMessage(it.detail,1)
                }
                else->{
                    sharePopup?.showMessage("请先实名认证",2)
                }
            }
        }
    }

    override fun initViews() {
        applyFitsWhiteBar()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.subtitle = ""  // 设置副标题为空
        supportActionBar?.title = ""
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.red_back)
            setNavigationOnClickListener {
                finish()
            }
        }

        // start always supplies all five extras, so the non-null assertions below hold for
        // launches made through it.
        val province = intent.getStringExtra(keyObject1)
        val city = intent.getStringExtra(keyObject2)
        val provinceCode = intent.getStringExtra(keyObject3)
        val cityCode = intent.getStringExtra(keyObject4)
        val numberColList = intent.getParcelableArrayListExtra<NumberCol>(keyObject5)
        // Tab 0 carries the region; tab 1 gets empty region strings and shares the same NumberCol
        // list. The second field is the model string each CardFragment receives.
        tabs.add(TabBean("共享库", "0", province!!, city!!, provinceCode!!, cityCode!!, numberColList!!))
        tabs.add(TabBean("专享库", "1", "", "", "", "", numberColList))


        binding.occupyBtn.setOnClickListener {
            MonopolyListActivity.start(this)
        }
        binding.shareBtn.setOnClickListener {
            KeyboardUtil.hideKeyboard(this)
            //请求实名认证
            viewModel.requestQryRealName(PhoneNumber(type = 0, shareType = 1))
        }
        setupViewPager()
        // Only callback type 2 acts, forwarding the type and message to RealNameActivity.
        sharePopup = MessageDialog(this, { type, message ->
            when(type){
                2->{
                    RealNameActivity.start(this,type,message)
                }
            }

        })


        val sharedPreferences = PrefsHelper.getSharedPreferences()
        // The key defaults to false when absent, so the guide shows on the first visit only, and
        // the flag is written true at once, before the user finishes the guide.
        val isFirstLogin = sharedPreferences.getBoolean("isFirstSelectNumber", false)
        if (!isFirstLogin){
            binding.guideBackground.visibility = View.VISIBLE
            binding.guideBackgroundImg3.visibility = View.VISIBLE
            binding.guideBackgroundLayout.visibility = View.VISIBLE
            val editor = sharedPreferences.edit()
            editor.putBoolean("isFirstSelectNumber", true)
            editor.apply()
        }

        // 新手引导，每次点击切换到下一步
        binding.guideBackground.setOnClickListener {
            // Example: starting at 0, the first tap makes it 1 and swaps image 3 for image 2; the
            // fourth tap reaches 4 and hides the overlay, after which no branch matches.
            currentTab ++
            when (currentTab) {
                1 -> {
                    binding.guideBackgroundImg3.visibility = View.GONE
                    binding.guideBackgroundImg2.visibility = View.VISIBLE
                }
                2 -> {
                    binding.guideBackgroundImg2.visibility = View.GONE
                    binding.guideBackgroundImg1.visibility = View.VISIBLE
                }
                3->{
                    binding.guideBackgroundImg1.visibility = View.GONE
                    binding.guideBackgroundLayout.visibility = View.GONE
                    binding.guideBackgroundLayout2.visibility = View.VISIBLE
                    binding.guideBackgroundImg.visibility = View.VISIBLE
                }
                4->{
                    binding.guideBackgroundLayout2.visibility = View.GONE
                    binding.guideBackground.visibility = View.GONE
                    binding.guideBackgroundImg.visibility = View.GONE
                }
            }

        }



        // The listener is static on ZallaLioActivity and holds this activity, which is why
        // onDestroy clears it.
        ZallaLioActivity.setSelectPhoneListener(object : ZallaLioActivity.PhoneSelectListener {
            override fun onPhoneSelected(phoneNumber: String) {
                val fragment = supportFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem) as CardFragment
                // selectPosition is -1 when no card is selected; resetting it after removal stops
                // a second callback from removing at the same position again.
                if(fragment.selectPosition!=-1){
                    fragment.getNumberAdapter()?.removeByPhoneNumber(fragment.selectPosition,phoneNumber)
                    fragment.selectPosition = -1
                }
            }
        })
    }

    private fun setupViewPager() {
        mAdapter = ViewPagerAdapter(this, tabs)
        binding.viewPager.adapter = mAdapter
        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab 0 shows both buttons; tab 1 hides occupyBtn, so MonopolyListActivity is
                // offered only from the shared library.
                when(tab?.position){
                    0->{
                        model = "0"
                        binding.occupyBtn.visibility = View.VISIBLE
                        binding.shareBtn.visibility = View.VISIBLE
                    }
                    1->{
                        model = "1"
                        binding.occupyBtn.visibility = View.GONE
                        binding.shareBtn.visibility = View.VISIBLE
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Tab titles come from TabBean.name in list order, so tab positions match pager positions
        // and tabs indices.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position].name
        }.attach()

        // With a limit equal to the two pages, both CardFragments stay created while the other is
        // shown, keeping their state and selection.
        binding.viewPager.offscreenPageLimit = tabs.size
    }

    companion object {
        /**
         * Packs the region and NumberCol list into the keyObject1 to keyObject5 extras, which
         * initViews reads back under the same keys.
         */
        fun start(
            ctx: Context,
            province: String,
            city: String,
            provinceCode: String,
            cityCode: String,
            numberColList: ArrayList<NumberCol>
        ) {
            val intent = Intent(ctx, ShareAndExclusiveActivity::class.java)
            intent.putExtra(BaseActivity.keyObject1, province)
            intent.putExtra(BaseActivity.keyObject2, city)
            intent.putExtra(BaseActivity.keyObject3, provinceCode)
            intent.putExtra(BaseActivity.keyObject4, cityCode)
            intent.putParcelableArrayListExtra(BaseActivity.keyObject5, numberColList)
            ctx.startActivity(intent)
        }
    }
}
