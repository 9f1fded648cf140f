// MediaType.parse is the OkHttp 3 call, kept by OkHttp 4 as a deprecated form.
@file:Suppress("DEPRECATION_ERROR")

package opencard

import api.ApiService
import com.lanrivik.channel.entity.OrderIdQueryCardNoEntity
import com.lanrivik.channel.entity.QuerySimCardNoEntity
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.PropertiesEntity
import app.net.ApiClient
import app.net.BaseRepository
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import data.sharing.api.SharingApi
import ralvolix.api.PartnerApi
import app.common.getFileExtension
import java.io.File

/**
 * Sends the steps of a card-opening flow to remote services: ID card front and back uploads, face
 * checks, SMS codes, age checks, property lookups, the open-card submit, the resubmit by order id,
 * and SIM and order queries. Each public suspend method first turns local image paths into
 * multipart parts, then passes a lambda that calls a private requester to callRequest from
 * BaseRepository. Each requester gets an ApiService, PartnerApi or SharingApi proxy from the
 * ApiClient on every call and ends with handleResponse, so every result arrives as a NetResult.
 * The only state is the injected client, and the code enforces no order between calls.
 */
class OpenCardRepository(val service: ApiClient) : BaseRepository() {

    //上传身份证正面
    suspend fun uploadFront(front: String,serialNumber: String): NetResult<IdCardFrontBean> {
        // Nothing checks the path here, because the OkHttp file body reads the file only when the
        // request is written, so a missing or unreadable path fails at send time and not while the
        // part is built.
        val fileImage = File(front)
        // The MIME type comes from the path's extension, so if getFileExtension returns "jpg" the
        // type is "image/jpg"; in OkHttp 3, MediaType.parse returns null for a string it cannot
        // parse, and the body is then sent with no content type.
        val typeImage = "image/"+front.getFileExtension()// 分析文件类型
        val requestBodyImage = RequestBody.create(MediaType.parse(typeImage), fileImage)
        // "front" is the form field name the server reads, and the part's file name is the last
        // segment of the path.
        val bodyChatImage = MultipartBody.Part.createFormData("front", fileImage.name, requestBodyImage)
        // The multipart part is built before callRequest, so it runs outside whatever handling
        // callRequest wraps around the network call.
        return callRequest { requestUploadFront(bodyChatImage,serialNumber) }
    }

    //上传身份证正面
    private suspend fun requestUploadFront(front: MultipartBody.Part,serialNumber: String): NetResult<IdCardFrontBean> {
        // This local val shadows the constructor property, and a new proxy is requested on each
        // upload because the repository caches nothing.
        val service = service.create(ApiService::class.java)
        return service.uploadFront4KSImage(front,serialNumber).handleResponse()
    }


    //上传身份证背面
    suspend fun uploadBack(back: String,serialNumber: String): NetResult<IdCardBackBean> {
        val fileImage = File(back)
        val typeImage = "image/"+back.getFileExtension()// 分析文件类型
        val requestBodyImage = RequestBody.create(MediaType.parse(typeImage), fileImage)
        // Same steps as uploadFront, but the part is named "back" and goes to uploadBackImage.
        val bodyChatImage = MultipartBody.Part.createFormData("back", fileImage.name, requestBodyImage)
        return callRequest { requestUploadBack(bodyChatImage,serialNumber) }
    }

    //上传身份证背面
    private suspend fun requestUploadBack(back: MultipartBody.Part,serialNumber: String): NetResult<IdCardBackBean> {
        val service = service.create(ApiService::class.java)
        return service.uploadBackImage(back,serialNumber).handleResponse()
    }

