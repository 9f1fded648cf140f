package app.setting

import app.net.ApiClient
import app.net.BaseRepository

/**
 * 设置页仓库；设置页不发起网络请求
 */
class SettingRepository(private val service: ApiClient) : BaseRepository()
