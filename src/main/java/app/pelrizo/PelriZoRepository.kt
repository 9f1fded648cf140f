// MediaType.parse is the OkHttp 3 call, kept by OkHttp 4 as a deprecated form.
@file:Suppress("DEPRECATION_ERROR")

package app.pelrizo

import app.api.ApiService
import app.common.getFileExtension
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.net.model.BaseModel
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.PropertiesEntity
import db.Logger
import app.net.ApiClient
import app.net.BaseRepository
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import ralvolix.api.PartnerApi
import dorrefen.api.DorreFenApi
import java.io.File

/**
 * Turns app requests (an SMS code, an order submission, a properties lookup and several photo
 * uploads) into remote calls that each return a NetResult. Each public suspend method hands a
 * lambda to safeApiCall from BaseRepository. That lambda runs a private request method, which
 * builds an API interface from the shared service client, calls one endpoint and passes the reply
 * to executeResponse. Photo methods first wrap a local file path in a multipart part whose media
 * type is "image/" followed by whatever getFileExtension returns. The only state is the service
 * client, from which every request builds its API interface anew.
 */
class PelriZoRepository(var service: ApiClient) : BaseRepository() {


    /**
     * The serial number and type reach ApiService.sendSmsCode unchanged through requestRegister,
     * and the reply is read as a String.
     */
    suspend  fun sendSmsCode(serialNumber: String,
                             type: String): NetResult<String> {
        return safeApiCall(call = { requestRegister(serialNumber,type) })
    }

    private suspend fun requestRegister(serialNumber: String,
                                        type: String):NetResult<String> {
        // This local val hides the service property for the rest of the method, so the next call
        // goes to the ApiService interface, not to the ApiClient.
        val service = this.service.create(ApiService :: class.java)
        val response = service.sendSmsCode( serialNumber,type)
        return executeResponse(response)
    }

    /**
     * All twenty strings are passed by position here, in requestSubmitOrderXXQD and in
     * DorreFenApi.submitOrderXXQD. Adding, removing or reordering one must be done in all three
     * lists at once, or values land in the wrong fields.
     */
    suspend  fun getSubmitOrderXXQD(tradeId: String,
                                    productName: String,
                                    productId: String,
                                    packageId: String,
                                    psptId: String,
                                    psptPhotoA: String,
                                    psptPhotoB: String,
                                    psptPhotoSC: String,
                                    psptAddr: String,
                                    custName: String,
                                    serialNumber: String,
                                    phone: String,
                                    sex: String,
                                    simCardNo: String,
                                    providerCode: String,
                                    contacts: String,
                                    random: String,
                                    photoHt2: String,
                                    photoHt3: String,
                                    levelId: String): NetResult<String> {
        val result = safeApiCall(
            call = {
                requestSubmitOrderXXQD(tradeId,productName, productId
                , packageId, psptId, psptPhotoA, psptPhotoB, psptPhotoSC, psptAddr, custName, serialNumber
                    , phone, sex, simCardNo, providerCode, contacts, random, photoHt2, photoHt3, levelId)
                      })
        return result
    }

    private suspend fun requestSubmitOrderXXQD(tradeId: String,
                                               productName: String,
                                               productId: String,
                                               packageId: String,
                                               psptId: String,
                                               psptPhotoA: String,
                                               psptPhotoB: String,
                                               psptPhotoSC: String,
                                               psptAddr: String,
                                               custName: String,
                                               serialNumber: String,
                                               phone: String,
                                               sex: String,
                                               simCardNo: String,
                                               providerCode: String,
                                               contacts: String,
                                               random: String,
                                               photoHt2: String,
                                               photoHt3: String,
                                               levelId: String): NetResult<String> {
        val service = this.service.create(DorreFenApi::class.java)
        val response = service.submitOrderXXQD(tradeId,productName, productId
            , packageId, psptId, psptPhotoA, psptPhotoB, psptPhotoSC, psptAddr, custName, serialNumber
            , phone, sex, simCardNo, providerCode, contacts, random, photoHt2, photoHt3, levelId)
        return executeResponse(response)
    }


    /**
     * The property name goes unchanged to PartnerApi.getFrontAndBackSysPropertis, and the reply is
     * read as a PropertiesEntity.
     */
    suspend  fun getFrontAndBackSysPropertis(propertiseName: String): NetResult<PropertiesEntity> {
        val result = safeApiCall(
            call = { requestFrontAndBackSysPropertis(propertiseName) })
        return result
    }

    private suspend fun requestFrontAndBackSysPropertis(propertiseName: String):NetResult<PropertiesEntity> {
        val service = this.service.create(PartnerApi :: class.java)
        val response = service.getFrontAndBackSysPropertis(propertiseName)
        return executeResponse(response)
    }

