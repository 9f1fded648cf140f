/*
 * Describes the shape of a JSON reply as classes that Gson fills: a top-level object holding
 * imageUrl and a data object, with data holding six arrays of trade-related records. No logic runs
 * here. Gson builds each object and sets fields by reflection, matching each JSON key to the
 * @SerializedName on the field. Every property has a default, so Kotlin emits a no-argument
 * constructor, and a key absent from the JSON leaves its default in place, such as an empty string
 * or an empty list. All scalar values are held as String, and the four typed record classes each
 * carry a tradeId field.
 */
package com.lanrivik.ralvolix.entity

import com.google.gson.annotations.SerializedName

/**
 * Both properties are var, so Gson or later code can overwrite them after construction. A reply
 * with no data key yields a Data whose six lists are empty rather than a missing data object.
 */
class RejectEntity (
    @SerializedName("data") var data: Data = Data(),
    @SerializedName("imageUrl") var imageUrl: String = ""
){
    /**
     * The order of properties here need not follow the JSON key order, since Gson matches keys by
     * name. tradePurchase and tradeExpress are declared as List<Any>, so Gson has no record type
     * for their items. A JSON object inside them becomes a map of keys to values, and a bare JSON
     * number becomes a Double.
     */
    class Data(
        @SerializedName("tradePurchase") var tradePurchase: List<Any> = listOf(),
        @SerializedName("tradePaylog") var tradePaylog: List<TradePaylog> = listOf(),
        @SerializedName("trade") var trade: List<Trade> = listOf(),
        @SerializedName("tradeExpress") var tradeExpress: List<Any> = listOf(),
        @SerializedName("tradeDeallog") var tradeDeallog: List<TradeDeallog> = listOf(),
        @SerializedName("tradeCustPerson") var tradeCustPerson: List<TradeCustPerson> = listOf()
    ){
        /**
         * Every field is a String, including sums and dates. Gson's string adapter also accepts a
         * JSON number or boolean here and keeps its text, so a feeSum of 1500 arrives as "1500",
         * and any arithmetic on it needs a parse by the caller. tradeId uses the same key name as
         * the tradeId field in Trade.
         */
        class TradePaylog (
            @SerializedName("itfTranId") var itfTranId: String = "",
            @SerializedName("updateDate") var updateDate: String = "",
            @SerializedName("cancelDate") var cancelDate: String = "",
            @SerializedName("upbankTranreq") var upbankTranreq: String = "",
            @SerializedName("upreqTranreq") var upreqTranreq: String = "",
            @SerializedName("tranState") var tranState: String = "",
            @SerializedName("cancelTag") var cancelTag: String = "",
            @SerializedName("colInfo1") var colInfo1: String = "",
            @SerializedName("feeSum") var feeSum: String = "",
            @SerializedName("updateStaffId") var updateStaffId: String = "",
            @SerializedName("updateDepartId") var updateDepartId: String = "",
            @SerializedName("colInfo3") var colInfo3: String = "",
            @SerializedName("colInfo2") var colInfo2: String = "",
            @SerializedName("bankId") var bankId: String = "",
            @SerializedName("tranStateCode") var tranStateCode: String = "",
            @SerializedName("tranDate") var tranDate: String = "",
            @SerializedName("tradeId") var tradeId: String = "",
            @SerializedName("payChannelId") var payChannelId: String = "",
            @SerializedName("refundId") var refundId: String = "",
            @SerializedName("cancelState") var cancelState: String = ""
        )

        /**
         * This is the largest record, one per entry of the trade array. Codes and their readable
         * forms travel side by side as separate strings, for example tradeTypeCode with
         * tradeTypeName and subscribeStateCode with subscribeState. Nothing here keeps the two
         * consistent. A missing key stays "", so an empty string cannot be told apart from a key
         * the reply left out.
         */
        class Trade(
            @SerializedName("acceptDate") var acceptDate: String = "",
            @SerializedName("acceptDepartId") var acceptDepartId: String = "",
            @SerializedName("itfTranId") var itfTranId: String = "",
            @SerializedName("cancelDate") var cancelDate: String = "",
            @SerializedName("providerCode") var providerCode: String = "",
            @SerializedName("termIp") var termIp: String = "",
            @SerializedName("sendDate") var sendDate: String = "",
            @SerializedName("cityCode") var cityCode: String = "",
            @SerializedName("netTypeCode") var netTypeCode: String = "",
            @SerializedName("remark") var remark: String = "",
            @SerializedName("reginCode") var reginCode: String = "",
            @SerializedName("wtUserId") var wtUserId: String = "",
            @SerializedName("custId") var custId: String = "",
            @SerializedName("haseCard") var haseCard: String = "",
            @SerializedName("packageName") var packageName: String = "",
            @SerializedName("acceptProvinceCode") var acceptProvinceCode: String = "",
            @SerializedName("inModeCode") var inModeCode: String = "",
            @SerializedName("subscribeStateCode") var subscribeStateCode: String = "",
            @SerializedName("tradeTypeCode") var tradeTypeCode: String = "",
            @SerializedName("brandCode") var brandCode: String = "",
            @SerializedName("termFee") var termFee: String = "",
            @SerializedName("nextDealStateCode") var nextDealStateCode: String = "",
            @SerializedName("packageFee") var packageFee: String = "",
            @SerializedName("dealOffset") var dealOffset: String = "",
            @SerializedName("acceptReginCode") var acceptReginCode: String = "",
            @SerializedName("serialNumber") var serialNumber: String = "",
            @SerializedName("packageKindCode") var packageKindCode: String = "",
            @SerializedName("nextDealState") var nextDealState: String = "",
            @SerializedName("provinceCode") var provinceCode: String = "",
            @SerializedName("subscribeState") var subscribeState: String = "",
            @SerializedName("packageId") var packageId: String = "",
            @SerializedName("subscribeId") var subscribeId: String = "",
            @SerializedName("feeSum") var feeSum: String = "",
            @SerializedName("acceptStaffId") var acceptStaffId: String = "",
            @SerializedName("simCardNo") var simCardNo: String = "",
            @SerializedName("haseFee") var haseFee: String = "",
            @SerializedName("recDate") var recDate: String = "",
            @SerializedName("tradeTypeName") var tradeTypeName: String = "",
            @SerializedName("preFee") var preFee: String = "",
            @SerializedName("simCardType") var simCardType: String = "",
            @SerializedName("finishDate") var finishDate: String = "",
            @SerializedName("tradeId") var tradeId: String = "",
            @SerializedName("acceptCityCode") var acceptCityCode: String = "",
            @SerializedName("payDate") var payDate: String = ""
        )

        /**
         * Fields for nextDealState and subscribeState come in O and N pairs, and each pair has a
         * matching pair ending in Code, eight fields in all. All of them hold plain strings, with
         * dealReason and remark beside them in the same record.
         */
        class TradeDeallog(
            @SerializedName("subscribeStateNCode") var subscribeStateNCode: String = "",
            @SerializedName("updateDate") var updateDate: String = "",
            @SerializedName("nextDealStateOCode") var nextDealStateOCode: String = "",
            @SerializedName("nextDealStateNCode") var nextDealStateNCode: String = "",
            @SerializedName("colInfo1") var colInfo1: String = "",
            @SerializedName("updateStaffId") var updateStaffId: String = "",
            @SerializedName("remark") var remark: String = "",
            @SerializedName("updateDepartId") var updateDepartId: String = "",
            @SerializedName("colInfo2") var colInfo2: String = "",
            @SerializedName("nextDealStateN") var nextDealStateN: String = "",
            @SerializedName("nextDealStateO") var nextDealStateO: String = "",
            @SerializedName("subscribeStateOCode") var subscribeStateOCode: String = "",
            @SerializedName("subscribeStateN") var subscribeStateN: String = "",
            @SerializedName("subscribeStateO") var subscribeStateO: String = "",
            @SerializedName("dealReason") var dealReason: String = "",
            @SerializedName("tradeId") var tradeId: String = ""
        )

        /**
         * Holds the customer details carried in the reply, including psptPhotoA and psptPhotoB,
         * each of which holds whatever string the JSON gives. The Kotlin types put no limit on
         * format, so phone, email, postCode and birthday are accepted as any text, including
         * empty.
         */
        class TradeCustPerson(
            @SerializedName("birthday") var birthday: String = "",
            @SerializedName("psptId") var psptId: String = "",
            @SerializedName("postPerson") var postPerson: String = "",
            @SerializedName("sex") var sex: String = "",
            @SerializedName("psptAddr") var psptAddr: String = "",
            @SerializedName("postAddress") var postAddress: String = "",
            @SerializedName("colInfo1") var colInfo1: String = "",
            @SerializedName("remark") var remark: String = "",
            @SerializedName("custName") var custName: String = "",
            @SerializedName("colInfo5") var colInfo5: String = "",
            @SerializedName("colInfo4") var colInfo4: String = "",
            @SerializedName("colInfo3") var colInfo3: String = "",
            @SerializedName("colInfo2") var colInfo2: String = "",
            @SerializedName("psptPhotoB") var psptPhotoB: String = "",
            @SerializedName("psptPhotoA") var psptPhotoA: String = "",
            @SerializedName("birthdayTag") var birthdayTag: String = "",
            @SerializedName("phone") var phone: String = "",
            @SerializedName("psptTypeCode") var psptTypeCode: String = "",
            @SerializedName("postCode") var postCode: String = "",
            @SerializedName("faxNbr") var faxNbr: String = "",
            @SerializedName("tradeId") var tradeId: String = "",
            @SerializedName("email") var email: String = "",
            @SerializedName("groupCode") var groupCode: String = ""
        )
    }
}
