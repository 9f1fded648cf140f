/*
 * Declares the Retrofit service for the channel back end. Every method is a suspend call that
 * POSTs a form-encoded body to a path relative to the Retrofit base URL, and the reply is decoded
 * into a BaseModel wrapping that method's own result type. Paged list calls share one pattern: a
 * page index `current` and a page size `size`, both sent as strings, with `size` defaulted per
 * method. The interface keeps no state and its calls do not depend on one another, so callers must
 * order them, for example querying a card before submitting it. Three paths are each bound by two
 * methods with identical fields.
 */
package data.sharing.api

import com.lanrivik.channel.entity.BalanceEntity
import com.lanrivik.channel.entity.CustomerEntity
import com.lanrivik.channel.entity.DistributionEntity
import com.lanrivik.channel.entity.HaveNetEntity
import com.lanrivik.channel.entity.NumberTracking
import com.lanrivik.channel.entity.OpenCardQueryEntity
import com.lanrivik.channel.entity.MelvoBexSetEntity
import com.lanrivik.channel.entity.OrderIdQueryCardNoEntity
import com.lanrivik.channel.entity.QueryBySalesClerkrEntity
import com.lanrivik.channel.entity.QueryDistributionEntity
import com.lanrivik.channel.entity.QuerySimCardNoEntity
import com.lanrivik.channel.entity.SIMCard
import com.lanrivik.channel.entity.StoreManagerEntity
import com.lanrivik.channel.entity.PelviRioDetailEntity
import com.lanrivik.channel.entity.PelviRioListEntity
import com.lanrivik.channel.entity.UserInfoEntity
import com.lanrivik.net.model.BaseModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime from these annotations. Because the methods are
 * suspend functions they must run inside a coroutine. A non-2xx HTTP status or a transport failure
 * is thrown as an exception rather than returned in a BaseModel, so callers need to catch both.
 */
interface SharingApi {

    /**
     * Both fields have defaults, so a call with no arguments still sends propertiseName and OS.
     * Passing another propertiseName reuses the same endpoint to read a different property key.
     */
    @FormUrlEncoded
    @POST("globleProperties/getSysPropertis")
    suspend fun getWxSharing(
        @Field("propertiseName") propertiseName: String = "SHARING_QD_NEW_STORE",
        @Field("OS") OS: String = "android"
    ): BaseModel<CustomerEntity>

    /**
     * All thirteen fields are required strings and are sent as plain form fields. Any value the
     * caller builds, such as the four pspt fields, must already be a string before this call.
     */
    @FormUrlEncoded
    @POST("channel/newStore")
    suspend fun newStore(
        @Field("psptFront") psptFront: String,
        @Field("psptBack") psptBack: String,
        @Field("psptFaceOne") psptFaceOne: String,
        @Field("psptFaceTwo") psptFaceTwo: String,
        @Field("userName") userName: String,
        @Field("hallName") hallName: String,
        @Field("serialNumber") serialNumber: String,
        @Field("idcard") idcard: String,
        @Field("psptAddress") psptAddress: String,
        @Field("provinceName") provinceName: String,
        @Field("regionName") regionName: String,
        @Field("storeType") storeType: String,
        @Field("address") address: String
    ): BaseModel<String>

    /**
     * Sends the same thirteen fields as newStore plus otherValue. otherValue has a default, so a
     * caller holding newStore's arguments can call this without supplying it, but the field is
     * still sent in the body.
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
        @Field("idcard") idcard: String,
        @Field("psptAddress") psptAddress: String,
        @Field("provinceName") provinceName: String,
        @Field("regionName") regionName: String,
        @Field("storeType") storeType: String,
        @Field("address") address: String,
        @Field("otherValue") otherValue: String = "",
    ): BaseModel<String>

    /**
     * This shows the paging convention: passing current "2" and the default size sends
     * current=2&size=10. Nothing here checks that current is numeric, so the server decides what
     * an invalid value returns.
     */
    @FormUrlEncoded
    @POST("channel/choiceDistributor")
    suspend fun getDistributionList(
        @Field("username") username: String,
        @Field("current") current: String,
        @Field("size") size: String = "10"
    ): BaseModel<List<DistributionEntity>>

    /**
     * iccids is a single string field, so the caller must join several ids into it before calling.
     * isPay and remark have no defaults and must always be given.
     */
    @FormUrlEncoded
    @POST("channel/distribution")
    suspend fun distribute(
        @Field("assigneesAccountId") assigneesAccountId: String,
        @Field("iccids") iccids: String,
        @Field("isPay") isPay: String,
        @Field("remark") remark: String,
    ): BaseModel<String>

