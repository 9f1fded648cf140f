/*
 * Shows the voice and data bags passed in through the intent in a two-column grid, lets the user
 * pick one, and submits it for the phone number given at start. start puts the list and the phone
 * into intent extras under keyObject1 and keyObject2, and initViews reads them back to fill the
 * adapter and wire the submit button. Each adapter click updates selectedEntity and the adapter's
 * selectedType, then redraws the list. The view model does the submission, and when it posts to
 * message4 the observer in initData toasts the message and closes the screen.
 */
package com.lanmetec.agent.ui.refuelingbag

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanmetec.agent.R
import com.lanmetec.agent.databinding.ActivityRefuelingBagBinding
import com.lanmetec.agent.entity.RefuelingBagEntity
import app.common.KeyboardUtil
import app.common.ToastUtil
import org.koin.android.ext.android.inject

class RefuelingBagActivity : BaseActivity<RefuelingBagViewModel, ActivityRefuelingBagBinding>() {
    override fun getLayoutResId3(): Int {
        return R.layout.activity_refueling_bag
    }

    private val refuelingBagViewModel: RefuelingBagViewModel by inject()

    override val viewModel: RefuelingBagViewModel get() = refuelingBagViewModel

    override fun initData() {
        refuelingBagViewModel.message4.observe(this) { message ->
            onResult(message)

        }
    }

    private fun onResult(message: String) {
        ToastUtil.show(message)
        finish()
    }

    /**
     * Each item click replaces this entity, and onSubmitClick only submits when its discntId is
     * non-empty.
     */
    private var selectedEntity = RefuelingBagEntity()
    private var adapter: RefuelingBagAdapter? = null
    override fun initViews() {
        applyFitsWhiteBar()
        binding.back.setOnClickListener {
            onBackClick(it)
        }
        // The callback gets the clicked entity and its key, such as "voice0". Storing the key in
        // selectedType lets bindItem highlight only that row after the full refresh.
        adapter = RefuelingBagAdapter(this) { entity, onClickType ->
            selectedEntity = entity
            adapter?.selectedType = onClickType
            adapter?.notifyDataSetChanged()
        }

        binding.recyclerView.adapter = adapter

        val layoutManager = GridLayoutManager(this, 2)
        // Bag items (view type 2) take one of the two columns, titles take the whole row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Title rows (type 1) and a null adapter both fall through and take both spans.
                val itemViewType = adapter?.getItemViewType(position)
                if (itemViewType == 2) {
                    return 1
                }

                return 2
            }
        }

        binding.recyclerView.layoutManager = layoutManager
        // If the extra is missing, the list is empty and the adapter shows only the two section
        // titles.
        val items:ArrayList<RefuelingBagEntity> = intent.getParcelableArrayListExtra(keyObject1) ?: ArrayList()
        adapter?.setItems2(items)
        // If the phone is empty, every tap on submit shows the prompt toast and sends nothing.
        val phone = intent.getStringExtra(keyObject2) ?: ""
        binding.commit.setOnClickListener { onSubmitClick(phone, it) }
    }


    private fun onSubmitClick(phone: String, it: View?) {
        // The same "choose a bag" toast appears when the phone is missing, even if a bag is
        // selected.
        if (selectedEntity.discntId.isNotEmpty() && phone.isNotEmpty()) {
            KeyboardUtil.hideKeyboard(this)
            refuelingBagViewModel.requestOilDiscntSubmit(phone, selectedEntity.discntId)
        } else {
            ToastUtil.show("请选择加油包")
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    companion object {
        fun start(ctx: Context,items:List<RefuelingBagEntity>,phone:String) {
            val intent = Intent(ctx, RefuelingBagActivity::class.java)
            // initViews reads the list back under this same key.
            intent.putParcelableArrayListExtra(keyObject1, items as ArrayList<RefuelingBagEntity>)
            intent.putExtra(keyObject2,phone)
            ctx.startActivity(intent)
        }
    }
}