    //人像与身份证判断
    suspend fun faceAndFront(faceOne: String,faceTwo:String,idCardFront: String,serialNumber: String): NetResult<FrontBackBean> {
        val fileImage = File(faceOne)
        val typeImage = "image/"+faceOne.getFileExtension()// 分析文件类型
        val requestBodyImage = RequestBody.create(MediaType.parse(typeImage), fileImage)
        // Both face files become parts named "face" and "faceTwo", while idCardFront travels as a
        // plain string, not as a file.
        val bodyChatImage = MultipartBody.Part.createFormData("face", fileImage.name, requestBodyImage)
        val fileImageTwo = File(faceTwo)
        val typeImageTwo = "image/"+faceTwo.getFileExtension()// 分析文件类型
        val requestBodyImageTwo = RequestBody.create(MediaType.parse(typeImageTwo), fileImageTwo)
        val bodyChatImageTwo = MultipartBody.Part.createFormData("faceTwo", fileImageTwo.name, requestBodyImageTwo)
        return callRequest { requestFaceAndFront(bodyChatImage, bodyChatImageTwo, idCardFront, serialNumber) }
    }
    private suspend fun requestFaceAndFront(face: MultipartBody.Part, faceTwo: MultipartBody.Part, idCardFront: String, serialNumber: String): NetResult<FrontBackBean> {
        val service = service.create(ApiService::class.java)
        // The two parts are spread into the vararg in a fixed order, face first and faceTwo
        // second, so the parts reach the request in that order.
        return service.uploadFace(idCardFront,serialNumber, *arrayOf(face,faceTwo)).handleResponse()
    }

    //人像比对
    suspend fun getVerify(frontUrl: String,data: String,bizToken: String): NetResult<FrontBackBean> {
        // The text data is encoded to bytes with Kotlin's default UTF-8 and labelled "text/html",
        // with no file on disk involved.
        val requestBody = RequestBody.create(MediaType.parse("text/html"), data.toByteArray())
        // The part is named "megliveData" with the fixed file name "meglive_data", whatever data
        // holds.
        val body = MultipartBody.Part.createFormData("megliveData", "meglive_data", requestBody)
        return callRequest { requestVerify(frontUrl, body,bizToken) }
    }
    private suspend fun requestVerify(frontUrl: String, megliveData: MultipartBody.Part,bizToken: String): NetResult<FrontBackBean> {
        // This check goes through PartnerApi, unlike the ID card uploads, which use ApiService.
        val service = service.create(PartnerApi::class.java)
        return service.uploadFaceImage(frontUrl,bizToken,megliveData).handleResponse()
    }


    //手持身份证比对
    suspend fun handHeld(faceOne: String,serialNumber: String): NetResult<BusinessLicenseBean> {
        val fileImage = File(faceOne)
        val typeImage = "image/"+faceOne.getFileExtension()// 分析文件类型
        val requestBodyImage = RequestBody.create(MediaType.parse(typeImage), fileImage)
        // The single image is sent under the field name "image", and the response is read as a
        // BusinessLicenseBean.
        val bodyChatImage = MultipartBody.Part.createFormData("image", fileImage.name, requestBodyImage)
        return callRequest { requestHandHeld(bodyChatImage,serialNumber) }
    }

    private suspend fun requestHandHeld(face: MultipartBody.Part,serialNumber: String): NetResult<BusinessLicenseBean> {
        val service = service.create(ApiService::class.java)
        return service.uploadImageByJson(face,serialNumber).handleResponse()
    }

    //人相比对
    suspend fun faceVeryis(psptId: String,serialNumber: String,frontUrl: String,faceOne: String): NetResult<BusinessLicenseBean> {
        val fileImage = File(faceOne)
        val typeImage = "image/"+faceOne.getFileExtension()// 分析文件类型
        val requestBodyImage = RequestBody.create(MediaType.parse(typeImage), fileImage)
        val bodyChatImage = MultipartBody.Part.createFormData("image", fileImage.name, requestBodyImage)
        // psptId, serialNumber and frontUrl pass through unchanged, and only faceOne is turned
        // into a file part.
        return callRequest { requestFaceVeryis(psptId,serialNumber,frontUrl, bodyChatImage) }
    }

