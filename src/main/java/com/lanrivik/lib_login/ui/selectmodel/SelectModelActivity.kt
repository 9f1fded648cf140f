/*
 * Shows a list of two registration modes and sends the user to the matching registration screen.
 * initViews builds the adapter with a click callback, adds the two labels and attaches the adapter
 * to the RecyclerView. Tapping row 0 opens RegisterActivity, and tapping any other row opens
 * CounterfraudRegisterActivity. This screen then finishes, so Back does not return to it.
 */
package com.lanrivik.lib_login.ui.selectmodel

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.lanrivik.base.ui.activity.BaseViewDataActivity
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.ActivitySelectModelBinding
import com.lanrivik.lib_login.ui.register.RegisterActivity
import com.lanrivik.lib_login.ui.registercounterfraud.CounterfraudRegisterActivity

class SelectModelActivity : BaseViewDataActivity<ActivitySelectModelBinding>() {

    companion object {
        fun start(ctx: Context) {
            val intent = Intent(ctx, SelectModelActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    private var adapter: SelectModelAdapter? = null
    private val models :MutableList<String> = ArrayList()
    override fun initViews() {
        setStatusBarWhite()
        adapter = SelectModelAdapter(this) { index ->
            if (index == 0) {
                // Row index 0 is passed on as 1.
                RegisterActivity.start(this, index + 1)
            } else {
                CounterfraudRegisterActivity.start(this)
            }
            finish()

        }
        models.add("分享合伙人")
        models.add("分享营业厅")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The adapter is attached before setData, so the notifyDataSetChanged inside setData
        // redraws the list that is already showing.
        adapter?.setData(models)
    }



    override fun initData() {
    }

    override fun getLayoutResId2(): Int {
        return R.layout.activity_select_model
    }
}
