// MediaType.parse is the OkHttp 3 call, kept by OkHttp 4 as a deprecated form.
@file:Suppress("DEPRECATION_ERROR")

package app.agreement

import app.api.ApiService
import app.common.getFileExtension
import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.net.model.NetResult
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Wraps the ApiService endpoints for the registration flow: each public suspend method turns local
 * image paths into multipart parts, then runs a private request method inside BaseRepository's
 * call, and that request method gets a fresh ApiService from createService each time.
 */
class CounterfraudRegisterRepository(private val service: ApiClient) : BaseRepository() {
    /**
     * 活体校验
     */
    suspend fun faceAndFront(
        faceOne: String, faceTwo: String, idCardFront: String, serialNumber: String
    ): NetResult<FrontBackBean> {
        //活体照片1
        val fileFaceOne = File(faceOne)
        // The media type is "image/" plus whatever getFileExtension returns for the path. If
        // MediaType.parse cannot read that string it returns null, and the part is then sent
        // without a content type. The file is read only when OkHttp writes the body, not here.
        val bodyFaceOne = RequestBody.create(MediaType.parse("image/" + faceOne.getFileExtension()), fileFaceOne)
        // "face" is the form field name the server sees for the first photo. The part's filename
        // is the last segment of the local path.
        val requestBodyFaceOne = MultipartBody.Part.createFormData("face", fileFaceOne.name, bodyFaceOne)
        //活体照片2
        val fileFaceTwo = File(faceTwo)
        val bodyFaceTwo = RequestBody.create(MediaType.parse("image/" + faceTwo.getFileExtension()), fileFaceTwo)
        // The second photo goes under its own field name, "faceTwo", so the two images stay apart
        // in the one request.
        val requestBodyFaceTwo = MultipartBody.Part.createFormData("faceTwo", fileFaceTwo.name, bodyFaceTwo)

        return call { requestFaceAndFront(requestBodyFaceOne, requestBodyFaceTwo, idCardFront, serialNumber) }
    }

    /**
     * 活体校验
     */
    private suspend fun requestFaceAndFront(
        faceOne: MultipartBody.Part, faceTwo: MultipartBody.Part, idCardFront: String, serialNumber: String
    ): NetResult<FrontBackBean> = service.createService(ApiService::class.java).run {
        // Both parts go through the service's vararg parameter in this order, first face then
        // second face, alongside the two plain string fields.
        uploadFace(idCardFront, serialNumber, *arrayOf(faceOne, faceTwo)).handleResponse()
    }

    /**
     * 活体验证
     */
    suspend fun faceVeryis(
        psptId: String, serialNumber: String, frontUrl: String, faceOne: String
    ): NetResult<BusinessLicenseBean> {
        val facefile = File(faceOne)
        // Built the same way as in faceAndFront, but sent under the field name "image".
        val reqeustBody = RequestBody.create(MediaType.parse("image/" + faceOne.getFileExtension()), facefile)
        val bodyFaceOne = MultipartBody.Part.createFormData("image", facefile.name, reqeustBody)

        return call { requestFaceVeryis(psptId, serialNumber, frontUrl, bodyFaceOne) }
    }

    /**
     * 活体验证
     */
    private suspend fun requestFaceVeryis(
        psptId: String, serialNumber: String, frontUrl: String, faceTwo: MultipartBody.Part
    ): NetResult<BusinessLicenseBean> = service.createService(ApiService::class.java).run {
        // The literal "2" is passed unchanged on every call, and the single photo is spread into
        // the vararg.
        verifyFace(psptId, serialNumber, frontUrl, "2", *arrayOf(faceTwo)).handleResponse()
    }

    /**
     * 个人负责人信息手持身份证照片校验
     */
    suspend fun handHeld(faceOne: String, serialNumber: String): NetResult<BusinessLicenseBean> {
        val fileFaceOne = File(faceOne)
        val bodyFaceOne = RequestBody.create(MediaType.parse("image/" + faceOne.getFileExtension()), fileFaceOne)
        // The hand-held photo also uses the "image" field, with the serial number sent beside it.
        val requestBodyFaceOne = MultipartBody.Part.createFormData("image", fileFaceOne.name, bodyFaceOne)
        return call { requestHandHeld(requestBodyFaceOne, serialNumber) }
    }

