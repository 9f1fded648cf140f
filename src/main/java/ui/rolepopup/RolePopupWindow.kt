/*
 * Shows the roles as a dropdown list under an anchor view. The constructor builds the layout and
 * adapter once. showRoles swaps in new data and opens the popup, and row taps reach the caller
 * through onClick.
 */
package ui.rolepopup

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.dpToPx
import com.lanrivik.lib_login.databinding.MyRolePopupWindowBinding
import com.lanrivik.lib_login.module.RoleBean
import com.lanrivik.lib_login.ui.register.adapter.MyRolePopupAdapter

class RolePopupWindow(
    val context: Context,
    var onClick: (Int, String, String) -> Unit
) : PopupWindow(context) {

    private var binding: MyRolePopupWindowBinding ? = null
    private var adapter: MyRolePopupAdapter? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = MyRolePopupWindowBinding.inflate(inflater, null, false)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        // The lambda reads onClick when a row is tapped, so a later reassignment of the var still
        // takes effect.
        adapter = MyRolePopupAdapter(context, onClick = { position, name, money ->
            onClick.invoke(position, name, money)
        })
        binding?.recyclerView?.adapter = adapter
        // A non-null background, together with isOutsideTouchable, lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(BitmapDrawable())
        isOutsideTouchable = true
        isFocusable = true
        contentView = binding?.root
    }

    fun showRoles(v: View?, data: List<RoleBean>) {
        adapter?.replaceData(data)
        // Offset 15 dp right and 10 dp down from the anchor's lower-left corner.
        showAsDropDown(
            v,
            context.dpToPx(15), context.dpToPx(10))
    }
}
