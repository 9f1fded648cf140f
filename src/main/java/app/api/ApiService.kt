package app.api

import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.CityEntity
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.lib_login.module.PaySucceed
import com.lanrivik.lib_login.module.RoleBean
import com.lanrivik.lib_login.module.User
import com.lanrivik.net.model.BaseModel
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 *名　称: ApiService
 */
interface ApiService {
    /**
     * 账号-登录
     */
    @FormUrlEncoded
    @POST("account/login")
    suspend fun login(@Field("serialNumber") username: String,
                      @Field("passWord") password: String,
                      @Field("randomCode") randomCode: String,
                      @Field("deviceInfo") deviceInfo: String): BaseModel<User>?

    /**
     *账号-注册
     */
    @FormUrlEncoded
    @POST("account/register")
    suspend fun register(@Field("serialNumber") serialNumber: String,
                         @Field("passWord") passWord: String,
                         @Field("randomCode") randomCode: String,
                         @Field("parentPhone") parentPhone: String,
                         @Field("type") type: String,
                         @Field("isPay") isPay: String): BaseModel<PayEntity>?

    /**
     *账号-第三方登录
     */

    @FormUrlEncoded
    @POST("account/threeLogin")
    suspend fun loginThirdParty(@Field("openId") username: String): BaseModel<User>?


    /**
     * 图片--上传
     */
    @Multipart
    @POST("image/uploadFront")
    suspend fun uploadFront(@Part part: MultipartBody.Part): BaseModel<IdCardFrontBean>?

    /**
     * 微信--绑定微信号和手机号
     */
    @FormUrlEncoded
    @POST("account/bindWeChat")
    suspend fun bindWeChat(@Field("openId") openId: String,
                           @Field("unionId") unionId: String,
                           @Field("imgUrl") imgUrl: String,
                           @Field("nickName") nickName: String,
                           @Field("serialNumber") serialNumber: String,
                           @Field("passWord") passWord: String): BaseModel<User>?

    /**
     * 通用--短信验证码
     */
    @FormUrlEncoded
    @POST("message/sendSmsCode")
    suspend fun sendSmsCode(@Field("serialNumber") serialNumber: String, @Field("type") type: String): BaseModel<String>?

    /**
     *图片--水印返回
     */
    @Multipart
    @POST("image/faceAndFront")
    suspend fun faceAndFront(@Query("type") type: String = "0",
                             @Query("uploadFace") url: String,
                             @Part vararg part: MultipartBody.Part): BaseModel<IdCardFrontBackBean>?

    /**
     * 图片--人脸照片上传
     */
    @Multipart
    @POST("image/uploadFace")
    suspend fun uploadFace(@Query("frontUrl") url: String,
                           @Query("serialNumber") serialNumber: String?,
                           @Part vararg part: MultipartBody.Part): BaseModel<FrontBackBean>?





    /**
     *公用--接口
     */

    /**
     *账号--忘记密码
     */
    @FormUrlEncoded
    @POST("account/resetPwd")
    suspend fun resetPwd(@Field("randomCode") randomCode: String,
                         @Field("passWord") passWord: String,
                         @Field("serialNumber") serialNumber: String,
                         @Field("confirmPwd") confirmPwd: String): BaseModel<String>?

    /**
     *图片--身份证反面照片
     */
    @Multipart
    @POST("image/uploadBack")
    suspend fun uploadBack(@Part part: MultipartBody.Part, @Query("serialNumber") serialNumber: String): BaseModel<IdCardBackBean>?

    /**
     * 图片 --上传
     */
    @Multipart
    @POST("image/uploadImageByJson")
    suspend fun uploadImageByJson(@Part part: MultipartBody.Part, @Query("serialNumber") serialNumber: String?): BaseModel<BusinessLicenseBean>?

    /**
     *图片--人脸信息比对
     */
    @Multipart
    @POST("image/faceVeryis")
    suspend fun faceVeryis(@Query("psptId") psptId: String,
                           @Query("serialNumber") serialNumber: String,
                           @Query("frontUrl") frontUrl: String,
                           @Query("type") type: String,
                           @Part vararg part: MultipartBody.Part): BaseModel<BusinessLicenseBean>?

