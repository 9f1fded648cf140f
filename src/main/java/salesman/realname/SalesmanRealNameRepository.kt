// MediaType.parse is the OkHttp 3 call, kept by OkHttp 4 as a deprecated form.
@file:Suppress("DEPRECATION_ERROR")

package salesman.realname

import app.api.ApiService
import app.common.getFileExtension
import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.net.model.NetResult
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Turns local image file paths into multipart form parts and sends them, together with a serial
 * number and other identity fields, to ApiService endpoints, returning each reply as a NetResult.
 * Each public method builds its parts, then runs a private request method inside BaseRepository's
 * callRequest. Each private method creates a fresh ApiService from the shared ApiClient, makes one
 * call and passes the reply through handleResponse. Apart from that client, the methods share no
 * state, so they can be called in any order.
 */
class SalesmanRealNameRepository(private val service: ApiClient) : BaseRepository() {
    suspend fun uploadFront(
        front: String, serialNumber: String
    ): NetResult<IdCardFrontBean> {
        // File only wraps the path and does not check that it exists; a missing file fails only
        // when the body is written during the request.
        val file = File(front)
        // The media type is built from the path's extension: if getFileExtension returns "jpg",
        // the type is image/jpg. OkHttp's parse returns null for a string it cannot parse, and the
        // body is then sent without a content type.
        val requestFile = RequestBody.create(
            okhttp3.MediaType.parse("image/${getFileExtension(front)}"), file
        )
        // The form field name "front" is what the endpoint receives. file.name keeps only the last
        // path segment, so "/sdcard/a.jpg" is sent as "a.jpg".
        val body = MultipartBody.Part.createFormData("front", file.name, requestFile)
        return callRequest {
            requestUploadFront(body, serialNumber)
        }
    }

    suspend fun uploadBack(
        back: String, serialNumber: String
    ): NetResult<IdCardBackBean> {
        val file = File(back)
        val requestFile = RequestBody.create(
            okhttp3.MediaType.parse("image/${getFileExtension(back)}"), file
        )
        // The same steps as uploadFront, but under the field name "back".
        val body = MultipartBody.Part.createFormData("back", file.name, requestFile)
        return callRequest {
            requestUploadBack(body, serialNumber)
        }
    }

    suspend fun handHeld(faceOne: String, serialNumber: String): NetResult<BusinessLicenseBean> {
        val file = File(faceOne)
        val requestFile = RequestBody.create(
            okhttp3.MediaType.parse("image/${getFileExtension(faceOne)}"), file
        )
        // The hand-held photo goes under the generic field name "image".
        val body = MultipartBody.Part.createFormData("image", file.name, requestFile)

        return callRequest {
            requestHandHeld(body, serialNumber)
        }
    }

    /**
     * This is the only upload that also sends an ID number and a front-image URL alongside the
     * photo.
     */
    suspend fun faceVeryis(psptId:String,serialNumber: String,  frontUrl:String,faceOne: String): NetResult<BusinessLicenseBean> {
        val file = File(faceOne)
        val requestFile = RequestBody.create(
            okhttp3.MediaType.parse("image/${getFileExtension(faceOne)}"), file
        )
        val body = MultipartBody.Part.createFormData("image", file.name, requestFile)

        return callRequest {
            requestFaceVeryis(psptId, serialNumber, frontUrl,body)
        }
    }

    suspend fun faceAndFront(    faceOne: String,
                                               faceTwo: String,
                                               idCardFront: String,serialNumber: String,): NetResult<FrontBackBean> {
        val file = File(faceOne)
        val requestFile = RequestBody.create(
            okhttp3.MediaType.parse("image/${getFileExtension(faceOne)}"), file
        )
        val face = MultipartBody.Part.createFormData("face", file.name, requestFile)

        val file2 = File(faceTwo)
        val requestFile2 = RequestBody.create(
            okhttp3.MediaType.parse("image/${getFileExtension(faceTwo)}"), file2
        )
        // This local shadows the String parameter faceTwo, so from here on the name means the
        // part. The original path is only reachable through file2.
        val faceTwo = MultipartBody.Part.createFormData("faceTwo", file2.name, requestFile2)

        return callRequest {
            // The order of face and then faceTwo decides the order of the parts in the vararg
            // passed to uploadFace.
            requestFaceAndFront(face,faceTwo,idCardFront,serialNumber, )
        }
    }

    /**
     * No file is involved, so the request is delegated directly.
     */
    suspend fun sendSmsCode(serialNumber: String, type: String): NetResult<String> {
        return callRequest {
            requestRegister(serialNumber, type)
        }
    }

    /**
     * 提交渠道实名认证
     */
    suspend fun realYyyName(
        psptFront: String,
        psptBack: String,
        psptFaceOne: String,
        psptFaceTwo: String,
        userName: String,
        idCard: String,
        psptAddress: String
    ): NetResult<String> {
        // All seven values are sent as strings with no file upload. The service call is made
        // inline instead of through a private helper.
        return callRequest {
            val model = service.createService(ApiService::class.java)
                .submitChannelRealName(psptFront,psptBack,psptFaceOne,psptFaceTwo,userName,idCard, psptAddress)
            handleResponse(model)
        }
    }

    private suspend fun requestUploadFront(
        front: MultipartBody.Part, serialNumber: String
    ): NetResult<IdCardFrontBean> {
        // The initializer resolves to the class property, because the local service is not in
        // scope until this declaration ends.
        val service = service.createService(ApiService::class.java)
        val model = service.uploadFront4KSImage(front, serialNumber)
        return handleResponse(model)
    }

    private suspend fun requestUploadBack(
        back: MultipartBody.Part, serialNumber: String
    ): NetResult<IdCardBackBean> {
        val service = service.createService(ApiService::class.java)
        val model = service.uploadBackImage(back, serialNumber)
        return handleResponse(model)
    }

    private suspend fun requestHandHeld(
        faceOne: MultipartBody.Part, serialNumber: String
    ): NetResult<BusinessLicenseBean> {
        val service = service.createService(ApiService::class.java)
        val model = service.uploadImageByJson(faceOne,serialNumber)
        return handleResponse(model)
    }

    private suspend fun requestFaceVeryis(
        psptId: String, serialNumber: String, frontUrl:String, faceOne: MultipartBody.Part
    ): NetResult<BusinessLicenseBean> {
        val service = service.createService(ApiService::class.java)
        // A fixed "2" is passed with the ID fields. The single part is wrapped in an array and
        // spread, which requires verifyFace to take the parts as a vararg.
        val model = service.verifyFace(psptId, serialNumber, frontUrl, "2",*arrayOf(faceOne))
        return handleResponse(model)
    }

    private suspend fun requestFaceAndFront(
        faceOne: MultipartBody.Part,
        faceTwo: MultipartBody.Part,
        idCardFront: String,serialNumber: String,
    ): NetResult<FrontBackBean> {
        val service = service.createService(ApiService::class.java)
        // Both face parts are spread into uploadFace's vararg in the order they were passed in.
        val model = service.uploadFace(idCardFront, serialNumber, *arrayOf(faceOne,faceTwo))
        return handleResponse(model)
    }

    /**
     * 取短信验证码
     */
    private suspend fun requestRegister(serialNumber: String, type: String): NetResult<String> {
        val service = service.createService(ApiService::class.java)
        val model = service.sendSmsCode(serialNumber, type)
        return handleResponse(model)
    }
}
