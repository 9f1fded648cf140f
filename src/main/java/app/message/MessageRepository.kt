// MediaType.parse is the OkHttp 3 call, kept by OkHttp 4 as a deprecated form.
@file:Suppress("DEPRECATION_ERROR")

package app.message

import app.api.ApiService
import app.common.getFileExtension
import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.net.model.NetResult
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import ralvolix.api.PartnerApi
import java.io.File

/**
 * Sends card, order, identity-image, face-verification, age, express, system-property and
 * card-list requests through service interfaces obtained from the injected ApiClient. It works in
 * two layers: each request-prefixed method gets a PartnerApi or ApiService instance from
 * createService, calls one endpoint and passes that call's result to handleResponse. The get-,
 * upload-, checkAge and faceAndFront methods run a request method inside callRequest, and the
 * explicitly typed ones return a NetResult. The file-based methods first turn a local path into a
 * multipart part. The class keeps no state of its own beyond the ApiClient, so calls do not depend
 * on one another's order.
 */
class MessageRepository(private val service: ApiClient) : BaseRepository() {
    suspend fun requestMyWhiteCards(serialNumber: String, providerCode: String) =
        service.createService(PartnerApi::class.java).run {
            handleResponse(checkCard(serialNumber, providerCode))
        }

    /**
     * Every parameter is a String, so submitOrder receives them purely by position. Swapping or
     * inserting one here, in submitOrder, or in getSubmitOrder still compiles but silently sends a
     * value under the wrong field.
     */
    suspend fun requestSubmitOrder(
        tradeId: String,
        tradeTypeCode: String,
        inModeCode: String,
        packageId: String,
        brandCode: String,
        netTypeCode: String,
        serialNumber: String,
        providerCode: String,
        termIp: String,
        haseFee: String,
        packageFee: String,
        preFee: String,
        feeSum: String,
        termFee: String,
        simCardType: String,
        simCardNo: String,
        haseCard: String,
        psptTypeCode: String,
        psptId: String,
        custName: String,
        psptPhotoA: String,
        psptPhotoB: String,
        psptPhotoSC: String,
        postAddress: String,
        phone: String,
        email: String,
        routeProvinceCode: String,
        routeRegionCode: String,
        packageKindCode: String,
        remark: String,
        psptAddr: String,
        faxNbr: String,
        groupCode: String,
        postCode: String,
        postPerson: String,
        couponId: String,
        levelId: String,
        uremark: String,
        expressId: String,
        yjFee: String,
        productId: String,
        productName: String,
        isWhiteCard: String,
        psptPhotoFaceTwo: String
    ) = service.createService(PartnerApi::class.java).run {
        handleResponse(
            submitOrder(
                tradeId,
                tradeTypeCode,
                inModeCode,
                packageId,
                brandCode,
                netTypeCode,
                serialNumber,
                providerCode,
                termIp,
                haseFee,
                packageFee,
                preFee,
                feeSum,
                termFee,
                simCardType,
                simCardNo,
                haseCard,
                psptTypeCode,
                psptId,
                custName,
                psptPhotoA,
                psptPhotoB,
                psptPhotoSC,
                postAddress,
                phone,
                email,
                routeProvinceCode,
                routeRegionCode,
                packageKindCode,
                remark,
                psptAddr,
                faxNbr,
                groupCode,
                postCode,
                postPerson,
                couponId,
                levelId,
                uremark,
                expressId,
                yjFee,
                productId,
                productName,
                isWhiteCard,
                psptPhotoFaceTwo
            )
        )
    }

    /**
     * Unlike the front upload, this goes through ApiService rather than PartnerApi, and passes an
     * empty string as the second argument of uploadBackImage.
     */
    suspend fun requestUploadBack(back: MultipartBody.Part) =
        service.createService(ApiService::class.java).uploadBackImage(back, "")
            .run { handleResponse(this) }

    suspend fun requestUploadFront(front: MultipartBody.Part) =
        service.createService(PartnerApi::class.java).uploadFrontImage(front).run {
            handleResponse(this)
        }