    private suspend fun requestFaceVeryis(psptId: String,serialNumber: String,frontUrl: String,face: MultipartBody.Part): NetResult<BusinessLicenseBean> {
        val service = service.create(ApiService::class.java)
        // The literal "2" is always sent in this position, and the one part goes to the vararg as
        // a single-element array.
        return service.verifyFace(psptId,serialNumber,frontUrl,"2",*arrayOf(face)).handleResponse()
    }

    //发送短信验证码
    suspend fun sendSmsCode(serialNumber: String,type: String): NetResult<String> {
        // No parts are built, and the private requester behind it is requestRegister, which calls
        // sendSmsCode on ApiService.
        return callRequest { requestRegister(serialNumber,type) }
    }

    private suspend fun requestRegister(serialNumber: String, type: String): NetResult<String> {
        val service = service.create(ApiService::class.java)
        return service.sendSmsCode(serialNumber, type).handleResponse()
    }

    //插入错误日志
    suspend fun getRequestInsertErrorLog(serialNumber: String,interfaceName: String,response:String,machineType: String): NetResult<String> {

        // The error log goes out through the same callRequest path as the other calls, so a failed
        // log call also comes back as a NetResult and not as an exception thrown here.
        return callRequest { requestInsertErrorLog(serialNumber,interfaceName,response,machineType) }
    }

    private suspend fun requestInsertErrorLog(serialNumber: String,interfaceName: String,response:String,machineType: String): NetResult<String> {
        val service = service.create(SharingApi::class.java)
        return service.insertErrorLog(serialNumber,interfaceName,response,machineType).handleResponse()
    }

    //通过orderId查询用户号码
    suspend fun getSecondSubmissionInfo(orderId: String): NetResult<OrderIdQueryCardNoEntity> {
        return callRequest { requesSecondSubmissionInfo(orderId) }
    }
    /**
     * The order id goes to SharingApi unchanged, and the answer is read as an
     * OrderIdQueryCardNoEntity.
     */
    private suspend fun requesSecondSubmissionInfo(orderId: String): NetResult<OrderIdQueryCardNoEntity> {
        val service = service.create(SharingApi::class.java)
        return service.querySecondSubmissionInfo(orderId).handleResponse()
    }

     //年龄判断
    suspend fun checkAge(channel: String,birthday: String): NetResult<Boolean> {
        return callRequest { requestCheckAge(channel, birthday) }
    }

    /**
     * The server makes the age decision, and this method only returns its Boolean inside a
     * NetResult.
     */
    private suspend fun requestCheckAge(channel: String, birthday: String): NetResult<Boolean> {
        val service = service.create(SharingApi::class.java)
        return service.checkAge(channel, birthday).handleResponse()
    }

    //获取正反面相关系统属性
    suspend fun getFrontAndBackSysPropertis(propertiseName: String): NetResult<PropertiesEntity> {
        return callRequest { requestFrontAndBackSysPropertis(propertiseName) }
    }

    private suspend fun requestFrontAndBackSysPropertis(propertiseName: String): NetResult<PropertiesEntity> {
        // The property name goes to PartnerApi unchanged, and the answer is read as a
        // PropertiesEntity.
        val service = service.create(PartnerApi::class.java)
        return service.getFrontAndBackSysPropertis(propertiseName).handleResponse()
    }

    //开卡
    suspend fun getOpenCard(front:String,back:String,faceOne:String,idCard:String,userName:String,psptAddress:String,sex:String,birthday:String,
                                       serialNumber:String,userId:String,custId:String,brandCode:String,packageId:String,providerCode:String,simCardNo:String,
                                       openModel:String,packageKindCode:String,isShutDown:String,expiredate:String,regionCode:String,departId:String,staffId:String,
                                       provinceCode:String,phone:String,code:String,photoHt2:String,photoHt3:String,isOpen:String,agreementUrl:String,puk:String): NetResult<String> {
        // All 30 arguments are Strings passed by position, so the order here, in requestOpenCard
        // and in openCard must stay the same, because the compiler cannot catch two swapped String
        // arguments.
        return callRequest { requestOpenCard(front, back, faceOne, idCard, userName, psptAddress, sex, birthday, serialNumber,
                userId, custId, brandCode, packageId, providerCode, simCardNo, openModel, packageKindCode,isShutDown, expiredate,
                regionCode, departId, staffId, provinceCode, phone, code, photoHt2, photoHt3, isOpen, agreementUrl,puk) }
    }

