/*
 * Holds one phone number offer as a Gson-mapped bean and passes it between Android components as a
 * Parcelable. Gson fills the string and int properties from JSON, and any key missing from the
 * JSON leaves its default of "" or 0. writeToParcel and Creator.createFromParcel must handle the
 * nineteen values in the same order and with the same types, because a Parcel is read back by
 * position, not by name.
 */
package com.lanrivik.ralvolix.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PhoneNumber (
    @SerializedName("baseAmount")
    var baseAmount: String = "",
    var tradeId: String = "",
    @SerializedName("disCountPrice")
    var disCountPrice: String = "",
    @SerializedName("levelId")
    var levelId: String = "",
    @SerializedName("marketPrice")
    var marketPrice: String = "",
    @SerializedName("phoneNotice")
    var phoneNotice: String = "",
    @SerializedName("netTypeCode")
    var netTypeCode: String = "",
    @SerializedName("networkTime")
    var networkTime: String = "",
    @SerializedName("noProviderCode")
    var noProviderCode: String = "",
    @SerializedName("preDeposit")
    var preDeposit: String = "",
    @SerializedName("providerCode")
    var providerCode: String = "",
    @SerializedName("provinceCode")
    var provinceCode: String = "",
    @SerializedName("realPrice")
    var realPrice: String = "",
    @SerializedName("regionCode")
    var regionCode: String = "",
    @SerializedName("salePrice")
    var salePrice: String = "",
    @SerializedName("surplusDay")
    var surplusDay: String = "",
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("sharetype")
    var shareType: Int = 0,
    @SerializedName("serialNumber") var serialNumber: String = "",
): Parcelable {

    /**
     * Returns 0 because none of the values is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes sixteen strings, then type and shareType as ints, then serialNumber; a new property
     * must be added here and in createFromParcel at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseAmount)
        parcel.writeString(tradeId)
        parcel.writeString(disCountPrice)
        parcel.writeString(levelId)
        parcel.writeString(marketPrice)
        parcel.writeString(phoneNotice)
        parcel.writeString(netTypeCode)
        parcel.writeString(networkTime)
        parcel.writeString(noProviderCode)
        parcel.writeString(preDeposit)
        parcel.writeString(providerCode)
        parcel.writeString(provinceCode)
        parcel.writeString(realPrice)
        parcel.writeString(regionCode)
        parcel.writeString(salePrice)
        parcel.writeString(surplusDay)
        parcel.writeInt(type)
        parcel.writeInt(shareType)
        parcel.writeString(serialNumber)
    }

    class Creator : Parcelable.Creator<PhoneNumber> {
        /**
         * Reads back in the exact write order, so the seventeenth and eighteenth reads are ints; a
         * null string becomes "" to keep the non-null types.
         */
        override fun createFromParcel(parcel: Parcel): PhoneNumber {
            return PhoneNumber(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString() ?: "",
            )
        }

        /**
         * Returns an all-null array that the framework fills element by element.
         */
        override fun newArray(size: Int): Array<PhoneNumber?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumber> = Creator()
    }
}
