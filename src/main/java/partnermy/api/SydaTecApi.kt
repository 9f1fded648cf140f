package partnermy.api

import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.lib_login.module.User
import com.lanrivik.net.model.BaseModel
import com.lanrivik.partnermy.entity.BusinessEntity
import com.lanrivik.partnermy.entity.CardEntity
import com.lanrivik.partnermy.entity.CustomerEntity
import com.lanrivik.partnermy.entity.MyAccountEntity
import com.lanrivik.partnermy.entity.RecommendEntity
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * "我的"模块接口：账户、绑定、合伙人、注销
 */
interface SydaTecApi {

    //程序配置内容查询
    @FormUrlEncoded
    @POST("globleProperties/getSysPropertis")
    suspend fun getSysPropertis(@Field("propertiseName") propertiseName: String,
                                @Field("OS") OS: String = "android"): BaseModel<CustomerEntity>

    /**
     * Same endpoint and fields as getSysPropertis and getWithdrawalNotice. Only propertiseName
     * decides what comes back. OS defaults to android, so callers pass just the name.
     */
    @FormUrlEncoded
    @POST("globleProperties/getSysPropertis")
    suspend fun getSysProperties(@Field("propertiseName") propertiseName: String,
                                 @Field("OS") OS: String = "android"): BaseModel<CustomerEntity>

    //提现须知
    @FormUrlEncoded
    @POST("globleProperties/getSysPropertis")
    suspend fun getWithdrawalNotice(@Field("propertiseName") propertiseName: String,
                                    @Field("OS") OS: String = "android"): BaseModel<CustomerEntity>

    //我的账户（绑定的微信、分享号码、银行卡）
    @POST("account/myAccount")
    suspend fun getMyAccount(): BaseModel<List<MyAccountEntity>>

    @POST("account/myAccount")
    suspend fun myAccount(): BaseModel<List<MyAccountEntity>>

    //银行卡认证状态
    @POST("signing/queryCertificationStatus")
    suspend fun queryCertificationStatus(): BaseModel<MyAccountEntity>

    //我的业务：下级账号、上级账号、我的开卡
    @POST("account/relation")
    suspend fun monopolyList(): BaseModel<BusinessEntity>

    //我推荐的合伙人
    @FormUrlEncoded
    @POST("account/queryMyPartner")
    suspend fun queryMyPartner(@Field("type") type: String,
                               @Field("current") current: String): BaseModel<List<RecommendEntity>>

    //绑定微信
    @FormUrlEncoded
    @POST("account/bindWeChat")
    suspend fun bindWeChat(@Field("openId") openId: String,
                           @Field("unionId") unionId: String,
                           @Field("imgUrl") imgUrl: String,
                           @Field("nickName") nickName: String): BaseModel<User>

    //注销账号
    @FormUrlEncoded
    @POST("account/cancelAccount")
    suspend fun cancelAccount(@Field("serialNumber") serialNumber: String,
                              @Field("randomCode") randomCode: String): BaseModel<String>

    //我的开卡
    @FormUrlEncoded
    @POST("account/myOpenCard")
    suspend fun getMyOpenCard(@Field("serialNumberNet") serialNumberNet: String,
                              @Field("current") current: String,
                              @Field("serialNumberState") serialNumberState: String): BaseModel<List<CardEntity>>

    //选择提现微信
    @FormUrlEncoded
    @POST("account/bindWithdrawAccount")
    suspend fun bindWithdrawAccount(@Field("serialNumber") serialNumber: String,
                                    @Field("passWord") passWord: String,
                                    @Field("payId") payId: String): BaseModel<String>

    //升级角色（支付订单）
    @POST("account/upgradeRole")
    suspend fun upgradeRole(): BaseModel<PayEntity>
}
