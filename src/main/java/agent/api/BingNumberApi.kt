package agent.api

import com.lanrivik.net.model.BaseModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 代理商绑定号码
 */
interface BingNumberApi {

    /**
     * Sends serialNumber and code as form fields; the reply's data is a string.
     */
    @FormUrlEncoded
    @POST("agent/bindNumber")
    suspend fun bindNumber(@Field("serialNumber") serialNumber: String,
                           @Field("code") code: String): BaseModel<String>
}