    /**
     * The frontUrl, bizToken and megliveData arguments are passed to uploadFaceImage in a
     * different order from this method's own parameters.
     */
    suspend fun requestVerify(
        frontUrl: String,
        megliveData: MultipartBody.Part,
        bizToken: String
    ) = service.createService(PartnerApi::class.java).run {
        handleResponse(uploadFaceImage(frontUrl, bizToken, megliveData))
    }

    /**
     * The back image is streamed from the file when OkHttp writes the request body, and that
     * happens inside the callRequest block. The media type comes from the path's extension: if
     * getFileExtension returns "png", the type is image/png.
     */
    suspend fun uploadBack(back: String): NetResult<IdCardBackBean> {
        val backFile = File(back)
        val back1RequestBody =
            RequestBody.create(MediaType.parse("image/${getFileExtension(back)}"), backFile)
        // The part is sent under the form field "back" and keeps the file's own name, so the
        // server sees the original filename.
        val back1 =
            MultipartBody.Part.createFormData("back", backFile.name, back1RequestBody)
        return callRequest { requestUploadBack(back1) }
    }

    /**
     * This builds the part the same way as uploadBack, but under the field "front", and sends it
     * through PartnerApi via requestUploadFront.
     */
    suspend fun uploadFront4KS(front: String): NetResult<IdCardFrontBean> {
        val frontFile = File(front)
        val front1RequestBody =
            RequestBody.create(MediaType.parse("image/${getFileExtension(front)}"), frontFile)
        val front1 =
            MultipartBody.Part.createFormData("front", frontFile.name, front1RequestBody)
        return callRequest { requestUploadFront(front1) }
    }
    /**
     * faceOne always becomes a part named "face". faceTwo is optional, and idCardFront is passed
     * through as a plain string rather than uploaded.
     */
    suspend fun faceAndFront(faceOne: String, faceTwo: String, idCardFront: String): NetResult<FrontBackBean> {
        val faceOneFile = File(faceOne)
        val faceOneRequestBody =
            RequestBody.create(MediaType.parse("image/${getFileExtension(faceOne)}"), faceOneFile)
        val face1 =
            MultipartBody.Part.createFormData("face", faceOneFile.name, faceOneRequestBody)
        // faceTwo is a non-null String, so this check only rejects the empty string. For example,
        // ("a.jpg", "", url) sends one part and ("a.jpg", "b.jpg", url) sends two.
        return if (!faceTwo.isNullOrEmpty()){
            val faceTwoFile = File(faceTwo)
            val faceTwoRequestBody =
                RequestBody.create(MediaType.parse("image/${getFileExtension(faceTwo)}"), faceTwoFile)
            // The second face goes under the separate field "faceTwo", so the server can tell it
            // apart from the first.
            val face2 = MultipartBody.Part.createFormData("faceTwo", faceTwoFile.name, faceTwoRequestBody)
            callRequest { requestFaceAndFront(idCardFront,face1,face2) }
        } else{
            // Passing null makes requestFaceAndFront take its single-part branch.
            callRequest { requestFaceAndFront(idCardFront,face1,null) }
        }

    }

    /**
     * Unlike the other uploads, no file is involved. The data string is encoded with toByteArray,
     * which uses UTF-8 in Kotlin, and is sent as a text/html part.
     */
    suspend fun getVerify(frontUrl: String, data: String, bizToken: String): NetResult<FrontBackBean> {
        val faceTwoRequestBody =
            RequestBody.create(MediaType.parse("text/html"), data.toByteArray())
        // The field name "megliveData" and the fixed filename "meglive_data" are the part's only
        // identifiers; the bizToken and frontUrl travel as separate arguments.
        val megliveData = MultipartBody.Part.createFormData(
            "megliveData",
            "meglive_data",
            faceTwoRequestBody
        )
        return callRequest { requestVerify(frontUrl,megliveData,bizToken) }

    }

    suspend fun requestCheckAge(channel: String, birthday: String) =
        service.createService(PartnerApi::class.java).run {
            handleResponse(checkAge(channel, birthday))
        }

    suspend fun requestExpress() = service.createService(PartnerApi::class.java).run {
        handleResponse(getExpress())
    }