    /**
     * Uses the same path and fields as getBatchInfo, so either method produces an identical
     * request.
     */
    @FormUrlEncoded
    @POST("channel/queryByBatchId")
    suspend fun getQueryByBatchId(
        @Field("batchId") batchId: String,
        @Field("current") current: String,
        @Field("size") size: String = "10"
    ): BaseModel<List<PelviRioDetailEntity>>

    /**
     * Filters by both salesClerkrId and serialNumber in one request, paged with a default size of
     * 10.
     */
    @FormUrlEncoded
    @POST("channel/queryBySalesClerkr")
    suspend fun getQueryBySalesClerkr(
        @Field("salesClerkrId") salesClerkrId: String,
        @Field("serialNumber") serialNumber: String,
        @Field("current") current: String,
        @Field("size") size: String = "10",
    ): BaseModel<List<QueryBySalesClerkrEntity>>

    @FormUrlEncoded
    @POST("order/pkOpenCard")
    suspend fun getOpenCard(
        @Field("front") front: String,
        @Field("back") back: String,
        @Field("faceOne") faceOne: String,
        @Field("idCard") idCard: String,
        @Field("userName") userName: String,
        @Field("psptAddress") psptAddress: String,
        @Field("sex") sex: String,
        @Field("birthday") birthday: String,
        @Field("serialNumber") serialNumber: String,
        @Field("userId") userId: String,
        @Field("custId") custId: String,
        @Field("brandCode") brandCode: String,
        @Field("packageId") packageId: String,
        @Field("providerCode") providerCode: String,
        @Field("simCardNo") simCardNo: String,
        @Field("openMode") openModel: String,
        @Field("packageKindCode") packageKindCode: String,
        @Field("isShutDown") isShutDown: String,
        @Field("expiredate") expiredate: String,
        @Field("regionCode") regionCode: String,
        @Field("departId") departId: String,
        @Field("staffId") staffId: String,
        @Field("provinceCode") provinceCode: String,
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("photoHt2") photoHt2: String,
        @Field("photoHt3") photoHt3: String,
        @Field("isOpen") isOpen: String = "1",
        @Field("agreementUrl") agreementUrl: String,
        @Field("puk") puk: String,
    ): BaseModel<String>

    /**
     * status is passed through as a free string, and this interface defines no allowed values for
     * it.
     */
    @FormUrlEncoded
    @POST("channel/numberRecycling")
    suspend fun recycleNumber(
        @Field("simCardNo") simCardNo: String,
        @Field("status") status: String,
    ): BaseModel<String>

    /**
     * Unlike the other paged calls, the result is a single StoreManagerEntity rather than a List.
     * Callers therefore read results through that entity instead of iterating a list.
     */
    @FormUrlEncoded
    @POST("channel/choiceStore")
    suspend fun getChoiceStore(
        @Field("current") current: String,
        @Field("size") size: String = "10",
    ): BaseModel<StoreManagerEntity>

    /**
     * Returns a list of PelviRioListEntity, paged 10 per page by default.
     */
    @FormUrlEncoded
    @POST("channel/choiceSalesClerkr")
    suspend fun getChoiceSalesClerkr(
        @Field("current") current: String,
        @Field("size") size: String = "10",
    ): BaseModel<List<PelviRioListEntity>>

    /**
     * Uses the same path and fields as getNumberTrackingList.
     */
    @FormUrlEncoded
    @POST("channel/numberTracking")
    suspend fun getNumberTracking(
        @Field("serialNumber") serialNumber: String,
        @Field("current") current: String,
        @Field("size") size: String = "10",
    ): BaseModel<List<NumberTracking>>

    /**
     * Looks up by serialNumber alone and is not paged.
     */
    @FormUrlEncoded
    @POST("channel/isHaveNet")
    suspend fun isHaveNet(
        @Field("serialNumber") serialNumber: String,
    ): BaseModel<HaveNetEntity>

    /**
     * This is the only paged call whose current also has a default ("1"). A caller can pass just
     * serialNumber and simCardNo and get page 1 with 10 entries.
     */
    @FormUrlEncoded
    @POST("channel/numberQuery")
    suspend fun getNumberQuery(
        @Field("serialNumber") serialNumber: String,
        @Field("simCardNo") simCardNo: String,
        @Field("current") current: String = "1",
        @Field("size") size: String = "10",
    ): BaseModel<List<QueryDistributionEntity>>