    /**
     * faceOne and faceTwo are local file paths, while idCardFront and serialNumber travel as plain
     * strings beside the face parts. An empty faceTwo sends one face part; any other value sends
     * two.
     */
    suspend  fun faceAndFront( faceOne: String,faceTwo: String,idCardFront: String,serialNumber: String ): NetResult<FrontBackBean> {
        val faceImageFile = File(faceOne)
        // For a path ending in a.jpg, if getFileExtension gives "jpg" the media type is image/jpg.
        // If it gives an empty string, "image/" does not parse, MediaType.parse returns null, and
        // the body goes without a content type. File only wraps the path, so a missing file is not
        // noticed at this point.
        val faceFileBody = RequestBody.create(MediaType.parse("image/${getFileExtension(faceOne)}"), faceImageFile)
        // The form field is named face, and the file name sent is the last path segment, for
        // example a.jpg for /sdcard/a.jpg.
        val facePart = MultipartBody.Part.createFormData("face", faceImageFile.name, faceFileBody)

        // Assigned only in the non-empty branch below, so it is non-null whenever it is passed on.
        var faceTwoPart: MultipartBody.Part? = null

        // The second face image is optional; only upload it when a path was given
        if (faceTwo.isNotEmpty()){
            val faceImageFile2 = File(faceTwo)
            val faceFileBody2 = RequestBody.create(MediaType.parse("image/${getFileExtension(faceTwo)}"), faceImageFile2)
            // The second image goes under the form field faceTwo, next to the first under face.
            faceTwoPart = MultipartBody.Part.createFormData("faceTwo", faceImageFile2.name, faceFileBody2)
            Logger.d("==============-----------")
            return safeApiCall(call = { requestFaceAndFront(serialNumber,idCardFront,facePart,faceTwoPart) })
        }else{
            // Passing null makes requestFaceAndFront send only the first face part.
            return safeApiCall(call = { requestFaceAndFront(serialNumber,idCardFront,facePart,null) })
        }


    }

    suspend  fun uploadFront( front: String,serialNumber: String ): NetResult<IdCardFrontBean> {


        val faceImageFile = File(front)
        val faceFileBody = RequestBody.create(MediaType.parse("image/${getFileExtension(front)}"), faceImageFile)

        // The field is named front, and requestUploadFront sends this part with the serial number
        // to ApiService.uploadFront4KSImage.
        val frontPart = MultipartBody.Part.createFormData("front", faceImageFile.name, faceFileBody)


        return safeApiCall(call = { requestUploadFront(frontPart,serialNumber) })


    }

    suspend  fun uploadBack( back: String,serialNumber: String ): NetResult<IdCardBackBean> {

        val backImageFile = File(back)
        val backFileBody = RequestBody.create(MediaType.parse("image/${getFileExtension(back)}"), backImageFile)
        // The field is named back, and the reply from ApiService.uploadBackImage is read as an
        // IdCardBackBean.
        val backPart = MultipartBody.Part.createFormData("back", backImageFile.name, backFileBody)

        return safeApiCall(call = { requestUploadBack(backPart,serialNumber) })


    }

    suspend  fun handHeld( faceOne: String,serialNumber: String ):  NetResult<BusinessLicenseBean> {

        val handHeldImageFile = File(faceOne)
        val handHeldFileBody = RequestBody.create(MediaType.parse("image/${getFileExtension(faceOne)}"), handHeldImageFile)

        // The form field is image, although the parameter is named faceOne. The reply from
        // ApiService.uploadImageByJson is read as a BusinessLicenseBean.
        val handHeldPart = MultipartBody.Part.createFormData("image", handHeldImageFile.name, handHeldFileBody)


        return safeApiCall(call = { requestHandHeld(handHeldPart,serialNumber) })


    }

    private suspend fun requestUploadBack(back: MultipartBody.Part,serialNumber: String):NetResult<IdCardBackBean> {
        val service = this.service.create(ApiService :: class.java)
        val response = service.uploadBackImage(back,serialNumber)
        return executeResponse(response)
    }

    private suspend fun requestUploadFront(front: MultipartBody.Part,serialNumber: String):NetResult<IdCardFrontBean> {
        val service = this.service.create(ApiService :: class.java)
        val response = service.uploadFront4KSImage(front,serialNumber)
        return executeResponse(response)

    }

    /**
     * uploadFace takes its parts as a vararg. The spread array therefore sends one part when
     * faceTwo is null and two otherwise, with the face part always first.
     */
    private suspend fun requestFaceAndFront(serialNumber: String,idCardFront: String,faceOne: MultipartBody.Part, faceTwo: MultipartBody.Part?):NetResult<FrontBackBean> {
        val service = this.service.create(ApiService :: class.java)
        // Declared nullable, but both branches below assign it before executeResponse reads it.
        var response: BaseModel<FrontBackBean>?
        if (faceTwo == null){
             response = service.uploadFace(idCardFront,serialNumber, *arrayOf(faceOne))
        }else{
             response = service.uploadFace(idCardFront,serialNumber, *arrayOf(faceOne,faceTwo))

        }
        return executeResponse(response)
    }

    /**
     * Builds the ApiService interface afresh, as every private request method here does, and sends
     * the single image part with the serial number.
     */
    private suspend fun requestHandHeld(faceOne: MultipartBody.Part,serialNumber: String):NetResult<BusinessLicenseBean> {
        val service = this.service.create(ApiService :: class.java)
        val response = service.uploadImageByJson(faceOne,serialNumber)
        return executeResponse(response)
    }


}
