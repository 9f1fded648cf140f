/*
 * Lists the options that viewModel.requestData loads for one phone number, then starts a check of
 * that number once the user picks one. The number arrives as a Parcelable extra written by
 * Launcher.start. initViews builds the list and requests its data, while initData observes the two
 * view-model results. The user can choose an item directly or through a product picked in
 * SelectProductIdDialog, and either way the item is stored in selectBean before checkPhoneNumber
 * runs. A successful check stores the returned tradeId, notifies the static phoneListener and
 * opens MessageActivity. tradeId lasts for the life of the activity, so once one check has
 * succeeded, later check errors still move on to MessageActivity.
 */
package com.lanrivik.ralvolix.ui.zallalio

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.KeyboardUtil
import app.common.ToastUtil
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityZallaLioBinding
import com.lanrivik.ralvolix.dialog.meal.SelectProductIdDialog
import com.lanrivik.ralvolix.entity.PhoneNumber
import com.lanrivik.ralvolix.entity.ZallaLioEntity
import com.lanrivik.ralvolix.ui.message.MessageActivity
import com.lanrivik.ralvolix.ui.zallalio.adapter.ZallaLioAdapter
import org.koin.android.ext.android.inject

class ZallaLioActivity : BaseActivity<ZallaLioViewModel, ActivityZallaLioBinding>() {

    private lateinit var phoneNumber: PhoneNumber
    private lateinit var selectBean: ZallaLioEntity
    private var tradeId: String = ""
    override val viewModel: ZallaLioViewModel by inject()
    private var adapter: ZallaLioAdapter? = null
    private var productDialog: SelectProductIdDialog? = null

    override fun getLayoutResId3(): Int
        = R.layout.activity_select_set_meal

    override fun initViews() {
        applyFitsWhiteBar()

        binding.back.setOnClickListener {
            //返回
            finish()
        }
        // A missing extra falls back to an empty PhoneNumber instead of failing.
        phoneNumber =
            intent.getParcelableExtra(BaseActivity.keyObject1) ?: PhoneNumber()
        val levelId = phoneNumber.levelId
        binding.mealPhone.text = phoneNumber.serialNumber
        //注意\\n是两次转义String:转义一次Java:再次转义变成了换行符
        binding.setMeal.text = phoneNumber.phoneNotice.replace("\\n", "\n")
        // Picking an item directly clears any product left from an earlier dialog choice, so
        // MessageActivity gets no stale product.
        adapter = ZallaLioAdapter(this, { bean ->
            bean.productId = ""
            bean.productName = ""
            selectBean = bean
            checkPhoneNumber()
        }, { bean ->
            productDialog = SelectProductIdDialog(bean.productList) {
                bean.productId = it.productId
                bean.productName = it.productName
                selectBean = bean
                checkPhoneNumber()
            }
            productDialog?.show(supportFragmentManager, "meal")
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The empty view doubles as a retry button that repeats the initial request.
        binding.empty.setOnClickListener {
            KeyboardUtil.hideKeyboard(this)
            viewModel.requestData(levelId, phoneNumber.providerCode, "40", "0")
        }
        KeyboardUtil.hideKeyboard(this)
        viewModel.requestData(levelId, phoneNumber.providerCode, "40", "0")
    }

    /**
     * Callers assign selectBean before calling this, which the lateinit property needs before the
     * result handlers read it.
     */
    private fun checkPhoneNumber() {
        KeyboardUtil.hideKeyboard(this)
        viewModel.requestCheckPhoneNumberData(phoneNumber)
    }

    override fun initData() {
        viewModel.setMealData.observe(this) { result ->
            when (result) {
                is NetResult.Success -> {
                    adapter?.setData(result.data)
                    if (result.data.size > 0) {
                        binding.empty.visibility = View.GONE
                    } else {
                        binding.empty.visibility = View.VISIBLE

                    }
                }

                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.respDesc)
                    // Showing the empty view on error lets the user tap it to retry.
                    binding.empty.visibility = View.VISIBLE
                }
            }
        }
        viewModel.checkPhoneData.observe(this) { result ->
            when (result) {
                is NetResult.Success -> {
                    // The listener receives the serial number before the tradeId is recorded and
                    // the next screen opens.
                    phoneListener?.onPhoneSelected(phoneNumber.serialNumber)
                    tradeId = result.data.tradeId
                    phoneNumber.tradeId = tradeId
                    MessageActivity.start(this@ZallaLioActivity, selectBean, phoneNumber)
                }

                is NetResult.Error -> {
                    // An empty tradeId means no check has succeeded yet, so only then is the error
                    // shown; otherwise the earlier tradeId already on phoneNumber is reused.
                    if (tradeId.isEmpty()) {
                        ToastUtil.showToast(result.exception.respDesc)
                    } else {
                        MessageActivity.start(this@ZallaLioActivity, selectBean, phoneNumber)
                    }
                }
            }
        }
    }

    companion object Launcher {

        /**
         * Because it lives in the companion, the listener is shared by every instance and outlives
         * them until clearSelectPhoneListener runs or another setter call replaces it.
         */
        private var phoneListener: PhoneSelectListener? = null

        fun start(ctx: Context, phoneNumber: PhoneNumber) {
            val intent = Intent(ctx, ZallaLioActivity::class.java)
            intent.putExtra(BaseActivity.keyObject1, phoneNumber)
            ctx.startActivity(intent)
        }

        fun clearSelectPhoneListener() {
            if (phoneListener != null)
                phoneListener = null
        }

        fun setSelectPhoneListener(selectPhoneListener: PhoneSelectListener) {
            phoneListener = selectPhoneListener
        }
    }

    fun interface PhoneSelectListener {
        fun onPhoneSelected(phone: String)
    }
}
