/*
 * Holds a package-and-trade record that Gson fills from JSON through the @SerializedName keys,
 * with the package half also able to travel through an Android Parcel. PackageInfo writes its kind
 * code, then a count followed by each PackageList record inline, and each PackageList embeds its
 * own ProductList count and records the same way. Each createFromParcel reads the values back in
 * exactly the order the matching writeToParcel wrote them, because a Parcel stores no field names
 * and any mismatch shifts every later read. Only PackageInfo and its nested types are Parcelable;
 * the outer entity and TradeInfo serve JSON mapping only.
 */
package com.lanrivik.business.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * that Gson can use, and keys missing from the JSON keep these empty instances.
 */
data class BusinessZallaLioEntity(
    @SerializedName("packageInfo")
    var packageInfo: PackageInfo = PackageInfo(),
    @SerializedName("tradeInfo")
    var tradeInfo: TradeInfo = TradeInfo()
) {
    /**
     * Parcel layout is the packageKindCode string, an int count, then that many PackageList
     * records back to back; with two packages that is string, 2, record, record.
     */
    data class PackageInfo(
        @SerializedName("packageKindCode")
        var packageKindCode: String = "",
        @SerializedName("packages")
        var packages: List<PackageList> = mutableListOf()
    ): Parcelable {
        /**
         * Nested records are written by calling their writeToParcel directly rather than through
         * writeParcelable or writeTypedList, so no class name or per-item null marker goes into
         * the parcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(packageKindCode)
            out.writeInt(packages.size)
            // Each record is written in full before the next starts, which is why the reader can
            // consume them one after another using only the count.
            packages.forEach { it.writeToParcel(out,flags) }
        }

        /**
         * Zero because no file descriptors are written.
         */
        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks
         * up when rebuilding a PackageInfo from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<PackageInfo> {
            override fun createFromParcel(parcel: Parcel): PackageInfo {
                // Unlike the nested readers, this uses !!, so a null kind code in the parcel
                // throws a NullPointerException instead of becoming an empty string.
                val packageKindCode = parcel.readString()!!
                // The count written before the records decides how many PackageList reads follow;
                // a count of 0 leaves an empty list and reads nothing further.
                val packageSize = parcel.readInt()
                val packageList = ArrayList<PackageList>(packageSize)
                for (i in 0 until packageSize) {
                    // Called directly on the PackageList companion to match the direct
                    // writeToParcel calls on the writing side.
                    packageList.add(PackageList.createFromParcel(parcel))
                }
                // The list handed to the constructor is an ArrayList, although the property is
                // typed as List.
                return PackageInfo(packageKindCode,packageList)
            }

            override fun newArray(size: Int): Array<PackageInfo?> = arrayOfNulls(size)
        }


        /**
         * One package entry; all its values are kept as strings defaulting to empty, with its
         * products nested in productList.
         */
        data class PackageList(
            @SerializedName("brandCode")
            var brandCode: String = "",
            @SerializedName("compTag")
            var compTag: String = "",
            @SerializedName("createDate")
            var createDate: String = "",
            @SerializedName("dataCode")
            var dataCode: String = "",
            @SerializedName("endDate")
            var endDate: String = "",
            @SerializedName("endOffset")
            var endOffset: String = "",
            @SerializedName("productList")
            var productList: List<ProductList> = mutableListOf(),
            @SerializedName("endTag")
            var endTag: String = "",
            @SerializedName("endUnit")
            var endUnit: String = "",
            @SerializedName("feeAmount")
            var feeAmount: String = "",
            @SerializedName("flow")
            var flow: String = "",
            @SerializedName("groupTag")
            var groupTag: String = "",
            @SerializedName("itemId")
            var itemId: String = "",
            @SerializedName("mainProdId")
            var mainProdId: String = "",
            @SerializedName("modifyTag")
            var modifyTag: String = "",
            @SerializedName("needExp")
            var needExp: String = "",
            @SerializedName("netTypeCode")
            var netTypeCode: String = "",
            @SerializedName("packageDesc")
            var packageDesc: String = "",
            @SerializedName("packageId")
            var packageId: String = "",
            @SerializedName("packageInstId")
            var packageInstId: String = "",
            @SerializedName("packageName")
            var packageName: String = "",
            @SerializedName("packageType")
            var packageType: String = "",
            @SerializedName("prefee")
            var prefee: String = "",
            @SerializedName("prepayTag")
            var prepayTag: String = "",
            @SerializedName("sms")
            var sms: String = "",
            @SerializedName("startDate")
            var startDate: String = "",
            @SerializedName("startOffset")
            var startOffset: String = "",
            @SerializedName("startTag")
            var startTag: String = "",
            @SerializedName("startUnit")
            var startUnit: String = "",
            @SerializedName("state")
            var state: String = "",
            @SerializedName("updateDate")
            var updateDate: String = "",
            @SerializedName("updateDepartId")
            var updateDepartId: String = "",
            @SerializedName("updateStaffId")
            var updateStaffId: String = "",
            @SerializedName("userId")
            var userId: String = "",
            @SerializedName("productId")
            var productId: String = "",
            @SerializedName("productName")
            var productName: String = "",
            @SerializedName("userPackageStatus")
            var userPackageStatus: String = "",
            @SerializedName("version")
            var version: String = "",
            @SerializedName("voice")
            var voice: String = ""
        ):Parcelable{
            // Writes six strings, the product count and products, then the remaining 32 strings,
            // all in constructor order; createFromParcel must read in this same sequence.
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(brandCode)
                out.writeString(compTag)
                out.writeString(createDate)
                out.writeString(dataCode)
                out.writeString(endDate)
                out.writeString(endOffset)
                // The count sits between endOffset and endTag so the reader knows how many
                // ProductList records to consume before it resumes reading strings.
                out.writeInt(productList.size)
                productList.forEach {
                    // Each product writes its six strings with no header, so the product records
                    // lie directly between the count and endTag.
                    it.writeToParcel(out,flags)
                }
                out.writeString(endTag)
                out.writeString(endUnit)
                out.writeString(feeAmount)
                out.writeString(flow)
                out.writeString(groupTag)
                out.writeString(itemId)
                out.writeString(mainProdId)
                out.writeString(modifyTag)
                out.writeString(needExp)
                out.writeString(netTypeCode)
                out.writeString(packageDesc)
                out.writeString(packageId)
                out.writeString(packageInstId)
                out.writeString(packageName)
                out.writeString(packageType)
                out.writeString(prefee)
                out.writeString(prepayTag)
                out.writeString(sms)
                out.writeString(startDate)
                out.writeString(startOffset)
                out.writeString(startTag)
                out.writeString(startUnit)
                out.writeString(state)
                out.writeString(updateDate)
                out.writeString(updateDepartId)
                out.writeString(updateStaffId)
                out.writeString(userId)
                out.writeString(productId)
                out.writeString(productName)
                out.writeString(userPackageStatus)
                out.writeString(version)
                out.writeString(voice)

            }

            override fun describeContents(): Int = 0
            companion object CREATOR : Parcelable.Creator<PackageList> {
                /**
                 * Reads mirror the write order; adding, removing or reordering a field on one side
                 * only would misalign every value read after it.
                 */
                override fun createFromParcel(parcel: Parcel): PackageList {
                    // A null written for any string field is read back as an empty string.
                    val brandCode = parcel.readString() ?: ""
                    val compTag = parcel.readString() ?: ""
                    val createDate = parcel.readString() ?: ""
                    val dataCode = parcel.readString() ?: ""
                    val endDate = parcel.readString() ?: ""
                    val endOffset = parcel.readString() ?: ""
                    // Read at the same position it was written; with a count of 3, three
                    // ProductList reads of six strings each happen before endTag is read.
                    val productListSize = parcel.readInt()
                    val productList = ArrayList<ProductList>(productListSize)
                    for(i in 0 until productListSize) {
                        // Delegates to the ProductList companion, which consumes exactly six
                        // strings per product.
                        productList.add(ProductList.createFromParcel(parcel))
                    }

                    val endTag = parcel.readString() ?: ""
                    val endUnit = parcel.readString() ?: ""
                    val feeAmount = parcel.readString() ?: ""
                    val flow = parcel.readString() ?: ""
                    val groupTag = parcel.readString() ?: ""
                    val itemId = parcel.readString() ?: ""
                    val mainProdId = parcel.readString() ?: ""
                    val modifyTag = parcel.readString() ?: ""
                    val needExp = parcel.readString() ?: ""
                    val netTypeCode = parcel.readString() ?: ""
                    val packageDesc = parcel.readString() ?: ""
                    val packageId = parcel.readString() ?: ""
                    val packageInstId = parcel.readString() ?: ""
                    val packageName = parcel.readString() ?: ""
                    val packageType = parcel.readString() ?: ""
                    val prefee = parcel.readString() ?: ""
                    val prepayTag = parcel.readString() ?: ""
                    val sms = parcel.readString() ?: ""
                    val startDate = parcel.readString() ?: ""
                    val startOffset = parcel.readString() ?: ""
                    val startTag = parcel.readString() ?: ""
                    val startUnit = parcel.readString() ?: ""
                    val state = parcel.readString() ?: ""
                    val updateDate = parcel.readString() ?: ""
                    val updateDepartId = parcel.readString() ?: ""
                    val updateStaffId = parcel.readString() ?: ""
                    val userId = parcel.readString() ?: ""
                    val productId = parcel.readString() ?: ""
                    val productName = parcel.readString() ?: ""
                    val userPackageStatus = parcel.readString() ?: ""
                    val version = parcel.readString() ?: ""
                    val voice = parcel.readString() ?: ""


                    // Arguments are positional and every one except productList is a String, so
                    // the order here must follow the constructor's parameter order; a swap would
                    // compile and silently move values between fields.
                    return PackageList(
                        brandCode,compTag,createDate,dataCode,endDate,endOffset,productList,endTag,endUnit,
                        feeAmount,flow,groupTag,itemId,mainProdId,modifyTag,needExp,netTypeCode,packageDesc,
                        packageId,packageInstId,packageName,packageType,prefee,prepayTag,sms,startDate,
                        startOffset,startTag,startUnit,state,updateDate,updateDepartId,updateStaffId,userId,
                        productId,productName,userPackageStatus,version,voice
                    )
                }

                /**
                 * Supplies the typed array Android uses when unparceling arrays of this type.
                 */
                override fun newArray(size: Int): Array<PackageList?> = arrayOfNulls(size)
            }

            // A product within a package: six string values written and read in the fixed order
            // packageId, componentId, productId, productName, productDesc, productType.
            data class ProductList(
                @SerializedName("packageId")
                var packageId: String = "",
                @SerializedName("componentId")
                var componentId: String = "",
                @SerializedName("productId")
                var productId: String = "",
                @SerializedName("productName")
                var productName: String = "",
                @SerializedName("productDesc")
                var productDesc: String = "",
                @SerializedName("productType")
                var productType: String = ""
            ):Parcelable{
                /**
                 * No count or marker precedes these strings; the reader relies on there always
                 * being exactly six.
                 */
                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(packageId)
                    out.writeString(componentId)
                    out.writeString(productId)
                    out.writeString(productName)
                    out.writeString(productDesc)
                    out.writeString(productType)

                }

                /**
                 * Zero because no file descriptors are written.
                 */
                override fun describeContents(): Int = 0
                companion object CREATOR : Parcelable.Creator<ProductList> {
                    override fun createFromParcel(parcel: Parcel): ProductList {
                        // As in the enclosing readers, a null read here becomes an empty string
                        // rather than being kept as null.
                        val packageId =parcel.readString() ?: ""
                        val componentId = parcel.readString() ?: ""
                        val productId = parcel.readString() ?: ""
                        val productName = parcel.readString() ?: ""
                        val productDesc = parcel.readString() ?: ""
                        val productType = parcel.readString() ?: ""
                        return ProductList(packageId,componentId,productId,productName,productDesc,productType)
                    }

                    /**
                     * Supplies the typed array Android uses when unparceling arrays of products.
                     */
                    override fun newArray(size: Int): Array<ProductList?> = arrayOfNulls(size)
                }
            }

        }
    }

    /**
     * Not Parcelable, so a TradeInfo, and the outer entity that holds one, cannot be written to a
     * Parcel through these methods.
     */
    data class TradeInfo(
        @SerializedName("simCard")
        var simCard: SimCard = SimCard(),
        @SerializedName("tradeId")
        var tradeId: String = ""
    ) {
        /**
         * With no properties, this class keeps none of the keys inside the simCard JSON object,
         * since Gson ignores keys it cannot map.
         */
        class SimCard()
    }
}
