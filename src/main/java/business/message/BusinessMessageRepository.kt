// MediaType.parse is the OkHttp 3 call, kept by OkHttp 4 as a deprecated form.
@file:Suppress("DEPRECATION_ERROR")

package business.message

import app.api.ApiService
import app.common.getFileExtension
import app.net.ApiClient
import app.net.BaseRepository
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import sharing.business.api.BusinessApi
import java.io.File

/**
 * Wraps the remote business endpoints so that callers supply only strings and local image paths.
 * Each public suspend method hands callRequest a lambda, and that lambda calls a private request
 * method. The request method builds a Retrofit-style interface through ApiClient.createService and
 * passes the call's result to handleResponse. Customer and order submissions go through
 * BusinessApi, while the four image uploads go through ApiService after a local file path is
 * turned into a multipart form part. The class keeps no state of its own besides the injected
 * client.
 */
class BusinessMessageRepository (private val service: ApiClient): BaseRepository() {
    // 提交业务信息
    suspend fun getCommit(
        baseAmount:String,
        fileOne:String,
        fileTwo:String,
        fileThree:String,
        networkTime:String,
        psptAddr:String,
        tradeId:String,
        packageId:String,
        prepayTag:String,
        custName:String,
        netTypeCode:String,
        providerCode:String,
        serialNumber:String,
        iccid:String,
        packageKindCode:String,
        levelId:String,
        psptId:String,
        phone:String,
        sex:String
    ) = callRequest (call =  {
        requestCommit(
            baseAmount,
            fileOne,
            fileTwo,
            fileThree,
            networkTime,
            psptAddr,
            tradeId,
            packageId,
            prepayTag,
            custName,
            netTypeCode,
            providerCode,
            serialNumber,
            iccid,
            packageKindCode,
            levelId,
            psptId,
            phone,
            sex
        ) })
    /**
     * Passes all nineteen strings to commit in the same order they arrive. Every parameter is a
     * String, so the compiler will not catch two values that are swapped here or at the call site,
     * and the order must match commit's signature.
     */
    private suspend fun requestCommit(
        baseAmount:String,
        fileOne:String,
        fileTwo:String,
        fileThree:String,
        networkTime:String,
        psptAddr:String,
        tradeId:String,
        packageId:String,
        prepayTag:String,
        custName:String,
        netTypeCode:String,
        providerCode:String,
        serialNumber:String,
        iccid:String,
        packageKindCode:String,
        levelId:String,
        psptId:String,
        phone:String,
        sex:String)= handleResponse(
        service.createService(BusinessApi::class.java).commit(baseAmount,
            fileOne, fileTwo, fileThree, networkTime, psptAddr, tradeId, packageId, prepayTag, custName, netTypeCode, providerCode, serialNumber,
            iccid, packageKindCode, levelId, psptId, phone, sex)
    )

    // 提交退单业务
    suspend fun getRebutOrderSubmit(
        custName:String,
        serialNumber:String,
        sex:String,
        phone:String,
        psptId:String,
        psptAddr:String,
        tradeId:String,
        faceDiscern:String,
        psptReverse:String,
        psptFront:String) = callRequest(call = {requestSubMitQryCustInfo(custName, serialNumber, sex,phone,psptId, psptAddr, tradeId,
            faceDiscern, psptReverse, psptFront) })
    // 录入客户信息
    private suspend fun requestSubMitQryCustInfo(
        custName:String,
        serialNumber:String,
        sex:String,
        phone:String,
        psptId:String,
        psptAddr:String,
        tradeId:String,
        faceDiscern:String,
        psptReverse:String,
        psptFront:String) = handleResponse(
        service.createService(BusinessApi::class.java).submitRebutOrder(
            custName,
            serialNumber,
            sex,
            phone,
            psptId,
            psptAddr,
            tradeId,
            faceDiscern,
            psptReverse,
            psptFront
        )
    )

    // 提交用户信息
    suspend fun getSubMitQryCustInfo(
        serialNumber:String,
        custName:String,
        psptId:String,
        psptAddr:String,
        sex:String,
        phone: String,
        psptFront:String,
        psptReverse:String,
        faceDiscern:String) = callRequest(call = {requestSubMitQryCustInfo(serialNumber, custName, psptId, psptAddr, sex, phone, psptFront, psptReverse, faceDiscern) })

