// MediaType.parse is the OkHttp 3 call, kept by OkHttp 4 as a deprecated form.
@file:Suppress("DEPRECATION_ERROR")

package backcard

import api.ApiService
import bindcard.BindBackCardApi
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.net.model.NetResult
import com.lanrivik.partnermy.entity.MyAccountEntity
import java.io.File
import app.net.ApiClient
import app.net.BaseRepository
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.common.getFileExtension

/**
 * 绑定银行卡
 **/
class BackCardRepository(private val service: ApiClient) : BaseRepository() {
    /**
     * 手持营业执照
     */
    suspend fun handHeld(faceOne: String): NetResult<BusinessLicenseBean> = callRequest {
        val file = File(faceOne)
        // The part's content type is "image/" plus the path's extension, so a path like
        // "/pics/license.png" gives "image/png" if the extension helper returns "png"; the part's
        // filename is the last path segment, "license.png".
        val requestBody =
            RequestBody.create(MediaType.parse("image/" + faceOne.getFileExtension()), file)
        val body1 = MultipartBody.Part.createFormData("image", file.name, requestBody)
        // The "image" part goes to ApiService.uploadImageByJson, and callRequest from
        // BaseRepository wraps the outcome as a NetResult.
        requestHandHeld(body1)
    }

    /**
     * 人脸识别和人脸图片
     */
    suspend fun faceAndFront(faceOne: String, faceTwo: String, idCardFront: String): NetResult<FrontBackBean> =
        callRequest {
            // Each face path becomes its own multipart part, with its content type derived from
            // that path's extension in the same way as in handHeld.
            val file = File(faceOne)
            val requestBody =
                RequestBody.create(MediaType.parse("image/" + faceOne.getFileExtension()), file)
            // The form field names "face" and "faceTwo" are what the server receives, so renaming
            // them changes the request.
            val body1 = MultipartBody.Part.createFormData("face", file.name, requestBody)

            val file2 = File(faceTwo)
            val requestBody2 =
                RequestBody.create(MediaType.parse("image/" + faceTwo.getFileExtension()), file2)
            val body2 = MultipartBody.Part.createFormData("faceTwo", file2.name, requestBody2)
            // idCardFront is sent as a plain string rather than a file part, and the serial number
            // argument is empty.
            requestFaceAndFront(body1, body2, idCardFront, "")
        }

    /**
     * 添加银行卡
     */
    suspend fun getAddUser(
        username: String, idCard: String,
        bankNo: String, mobile: String,
        front: String, back: String,
        face: String, cer_face: String, handSignature: String
    ): NetResult<String> = callRequest {
        // The nine strings are passed positionally, so their order must match requestAddUser,
        // which in turn must match BindBackCardApi.addUser.
        requestAddUser(
            username,
            idCard,
            bankNo,
            mobile,
            front,
            back,
            face,
            cer_face,
            handSignature
        )
    }

    /**
     * Takes no input; the result carries a MyAccountEntity built from
     * BindBackCardApi.queryCertificationStatus.
     */
    suspend fun getQueryCertificationStatus(): NetResult<MyAccountEntity> = callRequest {
        requestQueryCertificationStatus()
    }

    /**
     * The back-of-card image is sent under the field name "back" and the front under "front", each
     * typed by its own extension.
     */
    suspend fun uploadBack(back: String): NetResult<IdCardBackBean> = callRequest {
        val file = File(back)
        val requestBody =
            RequestBody.create(MediaType.parse("image/" + back.getFileExtension()), file)
        val body =
            MultipartBody.Part.createFormData("back", file.name, requestBody)
        requestUploadBack(body)
    }

    suspend fun uploadFront(front: String): NetResult<IdCardFrontBean> = callRequest {
        val file = File(front)
        val requestBody =
            RequestBody.create(MediaType.parse("image/" + front.getFileExtension()), file)
        val body =
            MultipartBody.Part.createFormData("front", file.name, requestBody)
        // Unlike requestUploadBack, this call takes the serial number as an argument, and here it
        // is given an empty string.
        requestUploadFront(body, "")
    }

    /**
     * The non-null strings from getAddUser widen to these nullable parameters without change.
     */
    private suspend fun requestAddUser(
        username: String?, idCard: String?,
        bankNo: String?, mobile: String?,
        front: String?, back: String?,
        face: String?, cer_face: String?, handSignature: String?
    ) = service
        .create(BindBackCardApi::class.java)
        .addUser(
            username,
            idCard,
            bankNo,
            mobile,
            front,
            back,
            face,
            cer_face,
            handSignature
        ).handleResponse()

    /**
     * Each private request method calls service.create for its API interface on every call instead
     * of holding one instance.
     */
    private suspend fun requestQueryCertificationStatus() = service
        .create(BindBackCardApi::class.java)
        .queryCertificationStatus().handleResponse()

    /**
     * uploadFace takes the two strings first and the two image parts last, so the order here
     * differs from this method's own parameter order.
     */
    private suspend fun requestFaceAndFront(
        faceOne: MultipartBody.Part,
        faceTwo: MultipartBody.Part,
        idCardFront: String?,
        serialNumber: String?
    ) = service
        .create(ApiService::class.java)
        .uploadFace(
            idCardFront,
            serialNumber,
            faceOne,
            faceTwo
        ).handleResponse()

    //上传身份证正面
    private suspend fun requestUploadFront(front: MultipartBody.Part, serialNumber: String?) =
        service
            .create(ApiService::class.java)
            .uploadFront4KSImage(front, serialNumber).handleResponse()

    //上传身份证背面
    private suspend fun requestUploadBack(back: MultipartBody.Part) = service
        .create(ApiService::class.java)
        .uploadBackImage(back, "").handleResponse()

    //上传营业执照
    private suspend fun requestHandHeld(faceOne: MultipartBody.Part) = service
        .create(ApiService::class.java)
        .uploadImageByJson(faceOne, "").handleResponse()
}
