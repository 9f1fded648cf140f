/*
 * Declares the remote calls for a card-opening business flow as a Retrofit service. Each call is a
 * suspending form-encoded POST whose reply is parsed into a BaseModel wrapper around a specific
 * entity, a list of entities or a plain String. The calls cover reading a global properties
 * switch, listing idle SIM cards, phone numbers and packages, and occupying a number with an
 * ICCID. They also cover submitting card-opening and real-name or re-registration data, and paging
 * through submitted orders. Several requests repeat the same keys, such as serialNumber,
 * netTypeCode, providerCode, tradeId and the pspt identity fields, so a caller can carry these
 * values from one call to the next.
 */
package sharing.business.api

import com.lanrivik.business.entity.NorleFenEntity
import com.lanrivik.business.entity.BackToInfoEntity
import com.lanrivik.business.entity.BusinessNumberEntity
import com.lanrivik.business.entity.BusinessZallaLioEntity
import com.lanrivik.business.entity.CommitICCIDEntity
import com.lanrivik.business.entity.ICCIDEntity
import com.lanrivik.business.entity.OrderQueryEntity
import com.lanrivik.business.entity.PropertiesEntity
import com.lanrivik.net.model.BaseModel

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime, so only these annotations set the paths and field
 * names, and each relative path is resolved against the base URL of the Retrofit instance that
 * creates this interface. Every method is suspend and must be called from a coroutine; a failed
 * request surfaces as an exception at the call site instead of as a BaseModel. Every field is
 * typed String, so callers convert page numbers, amounts and flags to text first, and "1" rather
 * than 1 is what goes on the wire. Kotlin fills default arguments at the call site before the
 * proxy is invoked, so omitted defaults such as headTag "0", OS "android" or propertiseName
 * "SMRZ_OPEN" are still sent as form fields.
 */
interface BusinessApi {

    /**
     * Pages through idle SIM cards for one region and provider. currentPage is chosen by the
     * caller, and pageSize defaults to "20", twice the "10" default used by getNumberList and
     * getSelectPhoneOrder. For example, a call with only the four required arguments, with
     * currentPage "1", asks for the first twenty cards. When simCardNo is left out, the field is
     * still sent, with its default value of an empty string.
     */
    @POST("channelBusiness/qrySimCardIdle")
    @FormUrlEncoded
    suspend fun qrySimCardIdle(
        @Field("netTypeCode") netTypeCode: String,
        @Field("providerCode") providerCode: String,
        @Field("serialNumber") serialNumber: String,
        @Field("currentPage") currentPage: String,
        @Field("pageSize") pageSize: String = "20",
        @Field("simCardNo") simCardNo: String = "",
    ): BaseModel<ICCIDEntity>

    /**
     * 获取前后台配置开关
     * **/
    @POST("globleProperties/getSysPropertis")
    @FormUrlEncoded
    suspend fun getFrontAndBackSysPropertis(
        @Field("propertiseName") propertiseName: String = "SMRZ_OPEN",
        @Field("OS") os: String = "android"
    ): BaseModel<PropertiesEntity>

    /**
     * 获取电话卡列表
     * **/
    @POST("channelBusiness/getMobileList")
    @FormUrlEncoded
    suspend fun getNumberList(
        @Field("serialNumber") serialNumber: String,
        @Field("netTypeCode") netTypeCode: String,
        @Field("providerCode") providerCode: String, @Field("currentPage") currentPage: String,
        @Field("pageSize") pageSize: String = "10"
    ): BaseModel<BusinessNumberEntity>

    /**
     * 获取实名信息
     **/
    @POST("data/subMitQryCustInfo")
    @FormUrlEncoded
    suspend fun subMitQryCustInfo(
        @Field("serialNumber") serialNumber: String,  //电话卡
        @Field("custName") custName: String,  //名称
        @Field("psptId") psptId: String,  //身份证
        @Field("psptAddr") psptAddr: String,  //住址
        @Field("sex") sex: String,  //性别
        @Field("phone") phone: String,
        @Field("psptFront") psptFront: String,  //身份证正面
        @Field("psptReverse") psptReverse: String,  //身份证反面
        @Field("faceDiscern") faceDiscern: String,  //人脸识别
    ): BaseModel<String>