    private suspend fun requestOpenCard(front:String,back:String,faceOne:String,idCard:String,userName:String,psptAddress:String,sex:String,birthday:String,
                                        serialNumber:String,userId:String,custId:String,brandCode:String,packageId:String,providerCode:String,simCardNo:String,
                                        openModel:String,packageKindCode:String,isShutDown:String,expiredate:String,regionCode:String,departId:String,staffId:String,
                                        provinceCode:String,phone:String,code:String,photoHt2:String,photoHt3:String,isOpen:String,agreementUrl:String,puk:String): NetResult<String> {
        val service = service.create(SharingApi::class.java)
        // Every field goes to SharingApi.openCard as given, with no file conversion, so front,
        // back and faceOne reach the service as the strings the caller passed.
        return service.openCard(front,back,faceOne,idCard,userName,psptAddress,sex,birthday,serialNumber,
            userId,custId, brandCode, packageId,providerCode,simCardNo, openModel, packageKindCode,isShutDown,expiredate,
            regionCode,departId,staffId, provinceCode, phone,code, photoHt2, photoHt3, isOpen, agreementUrl,puk ).handleResponse()
    }

    //二次提交
    suspend fun getOrderIdCommit(orderId:String,front:String,back:String,faceOne:String,idCard:String,userName:String,psptAddress:String,sex:String,birthday:String,
                                 serialNumber:String,remark1:String,expiredate:String,simCardNo:String,photoHt2:String,photoHt3:String,isOpen:String,agreementUrl:String): NetResult<String> {
        // The resubmit takes 17 Strings with orderId first, and it shares front, back, faceOne and
        // the identity fields with getOpenCard but adds remark1 and leaves out the region, staff,
        // package and code fields.
        return callRequest { requestOrderIdCommit(orderId,front, back, faceOne, idCard, userName, psptAddress, sex, birthday,
            serialNumber,remark1,expiredate,simCardNo,photoHt2,photoHt3,isOpen,agreementUrl) }
    }

    private suspend fun requestOrderIdCommit(orderId:String,front:String,back:String,faceOne:String,idCard:String,userName:String,psptAddress:String,sex:String,birthday:String,
                                             serialNumber:String,remark1:String,expiredate:String,simCardNo:String,photoHt2:String,photoHt3:String,isOpen:String,agreementUrl:String): NetResult<String> {
        val service = service.create(SharingApi::class.java)
        // The arguments go to realCustRedirectDouble in the same positional order as the parameter
        // list, so a new field must be added at the same position in all three places.
        return service.realCustRedirectDouble(orderId,front,back,faceOne,idCard,userName,psptAddress,sex,birthday,
            serialNumber,remark1,expiredate,simCardNo,photoHt2,photoHt3,isOpen,agreementUrl ).handleResponse()
    }

    //查询sim卡卡号
    suspend fun getQuerySimCardNo(simCardNo: String): NetResult<QuerySimCardNoEntity> {
        return callRequest { requestQuerySimCardNo(simCardNo) }
    }
    private suspend fun requestQuerySimCardNo(simCardNo: String): NetResult<QuerySimCardNoEntity> {
        val service = service.create(SharingApi::class.java)
        // The SIM card number goes to SharingApi.querySimCardNo unchanged, and the result is read
        // as a QuerySimCardNoEntity.
        return service.querySimCardNo(simCardNo).handleResponse()
    }
}
