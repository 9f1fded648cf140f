/*
 * Carries a meal-modification payload: a list of optional packages, the original package, a serial
 * number and a user id. Gson maps JSON keys onto the properties through their serialized names.
 * Parcelable support flattens the whole tree into one Parcel. The outer writer emits an option
 * count, then each option's strings inline, then the original package, then the two outer strings.
 * Every createFromParcel must read in exactly that order, because nothing in the stream marks
 * where one field ends and the next begins.
 */
package com.lanmetec.agent.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so an empty instance holds no options, a blank OriginalPackage and
 * two empty strings.
 */
data class ModifyMealEntity(
    @SerializedName("optionPackage")
    var optionPackage: List<OptionPackage> = emptyList(),
    @SerializedName("originalPackage")
    var originalPackage: OriginalPackage = OriginalPackage(),
    @SerializedName("serialNumber")
    var serialNumber: String = "",
    @SerializedName("userId")
    var userId: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count prefix is the only way the reader knows how many option blocks follow. For
        // example, two options write the int 2 followed by 46 strings, 23 per option.
        parcel.writeInt(optionPackage.size)
        for (index in 0 until optionPackage.size) {
            // The nested writer is called directly rather than through writeParcelable, so no
            // class name goes into the stream. The reader must therefore call
            // OptionPackage.CREATOR itself.
            optionPackage[index].writeToParcel(parcel, flags)
        }
        // The original package's two strings come right after the last option, or right after the
        // count when the list is empty.
        originalPackage.writeToParcel(parcel, flags)
        parcel.writeString(serialNumber)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModifyMealEntity> {
        /**
         * Mirrors writeToParcel step by step. A count of zero skips the loop and yields an empty
         * list.
         */
        override fun createFromParcel(parcel: Parcel): ModifyMealEntity {
            val size = parcel.readInt()
            val trafficPackage = mutableListOf<OptionPackage>()
            for (index in 0 until size) {
                trafficPackage.add(OptionPackage.CREATOR.createFromParcel(parcel))
            }
            // Kotlin evaluates arguments left to right, so the original package is read before
            // serialNumber, and serialNumber before userId, matching the write order.
            return ModifyMealEntity(
                trafficPackage,
                OriginalPackage.CREATOR.createFromParcel(parcel),
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<ModifyMealEntity?> {
            return arrayOfNulls(size)
        }
    }

    data class OptionPackage(
        @SerializedName("brandCode")
        var brandCode: String = "",
        @SerializedName("createTime")
        var createTime: String = "",
        @SerializedName("flow")
        var flow: String = "",
        @SerializedName("isCallerId")
        var isCallerId: String = "",
        @SerializedName("message")
        var message: String = "",
        @SerializedName("outsideFlow")
        var outsideFlow: String = "",
        @SerializedName("outsideMessage")
        var outsideMessage: String = "",
        @SerializedName("outsideVoice")
        var outsideVoice: String = "",
        @SerializedName("packageFee")
        var packageFee: String = "",
        @SerializedName("packageFeeDivided")
        var packageFeeDivided: String = "",
        @SerializedName("packageId")
        var packageId: String = "",
        @SerializedName("packageName")
        var packageName: String = "",
        @SerializedName("packageRangeType")
        var packageRangeType: String = "",
        @SerializedName("packageType")
        var packageType: String = "",
        @SerializedName("preFee")
        var preFee: String = "",
        @SerializedName("providerCode")
        var providerCode: String = "",
        @SerializedName("scanFee")
        var scanFee: String = "",
        @SerializedName("status")
        var status: String = "",
        @SerializedName("temp")
        var temp: String = "",
        @SerializedName("temp2")
        var temp2: String = "",
        @SerializedName("type")
        var type: String = "",
        @SerializedName("updateTime")
        var updateTime: String = "",
        @SerializedName("voice")
        var voice: String = ""
    ) : Parcelable {

        // Writes all 23 properties in declaration order. A new property must be written and read
        // at the same position, or every later field shifts.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(brandCode)
            parcel.writeString(createTime)
            parcel.writeString(flow)
            parcel.writeString(isCallerId)
            parcel.writeString(message)
            parcel.writeString(outsideFlow)
            parcel.writeString(outsideMessage)
            parcel.writeString(outsideVoice)
            parcel.writeString(packageFee)
            parcel.writeString(packageFeeDivided)
            parcel.writeString(packageId)
            parcel.writeString(packageName)
            parcel.writeString(packageRangeType)
            parcel.writeString(packageType)
            parcel.writeString(preFee)
            parcel.writeString(providerCode)
            parcel.writeString(scanFee)
            parcel.writeString(status)
            parcel.writeString(temp)
            parcel.writeString(temp2)
            parcel.writeString(type)
            parcel.writeString(updateTime)
            parcel.writeString(voice)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OptionPackage> {
            override fun createFromParcel(parcel: Parcel): OptionPackage {
                // The 23 positional reads must follow the order of writeToParcel exactly. Each
                // null string becomes an empty string, so a round trip never yields null
                // properties.
                return OptionPackage(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "")
            }

            override fun newArray(size: Int): Array<OptionPackage?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class OriginalPackage(
        @SerializedName("packageId")
        var packageId: String = "",
        @SerializedName("packageName")
        var packageName: String = ""
    ) : Parcelable {

        /**
         * Only two strings are written, so an OriginalPackage takes exactly two reads in the outer
         * stream.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(packageId)
            parcel.writeString(packageName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OriginalPackage> {
            override fun createFromParcel(parcel: Parcel): OriginalPackage {
                // Argument order is packageId then packageName, matching writeToParcel; a null
                // string in either position is read back as an empty string.
                return OriginalPackage(parcel.readString() ?: "", parcel.readString() ?: "")
            }

            override fun newArray(size: Int): Array<OriginalPackage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
