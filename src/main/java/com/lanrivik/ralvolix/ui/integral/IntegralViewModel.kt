/*
 * Holds an IntegralService for a ViewModel that declares no members.
 */
package com.lanrivik.ralvolix.ui.integral

import androidx.lifecycle.ViewModel
import integral.IntegralService

class IntegralViewModel(private val integralRepo: IntegralService) : ViewModel()