    /**
     * There are two overloads with this name, and Kotlin picks between them by argument count.
     * getSubMitQryCustInfo calls with nine arguments and reaches subMitQryCustInfo, while
     * getRebutOrderSubmit calls with ten and reaches submitRebutOrder. Adding or removing a
     * parameter on either overload can quietly redirect a call to the other endpoint.
     */
    private suspend fun requestSubMitQryCustInfo(
        serialNumber: String,
        custName: String,
        psptId: String,
        psptAddr: String,
        sex: String,
        phone: String,
        psptFront: String,
        psptReverse: String,
        faceDiscern: String
    ) = handleResponse(
        service.createService(BusinessApi::class.java).
            subMitQryCustInfo(
                serialNumber,
                custName,
                psptId,
                psptAddr,
                sex,
                phone,
                psptFront,
                psptReverse,
                faceDiscern
            ))

    // 前后台资料系统属性名获取
    suspend fun getFrontAndBackSysPropertis(
        propertiseName: String) = callRequest(call = {requestFrontAndBackSysPropertis(propertiseName) })

    /**
     * Passes the property name through to the endpoint without changing it.
     */
    private suspend fun requestFrontAndBackSysPropertis(
        propertiseName: String
    ) = handleResponse(
        service.createService(BusinessApi::class.java).getFrontAndBackSysPropertis(
            propertiseName)
    )

    /**
     * 4KS 上传身份证正面
     */
     suspend fun uploadFront(front: String,serialNumber: String) = callRequest(call = { requestUploadFront(getMulPart("front", front), serialNumber) })

    /**
     * The image travels as a multipart part under the form key "front", and the serial number goes
     * as a separate argument. This upload uses ApiService rather than BusinessApi.
     */
    private suspend fun requestUploadFront(front: MultipartBody.Part,serialNumber: String) =
        handleResponse(service.createService(ApiService::class.java).uploadFront4KSImage(front,serialNumber))

    /**
     * 4KS 上传身份证反面
     */
    suspend fun uploadBack(back: String,serialNumber: String) = callRequest(call = { requestUploadBack(getMulPart("back", back),serialNumber) })

    /**
     * Same shape as the front upload, but the part carries the form key "back" and the call is
     * uploadBackImage.
     */
    private suspend fun requestUploadBack(back: MultipartBody.Part,serialNumber: String) =
        handleResponse(service.createService(ApiService::class.java).uploadBackImage(back,serialNumber ))

    /**
     * 4KS 上传用户人像照
     */
    suspend fun faceAndFront(faceOne: String,idCardFront: String,serialNumber: String) = callRequest(call = { requestFaceAndFront(getFaceMulPat("face", faceOne),idCardFront,serialNumber) })

    /**
     * serialNumber is nullable here, although the public faceAndFront always passes a non-null
     * String. The single part is wrapped in an array and spread, so uploadFace receives it as a
     * one-element vararg.
     */
    private suspend fun requestFaceAndFront(faceOne: MultipartBody.Part,idCardFront:String,serialNumber: String?) =
        handleResponse(service.createService(ApiService::class.java).uploadFace(idCardFront,serialNumber , *arrayOf(faceOne)))

    /**
     * 手持证件照
     */
    suspend fun handHeld(faceOne: String ,serialNumber:String) = callRequest(call = { requestHandHeld(getMulPart("image", faceOne),serialNumber) })

    /**
     * The hand-held photo is sent under the form key "image" through uploadImageByJson.
     */
    private suspend fun requestHandHeld(faceOne: MultipartBody.Part ,serialNumber:String?) =
        handleResponse(service.createService(ApiService::class.java).uploadImageByJson(faceOne,serialNumber) )


    /**
     * Turns a local path into a form-data part. For example, the path "/sdcard/a.jpg" gives the
     * part file name "a.jpg", and the content type becomes "image/" followed by whatever
     * getFileExtension returns for that path.
     */
    private fun getMulPart(key: String, value: String): MultipartBody.Part {
        val file = File(value)
        // MediaType.parse returns null for a string it cannot parse, and RequestBody.create
        // accepts a null type. The File-backed body reads the file only when the request is
        // written, so a missing path fails then rather than here.
        val requestBody = RequestBody.create(MediaType.parse("image/${getFileExtension(value)}"), file)
        // The server sees key as the field name and only the last path segment as the file name.
        return  MultipartBody.Part.createFormData(key, file.name, requestBody)
    }

    /**
     * Builds the part by the same steps as getMulPart. Only faceAndFront uses it, so a change here
     * affects the face upload alone.
     */
    private fun getFaceMulPat(key: String, value: String): MultipartBody.Part {
        val file = File(value)
        val requestBody = RequestBody.create(MediaType.parse("image/${getFileExtension(value)}"), file)
        return MultipartBody.Part.createFormData(key, file.name, requestBody)

    }


}
