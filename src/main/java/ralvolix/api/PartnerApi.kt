/*
 * Declares the Retrofit contract for the partner-side backend: every method is a suspend POST
 * whose reply is parsed into a BaseModel wrapping an entity, so each call must run inside a
 * coroutine. Most calls send their arguments as a URL-encoded form built from the @Field
 * annotations, four send no body at all, and two upload a single multipart part. Retrofit
 * generates the implementation from this interface, resolves each relative path against the base
 * URL it was built with, and passes the reply to its converter to produce these types. Nothing
 * here holds state, so calls need no set order and each is an independent request.
 */
package ralvolix.api

import app.update2.VersionInfo
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.net.model.BaseModel
import com.lanrivik.ralvolix.entity.CardPriceEntity
import com.lanrivik.ralvolix.entity.MelvaVikEntity
import com.lanrivik.ralvolix.entity.CheckPhoneBean
import com.lanrivik.ralvolix.entity.CityEntity
import com.lanrivik.ralvolix.entity.ExpressEntity
import com.lanrivik.ralvolix.entity.FortuneEntity
import com.lanrivik.ralvolix.entity.HDReuleEntity
import com.lanrivik.ralvolix.entity.ObvaTiaEntity
import com.lanrivik.ralvolix.entity.MonopolyConfig
import com.lanrivik.ralvolix.entity.MonopolyListEntity
import com.lanrivik.ralvolix.entity.MyCardsListEntity
import com.lanrivik.ralvolix.entity.NumberCol
import com.lanrivik.ralvolix.entity.NumberEntity
import com.lanrivik.ralvolix.entity.PropertiesEntity
import com.lanrivik.ralvolix.entity.QRCodeBean
import com.lanrivik.ralvolix.entity.RadioEntity
import com.lanrivik.ralvolix.entity.RadioImgEntity
import com.lanrivik.ralvolix.entity.EvnoDexEntity
import com.lanrivik.ralvolix.entity.RealNameEntity
import com.lanrivik.ralvolix.entity.RejectEntity
import com.lanrivik.ralvolix.entity.SIMCardEntity
import com.lanrivik.ralvolix.entity.SecurityEntity
import com.lanrivik.ralvolix.entity.ZallaLioEntity
import com.lanrivik.ralvolix.entity.StatisticsDetailEntity
import com.lanrivik.ralvolix.entity.StatisticsEntity
import com.lanrivik.ralvolix.entity.BriveToBean
import com.lanrivik.ralvolix.entity.WhiteCardListEntity
import com.lanrivik.ralvolix.entity.WithDrawListBean
import com.lanrivik.ralvolix.entity.WithdrawalDetailEntity
import com.lanrivik.ralvolix.entity.WithdrawalEntity
import com.lanrivik.ralvolix.entity.WithdrawalListEntity

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface PartnerApi {
    //快递列表
    @POST("microServiceController/getExpress")
    suspend fun getExpress(): BaseModel<List<ExpressEntity>>

    //查询可用套餐
    @FormUrlEncoded
    @POST("microServiceController/qryAvailablePackage")
    suspend fun getAvailablePackage(@Field("levelId") levelId: String,
                                    @Field("providerCode") providerCode: String,
                                    @Field("netTypeCode") netTypeCode: String,
                                    @Field("packageType") packageType: String,
                                    @Field("channelCode") channelCode: String = "N"):
                                        BaseModel<List<ZallaLioEntity>>

    //查询财富总额
    @FormUrlEncoded
    @POST("wealth/selectWealthTotal")
    suspend fun getWealthTotal(@Field("type") type: String): BaseModel<FortuneEntity>

    //财富权益收益提现
    @FormUrlEncoded
    @POST("order/tradePayForWt")
    suspend fun payForWealthTrade(@Field("serialNumber") serialNumber: String,
                                  @Field("feeSum") feeSum: String): BaseModel<PayEntity>

    //财富权益查询返回详情
    @FormUrlEncoded
    @POST("wealth/wealthDetail")
    suspend fun getWealthDetail(@Field("bId") bId: String, @Field("busiType") busiType: String): BaseModel<WithdrawalDetailEntity>

    //统计信息
    @FormUrlEncoded
    @POST("phoneScope/findPhoneScopeList")
    suspend fun findPhoneScopeList(@Field("phoneScope") phoneScope: String,
                                   @Field("cityCode") cityCode: String,
                                   @Field("pageNo") pageNo: String,
                                   @Field("pageSize") pageSize: String = "10"): BaseModel<StatisticsEntity>

    //号码统计(月),根据时间查询号码数
    @FormUrlEncoded
    @POST("phoneScope/findPhoneScopeDetail")
    suspend fun getPhoneScopeDetail(@Field("phoneScope") phoneScope: String,
                                    @Field("month") month: String): BaseModel<StatisticsDetailEntity>

    //检查号码占用
    @FormUrlEncoded
    @POST("microServiceController/checkPhoneNumberIdle")
    suspend fun checkPhoneNumberIdle(@Field("serialNumberNet") serialNumberNet: String): BaseModel<CheckPhoneBean>

    //查询收益明细
    @FormUrlEncoded
    @POST("wealth/selectCommInfo")
    suspend fun getSelectCommInfo(@Field("type") type: String,
                                  @Field("time") time: String,
                                  @Field("current") current: String,
                                  @Field("size") size: String = "100"): BaseModel<List<WithdrawalListEntity>>

    //查询积分明细
    @FormUrlEncoded
    @POST("wealth/selectScore")
    suspend fun getSelectScore(@Field("type") type: String,
                                  @Field("current") current: String,
                                  @Field("size") size: String = "100"): BaseModel<List<WithdrawalListEntity>>

    //提交号卡收藏
    @FormUrlEncoded
    @POST("telephoneMonopoly/monopoly")
    suspend fun submitMonopoly( @Field("phoneNumber") phoneNumber: String,
                                @Field("baseAmount") baseAmount: String,
                                @Field("levelId") levelId: String,
                                @Field("netTypeCode") netTypeCode: String,
                                @Field("networkTime") networkTime: String,
                                @Field("providerCode") providerCode: String,
                                @Field("provinceCode") provinceCode: String,
                                @Field("regionCode") regionCode: String,
                                @Field("salePrice") salePrice: String,
                                @Field("preDeposit") preDeposit: String): BaseModel<PayEntity>


    //校验支付密码
    @FormUrlEncoded
    @POST("account/checkPassWord")
    suspend fun checkPassWord(@Field("passWord")passWord:String): BaseModel<String>

    //人脸登录校验
    @POST("account/faceLoginVeryis")
    suspend fun faceLoginVerify(): BaseModel<String>

    //获取蓝卡列表
    @FormUrlEncoded
    @POST("resource/userResource")
    suspend fun getMyCardsList(@Field("serialNumber") serialNumber: String,
                                @Field("provinceCode") provinceCode: String,
                                @Field("regionCode") regionCode: String,
                                @Field("type") type: String = "2",
                                @Field("grade") grade: String = ""): BaseModel<List<MyCardsListEntity>>

    //白卡初始化--合伙人渠道调取
    @FormUrlEncoded
    @POST("whiteCard/setSIMCardIdleLTForHeHuo")
    suspend fun setSIMCardIdleLT(@Field("iccid") iccid: String,
                                 @Field("imsi") imsi: String,
                                 @Field("tradeId") tradeId: String,
                                 @Field("status") status: String,
                                 @Field("serialNumber") serialNumber: String): BaseModel<String>

    //volte开通
    @FormUrlEncoded
    @POST("microServiceController/openSerialNumberVolte")
    suspend fun openSerialNumberVolte(@Field("serialNumber") serialNumber: String,
                                      @Field("elementId") elementId: String,
                                      @Field("componentId") componentId: String,
                                      @Field("tradeId") tradeId: String): BaseModel<HDReuleEntity>

    //号码垄断配置
    @FormUrlEncoded
    @POST("globleProperties/telePhoneMonopolyConfig")
    suspend fun getTelePhoneMonopolyConfig(@Field("levelId") levelId: String): BaseModel<MonopolyConfig>

    //读取SIM卡信息-白卡或者二次写卡验证用的
    @FormUrlEncoded
    @POST("whiteCard/readSIMCardIdleLTForHeHuo")
    suspend fun readSIMCardIdleLT(@Field("iccid") iccid: String,
                                  @Field("tradeId") tradeId: String,
                                  @Field("serialNumber") serialNumber: String): BaseModel<SIMCardEntity>

    //获取垄断列表
    @FormUrlEncoded
    @POST("telephoneMonopoly/monopolyList")
    suspend fun getMonopolyList(@Field("currentPage") currentPage: String,
                                @Field("serialNumber") serialNumber: String,
                                @Field("routeProvinceCode") routeProvinceCode: String,
                                @Field("routeRegionCode") routeRegionCode: String,
                                @Field("levelRegex") levelRegex: String,
                                @Field("sortType") sortType: String,
                                @Field("sortCol") sortCol: String,
                                @Field("pageSize") pageSize: String = "10"): BaseModel<MonopolyListEntity>

    //业务-保号资源信息查询
    @POST("haveCard/MyCardsList")
    suspend fun getMelvaVik(): BaseModel<MelvaVikEntity>

    //查询分享配置
    @FormUrlEncoded
    @POST("information/querySharePicture")
    suspend fun querySharePicture(@Field("type") type: String = "9"): BaseModel<List<RadioImgEntity>>

    //查询区编码
    @FormUrlEncoded
    @POST("microServiceController/qryAreaInfo")
    suspend fun getAreaInfo(@Field("areaLevel") areaLevel: String,
                            @Field("parentAreaCode") parentAreaCode: String,
                            @Field("providerCode") providerCode: String): BaseModel<List<CityEntity>>

    //获取广播开关,首页两大版本
    @FormUrlEncoded
    @POST("globleProperties/getSysPropertis")
    suspend fun getRadioSysPropertis(@Field("propertiseName") propertiseName: String = "SMRZ_OPEN",
                                     @Field("OS") OS: String = "android"): BaseModel<RadioEntity>

    //获取进销存前后台开关,首页两大版本
    @FormUrlEncoded
    @POST("globleProperties/getSysPropertis")
    suspend fun getFrontAndBackSysPropertis(@Field("propertiseName") propertiseName: String = "SMRZ_OPEN",
                                     @Field("OS") OS: String = "android"): BaseModel<PropertiesEntity>

    //合约机，年龄校验
    @FormUrlEncoded
    @POST("channel/checkAge")
    suspend fun checkAge(@Field("channel") channel: String,
                         @Field("birthday") birthday: String): BaseModel<Boolean>

    //获取号卡价格配置
    @FormUrlEncoded
    @POST("globleProperties/getSysPropertis")
    suspend fun getSysPropertis(@Field("propertiseName") propertiseName: String ,
                                            @Field("OS") OS: String = "android"): BaseModel<CardPriceEntity>

    //保证金详细信息
    @POST("signing/getSecurity")
    suspend fun getSecurity(): BaseModel<SecurityEntity>

    //进销存，获取不同字段号码列表
    @FormUrlEncoded
    @POST("exclusiveLibrary/numberCol")
    suspend fun getNumberCol(@Field("pageSize")pageSize:String,@Field("currentPage")currentPage:String): BaseModel<List<NumberCol>>

    //快速提现
    @FormUrlEncoded
    @POST("signing/fastIssuingY")
    suspend fun fastIssuing(@Field("money")money:String,@Field("orderType")orderType:String): BaseModel<WithdrawalEntity>

    //全能魔方-宽带，宽带信息出单信息
    @FormUrlEncoded
    @POST("tv/qryOrderDetailByAccountId")
    suspend fun getEvnoDexList(@Field("userId")userId:String,
                                  @Field("phone")phone:String,
                                  @Field("status")status:String,
                                  @Field("createTime") createTime:String,
                                  @Field("current") current:String,
                                  @Field("size") size:String = "10") : BaseModel<List<EvnoDexEntity>>

    //查询前师佣金明细列表
    @FormUrlEncoded
    @POST("trumpet/qryOrderList")
    suspend fun getWithdrawOrderList(@Field("current") currentPage : String,
                                     @Field("size") pageSize:String): BaseModel<List<WithDrawListBean>>

    //根据订单ID查询物流信息，用于页面跳转
    @FormUrlEncoded
    @POST("order/qryTradeInfo")
    suspend fun getTradeInfo(@Field("tradeId") tradeId : String): BaseModel<RejectEntity>

    //获取白卡 少量的很耗时
    @FormUrlEncoded
    @POST("whiteCard/getVelriDorList")
    suspend fun getVelriDorList(@Field("status") status : String,
                                      @Field("pageNo") pageNo:String,
                                      @Field("pageSize") pageSize:String = "10"): BaseModel<List<WhiteCardListEntity>>

    //获取所有的版本更新信息
    @FormUrlEncoded
    @POST("account/qrySoft")
    suspend fun getQrySoft(@Field("os") bId:String = "android"): BaseModel<VersionInfo>

    //白卡信息采集
    @FormUrlEncoded
    @POST("whiteCard/getWhiteCard")
    suspend fun getWhiteCard(@Field("custName") custName : String,
                             @Field("phoneNumber") phoneNumber:String,
                             @Field("address") address:String,
                            @Field("count") count:String,
                             @Field("expressId") expressId:String): BaseModel<PayEntity>

    //二维码
    @POST("trumpet/qryQrCode")
    suspend fun getQrCode(): BaseModel<QRCodeBean>


    //查询实名信息
    @POST("realName/qryRealName")
    suspend fun getRealName(): BaseModel<RealNameEntity>

    //前后场
    @FormUrlEncoded
    @POST("order/alterTradeInfo")
    suspend fun alterTradeInfo(@Field("tradeId") tradeId : String,
                               @Field("custName") custName:String,
                               @Field("phone") phone : String,
                               @Field("psptId") psptId:String,
                               @Field("postAddress") postAddress : String,
                               @Field("psptPhotoA") psptPhotoA:String,
                               @Field("psptPhotoB") psptPhotoB:String,
                               @Field("colInfo2") colInfo2:String,
                               @Field("psptPhotoFaceTwo") psptPhotoFaceTwo:String): BaseModel<Any>

    //进销存点击实名认证后
    @FormUrlEncoded
    @POST("order/submitOrder")
    suspend fun submitOrder(@Field("tradeId") tradeId : String,
                            @Field("tradeTypeCode") tradeTypeCode:String,
                            @Field("inModeCode") inModeCode : String,
                            @Field("packageId") packageId:String,
                            @Field("brandCode") brandCode : String,
                            @Field("netTypeCode") netTypeCode:String,
                            @Field("serialNumber") serialNumber:String,
                            @Field("providerCode") providerCode:String,
                            @Field("termIp") termIp:String,
                            @Field("haseFee") haseFee:String,
                            @Field("packageFee") packageFee:String,
                            @Field("preFee") preFee:String,
                            @Field("feeSum") feeSum:String,
                            @Field("termFee") termFee:String,
                            @Field("simCardType") simCardType:String,
                            @Field("simCardNo") simCardNo:String,
                            @Field("haseCard") haseCard:String,
                            @Field("psptTypeCode") psptTypeCode:String,
                            @Field("psptId") psptId:String,
                            @Field("custName") custName:String,
                            @Field("psptPhotoA") psptPhotoA:String,
                            @Field("psptPhotoB") psptPhotoB:String,
                            @Field("psptPhotoSC") psptPhotoSC:String,
                            @Field("postAddress") postAddress:String,
                            @Field("phone") phone:String,
                            @Field("email") email:String,
                            @Field("routeProvinceCode") routeProvinceCode:String,
                            @Field("routeRegionCode") routeRegionCode:String,
                            @Field("packageKindCode") packageKindCode:String,
                            @Field("remark") remark:String,
                            @Field("psptAddr") psptAddr:String,
                            @Field("faxNbr") faxNbr:String,
                            @Field("groupCode") groupCode:String,
                            @Field("postCode") postCode:String,
                            @Field("postPerson") postPerson:String,
                            @Field("couponId") couponId:String,
                            @Field("levelId") levelId:String,
                            @Field("uremark") uremark:String,
                            @Field("expressId") expressId:String,
                            @Field("yjFee") yjFee:String,
                            @Field("productId") productId:String,
                            @Field("productName") productName:String,
                            @Field("isWhiteCard") isWhiteCard:String,
                            @Field("psptPhotoFaceTwo") psptPhotoFaceTwo:String): BaseModel<PayEntity>

    //查询佣金
    @FormUrlEncoded
    @POST("trumpet/qryCommission")
    suspend fun getCommission(@Field("current") currentPage : String,
                              @Field("size") size:String): BaseModel<BriveToBean>

    //积分兑换
    @FormUrlEncoded
    @POST("score/scoreExchange")
    suspend fun scoreExchange(
        @Field("score") score: String,
        @Field("type") type: String): BaseModel<WithdrawalEntity>

    //记录定位异常
    @FormUrlEncoded
    @POST("channel/locationExceptionRecord")
    suspend fun recordLocationException(
        @Field("serialNumber") serialNumber: String,
        @Field("errorCode") errorCode: String,
        @Field("errorContent") errorContent: String): BaseModel<String>

    //判断mobile这个号码是否可以开通VoLTE,业务两大版本
    @FormUrlEncoded
    @POST("microServiceController/checkSerialNumberVolte")
    suspend fun checkSerialNumberVolte(@Field("serialNumber") serialNumber: String): BaseModel<ObvaTiaEntity>

    //R 模式 人脸识别成功之后
    @Multipart
    @POST("image/uploadFace4KS")
    suspend fun uploadFaceImage(
        @Query("frontUrl") frontUrl: String,
        @Query("bizToken") bizToken: String,
        @Part part: MultipartBody.Part
    ): BaseModel<FrontBackBean>

    //白卡校验
    @FormUrlEncoded
    @POST("whiteCard/checkCard")
    suspend fun checkCard(@Field("serialNumber") serialNumber: String,
    @Field("providerCode") provinceCode: String): BaseModel<String>

    //号卡归属地查询
    @FormUrlEncoded
    @POST("microServiceController/qryPhoneNumberIdleByCustom")
    suspend fun getNumberList(@Field("currentPage") currentPage: String,
                                           @Field("serialNumber") serialNumber: String,
                                           @Field("routeProvinceCode") routeProvinceCode: String,
                                           @Field("routeRegionCode") routeRegionCode: String,
                                           @Field("levelRegex") levelRegex: String,
                                           @Field("sortType") sortType: String,
                                           @Field("sortCol") sortCol: String,
                                           @Field("model") model: String,
                                           @Field("numberCol") numberCol: String,
                                           @Field("pageSize") pageSize: String = "10"): BaseModel<NumberEntity>


    //获取身份证（正反面）
    @Multipart
    @POST("image/uploadFront4KS")
    suspend fun uploadFrontImage(@Part part: MultipartBody.Part): BaseModel<IdCardFrontBean>

    //读取白卡写卡数据（与 readSIMCardIdleLT 同一接口）
    @FormUrlEncoded
    @POST("whiteCard/readSIMCardIdleLTForHeHuo")
    suspend fun tradePayForWt(@Field("iccid") iccid: String,
                              @Field("tradeId") tradeId: String,
                              @Field("serialNumber") serialNumber: String): BaseModel<SIMCardEntity>

    //提现记录（与 getWithdrawOrderList 同一接口）
    @FormUrlEncoded
    @POST("trumpet/qryOrderList")
    suspend fun getWithDrawList(@Field("current") currentPage : String,
                                @Field("size") pageSize:String): BaseModel<List<WithDrawListBean>>
}