    /**
     *图片--从4KS上传身份证正面信息
     */
    @Multipart
    @POST("image/uploadFront4KS")
    suspend fun uploadFront4KS(@Part part: MultipartBody.Part, @Query("serialNumber") serialNumber: String): BaseModel<IdCardFrontBean>?

    /**
     * 通用--省市区接口
     */
    @FormUrlEncoded
    @POST("microServiceController/qryAreaInfo")
    suspend fun qryAreaInfo(@Field("areaLevel") areaLevel: String,
                            @Field("parentAreaCode") parentAreaCode: String,
                            @Field("providerCode") providerCode: String): BaseModel<MutableList<CityEntity>>?

    /**
     * 通用--获取支付通道接口
     */
    @FormUrlEncoded
    @POST("microServiceController/getBankList")
    suspend fun getBankList(@Field("tradeId") tradeId: String,
                            @Field("feeSum") feeSum: String): BaseModel<PayEntity>?

    /**
     *通用--支付成功后调用生成订单接口
     */
    @FormUrlEncoded
    @POST("order/selectTrade")
    suspend fun selectTrade(@Field("tradeId") tradeId: String, @Field("payChannel") payChannel: String): BaseModel<PaySucceed>?


    /**
     *流程--注册流程
     */
    @FormUrlEncoded
    @POST("account/ysregister")
    suspend fun ysregister(@Field("hallName") hallName: String,
                           @Field("userName") userName: String,
                           @Field("serialNumber") serialNumber: String,
                           @Field("passWord") passWord: String,
                           @Field("randomCode") randomCode: String,
                           @Field("idCard") idCard: String,
                           @Field("psptFront") psptFront: String,
                           @Field("psptBack") psptBack: String,
                           @Field("psptFaceOne") psptFaceOne: String,
                           @Field("psptFaceTwo") psptFaceTwo: String,
                           @Field("parentPhone") parentPhone: String,
                           @Field("provinceName") provinceName: String,
                           @Field("regionName") regionName: String,
                           @Field("arddress") arddress: String,
                           @Field("storeType") storeType: String,
                           @Field("frPsptFront") frPsptFront: String,
                           @Field("frPsptBack") frPsptBack: String,
                           @Field("frFace") frFace: String,
                           @Field("frLicense") frLicense: String,
                           @Field("frName") frName: String,
                           @Field("psptAddress") psptAddress: String,
                           @Field("frAddress") frAddress: String,
                           @Field("frIdCard") frIdCard: String,
                           @Field("roleid") roleid: String = "20"): BaseModel<PayEntity>?





    /**
     * 渠道--获取角色类型
     */
    @FormUrlEncoded
    @POST("account/queryRole")
    suspend fun queryRole(@Field("rType") rType: String): BaseModel<MutableList<RoleBean>>?

    /**
     * 流程  二次实名制认证
     */
    @FormUrlEncoded
    @POST("channel/secondRealName")
    suspend fun secondRealName(
            @Field("psptFront") psptFront: String,
            @Field("psptBack") psptBack: String,
            @Field("psptFaceOne") psptFaceOne: String,
            @Field("psptFaceTwo") psptFaceTwo: String,
            @Field("userName") userName: String,
            @Field("hallName") hallName: String,
            @Field("serialNumber") serialNumber: String,
            @Field("idCard") idCard: String,
            @Field("address") address: String,
            @Field("storeType") storeType: String,
            @Field("provinceName") provinceName: String,
            @Field("regionName") regionName: String,
            @Field("frPsptFront") frPsptFront: String,
            @Field("frPsptBack") frPsptBack: String,
            @Field("frFace") frFace: String,
            @Field("frLicense") frLicense: String,
            @Field("frName") frName: String,
            @Field("psptAddress") psptAddress: String,
            @Field("frAddress") frAddress: String,
            @Field("frIdCard") frIdCard: String): BaseModel<String>?

