/*
 * Adds nothing to WithdrawalViewModel; it only passes the WithdrawalRepository through to it.
 */
package com.lanrivik.ralvolix.ui.briveTo.withdraw

import com.lanrivik.ralvolix.ui.withdrawal.WithdrawalViewModel
import withdrawal.WithdrawalRepository

class BriveToWithDrawViewModel(repository: WithdrawalRepository) : WithdrawalViewModel(repository) {

}
