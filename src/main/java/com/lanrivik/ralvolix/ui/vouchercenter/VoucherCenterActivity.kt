/*
 * Runs a top-up screen where amountEdit holds a number, typed or picked from contacts, and
 * selectedName holds an amount chosen from a three-column grid or typed into codeEdit. Grid choice
 * and typed entry exclude each other: a grid tap clears codeEdit, while focusing or typing in
 * codeEdit clears the grid selection. Submit checks amountEdit with isPhoneValid and the amount
 * range, then calls requestData, and the payResult it produces opens PayActivity. Contact picking
 * runs from a MessageDialog to a READ_CONTACTS permission request, then ACTION_PICK, then
 * onActivityResult, which reads the contact's numbers and keeps only the digits.
 */
package com.lanrivik.ralvolix.ui.vouchercenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import com.example.web.WebActivity
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.base.view.GridItemDecoration
import com.lanrivik.lib_login.ui.pay.PayActivity
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityVoucherCenterBinding
import com.lanrivik.ralvolix.ui.vouchercenter.adapter.VoucherCenterAdapter
import app.common.KeyboardUtil
import app.common.ToastUtil
import common.isPhoneValid
import dialog.MessageDialog
import location.LocationHelper
import org.koin.android.ext.android.inject
import app.permission.PermissionRequester
import java.util.regex.Matcher
import java.util.regex.Pattern

class VoucherCenterActivity : BaseActivity<VoucherCenterViewModel, ActivityVoucherCenterBinding>() {
    override val viewModel: VoucherCenterViewModel by inject()
    override fun getLayoutResId(): Int = R.layout.activity_voucher_center

    companion object {
        /**
         * The phone goes under keyObject1, which initViews reads back into amountEdit; the empty
         * default leaves that field blank.
         */
        fun start(ctx: Context, phone: String = "") {
            val intent = Intent(ctx, VoucherCenterActivity::class.java)
            intent.putExtra(keyObject1, phone)
            ctx.startActivity(intent)
        }
    }


    override fun onStart() {
        super.onStart()
        // Set every time the screen becomes visible, not just once.
        pageName = "充值中心"

    }
    private var adapter: VoucherCenterAdapter? = null
    var contactHelper: LocationHelper? = null
    var contactsPermission: PermissionRequester? = null

    /**
     * Empty means no amount is chosen, and submit then asks for one; grid picks store only the
     * digits of the item name.
     */
    private var selectedName: String = ""
    override fun initViews() {
        applyFitsGrayBar()
        val amount = intent.getStringExtra(keyObject1) ?: ""
        binding.amountEdit.setText(amount)
        binding.descText.setOnClickListener {
            WebActivity.launch(this, 4)

        }
        binding.backImage.setOnClickListener {
            finish()
        }

        // Order matters here: clearing codeEdit fires afterTextChanged, which sets selectedName to
        // "", so selectedName must be assigned after it. For example, an item "50元" leaves "50".
        adapter = VoucherCenterAdapter(this) { name, index ->
            binding.codeEdit.setText("")
            selectedName = cleanPhoneNumber(name)
            adapter?.selectedIndex = index
            adapter?.notifyDataSetChanged()
        }
        binding.recordRecycler.layoutManager = GridLayoutManager(this, 3)
        binding.recordRecycler.addItemDecoration(
            GridItemDecoration(0, Color.parseColor("#ffffff"))
        )
        binding.recordRecycler.adapter = adapter

        adapter?.loadAmounts()


        // Focusing the text field drops any grid choice, so a stale grid value is not submitted in
        // place of a typed one.
        binding.codeEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                selectedName = ""
                adapter?.selectedIndex = -1
                adapter?.notifyDataSetChanged()
            }
        }

        binding.codeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any non-empty text deselects the grid; deleting the text still sets selectedName to
            // "", which leaves nothing chosen.
            override fun afterTextChanged(s: Editable?) {
                selectedName = binding.codeEdit.text.toString()
                if (selectedName.isNotEmpty()){
                    adapter?.selectedIndex = -1
                    adapter?.notifyDataSetChanged()
                }

            }

        })
        // The dialog is created on the first tap and reused after that; its confirm callback
        // starts pickContact.
        binding.iconImage.setOnClickListener {
            if (permissionDialog == null) {
                permissionDialog = MessageDialog(this) { _, _ ->
                    pickContact()
                }
            }
            permissionDialog?.showMessage("给通讯录好友充值话费，我们需要获取通讯录权限！")

        }
        binding.submitButton.setOnClickListener {
            val amount = binding.amountEdit.text.toString()
            // As shown, nothing further happens here when isPhoneValid is false.
            if (amount.isPhoneValid()) {
                if (selectedName.isNotEmpty()) {

                    // Accepts whole amounts from 10 to 99999; a non-integer entry gets the range
                    // message, and the value is sent in cents, e.g. 50 becomes "5000".
                    val value = selectedName.toIntOrNull()
                    if (value == null || value < 10 || value > 99999) {
                        ToastUtil.show("充值金额范围10-99999")
                    } else {
                        KeyboardUtil.hide(this)
                        viewModel.requestData(amount, (value * 100).toString())
                    }
                } else {
                    ToastUtil.show("请选择或输入充值金额")
                }
            }
        }

    }

    private val requestCode = 100
    private var permissionDialog: MessageDialog? = null
    /**
     * The helper and requester are created once and reused, but the callback is replaced on each
     * call. Only when every permission is granted does the contacts picker open with requestCode
     * 100; a denial does nothing.
     */
    fun pickContact() {
        if (contactHelper == null) {
            contactHelper = LocationHelper(this)
        }
        if (contactsPermission == null) {
            contactHelper?.let {
                contactsPermission = PermissionRequester(this, it)
            }
        }

        contactsPermission?.callback = object : PermissionRequester.PermissionCallback {
            override fun onResult(allGranted: Boolean) {
                if (allGranted) {
                    // 授予全部权限了。
                    val intent2 = Intent(
                        Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI
                    )
                    startActivityForResult(intent2, requestCode)

                }
            }

            override fun onSettingsRequested() {
            }

        }
        contactsPermission?.requestPermissions(
            arrayOf(
                android.Manifest.permission.READ_CONTACTS
            )
        )
    }

    /**
     * Reads the picked contact's _ID, then queries phone rows whose contact_id matches it. Each
     * number is cleaned and written to amountEdit, so when a contact has several numbers the last
     * one stays.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val reContentResolverol = contentResolver
            // 查询联系人的数据
            val cursor = managedQuery(data?.data, null, null, null, null)
            cursor.moveToFirst()
            val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
            // 按联系人 id 查询其电话号码
            val phone = reContentResolverol.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                "contact_id = ?",
                arrayOf(id ?: ""),
                null
            )
            if (phone != null) {
                while (phone.moveToNext()) {
                    val telnum = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))

                    val num = cleanPhoneNumber(telnum)
                    binding.amountEdit.setText(num)
                }
            }
        }
    }

    /**
     * Removes every non-digit character: "(555) 010-1234" becomes "5550101234", and input with no
     * digits gives "".
     */
    fun cleanPhoneNumber(telphone: String): String {
        // 只保留数字
        val p: Pattern = Pattern.compile("[^0-9]")
        val m: Matcher = p.matcher(telphone.trim())
        return m.replaceAll("").trim()
    }


    /**
     * Each payResult value opens PayActivity with that value.
     */
    override fun initData() {
        viewModel.payResult.observe(this) {
            PayActivity.start(this, it)
        }

    }

}
