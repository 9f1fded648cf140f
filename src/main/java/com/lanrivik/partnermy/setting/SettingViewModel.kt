package com.lanrivik.partnermy.setting

import androidx.lifecycle.ViewModel
import me.SettingRepository

/**
 * Holds the settings repository, though no member uses it yet.
 */
class SettingViewModel(private val settingRepo: SettingRepository):ViewModel(){

}
