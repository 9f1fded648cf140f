// MediaType.parse is the OkHttp 3 call, kept by OkHttp 4 as a deprecated form.
@file:Suppress("DEPRECATION_ERROR")

package app.legalperson

import api.ApiService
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
 * Uploads identity-card, face and hand-held photos and submits legal-person real-name data through
 * ApiService endpoints obtained from the injected ApiClient. Each public suspend method turns
 * local file paths into OkHttp multipart parts and hands callRequest a block that calls a private
 * request method. That private method asks the client for the service, calls one endpoint and
 * returns the result of handleResponse. The only state is the client, so calls share nothing and
 * no call order is enforced here.
 */
class LegalPersonRealNameRepository constructor(private val service: ApiClient) : BaseRepository() {

    /**
     * 身份证前面照片
     * @param front String
     * @param serialNumber String
     * @return NetResult<IdCardFrontBean>
     */
    suspend fun uploadFront(
        front: String,
        serialNumber: String
    ): NetResult<IdCardFrontBean> {
        // File(front) only wraps the path and does no check here; OkHttp's file body reads the
        // file when the request is written, so a missing or unreadable file fails during the
        // upload. The content type is "image/" plus whatever getFileExtension returns for the
        // path, so a path ending in ".png" would give image/png only if that helper returns "png".
        val file = File(front)
        //创建请求体
        val requestBody = RequestBody.create(MediaType.parse("image/" + getFileExtension(front)), file)
        //创建文件，与服务器的key要对应
        val body = MultipartBody.Part.createFormData("front", file.name, requestBody)
        // Building the part happens before callRequest, so only the network call and response
        // handling run inside the block passed to callRequest.
        return callRequest {
            requestUploadFront(
                body,
                serialNumber
            )
        }
    }

    /**
     * 图片上传4KS
     * @param file MultipartBody
     * @param serialNumber String?）
     * @return NetResult<IdCardFrontBean>
     */
    private suspend fun requestUploadFront(
        file: MultipartBody.Part,
        serialNumber: String?
    ): NetResult<IdCardFrontBean> {
        // The service is requested from the client on every call rather than held in a field. The
        // serialNumber value is forwarded unchanged as the second argument.
        val response = service.createService(ApiService::class.java)
            .uploadFront4KSImage(file, serialNumber)
        return response.handleResponse()
    }

    /**
     * 身份证背面照片
     * @param back String
     * @param serialNumber String
     * @return NetResult<IdCardBackBean>
     */
    suspend fun uploadBack(back: String, serialNumber: String): NetResult<IdCardBackBean> {
        // Builds the same kind of part as uploadFront, but under the "back" key that the back-side
        // endpoint expects.
        val file = File(back)
        //创建请求体
        val requestBody = RequestBody.create(MediaType.parse("image/" + getFileExtension(back)), file)
        //创建文件，与服务器的key要对应
        val body = MultipartBody.Part.createFormData("back", file.name, requestBody)
        return callRequest { requestUploadBack(body, serialNumber) }
    }

    /**
     * 图片上传4KS
     * @param file MultipartBody
     * @param serialNumber String?
     * @return NetResult<IdCardBackBean>
     */
    private suspend fun requestUploadBack(
        file: MultipartBody.Part,
        serialNumber: String?
    ): NetResult<IdCardBackBean> {
        // Same flow as requestUploadFront, calling uploadBackImage so the result is typed as
        // IdCardBackBean.
        val response = service.createService(ApiService::class.java)
            .uploadBackImage(file, serialNumber)
        return response.handleResponse()
    }

    /**
     * No file is involved; serialNumber and type go straight through requestRegister to the
     * sendSmsCode endpoint.
     */
    suspend fun sendSmsCode(serialNumber: String, type: String): NetResult<String> {
        return callRequest { requestRegister(serialNumber, type) }
    }

    private suspend fun requestRegister(serialNumber: String, type: String): NetResult<String> {
        val response = service.createService(ApiService::class.java).sendSmsCode(serialNumber, type)
        return response.handleResponse()
    }

