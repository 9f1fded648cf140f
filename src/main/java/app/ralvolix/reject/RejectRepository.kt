// MediaType.parse is the OkHttp 3 call, kept by OkHttp 4 as a deprecated form.
@file:Suppress("DEPRECATION_ERROR")

package app.ralvolix.reject

import app.api.ApiService
import app.common.getFileExtension
import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.PropertiesEntity
import com.lanrivik.ralvolix.entity.RejectEntity
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import ralvolix.api.PartnerApi
import java.io.File

/**
 * Each public call here wraps a private request method in callRequest. That private method gets an
 * API proxy from service.ServiceCreator, either PartnerApi or ApiService, and passes the call's
 * result to handleResponse. Because service is a var, reassigning it changes the client used by
 * every later call.
 */
class RejectRepository(var service: ApiClient) : BaseRepository() {

    suspend fun getQryTradeInfo(tradeId: String): NetResult<RejectEntity> {
        return callRequest { requestQryTradeInfo(tradeId) }
    }

    private suspend fun requestQryTradeInfo(tradeId: String): NetResult<RejectEntity> {
        return handleResponse(
            service.ServiceCreator(PartnerApi::class.java).getTradeInfo(tradeId)
        )
    }

    /**
     * The default empty name is passed through unchanged to getFrontAndBackSysPropertis.
     */
    suspend fun getFrontAndBackSysPropertis(propertiseName: String = ""): NetResult<PropertiesEntity> {
        return callRequest { requestFrontAndBackSysPropertis(propertiseName) }
    }

    private suspend fun requestFrontAndBackSysPropertis(propertiseName: String): NetResult<PropertiesEntity> {
        return handleResponse(
            service.ServiceCreator(PartnerApi::class.java)
                .getFrontAndBackSysPropertis(propertiseName)
        )
    }

    /**
     * All nine values are Strings and are forwarded purely by position. Reordering them here, in
     * requestAlterTradeInfo, or in alterTradeInfo still compiles but sends each value under the
     * wrong field.
     */
    suspend fun getAlterTradeInfo(
        tradeId: String,
        custName: String,
        phone: String,
        psptId: String,
        postAddress: String,
        psptPhotoA: String,
        psptPhotoB: String,
        colInfo2: String,
        psptPhotoFaceTwo: String
    ): NetResult<out Any> {
        return callRequest {
            requestAlterTradeInfo(
                tradeId,
                custName,
                phone,
                psptId,
                postAddress,
                psptPhotoA,
                psptPhotoB,
                colInfo2,
                psptPhotoFaceTwo
            )
        }
    }

    private suspend fun requestAlterTradeInfo(
        tradeId: String,
        custName: String,
        phone: String,
        psptId: String,
        postAddress: String,
        psptPhotoA: String,
        psptPhotoB: String,
        colInfo2: String,
        psptPhotoFaceTwo: String
    ): NetResult<out Any> {
        // The type argument is given explicitly because the declared result is NetResult<out Any>,
        // not a concrete entity.
        return handleResponse<Any>(
            service.ServiceCreator(PartnerApi::class.java)
                .alterTradeInfo(
                    tradeId,
                    custName,
                    phone,
                    psptId,
                    postAddress,
                    psptPhotoA,
                    psptPhotoB,
                    colInfo2,
                    psptPhotoFaceTwo
                )
        )
    }

    /**
     * Builds the multipart part before callRequest runs, so only the network call is wrapped by
     * it.
     */
    suspend fun uploadBack(back: String): NetResult<IdCardBackBean> {
        val file = File(back)
        // The media type is "image/" plus the path's extension; for "/tmp/b.png" it is "image/png"
        // if getFileExtension returns "png". A file-backed OkHttp body reads the file only when
        // the request is written, so a missing file shows up during the call.
        val requestFile: RequestBody = RequestBody.create(MediaType.parse("image/${getFileExtension(back)}"), file)
        // The part is sent under the form field "back", with the file's own name as the filename.
        val imageBody = MultipartBody.Part.createFormData("back", file.name, requestFile)
        return callRequest { requestUploadBack(imageBody) }
    }

    /**
     * Mirrors uploadBack, but sends the part under the field "front" and goes to
     * ApiService.uploadFront.
     */
    suspend fun uploadFront(front: String): NetResult<IdCardFrontBean> {
        val file = File(front)
        val requestFile: RequestBody = RequestBody.create(MediaType.parse("image/${getFileExtension(front)}"), file)
        val imageBody = MultipartBody.Part.createFormData("front", file.name, requestFile)
        return callRequest { requestUploadFront(imageBody) }
    }

    private suspend fun requestUploadBack(back: MultipartBody.Part): NetResult<IdCardBackBean> {
        // The second uploadBackImage argument is always passed as an empty string.
        return handleResponse(service.ServiceCreator(ApiService::class.java).uploadBackImage(back, ""))
    }

    /**
     * Sends faceOne as the "face" part together with the idCardFront string. faceTwo is added as a
     * "faceTwo" part only when its path is non-empty.
     */
    suspend fun uploadFaceImages(
        faceOne: String,
        faceTwo: String,
        idCardFront: String
    ): NetResult<FrontBackBean> {
        val fileFaceOne = File(faceOne)
        val faceOneMultipart = MultipartBody.Part.createFormData(
            "face",
            fileFaceOne.name,
            RequestBody.create(MediaType.parse("image/${getFileExtension(faceOne)}"), fileFaceOne)
        )
        // The second face photo is optional
        if (faceTwo.isNotEmpty()) {
            val fileFaceTwo = File(faceTwo)
            val faceTwoMultipart = MultipartBody.Part.createFormData(
                "faceTwo",
                fileFaceTwo.name,
                RequestBody.create(
                    MediaType.parse("image/${getFileExtension(faceTwo)}"),
                    fileFaceTwo
                )
            )
            // Both face parts are built, so the four-argument uploadFace overload is used.
            return callRequest { requestFaceAndFront(idCardFront, faceOneMultipart, faceTwoMultipart) }
        }
        // Passing null makes requestFaceAndFront choose the three-argument uploadFace overload.
        return callRequest { requestFaceAndFront(idCardFront, faceOneMultipart, null) }
    }

    private suspend fun requestFaceAndFront(
        idCardFront: String,
        faceOne: MultipartBody.Part,
        faceTwo: MultipartBody.Part?
    ): NetResult<FrontBackBean> {
        // The null check selects between the two uploadFace overloads. Both pass an empty string
        // as the second argument.
        return if (faceTwo == null)
            handleResponse(service.ServiceCreator(ApiService::class.java).uploadFace(idCardFront, "", faceOne))
        else
            handleResponse(
                service.ServiceCreator(ApiService::class.java).uploadFace(
                    idCardFront,
                    "",
                    faceOne,
                    faceTwo
                )
            )
    }

    /**
     * Unlike uploadBackImage, uploadFront takes only the multipart part.
     */
    private suspend fun requestUploadFront(front: MultipartBody.Part): NetResult<IdCardFrontBean> {
        return handleResponse(service.ServiceCreator(ApiService::class.java).uploadFront(front))
    }
}
