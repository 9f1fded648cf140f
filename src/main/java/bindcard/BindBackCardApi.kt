package bindcard

import com.lanrivik.lib_login.module.User
import com.lanrivik.net.model.BaseModel
import com.lanrivik.partnermy.entity.CustomerEntity
import com.lanrivik.partnermy.entity.MyAccountEntity
import com.lanrivik.partnermy.entity.SydaTecEntity
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 绑定银行卡、分享号码接口
 */
interface BindBackCardApi {

    //程序配置内容查询
    @FormUrlEncoded
    @POST("globleProperties/getSysPropertis")
    suspend fun getSysPropertis(@Field("propertiseName") propertiseName: String,
                                @Field("OS") OS: String = "android"): BaseModel<CustomerEntity>

    /**
     * This posts the same endpoint and fields as getSysPropertis, so the two calls are
     * interchangeable. The path and field names follow the server's spelling and must stay exactly
     * as written. When the caller omits OS, the Kotlin default sends "android". Retrofit supplies
     * no defaults of its own, so a Java caller must pass OS explicitly.
     */
    @FormUrlEncoded
    @POST("globleProperties/getSysPropertis")
    suspend fun getSysProperties(@Field("propertiseName") propertiseName: String,
                                 @Field("OS") OS: String = "android"): BaseModel<CustomerEntity>

    //绑定分享号码
    @FormUrlEncoded
    @POST("account/bindSharingNumber")
    suspend fun fetchBindSharingNumber(@Field("serialNumber") serialNumber: String,
                                       @Field("randomCode") randomCode: String): BaseModel<User>

    //添加银行卡（电子签约）
    @FormUrlEncoded
    @POST("signing/addUser")
    suspend fun addUser(@Field("username") username: String?,
                        @Field("idCard") idCard: String?,
                        @Field("bankNo") bankNo: String?,
                        @Field("mobile") mobile: String?,
                        @Field("front") front: String?,
                        @Field("back") back: String?,
                        @Field("face") face: String?,
                        @Field("cer_face") cer_face: String?,
                        @Field("handSignature") handSignature: String?): BaseModel<String>

    //银行卡认证状态
    @POST("signing/queryCertificationStatus")
    suspend fun queryCertificationStatus(): BaseModel<MyAccountEntity>

    //已绑定的银行卡
    @POST("signing/querySign")
    suspend fun querySign(): BaseModel<SydaTecEntity>

    //解绑银行卡
    @POST("signing/unBindCard")
    suspend fun unBindCard(): BaseModel<String>
}
