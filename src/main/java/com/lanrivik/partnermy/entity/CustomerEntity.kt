package com.lanrivik.partnermy.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CustomerEntity(
    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("salePhone")
    var salePhone: String = "",
    @SerializedName("weChat")
    var weChat: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("title1")
    var title1: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("content1")
    var content1: String = "",
    @SerializedName("url")
    var url: String = "",
    @SerializedName("downloadUrl")
    var downloadUrl: String = "",
    @SerializedName("price")
    var price: String = "",
    @SerializedName("image")
    var image: String = "",
    @SerializedName("img")
    var img: String = "",
    @SerializedName("properties")
    var properties: String = "",
    @SerializedName("type")
    var type: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes every field as a string in constructor order. Gson can still set a field to null when
     * the JSON holds null, and createFromParcel then reads that field back as an empty string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phone)
        out.writeString(salePhone)
        out.writeString(weChat)
        out.writeString(title)
        out.writeString(title1)
        out.writeString(content)
        out.writeString(content1)
        out.writeString(url)
        out.writeString(downloadUrl)
        out.writeString(price)
        out.writeString(image)
        out.writeString(img)
        out.writeString(properties)
        out.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerEntity> = Creator()
    }

    /**
     * Reads the fourteen fields in the same order writeToParcel writes them, so any field added or
     * moved must change both places together. A null string is read back as an empty string.
     */
    class Creator : Parcelable.Creator<CustomerEntity> {
        override fun createFromParcel(parcel: Parcel): CustomerEntity {
            return CustomerEntity(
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
                parcel.readString() ?: ""
            )
        }

        /**
         * Returns an array of nulls, to be filled by the caller.
         */
        override fun newArray(size: Int): Array<CustomerEntity?> {
            return arrayOfNulls(size)
        }
    }


}
