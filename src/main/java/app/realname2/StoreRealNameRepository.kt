// MediaType.parse is the OkHttp 3 call, kept by OkHttp 4 as a deprecated form.
@file:Suppress("DEPRECATION_ERROR")

package app.realname2

import app.api.ApiService
import app.common.getFileExtension
import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.net.model.NetResult
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Sends a store's real-name verification material to the backend: ID card photos, face and
 * hand-held images, an SMS code request and the final form. Each method that takes a photo path
 * turns the local file into an OkHttp multipart part. It then hands a lambda to callRequest,
 * inherited from BaseRepository. The lambda runs a private helper that builds ApiService from the
 * injected ApiClient and passes the call's result to handleResponse. sendSmsCode and
 * secondRealName send only strings, and the class keeps no state beyond the ApiClient.
 */
class StoreRealNameRepository(val service: ApiClient) : BaseRepository() {

    /**
     * 人脸识别
     */
    suspend fun handHeld(faceOne: String, serialNumber: String): NetResult<BusinessLicenseBean> {
        val file1 = File(faceOne)
        // The media type comes from the path's extension. For example, if
        // getFileExtension("/sdcard/a.jpg") returns "jpg", the part is typed "image/jpg". The file
        // is not read here, only wrapped in a request body.
        val requestFile1 = RequestBody.create(MediaType.parse("image/" + getFileExtension(faceOne)), file1)
        // The form field name "image" is what the upload endpoint receives, and the file's own
        // name, such as "a.jpg", is sent as the filename.
        val body1 = MultipartBody.Part.createFormData("image", file1.name, requestFile1)
        // The part is built before callRequest, so any exception thrown while building it escapes
        // before callRequest runs.
        return callRequest { requestHandHeld(body1, serialNumber) }
    }


    /**
     * 人脸识别
     */
    suspend fun faceVeryis(psptId : String, serialNumber: String,frontUrl: String,faceOne: String): NetResult<BusinessLicenseBean> {
        val file1 = File(faceOne)
        val requestFile1 = RequestBody.create(MediaType.parse("image/" + getFileExtension(faceOne)), file1)
        // This uses the same "image" field name as handHeld, but the part goes to a different
        // endpoint together with the ID number and the front image URL.
        val body1 = MultipartBody.Part.createFormData("image", file1.name, requestFile1)
        return callRequest { requestFaceVeryis(psptId,serialNumber,frontUrl,body1) }
    }



    /**
     * 活体验证
     */
    suspend fun faceAndFront(
        faceOne: String,
        faceTwo: String,
        idCardFront: String,
        serialNumber: String
    ): NetResult<FrontBackBean> {
        val file1 = File(faceOne)
        val requestFile1 = RequestBody.create(MediaType.parse("image/" + getFileExtension(faceOne)), file1)
        // The two face images use different field names, "face" and "faceTwo", so the server can
        // tell them apart.
        val body1 = MultipartBody.Part.createFormData("face", file1.name, requestFile1)
        val file2 = File(faceTwo)
        val requestFile2 = RequestBody.create(MediaType.parse("image/" + getFileExtension(faceTwo)), file2)
        val body2 = MultipartBody.Part.createFormData("faceTwo", file2.name, requestFile2)
        return callRequest {
            // Both parts are sent together in one request, together with idCardFront, which is
            // passed on as a plain string rather than as an uploaded file.
            requestFaceAndFront(
                body1,
                body2,
                idCardFront,
                serialNumber
            )
        }
    }

    /**
     * 上传身份证内容面照片
     */
    suspend fun uploadFront(front: String, serialNumber: String): NetResult<IdCardFrontBean> {
        val file = File(front)
        val requestFile = RequestBody.create(MediaType.parse("image/" + getFileExtension(front)), file)
        // The field name "front" must match what uploadFront4KSImage expects. uploadBack uses
        // "back" instead.
        val body = MultipartBody.Part.createFormData("front", file.name, requestFile)
        return callRequest { requestUploadFront(body, serialNumber) }
    }

