// MediaType.parse is the OkHttp 3 call, kept by OkHttp 4 as a deprecated form.
@file:Suppress("DEPRECATION_ERROR")

package app.realname

import app.api.ApiService
import app.common.getFileExtension
import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.net.model.NetResult
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Sends the real-name verification requests. Each public method either wraps local image files in
 * multipart parts or passes strings through unchanged, then runs a private helper inside
 * callRequest. Each helper builds an ApiService from the shared ApiClient, makes a single call and
 * passes its result through handleResponse. No state is kept between calls, so the methods can be
 * called in any order.
 */
class RealNameRepository(private val service: ApiClient) : BaseRepository() {
    suspend fun uploadFront(front: String) =
        File(front).let {
            // The media type comes from the path's extension. If getFileExtension returns "jpg"
            // for "/x/front.jpg", the part is typed image/jpg and sent under field "front" with
            // file name front.jpg.
            val body = MultipartBody.Part.createFormData("front", it.name, RequestBody.create(MediaType.parse("image/" + front.getFileExtension()), it))
            callRequest { requestUploadFront(body) }
        }

    private suspend fun requestUploadFront(front: MultipartBody.Part) =
        service.createService(ApiService::class.java).uploadFront(front).handleResponse()

    suspend fun uploadBack(back: String) =
        File(back).let {
            // Same construction as the front upload, but under field "back". The helper also
            // passes an empty string as uploadBackImage's second argument.
            val body = MultipartBody.Part.createFormData("back", it.name, RequestBody.create(MediaType.parse("image/" + back.getFileExtension()), it))
            callRequest { requestUploadBack(body) }
        }

    private suspend fun requestUploadBack(back: MultipartBody.Part) =
        service.createService(ApiService::class.java).uploadBackImage(back, "").handleResponse()


    /**
     * When the caller omits license it defaults to an empty string. Every value is forwarded as a
     * plain string, so no file is read here.
     */
    suspend fun commit(front: String, back: String, faceOne: String, faceTwo: String, idCard: String, userName: String, psptAddress: String, serialNumber: String, license: String = "") =
        callRequest { requestFaceAndFront(front, back, faceOne, faceTwo, idCard, userName, psptAddress, serialNumber, license) }

    /**
     * Overload of the multipart requestFaceAndFront. Kotlin picks this one because all its
     * arguments are Strings.
     */
    private suspend fun requestFaceAndFront(front: String, back: String, faceOne: String, faceTwo: String, idCard: String, userName: String, psptAddress: String, serialNumber: String, license: String = "") =
        service.createService(ApiService::class.java).realNameCommit(front, back, faceOne, faceTwo, idCard, userName, psptAddress, serialNumber, license).handleResponse()


    suspend fun faceAndFront(faceOne: String, faceTwo: String, idCardFront: String): NetResult<FrontBackBean> {
        val file1 = File(faceOne)
        // The two face images go under the distinct fields "face" and "faceTwo", while idCardFront
        // is sent as plain text.
        val body1 = MultipartBody.Part.createFormData("face", file1.name, RequestBody.create(MediaType.parse("image/" + faceOne.getFileExtension()), file1))
        val file2 = File(faceTwo)
        val body2 = MultipartBody.Part.createFormData("faceTwo", file2.name, RequestBody.create(MediaType.parse("image/" + faceTwo.getFileExtension()), file2))
        return callRequest { requestFaceAndFront(body1, body2, idCardFront) }
    }

    /**
     * uploadFace takes idCardFront first, then an empty string, then both parts, which is not the
     * order this method receives them.
     */
    private suspend fun requestFaceAndFront(faceOne: MultipartBody.Part, faceTwo: MultipartBody.Part, idCardFront: String) =
        service.createService(ApiService::class.java).uploadFace(idCardFront, "", faceOne, faceTwo).handleResponse()

    suspend fun businessLicense(back: String) =
        File(back).let {
            // The file is sent under field "image", and uploadImageByJson gets an empty string as
            // its second argument.
            val body = MultipartBody.Part.createFormData("image", it.name, RequestBody.create(MediaType.parse("image/" + back.getFileExtension()), it))
            callRequest { requestBusinessLicense(body) }
        }
   private suspend fun requestBusinessLicense(back: MultipartBody.Part) =
        service.createService(ApiService::class.java).uploadImageByJson(back, "").handleResponse()


}
