// MediaType.parse is the OkHttp 3 call, kept by OkHttp 4 as a deprecated form.
@file:Suppress("DEPRECATION_ERROR")

package dradaren

import api.ApiService
import app.common.getFileExtension
import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.channel.entity.CustomerEntity
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.net.model.NetResult
import data.sharing.api.SharingApi
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 *  新店长模块
 */
class DradaRenRepository(private val service: ApiClient): BaseRepository() {


    suspend fun getWxSharing(): NetResult<CustomerEntity>{
        return callRequest { requestWxSharing() }
    }

    //分享配置信息
    private suspend fun requestWxSharing(): NetResult<CustomerEntity> {
        return handleResponse(service.createService(SharingApi::class.java).getWxSharing())
    }

    /**
     * The argument is a local file path; it is wrapped as a File and sent as one multipart part,
     * then the upload runs inside callRequest like every other public method in this class.
     */
    suspend fun businessLicense(back:String): NetResult<BusinessLicenseBean> {
        val file = File(back)
        // The MIME subtype is whatever getFileExtension returns for the path, so a path whose
        // extension resolves to "png" is sent as image/png; OkHttp reads the file only when the
        // request body is written, not at this point.
        val requestFile=RequestBody.create(MediaType.parse("image/${getFileExtension(back)}"),file)
        // "image" is the multipart field name the server receives, while file.name supplies only
        // the last path segment as the file name, with no directories.
        val body =MultipartBody.Part.createFormData(
            "image",file.name,requestFile)
        return callRequest { requestBusinessLicense(body) }
    }
    private suspend fun requestBusinessLicense(body: MultipartBody.Part): NetResult<BusinessLicenseBean> {
        // The license upload goes through ApiService rather than SharingApi, and its raw result is
        // turned into a NetResult by handleResponse.
        return handleResponse(service.createService(ApiService::class.java).uploadImageByJson(body, ""))
    }

    // faceTwo is optional: an empty path uploads only the first face image
    suspend fun faceAndFront(faceOne: String, faceTwo: String, idCardFront: String): NetResult<FrontBackBean> {
        val file1 = File(faceOne)
        val requestFile1 =RequestBody.create(
            MediaType.parse("image/${getFileExtension(faceOne)}"), file1)
        // The first face image is always sent, under the field name "face".
        val body1 =MultipartBody.Part.createFormData("face", file1.name, requestFile1)
        // Only a truly empty string skips the second image; a path such as " " is non-empty, so it
        // is wrapped as a File and uploaded under "faceTwo".
        if(faceTwo.isNotEmpty()){
            val file2 = File(faceTwo)
            val requestFile2 =RequestBody.create(MediaType.parse("image/${getFileExtension(faceTwo)}"), file2)
            val body2 =MultipartBody.Part.createFormData("faceTwo", file2.name, requestFile2)
            // idCardFront is forwarded as a plain String and is never turned into a multipart
            // part.
            return callRequest { requestFaceAndFront(idCardFront, body1, body2) }
        }else{
            return callRequest { requestFaceAndFront(idCardFront, body1, null) }
        }
    }

    /**
     * A null body2 selects the one-part upload; otherwise both parts go out in the order face,
     * faceTwo.
     */
    private suspend fun requestFaceAndFront(idCardFront: String, body1: MultipartBody.Part, body2: MultipartBody.Part?): NetResult<FrontBackBean> {
        // The local service shadows the constructor property; the right-hand side still refers to
        // the ApiClient, because the local name is not in scope inside its own initializer.
        val service = service.createService(ApiService::class.java)
        return handleResponse(
            if (body2 == null){
                // The spread operator passes the array as the vararg parts of uploadFace, so the
                // call has the same shape for one image or two.
                service.uploadFace(idCardFront, "", *arrayOf(body1))
            }else{
                service.uploadFace(idCardFront, "", *arrayOf(body1, body2))
            }
        )
    }

    /**
     * Same path-to-multipart conversion as businessLicense, with the field name "front", and the
     * response is typed as IdCardFrontBean.
     */
    suspend fun uploadFront(front:String): NetResult<IdCardFrontBean> {
        val file = File(front)
        val requestBody=RequestBody.create(MediaType.parse("image/${getFileExtension(front)}"),file)
        val body =MultipartBody.Part.createFormData(
            "front",file.name,requestBody)
        return callRequest { requestUploadFront(body) }
    }

