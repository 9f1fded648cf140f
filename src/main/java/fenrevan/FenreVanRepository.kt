// MediaType.parse is the OkHttp 3 call, kept by OkHttp 4 as a deprecated form.
@file:Suppress("DEPRECATION_ERROR")

package fenrevan

import api.ApiService
import app.common.getFileExtension
import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.channel.entity.SIMCard
import com.lanrivik.channel.entity.UserInfoEntity
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.PropertiesEntity
import data.sharing.api.SharingApi
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import ralvolix.api.PartnerApi
import java.io.File

/**
 * 重置卡
 * @property service ApiClient
 */
class FenreVanRepository(private val service: ApiClient) : BaseRepository() {

    //查询两证
    suspend fun getFrontAndBackSysPropertis(propertiseName: String) =
        callRequest { requestFrontAndBackSysPropertis(propertiseName) }

    private suspend fun requestFrontAndBackSysPropertis(propertiseName: String): NetResult<PropertiesEntity> {
        // The local service shadows the constructor property; on the right side the name still
        // means the ApiClient, because the local is not in scope until this line ends. Every
        // request method below repeats this pattern, each building the API interface it needs.
        val service = service.createService(PartnerApi::class.java)
        val response = service.getFrontAndBackSysPropertis(propertiseName)
        // The raw response is unwrapped by handleResponse inherited from BaseRepository; the
        // public wrapper then runs this whole method inside callRequest.
        return handleResponse(response)
    }

    /**
     * 图片上传(背面)采集
     * @param back MultipartBody.Part
     * @return NetResult<IdCardBackBean>
     */
    private suspend fun requestUploadBack(back: MultipartBody.Part): NetResult<IdCardBackBean> {
        // Like the other private request methods, this runs only through a public wrapper's
        // callRequest block, here uploadBack.
        val service = service.createService(ApiService::class.java)
        // The second argument is always an empty string rather than a caller value.
        val response = service.uploadBackImage(back, "")
        return handleResponse(response)
    }
    //上传身份证照片（主客），成功返回主客单据ID
    private suspend fun requestUploadFront(front: MultipartBody.Part, serialNumber: String): NetResult<IdCardFrontBean> {
        val service = service.createService(ApiService::class.java)
        // serialNumber is forwarded as given; uploadFront is the only caller, and it always passes
        // an empty string.
        val response = service.uploadFront4KSImage(front,serialNumber)
        return handleResponse(response)
    }
    /**
     * 校验SIM卡
     */
    private suspend fun requestCheckSIMCard(
        serialNumber: String,
        simCardNo: String,
        providerCode: String,
        netTypeCode: String,
        brandCode: String,
        routeProvinceCode: String,
        routeRegionCode: String
    ): NetResult<SIMCard> {
        // The seven strings go out in the same order they arrive; since all are String, a
        // reordering on either side would compile and silently swap values.
        val service = service.createService(SharingApi::class.java)
        val response = service.checkSIMCard(
            serialNumber,
            simCardNo,
            providerCode,
            netTypeCode,
            brandCode,
            routeProvinceCode,
            routeRegionCode
        )
        return handleResponse(response)
    }

