package integral

import app.net.ApiClient
import app.net.BaseRepository

/**
 * 积分中心仓库；积分页面的请求由 FortuneRepository 发起，这里没有请求
 */
class IntegralService(private val service: ApiClient) : BaseRepository()
