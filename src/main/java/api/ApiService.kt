package api

import com.lanrivik.app.entity.ChannelRealEntity
import com.lanrivik.app.entity.HomeEntity
import com.lanrivik.app.entity.OrderListEntity
import com.lanrivik.app.entity.RealNameEntity
import com.lanrivik.app.entity.SiteCodeEntity
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.lib_login.module.User
import com.lanrivik.net.model.BaseModel
import com.lanrivik.ralvolix.entity.NumberCol
import app.common.PrefsHelper
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit endpoints for the partner app; every call suspends and returns a BaseModel wrapper, so
 * callers must check that wrapper rather than expect an exception for a business error.
 */
interface ApiService {
    @FormUrlEncoded
    @POST("information/queryStatistics")
    suspend fun queryStatistics(@Field("goodId") goodId: String): BaseModel<String>

    @POST("order/twoPay")
    @FormUrlEncoded
    suspend fun payTwo(@Field("orderId") orderId: String): BaseModel<PayEntity>

    /**
     * All paging and filter values go as strings, so callers convert numbers themselves, e.g.
     * current "1", size "10".
     */
    @POST("order/orderList")
    @FormUrlEncoded
    suspend fun queryOrderList(
        @Field("type") type: String,
        @Field("key") key: String,
        @Field("status") status: String,
        @Field("month") month: String,
        @Field("current") current: String,
        @Field("size") size: String
    ): BaseModel<MutableList<OrderListEntity>>

    @POST("realName/qryRealName")
    suspend fun queryRealName(): BaseModel<RealNameEntity>

    @FormUrlEncoded
    @POST("microServiceController/qryAreaCode")
    suspend fun queryAreaCode(
        @Field("provinceName") provinceName: String,
        @Field("regionName") regionName: String
    ): BaseModel<SiteCodeEntity>

    /**
     * Paging here uses pageSize/currentPage, unlike orderList's current/size; keep each endpoint's
     * own field names.
     */
    @FormUrlEncoded
    @POST("exclusiveLibrary/numberCol")
    suspend fun queryNumberCol(
        @Field("pageSize") pageSize: String,
        @Field("currentPage") currentPage: String
    ): BaseModel<MutableList<NumberCol>>

    //通过token登录
    @POST("account/loginToken")
    suspend fun loginByToken(): BaseModel<User>

    //查询渠道审核进度
    @POST("channel/queryAuditProgress")
    suspend fun queryAuditProgress(): BaseModel<ChannelRealEntity>

    //通过token获取实际渠道账号基本信息
    @FormUrlEncoded
    @POST("channel/getAccountInfoByToken")
    suspend fun getAccountInfoByToken(
        @Field("provinceCode") provinceCode: String,
        @Field("regionCode") regionCode: String
    ): BaseModel<String>

    //修改按地区维护信息
    @FormUrlEncoded
    @POST("channelBusiness/updateChannel")
    suspend fun updateChannel(
        @Field("provinceCode") provinceCode: String,
        @Field("regionCode") regionCode: String,
        @Field("departId") departId: String
    ): BaseModel<String>

    //首页查询所属渠道的号卡列表
    @FormUrlEncoded
    @POST("microServiceController/showSerialNumberInHP")
    suspend fun getHomeList(
        @Field("type") type: String,
        @Field("model") model: String = PrefsHelper.getInstance().getInt(
            "switchModel",
            1
        ).toString()
    ): BaseModel<HomeEntity>
}