    private suspend fun requestQueryUserInfo(serialNumber: String):NetResult<UserInfoEntity>{
        // Unlike the upload calls, this sends only the serial number and no file parts.
        val service = service.createService(SharingApi::class.java)
        val response = service.queryUserInfo(serialNumber )
        return handleResponse(response)
    }
    //本方两证比对
    private suspend fun requestFaceVeryis(
        psptId: String,
        serialNumber: String,
        frontUrl: String,
        faceOne: MultipartBody.Part
    ): NetResult<BusinessLicenseBean> {
        val service = service.createService(ApiService::class.java)
        // The single part is wrapped in an array and spread into the vararg parameter; the literal
        // "2" is passed unchanged on every call.
        val response = service.verifyFace(psptId,serialNumber,frontUrl,"2", *arrayOf(faceOne))

        return handleResponse(response)
    }
    //手持照上传返回交易id
    private suspend fun requestHandHeld(faceOne: MultipartBody.Part): NetResult<BusinessLicenseBean> {
        val service = service.createService(ApiService::class.java)
        // Only the image part is sent, with an empty string as the second argument.
        val response = service.uploadImageByJson(faceOne, "")

        return handleResponse(response)
    }
    //主客两证比对返回交易id
    private suspend fun requestFaceAndFront(
        faceOne: MultipartBody.Part,
        faceTwo: MultipartBody.Part,
        idCardFront: String,
        serialNumber:String
    ): NetResult<FrontBackBean> {
        val service = service.createService(ApiService::class.java)
        // Both parts are spread into the vararg in the order faceOne then faceTwo, so the parts
        // named face and faceTwo arrive in that order.
        val response = service.uploadFace(idCardFront,serialNumber, *arrayOf(faceOne, faceTwo))

        return handleResponse(response)
    }

    /**
     * 重置卡办理
     */
    private suspend fun requestSubmit(
        userId: String,
        oldIccid: String,
        newIccid: String,
        startDate: String,
        tradeId: String,
        imsi: String,
        providerCode: String,
        brandCode: String,
        serialNumber: String,
        acctId: String,
        feeSum: String,
        custId: String,
        netTypeCode: String,
        packageId: String,
        haseFee: String,
        psptId: String,
        photo1: String,
        photo2: String,
        photo3: String,
        custName: String,
        psptAddr: String,
        photoHt1: String,
        photoHt2: String
    ): NetResult<String>{
        val service = service.createService(SharingApi::class.java)
        // All 23 strings are passed by position and must follow submitReplaceCard's parameter
        // order exactly, since the compiler cannot catch two swapped String values.
        val response = service.submitReplaceCard(
            userId,
            oldIccid,
            newIccid,
            startDate,
            tradeId,
            imsi,
            providerCode,
            brandCode,
            serialNumber,
            acctId,
            feeSum,
            custId,
            netTypeCode,
            packageId,
            haseFee,
            psptId,
            photo1,
            photo2,
            photo3,
            custName,
            psptAddr,
            photoHt1,
            photoHt2
        )
        return handleResponse(response)
    }
    /**
     * Turns a local path into a multipart part named back and uploads it; for example, if
     * getFileExtension returns png for /x/a.png, the part is typed image/png with file name a.png,
     * the last path segment.
     */
    suspend fun uploadBack(back: String): NetResult<IdCardBackBean>{
        val file = File(back)
        // RequestBody.create with a File opens the file only when the body is written, so a
        // missing or unreadable path fails during the call inside callRequest, not at this line.
        val requestBody =
            RequestBody.create(MediaType.parse("image/${getFileExtension(back)}"), file)
        val imageBodyPart = MultipartBody.Part.createFormData("back", file.name, requestBody)
        return callRequest { requestUploadBack(imageBodyPart) }
    }