    /**
     * ICCID绑定的电话卡信息
     * **/
    @POST("data/selectPhoneByIccid")
    @FormUrlEncoded
    suspend fun selectPhoneByIccid(
        @Field("iccid") iccid: String,  //电话卡号
    ): BaseModel<NorleFenEntity>

    /**
     * 提交开卡信息
     * **/
    @POST("channelBusiness/openCard")
    @FormUrlEncoded
    suspend fun commit(
        @Field("baseAmount") baseAmount: String,  //实付套餐
        @Field("fileOne") fileOne: String,  //身份证正面
        @Field("fileTwo") fileTwo: String,  //身份证反面
        @Field("fileThree") fileThree: String,  //人脸识别
        @Field("networkTime") networkTime: String,  //预约时间
        @Field("psptAddr") psptAddr: String,  //住址
        @Field("tradeId") tradeId: String,  //订单号
        @Field("packageId") packageId: String,  //套餐id
        @Field("prepayTag") prepayTag: String,  //付费方式
        @Field("custName") custName: String,  //名称
        @Field("netTypeCode") netTypeCode: String,  //地区
        @Field("providerCode") providerCode: String,  //供应商
        @Field("serialNumber") serialNumber: String,  //电话卡
        @Field("iccid") iccid: String,  //iccid
        @Field("packageKindCode") packageKindCode: String,
        @Field("levelId") levelId: String,  //入网类型
        @Field("psptId") psptId: String,  //身份证
        @Field("phone") phone: String,  //客户电话
        @Field("sex") sex: String,  //性别
        @Field("headTag") headTag: String = "0",  //默认0
    ): BaseModel<String>

    /**
     * 复登
     * **/
    @POST("data/info")
    @FormUrlEncoded
    suspend fun getInfo(
        @Field("serialNumber") serialNumber: String,  //电话卡
        @Field("currentPage") currentPage: String,
    ): BaseModel<BackToInfoEntity>

    /**
     * 订单查询
     * */
    @POST("channelBusiness/openCardQuery")
    @FormUrlEncoded
    suspend fun getSelectPhoneOrder(
        @Field("type") type: String,  //入网类型
        @Field("serialNumber") serialNumber: String,  //绑定的电话卡号
        @Field("status") status: String,  //状态
        @Field("remark") remark: String,  //名称:身份证号
        @Field("currentPage") currentPage: String,  //页数
        @Field("pageSize") pageSize: String = "10",  //条数
    ): BaseModel<List<OrderQueryEntity>>

    /**
     * 获取套餐列表
     * **/
    @POST("channelBusiness/getPackagesList")
    @FormUrlEncoded
    suspend fun getPackagesList(
        @Field("serialNumber") serialNumber: String,  //电话卡
        @Field("providerCode") providerCode: String,
        @Field("netTypeCode") netTypeCode: String,   //地区
        @Field("levelId") levelId: String,   //入网类型
        @Field("brandCode") brandCode: String,
        @Field("flag") flag: String,
    ): BaseModel<BusinessZallaLioEntity>

    /**
     * 提交复登信息
     * **/
    @POST("data/rebutOrderSubmit")
    @FormUrlEncoded
    suspend fun submitRebutOrder(
        @Field("custName") custName: String,  //姓名
        @Field("serialNumber") serialNumber: String,  //电话卡
        @Field("sex") sex: String, //性别
        @Field("phone") phone: String,
        @Field("psptId") psptId: String,  //身份证
        @Field("psptAddr") psptAddr: String,  //住址
        @Field("tradeId") tradeId: String,  //订单号
        @Field("faceDiscern") faceDiscern: String,  //人脸
        @Field("psptReverse") psptReverse: String,  //身份证反面
        @Field("psptFront") psptFront: String,  //身份证正面
    ): BaseModel<String>

    /**
     * 占号
     * **/
    @POST("channelBusiness/occupy")
    @FormUrlEncoded
    suspend fun occupySimCard(
        @Field("serialNumber") serialNumber: String,   //卡号
        @Field("iccid") iccid: String,  //iccid
        @Field("tradeId") tradeId: String, //订单号
    ): BaseModel<CommitICCIDEntity>
}
