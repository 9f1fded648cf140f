package com.lanrivik.base.utils

import androidx.lifecycle.ViewModel

/**
 * 首页定位所属的 ViewModel
 */
class MainLocationViewModel : ViewModel()
