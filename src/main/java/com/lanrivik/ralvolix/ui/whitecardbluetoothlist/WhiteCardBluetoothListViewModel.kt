/*
 * Empty view model that holds no state and defines no operations.
 */
package com.lanrivik.ralvolix.ui.whitecardbluetoothlist

import androidx.lifecycle.ViewModel

class WhiteCardBluetoothListViewModel: ViewModel() {
}