    /**
     * uploadFace takes a vararg of parts, so a null faceTwo must not be placed in the array. Both
     * branches also pass the same empty string as the second argument.
     */
    suspend fun requestFaceAndFront(
        idCardFront: String,
        faceOne: MultipartBody.Part,
        faceTwo: MultipartBody.Part?
    ) = service.createService(ApiService::class.java).run {
        if (faceTwo == null){
            // The spread operator expands the one-element array into the vararg.
            handleResponse(uploadFace(idCardFront,"", *arrayOf(faceOne)))
        }else{
            // The order is faceOne and then faceTwo, matching the "face" and "faceTwo" parts built
            // in faceAndFront.
            handleResponse(uploadFace(idCardFront,"", *arrayOf(faceOne, faceTwo)))
        }

    }
    suspend fun requestFrontAndBackSysPropertis(propertiseName: String) =
        service.createService(PartnerApi::class.java).run {
            handleResponse(getFrontAndBackSysPropertis(propertiseName))
        }

    suspend fun requestMyCardsList(
        serialNumber: String,
        provinceCode: String,
        regionCode: String
    ) = service.createService(PartnerApi::class.java).run {
        handleResponse(getMyCardsList(serialNumber, provinceCode, regionCode))
    }

    /**
     * This and the following get-methods have no explicit return type, so their result type is
     * whatever callRequest infers from the wrapped request method.
     */
    suspend fun checkAge(channel:String,birthday:String) = callRequest {
        requestCheckAge(channel, birthday)
    }

    suspend fun getExpress() = callRequest {
        requestExpress()
    }

    suspend fun getFrontAndBackSysPropertis(propertiseName: String) = callRequest {
        requestFrontAndBackSysPropertis(propertiseName)
    }

    /**
     * Arguments are forwarded in the same positional order as requestMyCardsList declares them.
     */
    suspend fun getMyCardsList(serialNumber: String, provinceCode: String, regionCode: String) =
        callRequest {
            requestMyCardsList(serialNumber, provinceCode, regionCode)
        }

    suspend fun getMyWhiteCards(
        serialNumber: String,
        providerCode: String
    ) = callRequest {
        requestMyWhiteCards(serialNumber,providerCode)
    }

    /**
     * This mirrors requestSubmitOrder parameter for parameter and forwards them positionally
     * inside callRequest. Any change to the field list has to be made identically in both methods.
     */
    suspend fun getSubmitOrder(
        tradeId: String,
        tradeTypeCode: String,
        inModeCode: String,
        packageId: String,
        brandCode: String,
        netTypeCode: String,
        serialNumber: String,
        providerCode: String,
        termIp: String,
        haseFee: String,
        packageFee: String,
        preFee: String,
        feeSum: String,
        termFee: String,
        simCardType: String,
        simCardNo: String,
        haseCard: String,
        psptTypeCode: String,
        psptId: String,
        custName: String,
        psptPhotoA: String,
        psptPhotoB: String,
        psptPhotoSC: String,
        postAddress: String,
        phone: String,
        email: String,
        routeProvinceCode: String,
        routeRegionCode: String,
        packageKindCode: String,
        remark: String,
        psptAddr: String,
        faxNbr: String,
        groupCode: String,
        postCode: String,
        postPerson: String,
        couponId: String,
        levelId: String,
        uremark: String,
        expressId: String,
        yjFee: String,
        productId: String,
        productName: String,
        isWhiteCard: String,
        psptPhotoFaceTwo: String
    ) = callRequest {
        requestSubmitOrder(
            tradeId,
            tradeTypeCode,
            inModeCode,
            packageId,
            brandCode,
            netTypeCode,
            serialNumber,
            providerCode,
            termIp,
            haseFee,
            packageFee,
            preFee,
            feeSum,
            termFee,
            simCardType,
            simCardNo,
            haseCard,
            psptTypeCode,
            psptId,
            custName,
            psptPhotoA,
            psptPhotoB,
            psptPhotoSC,
            postAddress,
            phone,
            email,
            routeProvinceCode,
            routeRegionCode,
            packageKindCode,
            remark,
            psptAddr,
            faxNbr,
            groupCode,
            postCode,
            postPerson,
            couponId,
            levelId,
            uremark,
            expressId,
            yjFee,
            productId,
            productName,
            isWhiteCard,
            psptPhotoFaceTwo
        )

    }

}
