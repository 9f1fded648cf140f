/*
 * Empty ViewModel that holds no state and has no behaviour.
 */
package com.lanrivik.ralvolix.ui.withdrawalcomplete

import androidx.lifecycle.ViewModel

class WithdrawalCompleteViewModel : ViewModel() {
}
