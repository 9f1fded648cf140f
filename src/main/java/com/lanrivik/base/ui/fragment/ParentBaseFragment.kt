package com.lanrivik.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * 懒加载的 Fragment 基类（如 ViewPager 中的页）：initView 在视图创建后调用，
 * lazyLoad 在第一次可见（首次 onResume）时调用一次
 */
abstract class ParentBaseFragment<T : ViewModel, M : ViewDataBinding> : Fragment() {

    abstract val viewModel: T

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var viewBinding: M

    /**
     * Kept on the fragment rather than the view, so lazyLoad runs once per fragment even when the
     * view is recreated, while initView runs on every view creation.
     */
    private var loaded = false

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun lazyLoad()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        viewBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoad()
        }
    }

    companion object {
        const val firstKey = "first"
        const val secondKey = "second"
        const val thirdKey = "third"
        const val fourthKey = "fourth"
        const val fifthKey = "fifth"
        const val sixthKey = "sixth"
    }
}
