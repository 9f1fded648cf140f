package dorrefen.api

import com.lanmetec.agent.entity.AgentSelectMealEntity
import com.lanmetec.agent.entity.AgentSelectNumberEntity
import com.lanmetec.agent.entity.ModifyMealEntity
import com.lanmetec.agent.entity.RefuelingBagEntity
import com.lanrivik.net.model.BaseModel
import dalrano.AreaEntity
import dalrano.PageResult
import dalrano.ProductListResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 代理商模块接口：选号、套餐、权益包、下单、加油包、改套餐、办理历史、营业员
 */
interface DorreFenApi {

    //选号（按地市查询空闲号码）
    @FormUrlEncoded
    @POST("microServiceController/qryPhoneNumberIdleByCustom")
    suspend fun getAgentSelectNumber(@Field("serialNumber") serialNumber: String,
                                     @Field("routeProvinceCode") routeProvinceCode: String,
                                     @Field("routeRegionCode") routeRegionCode: String,
                                     @Field("currentPage") currentPage: String): BaseModel<AgentSelectNumberEntity>

    //号码可选套餐
    @FormUrlEncoded
    @POST("agent/qryPackage")
    suspend fun getAgentSelectMeal(@Field("serialNumber") serialNumber: String,
                                   @Field("providerCode") providerCode: String): BaseModel<List<AgentSelectMealEntity>>

    //权益包
    @FormUrlEncoded
    @POST("agent/qryRightsPackage")
    suspend fun getRightsPackage(@Field("serialNumber") serialNumber: String): BaseModel<ProductListResponse>

    //代理商下单
    @FormUrlEncoded
    @POST("order/submitOrderXXQD")
    suspend fun submitOrderXXQD(@Field("tradeId") tradeId: String,
                                @Field("productName") productName: String,
                                @Field("productId") productId: String,
                                @Field("packageId") packageId: String,
                                @Field("psptId") psptId: String,
                                @Field("psptPhotoA") psptPhotoA: String,
                                @Field("psptPhotoB") psptPhotoB: String,
                                @Field("psptPhotoSC") psptPhotoSC: String,
                                @Field("psptAddr") psptAddr: String,
                                @Field("custName") custName: String,
                                @Field("serialNumber") serialNumber: String,
                                @Field("phone") phone: String,
                                @Field("sex") sex: String,
                                @Field("simCardNo") simCardNo: String,
                                @Field("providerCode") providerCode: String,
                                @Field("contacts") contacts: String,
                                @Field("random") random: String,
                                @Field("photoHt2") photoHt2: String,
                                @Field("photoHt3") photoHt3: String,
                                @Field("levelId") levelId: String): BaseModel<String>

    //省市区
    @FormUrlEncoded
    @POST("microServiceController/qryAreaInfo")
    suspend fun getTreeList(@Field("areaLevel") areaLevel: String,
                            @Field("parentAreaCode") parentAreaCode: String,
                            @Field("providerCode") providerCode: String): BaseModel<List<AreaEntity>>

    //可办理的加油包
    @FormUrlEncoded
    @POST("agent/qryAvailableDiscnts")
    suspend fun queryAvailableDiscnts(@Field("serialNumber") serialNumber: String,
                                      @Field("code") code: String): BaseModel<List<RefuelingBagEntity>>

    //号码当前套餐
    @FormUrlEncoded
    @POST("agent/qryPackageUserId")
    suspend fun queryPackageUserId(@Field("serialNumber") serialNumber: String,
                                   @Field("code") code: String): BaseModel<ModifyMealEntity>

    //变更套餐
    @FormUrlEncoded
    @POST("agent/subForPackage")
    suspend fun subForPackage(@Field("serialNumber") serialNumber: String,
                              @Field("packageId") packageId: String,
                              @Field("userId") userId: String): BaseModel<String>

    //办理加油包
    @FormUrlEncoded
    @POST("agent/oilDiscntSubmit")
    suspend fun oilDiscntSubmit(@Field("serialNumber") serialNumber: String,
                                @Field("discntId") discntId: String): BaseModel<String>

    //办理历史
    @FormUrlEncoded
    @POST("agent/qryHistory")
    suspend fun queryHistory(@Field("serialNumber") serialNumber: String,
                             @Field("acceptStartDate") acceptStartDate: String,
                             @Field("acceptEndDate") acceptEndDate: String,
                             @Field("currentPage") currentPage: String): BaseModel<PageResult>

    //新增营业员
    @FormUrlEncoded
    @POST("agent/newSalesman")
    suspend fun newSalesman(@Field("userName") userName: String,
                            @Field("serialNumber") serialNumber: String,
                            @Field("idcard") idcard: String,
                            @Field("provinceCode") provinceCode: String,
                            @Field("regionCode") regionCode: String,
                            @Field("provinceName") provinceName: String,
                            @Field("regionName") regionName: String,
                            @Field("psptAddress") psptAddress: String): BaseModel<String>
}