    /**
     * 上传身份证国徽面照片
     */
    suspend fun uploadBack(back: String, serialNumber: String): NetResult<IdCardBackBean> {
        val file = File(back)
        val requestFile = RequestBody.create(MediaType.parse("image/" + getFileExtension(back)), file)
        // This builds the same kind of part as uploadFront, but with field name "back", and its
        // result is parsed as IdCardBackBean.
        val body = MultipartBody.Part.createFormData("back", file.name, requestFile)
        return callRequest { requestUploadBack(body, serialNumber) }
    }

    /**
     * 发送短信验证码
     */
    suspend fun sendSmsCode(serialNumber: String, type: String) =
        callRequest { requestRegister(serialNumber, type) }


    /**
     * A new ApiService is created on each call from the shared ApiClient. The same holds for every
     * request helper below.
     */
    private suspend fun requestRegister(serialNumber: String, type: String): NetResult<String> {
        val api = service.createService(ApiService::class.java)
        return handleResponse(api.sendSmsCode(serialNumber, type))
    }

    private suspend fun requestUploadFront(front: MultipartBody.Part, serialNumber: String) =
        handleResponse(
            service.createService(ApiService::class.java)
                .uploadFront4KSImage(front, serialNumber)
        )

    private suspend fun requestUploadBack(back: MultipartBody.Part, serialNumber: String) =
        handleResponse(
            service.createService(ApiService::class.java)
                .uploadBackImage(back, serialNumber)
        )

    /**
     * The two parts are spread into uploadFace's vararg parameter in the order faceOne, then
     * faceTwo.
     */
    private suspend fun requestFaceAndFront(
        faceOne: MultipartBody.Part,
        faceTwo: MultipartBody.Part,
        idCardFront: String,
        serialNumber: String
    ) = handleResponse(
        service.createService(ApiService::class.java)
            .uploadFace(idCardFront, serialNumber, *arrayOf(faceOne, faceTwo))
    )

    /**
     * @param frFace 手持照片
     */
    suspend fun secondRealName(
        psptFront: String,//人像面照片
        psptBack: String,//国徽面照片
        psptFaceOne: String,
        psptFaceTwo: String,
        userName: String,//证件名称
        hallName: String,//经营场所
        serialNumber: String,//手机号
        idCard: String,
        arddress: String,//证件地址
        storeType: String,
        provinceName: String,//省份
        regionName: String,//地市
        frPsptFront: String,//法人证件照片
        frPsptBack: String,//国徽面
        frFace: String,//法人手持照片
        frLicense: String,//三证合一或营业执照
        frName: String,//法人名称
        psptAddress: String,//验证证件地址
        frAddress: String,//法人地址
        frIdCard: String,//法人二代证号码
    ) = callRequest {
        // Unlike the upload methods, this builds no private helper and no multipart parts. Every
        // image argument is passed through as a string, so the caller supplies values the endpoint
        // accepts rather than local file paths.
        handleResponse(
            service.createService(ApiService::class.java).secondRealName(
                psptFront, psptBack, psptFaceOne, psptFaceTwo, userName, hallName,
                serialNumber, idCard, arddress, storeType, provinceName, regionName,
                frPsptFront, frPsptBack, frFace, frLicense, frName, psptAddress, frAddress, frIdCard
            )
        )
    }

    /**
     * This sends the single hand-held or face part through uploadImageByJson together with the
     * phone number.
     */
    private suspend fun requestHandHeld(faceOne: MultipartBody.Part,serialNumber: String) =
        handleResponse(
            service.createService(ApiService::class.java)
                .uploadImageByJson(faceOne,serialNumber)
        )

    /**
     * Only the one face part is spread into verifyFace's vararg, and the fixed "2" is sent
     * alongside the string arguments.
     */
    private suspend fun requestFaceVeryis(psptId : String, serialNumber: String,frontUrl: String,faceTwo: MultipartBody.Part) =
        handleResponse(
            service.createService(ApiService::class.java)
                .verifyFace(psptId,serialNumber,frontUrl,"2",*arrayOf(faceTwo))
        )

}