    /**
     * The three filters, serialNumber, status and type, are all required. A caller that wants no
     * filter on one of them must still pass some value.
     */
    @FormUrlEncoded
    @POST("channel/openCardQuery")
    suspend fun getOpenCardQuery(
        @Field("serialNumber") serialNumber: String,
        @Field("status") status: String,
        @Field("type") type: String,
        @Field("current") current: String,
        @Field("size") size: String = "10",
    ): BaseModel<List<OpenCardQueryEntity>>

    /**
     * birthday is sent as a raw string with no parsing here, so its format is whatever the caller
     * and server agree on. The answer comes back as BaseModel<Boolean>.
     */
    @FormUrlEncoded
    @POST("channel/checkAge")
    suspend fun checkAge(
        @Field("channel") channel: String,
        @Field("birthday") birthday: String,
    ): BaseModel<Boolean>

    @FormUrlEncoded
    @POST("channel/querySimCardNo")
    suspend fun querySimCardNo(
        @Field("simCardNo") simCardNo: String,
    ): BaseModel<QuerySimCardNoEntity>

    /**
     * Updates the pay flag for a whole batch by batchId. distribute, by contrast, sends isPay
     * along with a set of iccids.
     */
    @FormUrlEncoded
    @POST("channel/changePayStatus")
    suspend fun changePayStatus(
        @Field("batchId") batchId: String,
        @Field("isPay") isPay: String,
    ): BaseModel<String>

    /**
     * The default page size here is 50 rather than the 10 used by the other paged calls. Omitting
     * size therefore requests five times as many entries per page.
     */
    @FormUrlEncoded
    @POST("channel/getPackageList")
    suspend fun getPackageList(
        @Field("providerCode") providerCode: String,
        @Field("packageType") packageType: String,
        @Field("levelId") levelId: String,
        @Field("preFee") preFee: String,
        @Field("current") current: String,
        @Field("size") size: String = "50"
    ): BaseModel<List<MelvoBexSetEntity>>

    /**
     * insertErrorLog and insertNFLog post to separate paths with overlapping fields in a different
     * order. Form fields are matched by name, so parameter order matters only to Kotlin callers
     * that pass arguments positionally.
     */
    @FormUrlEncoded
    @POST("channel/insertErrorLog")
    suspend fun insertErrorLog(
        @Field("serialNumber") serialNumber: String,
        @Field("interfaceName") interfaceName: String,
        @Field("response") response: String,
        @Field("machineType") machineType: String,
    ): BaseModel<String>

    @FormUrlEncoded
    @POST("channel/insertNFLog")
    suspend fun insertNFLog(
        @Field("status") status: String,
        @Field("machineType") machineType: String,
        @Field("result") result: String,
        @Field("serialNumber") serialNumber: String,
    ): BaseModel<String>

    /**
     * Looks up by orderId alone and decodes the reply as a single entity, not a list.
     */
    @FormUrlEncoded
    @POST("order/secondSubmissionInfo")
    suspend fun querySecondSubmissionInfo(
        @Field("orderId") orderId: String,
    ): BaseModel<OrderIdQueryCardNoEntity>

    /**
     * 补换卡
     */
    @FormUrlEncoded
    @POST("replaceCard/submit")
    suspend fun submitReplaceCard(
        @Field("userId") userId: String,
        @Field("oldIccid") oldIccid: String,
        @Field("newIccid") newIccid: String,
        @Field("startDate") startDate: String,
        @Field("tradeId") tradeId: String,
        @Field("imsi") imsi: String,
        @Field("providerCode") providerCode: String,
        @Field("brandCode") brandCode: String,
        @Field("serialNumber") serialNumber: String,
        @Field("acctId") acctId: String,
        @Field("feeSum") feeSum: String,
        @Field("custId") custId: String,
        @Field("netTypeCode") netTypeCode: String,
        @Field("packageId") packageId: String,
        @Field("haseFee") haseFee: String,
        @Field("psptId") psptId: String,
        @Field("photo1") photo1: String,
        @Field("photo2") photo2: String,
        @Field("photo3") photo3: String,
        @Field("custName") custName: String,
        @Field("psptAddr") psptAddr: String,
        @Field("photoHt1") photoHt1: String,
        @Field("photoHt2") photoHt2: String
    ): BaseModel<String>