    /**
     * 个人负责人信息手持身份证照片校验
     */
    private suspend fun requestHandHeld(
        faceOne: MultipartBody.Part, serialNumber: String
    ): NetResult<BusinessLicenseBean>
            = service.createService(ApiService::class.java).run {
        // No extra fields are added, so only the photo part and the serial number reach
        // uploadImageByJson.
        uploadImageByJson(faceOne, serialNumber).handleResponse()}
    /**
     * 发送验证码
     */
    suspend fun sendSmsCode(serialNumber: String, type: String): NetResult<String> =
        call { requestRegister(serialNumber, type) }

    /**
     * The name says register, but this method only asks the service to send a code for the given
     * number and type.
     */
    private suspend fun requestRegister(serialNumber: String, type: String): NetResult<String> =
        service.createService(ApiService::class.java).run {
            // Inside run, ApiService is the innermost receiver, so this call goes to the service's
            // sendSmsCode and not back into this repository's method of the same name.
            sendSmsCode(serialNumber, type).handleResponse()
        }

    /**
     * 上传人像 国徽
     */
    suspend fun uploadBack(back: String, serialNumber: String): NetResult<IdCardBackBean> {
        val fileBack = File(back)
        val bodyBack = RequestBody.create(MediaType.parse("image/" + back.getFileExtension()), fileBack)
        // "back" is the field name for the reverse-side image. uploadFront below uses "front".
        val requestBodyBack = MultipartBody.Part.createFormData("back", fileBack.name, bodyBack)
        return call { requestUploadBack(requestBodyBack, serialNumber) }
    }

    /**
     * 上传图片
     */
    private suspend fun requestUploadBack(
        back: MultipartBody.Part, serialNumber: String
    ): NetResult<IdCardBackBean> = service.createService(ApiService::class.java).run {
        uploadBackImage(back, serialNumber).handleResponse()
    }

    /**
     * 上传人像 国徽
     */
    suspend fun uploadFront(front: String, serialNumber: String): NetResult<IdCardFrontBean> {
        val fileFront = File(front)
        val bodyFront = RequestBody.create(MediaType.parse("image/" + front.getFileExtension()), fileFront)
        val requestBodyFront = MultipartBody.Part.createFormData("front", fileFront.name, bodyFront)

        return call { requestUploadFront(requestBodyFront, serialNumber) }
    }

    /**
     * 上传图片
     */
    private suspend fun requestUploadFront(
        front: MultipartBody.Part, serialNumber: String
    ): NetResult<IdCardFrontBean> = service.createService(ApiService::class.java).run {
        // The front image goes to uploadFront4KSImage, a different endpoint from the back image,
        // and its result is parsed as IdCardFrontBean.
        uploadFront4KSImage(front, serialNumber).handleResponse()
    }

    /**
     * All arguments are plain strings passed straight through, with no files or multipart parts
     * built here.
     */
    suspend fun register(
        hallName: String, userName: String, serialNumber: String, passWord: String, randomCode: String,
        idCard: String, psptFront: String, psptBack: String, psptFaceOne: String, psptFaceTwo: String,
        parentPhone: String, provinceName: String, regionName: String, arddress: String, storeType: String,
        frPsptFront: String, frPsptBack: String, frFace: String, frLicense: String, frName: String,
        psptAddress: String, frAddress: String, frIdCard: String): NetResult<PayEntity> {
        return call {
            // ysregister takes the strings by position, and every one has the same type. Swapping
            // two arguments would still compile but send the values under the wrong fields, so
            // keep this order matching the service method.
            service.createService(ApiService::class.java).ysregister(hallName, userName, serialNumber, passWord, randomCode,
                idCard, psptFront, psptBack, psptFaceOne, psptFaceTwo, parentPhone, provinceName,
                regionName, arddress, storeType, frPsptFront, frPsptBack, frFace, frLicense, frName,
                psptAddress, frAddress, frIdCard).handleResponse()
        }
    }
}
