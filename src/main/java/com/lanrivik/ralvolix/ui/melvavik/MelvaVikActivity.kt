/*
 * Shows the user's card resources as a list grouped by number column, where tapping any row or the
 * apply button only shows a fixed notice. initViews creates the shared dialog and the adapter and
 * wires the buttons. initData subscribes the adapter to the view model's cards, then asks the view
 * model to load them.
 */
package com.lanrivik.ralvolix.ui.melvavik

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.KeyboardUtil
import app.dialog.MessageDialog
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityMelvaVikBinding
import com.lanrivik.ralvolix.ui.melvavik.adapter.MelvaVikAdapter
import org.koin.android.ext.android.inject

class MelvaVikActivity : BaseActivity<MelvaVikViewModel, ActivityMelvaVikBinding>() {

    override val viewModel by inject<MelvaVikViewModel>()

    override fun getLayoutResId(): Int {
        return R.layout.activity_card_resources
    }

    private var adapter: MelvaVikAdapter? = null
    private var tipDialog: MessageDialog? = null

    override fun initViews() {
        applyFitsWhiteBar()
        // One dialog serves both the adapter's row callback and the apply button, and both show
        // the same notice text.
        tipDialog = MessageDialog(this)
        adapter = MelvaVikAdapter(this) {
            tipDialog?.showMessage("目前有卡版业务已升级为白卡业务有卡业务已不支持延期和申请购买")
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.applyButton.setOnClickListener { tipDialog?.showMessage("目前有卡版业务已升级为白卡业务有卡业务已不支持延期和申请购买") }
        binding.backButton.setOnClickListener { finish() }
    }

    override fun onStart() {
        super.onStart()
        setPageName("有卡资源")
    }

    override fun initData() {
        // The observer is bound to this activity's lifecycle, and each emitted entity rebuilds the
        // whole list. Because of the safe call, an emission that arrives while adapter is still
        // null is ignored.
        viewModel.cards.observe(this) {
            adapter?.updateData(it)
        }
        KeyboardUtil.hideSoftInput(this)
        viewModel.requestMyCardsList()
    }

    /**
     * The launcher needs only a Context and puts no extras in the intent.
     */
    companion object Launcher {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, MelvaVikActivity::class.java))
        }
    }
}
