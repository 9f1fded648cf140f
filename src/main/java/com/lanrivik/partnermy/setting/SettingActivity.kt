/*
 * Shows the app version and a list of account actions whose entries depend on the user type passed
 * in through start. initViews reads that type, defaulting to "0", and builds the logout
 * confirmation dialog. It then fills the SettingAdapter, whose click positions are mapped to
 * actions by the same type check that decided the list. Confirming logout clears the stored token
 * and user message, resets switchModel to -1, posts the exit-login event on the bus and closes the
 * screen.
 */
package com.lanrivik.partnermy.setting

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.PrefsHelper
import app.common.getVersionName
import app.eventbus.BusSubscriptions
import com.example.web.WebActivity
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.ui.forgetpass.ForgetPassActivity
import com.lanrivik.partnermy.R
import com.lanrivik.partnermy.cancellation.CancellationActivity
import com.lanrivik.partnermy.databinding.ActivitySettingBinding
import com.lanrivik.partnermy.setting.adapter.SettingAdapter
import org.koin.android.ext.android.inject
import q7.MessageDialog

class SettingActivity: BaseActivity<SettingViewModel, ActivitySettingBinding>() {
    override val viewModel by inject<SettingViewModel>()

    companion object{
        // cancellation is stored under keyObject1 and read back as userType. A value of "1" adds
        // the cancel-account entry.
        fun start(ctx: Context,  cancellation:String){
            val intent = Intent(ctx, SettingActivity::class.java)
            intent.putExtra(BaseActivity.keyObject1, cancellation)
            ctx.startActivity(intent)
        }
    }

    private var dialog:MessageDialog? = null

    override fun onStart() {
        super.onStart()
        setPageName("设置页面")
    }

    override fun getLayoutResId3(): Int {
        return R.layout.activity_setting
    }

    override fun initViews() {
        applyFitsWhiteBar()
        userType = intent.getStringExtra(keyObject1) ?: "0"
        dialog = MessageDialog(this, { i, message ->
            val sharedPreferences = PrefsHelper.sharedPreferences()
            val editor = sharedPreferences.edit()
            editor.putString("token", "")
            editor.putString("UserMessage", "")
            editor.putInt("switchModel", -1)
            BusSubscriptions.instance.postEvent(R.id.id_exit_login.toString())
            finish()
            // The edits are committed only by this apply, after the event has been posted and
            // finish has been called.
            editor.apply()
        })
        binding.back.setOnClickListener {
            finish()
        }
        binding.icon.setBackgroundResource(R.mipmap.launch)
        //version
        binding.version.text = "版本号 ${getVersionName(this)}"
        // Positions refer to rows of the list built below, whose layout differs by userType, so
        // each branch maps its own set of indexes.
        adapter = SettingAdapter(this) { position ->
            if (userType == "1"){
                //修改密码
                //注销账号
                //隐私协议
                //退出登录
                if (position == 0){
                    ForgetPassActivity.start(this, true)
                }else if (position == 1){
                    CancellationActivity.start(this)
                }else if (position == 2){
                    WebActivity.launcher.start(this, -1, "隐私协议", "http://privacy.example/app/android.html")
                }else if (position == 4){
                    dialog?.show("确定要退出登录吗？")
                }
            }else{
                //修改密码
                //隐私协议
                //退出登录
                if (position == 0){
                    ForgetPassActivity.start(this, true)
                }else if (position == 1){
                    WebActivity.launcher.start(this, -1, "隐私协议", "http://privacy.example/app/android.html")
                }else if (position == 3){
                    dialog?.show("确定要退出登录吗？")
                }
            }
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // For userType "1" the list has four rows, otherwise three, because only that type gets
        // the cancel-account row.
        val list = mutableListOf<String>()
        list.add("修改密码")
        if (userType == "1"){
            list.add("注销账户")
        }
        list.add("分享合伙人协议")
        list.add("退出登录")
        adapter?.replaceData(list)
    }


    private var adapter:SettingAdapter? = null

    /**
     * Set from the intent in initViews. Only "1" is treated specially.
     */
    private var userType = "0"

    override fun initData() {

    }
}
