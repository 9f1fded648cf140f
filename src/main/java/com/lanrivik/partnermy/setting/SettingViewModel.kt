/*
 * Holds a SettingRepository for the settings screen but declares no behavior.
 */
package com.lanrivik.partnermy.setting

import androidx.lifecycle.ViewModel
import app.setting.SettingRepository

class SettingViewModel(private val settingRepo: SettingRepository):ViewModel(){

}