    /**
     * Same path-to-part steps as uploadBack, except the form field is front.
     */
    suspend fun uploadFront(front: String): NetResult<IdCardFrontBean> {
        val file = File(front)
        val requestBody =
            RequestBody.create(MediaType.parse("image/${getFileExtension(front)}"), file)
        val imageBodyPart = MultipartBody.Part.createFormData("front", file.name, requestBody)
        // The serial number given to requestUploadFront is fixed to an empty string here, so
        // callers cannot supply one.
        return callRequest { requestUploadFront(imageBodyPart, "") }
    }
    /**
     * Builds two parts from two image paths, each typed by its own extension, then sends them
     * together with the ID card front value.
     */
    suspend fun faceAndFront(faceOne: String,faceTwo: String,idCardFront: String): NetResult<FrontBackBean>{
        val file = File(faceOne)
        val requestBody =
            RequestBody.create(MediaType.parse("image/${getFileExtension(faceOne)}"), file)
        val imageBodyPart = MultipartBody.Part.createFormData("face", file.name, requestBody)
        val file1 = File(faceTwo)
        val requestBody1=
            RequestBody.create(MediaType.parse("image/${getFileExtension(faceTwo)}"), file1)
        // The second part must use the field name faceTwo, distinct from face, so the two images
        // stay separate in the form.
        val imageBodyPart1 = MultipartBody.Part.createFormData("faceTwo", file1.name, requestBody1)
        // As in uploadFront, the serial number is fixed to an empty string.
        return callRequest { requestFaceAndFront(imageBodyPart,imageBodyPart1,idCardFront, "") }
    }
    /**
     * Builds one part named image from the path; psptId, serialNumber and frontUrl pass through
     * unchanged to requestFaceVeryis.
     */
    suspend fun faceVeryis(psptId: String, serialNumber: String, frontUrl: String, faceOne: String): NetResult<BusinessLicenseBean>{
        val file = File(faceOne)
        val requestBody =
            RequestBody.create(MediaType.parse("image/${getFileExtension(faceOne)}"), file)
        val imageBodyPart1 = MultipartBody.Part.createFormData("image", file.name, requestBody)
        return callRequest { requestFaceVeryis(psptId, serialNumber, frontUrl,imageBodyPart1) }
    }
    /**
     * Also names its part image, but sends no ID, serial number or URL alongside it.
     */
    suspend fun handHeld(faceOne: String):NetResult<BusinessLicenseBean>{
        val file = File(faceOne)
        val requestBody =
            RequestBody.create(MediaType.parse("image/${getFileExtension(faceOne)}"), file)
        val imageBodyPart1 = MultipartBody.Part.createFormData("image", file.name, requestBody)
        return callRequest { requestHandHeld(imageBodyPart1) }
    }
    /**
     * Does no local preparation; it only routes the SIM check through callRequest so it runs like
     * every other request here.
     */
    suspend fun getCheckSIMCard(
        serialNumber: String,
        simCardNo: String,
        providerCode: String,
        netTypeCode: String,
        brandCode: String,
        routeProvinceCode: String,
        routeRegionCode: String
    ): NetResult<SIMCard> {
        return callRequest { requestCheckSIMCard(serialNumber,
            simCardNo,
            providerCode,
            netTypeCode,
            brandCode,
            routeProvinceCode,
            routeRegionCode) }
    }

    /**
     * Wraps the user lookup in callRequest with the serial number as the only input.
     */
    suspend fun getQueryUserInfo(serialNumber: String): NetResult<UserInfoEntity>{
        return callRequest { requestQueryUserInfo(serialNumber) }
    }
    /**
     * Performs no checks or conversion on its 23 fields; each goes straight to requestSubmit in
     * declaration order.
     */
    suspend fun getSubmit(
        userId: String,
        oldIccid: String,
        newIccid: String,
        startDate: String,
        tradeId: String,
        imsi: String,
        providerCode: String,
        brandCode: String,
        serialNumber: String,
        acctId: String,
        feeSum: String,
        custId: String,
        netTypeCode: String,
        packageId: String,
        haseFee: String,
        psptId: String,
        photo1: String,
        photo2: String,
        photo3: String,
        custName: String,
        psptAddr: String,
        photoHt1: String,
        photoHt2: String
    ): NetResult<String>{
        // The argument list mirrors requestSubmit's parameters one to one, so adding or removing a
        // field means changing getSubmit, requestSubmit and the submitReplaceCard call together.
        return  callRequest { requestSubmit(userId,oldIccid,newIccid,startDate,tradeId,imsi,providerCode,brandCode,serialNumber,acctId,feeSum,custId,netTypeCode,packageId,haseFee,psptId,photo1,photo2,photo3,custName,psptAddr,photoHt1,photoHt2)
        }
    }
}
