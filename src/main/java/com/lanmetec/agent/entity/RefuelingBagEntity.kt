/*
 * Holds one discount entry, filled by Gson from the JSON keys named in @SerializedName and passed
 * between Android components as a Parcelable. writeToParcel writes the ten string fields in
 * declaration order, and ParcelCreator reads them back in that same order into the constructor's
 * positional parameters, so the two lists must change together. phone has no @SerializedName, so
 * Gson matches it by its property name.
 */
package com.lanmetec.agent.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep as EntityMarker

/**
 * Keep stops code shrinking from removing or renaming the class and its fields, which Gson's
 * reflection relies on.
 */
@EntityMarker
data class RefuelingBagEntity(
    //折扣ID
    @SerializedName(value = "discntId") var discntId:String = "",
    //费用信息
    @SerializedName(value = "feeAmount") var feeAmount:String = "",
    @SerializedName(value = "componentId") var componentId:String = "",
    //折扣类型
    @SerializedName(value = "discntType")
    var discntType:String = "",
    //折扣描述
    @SerializedName(value = "discntDesc")
    var discntDesc:String = "",
    //修改标记
    @SerializedName(value = "modifyTag")
    var modifyTag:String = "",
    //折扣名称
    @SerializedName(value = "discntName")
    var discntName:String = "",
    //折扣金额
    @SerializedName(value = "discntAmout")
    var discntAmout:String = "",
    //使用类型
    @SerializedName(value = "usageType")
    var usageType:String = "",
    //电话
    var phone:String = ""
): Parcelable
{
    override fun describeContents(): Int {
        // Zero declares that the parcel carries no file descriptors.
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order here must match the read order in createFromParcel, because parcels hold
        // values by position, not by name.
        out.writeString(discntId)
        out.writeString(feeAmount)
        out.writeString(componentId)
        out.writeString(discntType)
        out.writeString(discntDesc)
        out.writeString(modifyTag)
        out.writeString(discntName)
        out.writeString(discntAmout)
        out.writeString(usageType)
        out.writeString(phone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefuelingBagEntity> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<RefuelingBagEntity> {
        /**
         * Each read takes the next string in write order, so the first read fills discntId and the
         * tenth fills phone.
         */
        override fun createFromParcel(parcel: Parcel): RefuelingBagEntity {
            // Gson can still leave a field null when the JSON holds null, so a null string is read
            // back as an empty string.
            return RefuelingBagEntity(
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
            )
        }
        override fun newArray(size: Int): Array<RefuelingBagEntity?> {
            return arrayOfNulls(size)
        }
    }
}