    /**
     * All seven fields are required. routeProvinceCode and routeRegionCode travel in the same body
     * as the card fields.
     */
    @FormUrlEncoded
    @POST("replaceCard/checkSIMCard")
    suspend fun checkSIMCard(
        @Field("serialNumber") serialNumber: String,
        @Field("simCardNo") simCardNo: String,
        @Field("providerCode") providerCode: String,
        @Field("netTypeCode") netTypeCode: String,
        @Field("brandCode") brandCode: String,
        @Field("routeProvinceCode") routeProvinceCode: String,
        @Field("routeRegionCode") routeRegionCode: String
    ): BaseModel<SIMCard>

    @FormUrlEncoded
    @POST("replaceCard/queryUserInfo")
    suspend fun queryUserInfo(
        @Field("serialNumber") serialNumber: String
    ): BaseModel<UserInfoEntity>


    /**
     * Shares most field names with getOpenCard but adds orderId and remark1. It drops fields such
     * as userId, packageId, staffId and puk. isOpen has no default here, so every caller must
     * supply it explicitly.
     */
    @FormUrlEncoded
    @POST("order/realCustRedirectDouble")
    suspend fun realCustRedirectDouble(
        @Field("orderId") orderId: String,
        @Field("front") front: String,
        @Field("back") back: String,
        @Field("faceOne") faceOne: String,
        @Field("idCard") idCard: String,
        @Field("userName") userName: String,
        @Field("psptAddress") psptAddress: String,
        @Field("sex") sex: String,
        @Field("birthday") birthday: String,
        @Field("serialNumber") serialNumber: String,
        @Field("remark1") remark1: String,
        @Field("expiredate") expiredate: String,
        @Field("simCardNo") simCardNo: String,
        @Field("photoHt2") photoHt2: String,
        @Field("photoHt3") photoHt3: String,
        @Field("isOpen") isOpen: String,
        @Field("agreementUrl") agreementUrl: String
    ): BaseModel<String>

    /**
     * Looks up by serialNumber alone, with the reply decoded as BalanceEntity.
     */
    @FormUrlEncoded
    @POST("order/findMoney")
    suspend fun findMoney(
        @Field("serialNumber") serialNumber: String
    ): BaseModel<BalanceEntity>

    /**
     * 开卡提交（与 getOpenCard 同一接口）
     */
    @FormUrlEncoded
    @POST("order/pkOpenCard")
    suspend fun openCard(
        @Field("front") front: String,
        @Field("back") back: String,
        @Field("faceOne") faceOne: String,
        @Field("idCard") idCard: String,
        @Field("userName") userName: String,
        @Field("psptAddress") psptAddress: String,
        @Field("sex") sex: String,
        @Field("birthday") birthday: String,
        @Field("serialNumber") serialNumber: String,
        @Field("userId") userId: String,
        @Field("custId") custId: String,
        @Field("brandCode") brandCode: String,
        @Field("packageId") packageId: String,
        @Field("providerCode") providerCode: String,
        @Field("simCardNo") simCardNo: String,
        @Field("openMode") openModel: String,
        @Field("packageKindCode") packageKindCode: String,
        @Field("isShutDown") isShutDown: String,
        @Field("expiredate") expiredate: String,
        @Field("regionCode") regionCode: String,
        @Field("departId") departId: String,
        @Field("staffId") staffId: String,
        @Field("provinceCode") provinceCode: String,
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("photoHt2") photoHt2: String,
        @Field("photoHt3") photoHt3: String,
        @Field("isOpen") isOpen: String = "1",
        @Field("agreementUrl") agreementUrl: String,
        @Field("puk") puk: String,
    ): BaseModel<String>

    /**
     * 号码跟踪（与 getNumberTracking 同一接口）
     */
    @FormUrlEncoded
    @POST("channel/numberTracking")
    suspend fun getNumberTrackingList(
        @Field("serialNumber") serialNumber: String,
        @Field("current") current: String,
        @Field("size") size: String = "10",
    ): BaseModel<List<NumberTracking>>

    /**
     * 批次详情（与 getQueryByBatchId 同一接口）
     */
    @FormUrlEncoded
    @POST("channel/queryByBatchId")
    suspend fun getBatchInfo(
        @Field("batchId") batchId: String,
        @Field("current") current: String,
        @Field("size") size: String = "10"
    ): BaseModel<List<PelviRioDetailEntity>>
}
