/*
 * Exposes three network calls as suspend functions. Each public method passes a private request
 * function to callRequest, and each private function creates its service from ApiClient on every
 * call and hands the response to handleResponse. faceVeryis first turns a local image path into a
 * multipart part, so the upload body is built before callRequest runs.
 */
package app.home

import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.RealNameEntity
import app.net.ApiClient
import app.net.BaseRepository
import app.api.ApiService
import ralvolix.api.PartnerApi
import app.common.getFileExtension
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class HomeRepository internal constructor(private val service: ApiClient) : BaseRepository() {

    suspend fun faceLoginVeryis() = callRequest { requestFaceLoginVeryis() }

    /**
     * 人脸识别认证
     */
    suspend fun faceVeryis(psptId: String, serialNumber: String, frontUrl: String, faceOne: String): NetResult<BusinessLicenseBean> {
        val file = File(faceOne)
        // 创建 RequestBody，file 是图片路径对应的 File 文件，"image/" + 扩展名 是 MIME 类型
        val requestFile: RequestBody = RequestBody.create(("image/" + getFileExtension(faceOne)).toMediaTypeOrNull(), file)
        // The form field is named "image", and the filename sent is only the file's own name, not
        // its full path.
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("image", file.name, requestFile)
        return callRequest { requestFaceVeryis(psptId, serialNumber, frontUrl, body) }
    }

    suspend fun getQryRealName() = callRequest { requestQryRealName() }

    private suspend fun requestFaceLoginVeryis(): NetResult<String> {
        val model = service.createService(PartnerApi::class.java).faceLoginVerify()
        return handleResponse(model)
    }

    private suspend fun requestFaceVeryis(psptId: String, serialNumber: String, frontUrl: String, faceOne: MultipartBody.Part): NetResult<BusinessLicenseBean> {
        val model = service.createService(ApiService::class.java).verifyFace(psptId, serialNumber, frontUrl, "1", faceOne)
        return handleResponse(model)
    }

    private suspend fun requestQryRealName(): NetResult<RealNameEntity> {
        val model = service.createService(PartnerApi::class.java).getRealName()
        return handleResponse(model)
    }

}