    private suspend fun requestUploadFront(front: MultipartBody.Part): NetResult<IdCardFrontBean> {
        return handleResponse(service.createService(ApiService::class.java).uploadFront(front))
    }

    /**
     * Same conversion again with the field name "back"; the part is uploaded through
     * uploadBackImage on ApiService.
     */
    suspend fun uploadBack(back:String): NetResult<IdCardBackBean> {
        val file = File(back)
        val requestFile=RequestBody.create(MediaType.parse("image/${getFileExtension(back)}"),file)
        val body =MultipartBody.Part.createFormData(
            "back",file.name,requestFile)
        return callRequest { requestUploadBack(body) }
    }

    private suspend fun requestUploadBack(back: MultipartBody.Part): NetResult<IdCardBackBean>{
        // The same shadowing applies here as in requestFaceAndFront: the initializer still reads
        // the ApiClient property.
        val service = service.createService(ApiService::class.java)
        return handleResponse(service.uploadBackImage(back, ""))
    }

    /**
     * All thirteen values are plain Strings passed by position, so swapping two of them still
     * compiles; keep the order identical across this method, requestSecondRealName and
     * SharingApi.secondRealName.
     */
    suspend fun getSecondRealName( psptFront: String,
                                   psptBack: String,
                                   psptFaceOne: String,
                                   psptFaceTwo: String,
                                   userName: String,
                                   hallName: String,
                                   serialNumber: String,
                                   idcard: String,
                                   psptAddress: String,

                                   provinceName: String,
                                   regionName: String,
                                   storeType: String,
                                   address: String): NetResult<String> {
        return callRequest { requestSecondRealName(psptFront, psptBack, psptFaceOne, psptFaceTwo,
                userName, hallName, serialNumber, idcard, psptAddress, provinceName, regionName,
                storeType, address) }
    }

    private suspend fun requestSecondRealName( psptFront: String,
                                    psptBack: String,
                                    psptFaceOne: String,
                                    psptFaceTwo: String,
                                    userName: String,
                                    hallName: String,
                                    serialNumber: String,
                                    idcard: String,
                                    psptAddress: String,

                                    provinceName: String,
                                    regionName: String,
                                    storeType: String,
                                    address: String): NetResult<String>{
        // The parameters reach secondRealName in exactly the order they are declared, and
        // handleResponse wraps its result as a NetResult of String.
        return handleResponse(service.createService(SharingApi::class.java).secondRealName(psptFront, psptBack, psptFaceOne, psptFaceTwo,
                userName, hallName, serialNumber, idcard, psptAddress, provinceName, regionName,
                storeType, address))
    }

    /**
     * Takes the same thirteen String parameters as getSecondRealName in the same order; the two
     * methods differ only in which SharingApi endpoint they reach, newStore here.
     */
    suspend fun getNewStore( psptFront: String,
                             psptBack: String,
                             psptFaceOne: String,
                             psptFaceTwo: String,
                             userName: String,
                             hallName: String,
                             serialNumber: String,
                             idcard: String,
                             psptAddress: String,

                             provinceName: String,
                             regionName: String,
                             storeType: String,
                             address: String): NetResult<String> {
        return callRequest { requestNewStore(psptFront, psptBack, psptFaceOne, psptFaceTwo,
                userName, hallName, serialNumber, idcard, psptAddress, provinceName, regionName, storeType, address) }
    }
    private suspend fun requestNewStore( psptFront: String,
                                         psptBack: String,
                                         psptFaceOne: String,
                                         psptFaceTwo: String,
                                         userName: String,
                                         hallName: String,
                                         serialNumber: String,
                                         idcard: String,
                                         psptAddress: String,

                                         provinceName: String,
                                         regionName: String,
                                         storeType: String,
                                         address: String): NetResult<String>{
        // As with secondRealName, the positional order here must match the declaration of
        // newStore, since no names guard the String arguments.
        return handleResponse(service.createService(SharingApi::class.java).newStore(psptFront, psptBack, psptFaceOne, psptFaceTwo,
                userName, hallName, serialNumber, idcard, psptAddress, provinceName, regionName, storeType, address))
    }



}
