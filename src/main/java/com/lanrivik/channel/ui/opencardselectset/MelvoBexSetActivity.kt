/*
 * A package picker started for result with request code 99. It lists the packages for the given
 * provider, level, prepaid fee and currently selected range type, and a drop-down popup grid lets
 * the user switch that type. initViews() restores the launch extras, preselects the first range
 * type and wires the popup and both adapters. initData() subscribes to resultLiveData and then
 * makes the first request. Each range-type pick changes packageType and reloads the list. Picking
 * a package writes its fields into the intent and returns it with result code 99.
 */
package com.lanrivik.channel.ui.opencardselectset

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.base.view.GridItemDecoration
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ActivityMelvoBexSetBinding
import com.lanrivik.channel.databinding.PopupWindowOpenSelectMealBinding
import com.lanrivik.channel.entity.MelvoBexSetEntity
import com.lanrivik.channel.entity.QuerySimCardNoEntity
import com.lanrivik.channel.ui.opencardselectset.adapter.MealTypeAdapter
import com.lanrivik.channel.ui.opencardselectset.adapter.MelvoBexSetAdapter
import com.lanrivik.net.model.NetResult
import app.common.KeyboardUtil
import app.common.ToastUtil
import org.koin.android.ext.android.inject

class MelvoBexSetActivity :
    BaseActivity<MelvoBexSetViewModel, ActivityMelvoBexSetBinding>() {

    override fun getLayoutResId3(): Int {
        return R.layout.activity_open_card_select_set
    }

    private var popupWindow: PopupWindow? = null
    private var mealTypeAdapter: MealTypeAdapter? = null
    private var packageAdapter: MelvoBexSetAdapter? = null
    override val viewModel: MelvoBexSetViewModel by inject<MelvoBexSetViewModel>()
    var packageRangeTypeList: MutableList<QuerySimCardNoEntity.packageRangeTypeEntity> =
        mutableListOf()
    var providerCode = ""
    var levelId = ""
    var preFee = ""
    /**
     * This value is used only until initViews() replaces it with the first range type's detailKey.
     * It stays as it is when the passed list is empty.
     */
    private var packageType = "X001SJTC"
    /**
     * Nothing in this class changes it, so requests made here always send page "1".
     */
    var currentPage = 1

    companion object {
        fun start(
            ctx: Activity,
            providerCode: String,
            levelId: String,
            preFee: String,
            packageRangeTypeList: MutableList<QuerySimCardNoEntity.packageRangeTypeEntity>
        ) {
            val intent = Intent(ctx, MelvoBexSetActivity::class.java)
            // The extras are read back under the same keys: keyObject1 for provider, keyObject3
            // for level, keyObject4 for fee and keyObject2 for the list.
            intent.putExtra(keyObject1, providerCode)
            intent.putExtra(keyObject3, levelId)
            intent.putExtra(keyObject4, preFee)
            // The cast needs the caller's list to be an ArrayList at runtime. Any other
            // MutableList throws ClassCastException.
            intent.putParcelableArrayListExtra(keyObject2, packageRangeTypeList as ArrayList)
            ctx.startActivityForResult(
                intent,99
            )
        }
    }

    override fun initViews() {
        applyFitsWhiteBar()
        mViewBinding.backImage.setOnClickListener { onBackClick(it) }
        providerCode = intent.getStringExtra(keyObject1) ?: ""
        levelId = intent.getStringExtra(keyObject3) ?: ""
        preFee = intent.getStringExtra(keyObject4) ?: ""
        val list =
            intent.getParcelableArrayListExtra<QuerySimCardNoEntity.packageRangeTypeEntity>(
                keyObject2
            ) as MutableList<QuerySimCardNoEntity.packageRangeTypeEntity>
        // Copying into the existing list keeps the same instance that mealTypeAdapter receives
        // through setData below.
        packageRangeTypeList.clear()
        packageRangeTypeList.addAll(list)
        // If the list is empty, mealTypeText keeps its layout text and packageType keeps its
        // default.
        if (list.size > 0) {
            mViewBinding.mealTypeText.text = list.get(0).detailValue
            packageType = list.get(0).detailKey
        }

        val popupViewBinding =
            PopupWindowOpenSelectMealBinding.inflate(LayoutInflater.from(this))
        popupWindow = PopupWindow(
            popupViewBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        )
        // A non-null background drawable lets the outside-touch and focus settings below dismiss
        // the popup on taps outside it.
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = true
        popupViewBinding.popBackground.setOnClickListener { dismissPopup(it) }

        // Picking a meal type updates the selection and reloads the package list
        mealTypeAdapter = MealTypeAdapter(this) { position, bean ->
            mViewBinding.mealTypeText.text = bean.detailValue
            // Storing the position and then doing a full refresh moves the highlight to the tapped
            // cell.
            mealTypeAdapter?.selectedPosition = position
            mealTypeAdapter?.notifyDataSetChanged()
            packageType = bean.detailKey
            popupWindow?.dismiss()
            requestPackageList()
        }

        popupViewBinding.popRecyclerView.addItemDecoration(
            GridItemDecoration(
                0,
                Color.parseColor("#ffffff")
            )
        )
        // Range types are laid out three per row.
        popupViewBinding.popRecyclerView.setLayoutManager(GridLayoutManager(this, 3))
        popupViewBinding.popRecyclerView.adapter = mealTypeAdapter
        mealTypeAdapter?.setData(packageRangeTypeList)
        mViewBinding.mealTypeText.setOnClickListener { showPopup(it) }

        // Returns the chosen package to the caller
        packageAdapter = MelvoBexSetAdapter(this) {
            id, name, providerCode, brandCode, prckageType ->
            intent.putExtra(BaseActivity.keyObject2, id)
            intent.putExtra(BaseActivity.keyObject3, name)
            intent.putExtra(BaseActivity.keyObject4, providerCode)
            intent.putExtra(BaseActivity.keyObject5, brandCode)
            intent.putExtra(BaseActivity.keyObject6, prckageType)
            // Result code 99 is the same number as the request code used in start().
            setResult(99, intent)
            finish()
        }

        mViewBinding.recyclerView.adapter = packageAdapter


    }

    override fun initData() {
        viewModel.resultLiveData.observe(this) { response ->
            handleResult(response)
        }
        // This loads the first page for the preselected packageType.
        requestPackageList()
    }

    private fun handleResult(result: NetResult<List<MelvoBexSetEntity>>) {
        if (result is NetResult.Success) {
            packageAdapter?.setData(result.data)
            // A successful but empty result shows the empty view in place of the list.
            if (result.data.size > 0) {
                mViewBinding.emptyView.visibility = View.GONE
            } else {
                mViewBinding.emptyView.visibility = View.VISIBLE
            }
        } else if (result is NetResult.Error) {
            ToastUtil.show(result.exception.respDesc)
            // On an error the adapter keeps its previous data. The toast shows respDesc and the
            // empty view is hidden.
            mViewBinding.emptyView.visibility = View.GONE
        }

    }

    private fun dismissPopup(view: View) {
        if (popupWindow != null) {
            if (popupWindow!!.isShowing)
                popupWindow!!.dismiss()
        }

    }

    private fun showPopup(view: View) {
        if (popupWindow != null)
            // The popup opens anchored below mealTypeText, and nothing happens before initViews()
            // has built the popup.
            popupWindow!!.showAsDropDown(mViewBinding.mealTypeText)

    }

    private fun onBackClick(view: View) {
        finish()
    }


    private fun requestPackageList() {
        KeyboardUtil.hideKeyboard(this)
        // The current filters are sent, and the response comes back through resultLiveData into
        // handleResult().
        viewModel.requestPackageList(
            providerCode, packageType, levelId, preFee, currentPage.toString()
        )
    }

}
