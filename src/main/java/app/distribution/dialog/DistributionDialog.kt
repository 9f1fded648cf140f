/*
 * Shows a bottom-anchored choice dialog for one DistributionEntity and reports which option was
 * tapped. Callers use showWithDistribution to store the entity before showing. Tapping the title
 * or message text passes that entity to onClick with code 1 or 2, then dismisses. The confirm
 * button only dismisses.
 */
package app.distribution.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import app.common.getScreenSize
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.DialogSelectDistributionLayoutBinding
import com.lanrivik.channel.entity.DistributionEntity

class DistributionDialog(context: Context, var onClick: (Int, DistributionEntity) -> Unit) : Dialog(context, R.style.CustomDialog) {
    private var binding: DialogSelectDistributionLayoutBinding
    /**
     * Starts as an empty DistributionEntity, so calling plain show() without showWithDistribution
     * hands this default object to onClick.
     */
    private var selectedDistribution: DistributionEntity = DistributionEntity()

    init {
        binding = DialogSelectDistributionLayoutBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)

        setupViews()
    }

    private fun setupViews() {
        // 设置宽高
        val width = getScreenSize(context).x
        // Full screen width with wrapped height; the BOTTOM gravity only takes effect if the
        // button bar's parent honours FrameLayout params.
        val params = FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM
        }

        binding.titleText.setOnClickListener {
            onClick.invoke(1, selectedDistribution)
            dismiss()
        }

        binding.messageText.setOnClickListener {
            onClick.invoke(2, selectedDistribution)
            dismiss()
        }

        binding.buttonBar.layoutParams = params

        binding.confirmButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Must be used instead of show() so both click handlers receive the current entity.
     */
    fun showWithDistribution(shareBean: DistributionEntity) {
        selectedDistribution = shareBean
        show()
    }
}