    @FormUrlEncoded
    @POST("realName/insert")
    suspend fun realNameInsert(
            @Field("front") front: String,
            @Field("back") back: String,
            @Field("faceOne") faceOne: String,
            @Field("faceTwo") faceTwo: String,
            @Field("idCard") idCard: String,
            @Field("userName") userName: String,
            @Field("psptAddress") psptAddress: String,
            @Field("serialNumber") serialNumber: String,
            @Field("license") license: String = ""): BaseModel<String>?

    /**
     * 渠道  实名制提交
     */
    @FormUrlEncoded
    @POST("channel/realYyyName")
    suspend fun realYyyName(
            @Field("psptFront") psptFront: String,
            @Field("psptBack") psptBack: String,
            @Field("psptFaceOne") psptFaceOne: String,
            @Field("psptFaceTwo") psptFaceTwo: String,
            @Field("userName") userName: String,
            @Field("idCard") idCard: String,
            @Field("psptAddress") psptAddress: String): BaseModel<String>?

    /**
     * 渠道  法人提交
     */
    @FormUrlEncoded
    @POST("channel/realFrName")
    suspend fun realFrName(
            @Field("frPsptFront") frPsptFront: String,
            @Field("frPsptBack") frPsptBack: String,
            @Field("frFace") frFace: String,
            @Field("frLicense") frLicense: String,
            @Field("frName") frName: String,
            @Field("frAddress") frAddress: String,
            @Field("frIdCard") frIdCard: String): BaseModel<String>?

    /**
     *图片--身份证反面照片
     */
    @Multipart
    @POST("image/uploadBack")
    suspend fun uploadBackImage(@Part part: MultipartBody.Part, @Query("serialNumber") serialNumber: String): BaseModel<IdCardBackBean>?

    /**
     *图片--从4KS上传身份证正面信息
     */
    @Multipart
    @POST("image/uploadFront4KS")
    suspend fun uploadFront4KSImage(@Part part: MultipartBody.Part, @Query("serialNumber") serialNumber: String): BaseModel<IdCardFrontBean>?

    /**
     *图片--人脸信息比对
     */
    @Multipart
    @POST("image/faceVeryis")
    suspend fun verifyFace(@Query("psptId") psptId: String,
                           @Query("serialNumber") serialNumber: String,
                           @Query("frontUrl") frontUrl: String,
                           @Query("type") type: String,
                           @Part vararg part: MultipartBody.Part): BaseModel<BusinessLicenseBean>?

    /**
     * 通用--省市区接口
     */
    @FormUrlEncoded
    @POST("microServiceController/qryAreaInfo")
    suspend fun queryAreaInfo(@Field("areaLevel") areaLevel: String,
                              @Field("parentAreaCode") parentAreaCode: String,
                              @Field("providerCode") providerCode: String): BaseModel<MutableList<CityEntity>>?

    /**
     *账号--忘记密码
     */
    @FormUrlEncoded
    @POST("account/resetPwd")
    suspend fun resetPassword(@Field("randomCode") randomCode: String,
                              @Field("passWord") passWord: String,
                              @Field("serialNumber") serialNumber: String,
                              @Field("confirmPwd") confirmPwd: String): BaseModel<String>?

    /**
     * 实名--提交
     */
    @FormUrlEncoded
    @POST("realName/insert")
    suspend fun realNameCommit(@Field("front") front: String,
                               @Field("back") back: String,
                               @Field("faceOne") faceOne: String,
                               @Field("faceTwo") faceTwo: String,
                               @Field("idCard") idCard: String,
                               @Field("userName") userName: String,
                               @Field("psptAddress") psptAddress: String,
                               @Field("serialNumber") serialNumber: String,
                               @Field("license") license: String): BaseModel<String>?

    /**
     * 营业员实名
     */
    @FormUrlEncoded
    @POST("channel/realYyyName")
    suspend fun submitChannelRealName(@Field("psptFront") psptFront: String,
                                      @Field("psptBack") psptBack: String,
                                      @Field("psptFaceOne") psptFaceOne: String,
                                      @Field("psptFaceTwo") psptFaceTwo: String,
                                      @Field("userName") userName: String,
                                      @Field("idCard") idCard: String,
                                      @Field("psptAddress") psptAddress: String): BaseModel<String>?
}
