package app.role

import com.lanrivik.lib_login.module.RoleBean
import com.lanrivik.net.model.BaseModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 合伙人角色
 */
interface RoleApi {

    //账号-查询角色
    @FormUrlEncoded
    @POST("account/queryRole")
    suspend fun queryRole(@Field("rType") rType: String): BaseModel<List<RoleBean>>
}
