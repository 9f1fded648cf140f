/*
 * A view model for a card-opening flow that sends each request through OpenCardRepository and
 * hands the results to the screen through LiveData holders. Most request methods follow the same
 * path: they launch a coroutine in viewModelScope, call a suspend repository method and branch on
 * NetResult. On Success they post the data to that request's holder, and on Error they show
 * respDesc in a toast. Screens observe each holder through a getter that returns the
 * MutableLiveData itself. Results arrive asynchronously, in whatever order the calls finish, and
 * the view model enforces no order between steps.
 */
package com.lanrivik.channel.ui.opencard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import com.lanrivik.channel.entity.OrderIdQueryCardNoEntity
import com.lanrivik.channel.entity.QuerySimCardNoEntity
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.PropertiesEntity
import kotlinx.coroutines.launch
import opencard.OpenCardRepository

/**
 * Every request runs in viewModelScope, so a call still pending when the view model is cleared is
 * cancelled along with its postValue.
 */
class OpenCardViewModel(private var repository: OpenCardRepository) :
    ViewModel() {

    /**
     * Holds the whole NetResult rather than just data, so the observer of the SMS request sees
     * failures as well as successes.
     */
    private val smsCodeResult = MutableLiveData<NetResult<String>>()
    /**
     * Receives the caller's own IdCardFrontBean after checkAge has written its isCheckAge and
     * message fields, not a new object.
     */
    private val checkAgeResult = MutableLiveData<IdCardFrontBean>()
    /**
     * Filled by loadFrontBackSysProperties with the value for key "SMRZ_OPEN_MD"; it stays unset
     * after an error, because the error branch only toasts.
     */
    private val frontBackSysProperties = MutableLiveData<PropertiesEntity>()
    private val baiDuSysProperties = MutableLiveData<PropertiesEntity>()
    private val openPhoneSmsProperties = MutableLiveData<PropertiesEntity>()
    private val simCardNoResult = MutableLiveData<QuerySimCardNoEntity>()
    private val orderIdResult= MutableLiveData<OrderIdQueryCardNoEntity>()
    /**
     * Shared by requestOpenCard and requestOrderIdCommit, so an observer gets the server message
     * from either submission without knowing which one produced it.
     */
    private val openCardMessage= MutableLiveData<String>()
    private val frontUploadResult = MutableLiveData<IdCardFrontBean>()
    private val backUploadResult = MutableLiveData<IdCardBackBean>()
    private val faceAndFrontResult = MutableLiveData<FrontBackBean>()
    private val handHeldResult = MutableLiveData<BusinessLicenseBean>()
    private  val verifyResult = MutableLiveData<FrontBackBean>()
    private val faceVerifyResult = MutableLiveData<BusinessLicenseBean>()



    fun getBaiDuSysProperties():MutableLiveData<PropertiesEntity>{
        return baiDuSysProperties
    }
    /**
     * Reads the property keyed "isBaidu" through the same repository call as the other property
     * loaders; only the key and the target holder differ.
     */
    fun loadBaiDuSysProperties(){
        viewModelScope.launch {
            when (val result = repository.getFrontAndBackSysPropertis("isBaidu")){
                is NetResult.Success -> {
                    baiDuSysProperties.postValue(result.data)
                }
                is  NetResult.Error -> {
                    ToastUtil.show( result.exception.respDesc)
                }
            }
        }
    }
    fun getOpenPhoneSmsProperties():MutableLiveData<PropertiesEntity>{
        return openPhoneSmsProperties
    }
    /**
     * Same lookup as loadBaiDuSysProperties, with key "MESSAGE_SWITCH", and posts to
     * openPhoneSmsProperties.
     */
    fun loadOpenPhoneSmsProperties(){
        viewModelScope.launch {
            when (val result = repository.getFrontAndBackSysPropertis("MESSAGE_SWITCH")){
                is NetResult.Success -> {
                    openPhoneSmsProperties.postValue(result.data)
                }
                is  NetResult.Error -> {
                    ToastUtil.show( result.exception.respDesc)
                }
            }
        }
    }
    fun getOpenCardMessage():MutableLiveData<String>{
        return openCardMessage
    }
    fun getOrderIdResult():MutableLiveData<OrderIdQueryCardNoEntity>{
        return orderIdResult
    }
    fun getSmsCodeResult(): MutableLiveData<NetResult<String>> {
        return smsCodeResult
    }

    fun getFrontBackSysProperties():MutableLiveData<PropertiesEntity>{
        return frontBackSysProperties
    }

    fun getVerifyResult():MutableLiveData<FrontBackBean>{
        return verifyResult
    }

    fun handHeld(faceOne:String,serialNumber:String){
        viewModelScope.launch {
            // On success the returned bean is changed before posting, so the posted object carries
            // the caller's number in phone whatever the server sent.
            when (val result= repository.handHeld(faceOne,serialNumber)){
                is NetResult.Success -> {
                    result.data.phone=serialNumber
                    handHeldResult.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }

    /**
     * Fire-and-forget. Both NetResult branches are empty, so nothing is posted and no toast
     * appears on either outcome.
     */
    fun requestInsertErrorLog(serialNumber:String,interfaceName:String,response:String,machineType:String){
        viewModelScope.launch {
            when (repository.getRequestInsertErrorLog(serialNumber,interfaceName,response,machineType)){
                is NetResult.Success -> {
                }
                is NetResult.Error -> {
                }
            }
        }
    }

    /**
     * Posts the lookup for one SIM card number to simCardNoResult; a failed lookup leaves the
     * previous value in place and only shows a toast.
     */
    fun requestNumberQueryList(simCardNo:String){
        viewModelScope.launch {
            when (val result=repository.getQuerySimCardNo(simCardNo)){
                is NetResult.Success -> {
                    simCardNoResult.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }

    /**
     * Passes all thirty arguments to getOpenCard in the same order they are declared, so a change
     * to the parameter list has to be mirrored in the call below.
     */
    fun requestOpenCard(front: String, back: String, faceOne: String, idCard: String,
                        userName:String,psptAddress:String, sex:String, birthday:String,serialNumber:String,
                        userId:String, custId:String, brandCode:String, packageId:String, providerCode:String,
                        simCardNo:String, openModel:String,packageKindCode :String, isShutDown :String,
                        expiredate :String, regionCode :String, departId :String,
                        staffId :String, provinceCode :String, phone :String, code :String, photoHt2:String
                ,photoHt3 :String,isOpen :String, agreementUrl :String,   puk:String
    ){
        viewModelScope.launch {
            when (val result=repository.getOpenCard(front,back,faceOne,idCard,userName,
                             psptAddress,sex,birthday,serialNumber,userId,custId,brandCode,packageId,providerCode,simCardNo
                    ,openModel,packageKindCode,isShutDown,expiredate,regionCode,departId,staffId,
                     provinceCode,phone,code,photoHt2,photoHt3,isOpen,agreementUrl,puk)){
                is NetResult.Success -> {
                    // Posts result.message rather than result.data, so the screen learns about
                    // success only through the message text.
                    openCardMessage.postValue(result.message)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }

            }
        }

    }


    /**
     * Resubmits an existing order by orderId with the identity images and fields, and reports
     * through the same openCardMessage holder as requestOpenCard.
     */
    fun requestOrderIdCommit(orderId: String, front: String, back: String, faceOne: String, idCard: String,
                        userName:String,psptAddress:String, sex:String, birthday:String,serialNumber:String,
                        remark1:String, expiredate:String, simCardNo:String, photoHt2:String, photoHt3:String,
                        isOpen:String,agreementUrl :String
    ){
        viewModelScope.launch {
            when (val result=repository.getOrderIdCommit(orderId,front,back,faceOne,idCard,userName,
                            psptAddress,sex,birthday,serialNumber,remark1,expiredate,simCardNo, photoHt2, photoHt3,isOpen,agreementUrl)){
                is NetResult.Success -> {
                    openCardMessage.postValue(result.message)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }

    }


    /**
     * Fetches the stored details for an order, which lets the screen fill in a second submission
     * before it calls requestOrderIdCommit.
     */
    fun requestSecondSubmissionInfo(orderId:String){
        viewModelScope.launch {
            when (val result=repository.getSecondSubmissionInfo(orderId)){
                is NetResult.Success -> {
                    orderIdResult.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }

    /**
     * Posts the verification bean on success. On error verifyResult stays unchanged, so observers
     * get no failure signal from this holder.
     */
    fun requestVerify(frontUrl: String, megliveData: String, bizToken: String){
        viewModelScope.launch {
            when (val result=repository.getVerify(frontUrl,megliveData,bizToken)){
                is NetResult.Success -> {
                    verifyResult.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }

    /**
     * 手机号发送验证码
     */
    fun sendSmsCode(serialNumber: String,type:String) {
        viewModelScope.launch {
            // No when here: Success and Error alike go straight to smsCodeResult, and this method
            // shows no toast, so the observer has to handle both cases.
            val net=repository.sendSmsCode(serialNumber,type)
            smsCodeResult.postValue(net)
        }
    }

    fun uploadBack(front: String,serialNumber: String) {
        viewModelScope.launch {
            // Posts the parsed back-of-card bean as returned, without the local path that
            // uploadFront adds to the front bean.
            when (val net=repository.uploadBack(front, serialNumber)){
                is NetResult.Success -> {
                    backUploadResult.postValue(net.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show( net.exception.respDesc)
                }
            }
        }
    }

    fun uploadFront(front: String,serialNumber: String) {
        viewModelScope.launch {
            when (val net=repository.uploadFront(front, serialNumber)){
                is NetResult.Success -> {
                    // Stores the local image path given by the caller on the returned bean, so the
                    // observer can show or reuse the image the server parsed.
                    net.data.path=front
                    frontUploadResult.postValue(net.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(net.exception.respDesc)
                }
            }
        }
    }

    /**
     * 检查年龄
     */
    fun checkAge(channel: String,birthday:String,idCardBackBean:IdCardFrontBean) {
        viewModelScope.launch {
            // Both branches post the bean. For example, a success result with data false and an
            // error both reach the observer with isCheckAge false; only message differs, being
            // result.message or respDesc.
            when (val result = repository.checkAge(channel,birthday)) {
                is NetResult.Success -> {
                    idCardBackBean.isCheckAge =  result.data
                    checkAgeResult.postValue(idCardBackBean)
                    // This line runs after postValue has been called on the same object, so the
                    // message field is written to the bean after posting.
                    idCardBackBean.message=result.message
                }
                is NetResult.Error -> {
                    idCardBackBean.isCheckAge =  false
                    // The error text goes into the bean's message field instead of a toast, so the
                    // age check is the one request whose errors reach the observer as data.
                    idCardBackBean.message=result.exception.respDesc
                    checkAgeResult.postValue(idCardBackBean)
                }
            }
        }
    }

    fun faceAndFront(faceOne: String, faceTwo: String,idCardFront:String,serialNumber:String) {
        viewModelScope.launch {
            // Sends two face images with the front-of-card image and the number, and posts the
            // comparison bean on success.
            when (val net=repository.faceAndFront(faceOne, faceTwo,idCardFront,serialNumber)) {
                is NetResult.Success -> {
                    faceAndFrontResult.postValue(net.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(net.exception.respDesc)
                }
            }
        }
    }

    fun faceVerify(psptId: String, serialNumber: String,frontUrl:String,faceOne:String) {
        viewModelScope.launch {
            // Calls the repository method faceVeryis with the ID number, phone number, front image
            // URL and face image, and posts to faceVerifyResult.
            when (val net=repository.faceVeryis(psptId,serialNumber,frontUrl,faceOne)){
                is NetResult.Success -> {
                    faceVerifyResult.postValue(net.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(net.exception.respDesc)
                }
            }
        }
    }

    fun getSimCardNoResult():MutableLiveData<QuerySimCardNoEntity>{
        return simCardNoResult
    }

    fun getBackUploadResult():MutableLiveData<IdCardBackBean>{
        return backUploadResult
    }

    fun getCheckAgeResult():MutableLiveData<IdCardFrontBean>{
        return checkAgeResult
    }
    fun getFaceVerifyResult():MutableLiveData<BusinessLicenseBean>{
        return faceVerifyResult
    }
    fun loadFrontBackSysProperties(){
        viewModelScope.launch {
            // Uses the shared property-lookup call with key "SMRZ_OPEN_MD"; a failure toasts and
            // leaves frontBackSysProperties unchanged.
            when (val result = repository.getFrontAndBackSysPropertis("SMRZ_OPEN_MD")) {
                is NetResult.Success -> {
                    frontBackSysProperties.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }
    fun getFaceAndFrontResult():MutableLiveData<FrontBackBean>{
        return faceAndFrontResult
    }

    fun getFrontUploadResult(): MutableLiveData<IdCardFrontBean> {
        return frontUploadResult
    }
    /**
     * Returns the holder filled by handHeld, whose bean has phone set to the number that was
     * passed in.
     */
    fun getHandHeldResult():MutableLiveData<BusinessLicenseBean>{
        return handHeldResult
    }

}