    /**
     * Only faceOne and faceTwo are read as files. idCardFront is sent as a plain string value and
     * is never opened locally.
     */
    suspend fun faceAndFront(
        faceOne: String,
        faceTwo: String,
        idCardFront: String,
        serialNumber: String
    ): NetResult<FrontBackBean> {
        val file = File(faceOne)
        //创建请求体
        val requestBody = RequestBody.create(MediaType.parse("image/" + getFileExtension(faceOne)), file)
        //创建文件，与服务器的key要对应
        val body = MultipartBody.Part.createFormData("face", file.name, requestBody)
        // The second photo goes under a separate "faceTwo" key, so the two parts keep distinct
        // field names in one request.
        val file2 = File(faceTwo)
        //创建请求体
        val requestBody2 =
            RequestBody.create(MediaType.parse("image/" + getFileExtension(faceTwo)), file2)
        //创建文件，与服务器的key要对应
        val body2 = MultipartBody.Part.createFormData("faceTwo", file2.name, requestBody2)
        return callRequest { requestFaceAndFront(body, body2, idCardFront, serialNumber) }
    }

    /**
     * 上传2张人脸
     * @param faceOne MultipartBody
     * @param faceTwo MultipartBody
     * @param idCardFront String
     * @param serialNumber String?
     * @return NetResult<FrontBackBean>
     */
    private suspend fun requestFaceAndFront(
        faceOne: MultipartBody.Part,
        faceTwo: MultipartBody.Part,
        idCardFront: String?,
        serialNumber: String?
    ): NetResult<FrontBackBean> {
        // The spread of arrayOf passes both parts to the endpoint's vararg parameter in the order
        // faceOne, then faceTwo.
        val response = service.createService(ApiService::class.java)
            .uploadFace(idCardFront, serialNumber, *arrayOf(faceOne, faceTwo))
        return response.handleResponse()
    }

    suspend fun handHeld(faceOne: String, serialNumber: String): NetResult<BusinessLicenseBean> {
        // A single photo is sent under the "image" key, the same key that faceVeryis uses.
        val file = File(faceOne)
        //创建请求体
        val requestBody = RequestBody.create(MediaType.parse("image/" + getFileExtension(faceOne)), file)
        //创建文件，与服务器的key要对应
        val body = MultipartBody.Part.createFormData("image", file.name, requestBody)
        return callRequest { requestHandHeld(body, serialNumber) }
    }

    /**
     * 人脸比对接口
     * @param body MultipartBody.Part
     * @param serialNumber String?
     * @return NetResult<BusinessLicenseBean>
     */
    private suspend fun requestHandHeld(
        body: MultipartBody.Part,
        serialNumber: String?
    ): NetResult<BusinessLicenseBean> {
        val response = service.createService(ApiService::class.java)
            .uploadImageByJson(body, serialNumber)
        return response.handleResponse()
    }

    suspend fun faceVeryis(
        psptId: String, serialNumber: String, frontUrl: String,
        faceOne: String
    ): NetResult<BusinessLicenseBean> {
        val file = File(faceOne)
        //创建请求体
        val requestBody = RequestBody.create(MediaType.parse("image/" + getFileExtension(faceOne)), file)
        //创建文件，与服务器的key要对应
        val body = MultipartBody.Part.createFormData("image", file.name, requestBody)
        return callRequest { requestFaceVeryis(psptId, serialNumber, frontUrl, body) }
    }

    private suspend fun requestFaceVeryis(
        psptId: String?, serialNumber: String?, frontUrl: String?,
        body: MultipartBody.Part
    ): NetResult<BusinessLicenseBean> {
        // psptId, serialNumber and frontUrl go through unchanged next to a fixed "2" argument. The
        // single part is spread into the vararg parameter.
        val response = service.createService(ApiService::class.java).verifyFace(
            psptId,
            serialNumber,
            frontUrl,
            "2",
            *arrayOf(body)
        )
        return response.handleResponse()
    }

    /**
     * No file is read here. All seven strings go to submitRealFrName in the same order as the
     * parameters.
     */
    suspend fun realFrName(
        frPsptFront: String,
        frPsptBack: String,
        frFace: String,
        frLicense: String,
        frName: String,
        frAddress: String,
        frIdCard: String
    ): NetResult<String> {
        // The call and handleResponse are written inline in the callRequest block, with no private
        // helper as the other methods use.
        return callRequest {
            val response = service.createService(ApiService::class.java).submitRealFrName(
                frPsptFront,
                frPsptBack,
                frFace,
                frLicense,
                frName,
                frAddress,
                frIdCard
            )
            response.handleResponse()
        }
    }
}
