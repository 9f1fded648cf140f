/*
 * Declares the Retrofit endpoints the app posts to: goods statistics, order payment and order
 * paging, real-name and area-code lookups, number collections, login, SMS codes, home number
 * lists, image uploads for ID and face checks, and legal-person real-name submission. Every method
 * is a suspend function that returns a BaseModel around a typed payload, so callers must run it
 * inside a coroutine. Form methods send their arguments as url-encoded body fields. Multipart
 * methods send their file parts in the body and pass identifiers such as serialNumber as URL query
 * parameters, where a null value is left out.
 */
package api

import com.lanrivik.app.entity.ChannelRealEntity
import com.lanrivik.app.entity.HomeEntity
import com.lanrivik.app.entity.OrderListEntity
import com.lanrivik.ralvolix.entity.RealNameEntity
import com.lanrivik.app.entity.SiteCodeEntity
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.lib_login.module.User
import com.lanrivik.net.model.BaseModel
import com.lanrivik.ralvolix.entity.NumberCol
import app.common.PrefsHelper
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * getHomeList and getTreeList post to the same path. When the caller omits model, each call reads
 * the saved "switchModel" integer at that moment and sends it as text. With nothing saved, the
 * default 1 makes the field "1".
 */
interface ApiService {
    /**
     * The goodId is sent as a form field, and the payload comes back as a plain string rather than
     * a structured entity.
     */
    @FormUrlEncoded
    @POST("information/queryStatistics")
    suspend fun queryStatistics(@Field("goodId") goodId: String): BaseModel<String>

    /**
     * Only the order id is posted. The resulting PayEntity is what the caller uses to carry on
     * with payment for an existing order.
     */
    @POST("order/twoPay")
    @FormUrlEncoded
    suspend fun payTwo(@Field("orderId") orderId: String): BaseModel<PayEntity>

    /**
     * All filters and paging values travel as strings, so the caller formats the numbers itself.
     * For example, page one with ten rows is current "1" and size "10". The list is returned as a
     * mutable list.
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

    /**
     * This call has no form encoding and no parameters, so it posts without any body fields of its
     * own.
     */
    @POST("realName/qryRealName")
    suspend fun queryRealName(): BaseModel<RealNameEntity>

    /**
     * Province and region are sent by name, not by code. The returned SiteCodeEntity is what the
     * code-based calls here (getAccountInfoByToken, updateChannel) take as provinceCode and
     * regionCode.
     */
    @FormUrlEncoded
    @POST("microServiceController/qryAreaCode")
    suspend fun queryAreaCode(
        @Field("provinceName") provinceName: String,
        @Field("regionName") regionName: String
    ): BaseModel<SiteCodeEntity>

    /**
     * Paging here uses the keys pageSize and currentPage, unlike the current and size keys of
     * queryOrderList, so the two cannot share one paging helper without mapping the names.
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

    //首页数据（与 getHomeList 同一接口）
    @FormUrlEncoded
    @POST("microServiceController/showSerialNumberInHP")
    suspend fun getTreeList(
        @Field("type") type: String,
        @Field("model") model: String = PrefsHelper.getInstance().getInt(
            "switchModel",
            1
        ).toString()
    ): BaseModel<HomeEntity>

    //账号-登录
    @FormUrlEncoded
    @POST("account/login")
    suspend fun login(@Field("serialNumber") username: String,
                      @Field("passWord") password: String,
                      @Field("randomCode") randomCode: String,
                      @Field("deviceInfo") deviceInfo: String): BaseModel<User>

    //账号-第三方登录
    @FormUrlEncoded
    @POST("account/threeLogin")
    suspend fun loginThirdParty(@Field("openId") username: String): BaseModel<User>

    //通用-短信验证码
    @FormUrlEncoded
    @POST("message/sendSmsCode")
    suspend fun sendSmsCode(@Field("serialNumber") serialNumber: String, @Field("type") type: String): BaseModel<String>

    //图片-身份证正面
    @Multipart
    @POST("image/uploadFront")
    suspend fun uploadFront(@Part part: MultipartBody.Part): BaseModel<IdCardFrontBean>

    //图片-从4KS上传身份证正面
    @Multipart
    @POST("image/uploadFront4KS")
    suspend fun uploadFront4KSImage(@Part part: MultipartBody.Part, @Query("serialNumber") serialNumber: String?): BaseModel<IdCardFrontBean>

    //图片-身份证反面
    @Multipart
    @POST("image/uploadBack")
    suspend fun uploadBackImage(@Part part: MultipartBody.Part, @Query("serialNumber") serialNumber: String?): BaseModel<IdCardBackBean>

    //图片-人脸照片
    @Multipart
    @POST("image/uploadFace")
    suspend fun uploadFace(@Query("frontUrl") url: String?,
                           @Query("serialNumber") serialNumber: String?,
                           @Part vararg part: MultipartBody.Part): BaseModel<FrontBackBean>

    //图片-上传（营业执照、手持照片）
    @Multipart
    @POST("image/uploadImageByJson")
    suspend fun uploadImageByJson(@Part part: MultipartBody.Part, @Query("serialNumber") serialNumber: String?): BaseModel<BusinessLicenseBean>

    //图片-人脸信息比对
    @Multipart
    @POST("image/faceVeryis")
    suspend fun verifyFace(@Query("psptId") psptId: String?,
                           @Query("serialNumber") serialNumber: String?,
                           @Query("frontUrl") frontUrl: String?,
                           @Query("type") type: String,
                           @Part vararg part: MultipartBody.Part): BaseModel<BusinessLicenseBean>

    //法人实名
    @FormUrlEncoded
    @POST("channel/realFrName")
    suspend fun submitRealFrName(@Field("frPsptFront") frPsptFront: String,
                                 @Field("frPsptBack") frPsptBack: String,
                                 @Field("frFace") frFace: String,
                                 @Field("frLicense") frLicense: String,
                                 @Field("frName") frName: String,
                                 @Field("frAddress") frAddress: String,
                                 @Field("frIdCard") frIdCard: String): BaseModel<String>
}
