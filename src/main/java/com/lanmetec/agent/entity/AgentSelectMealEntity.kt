/*
 * Carries one selectable package offer, read from JSON by Gson through the SerializedName keys and
 * passed between Android components as a Parcelable. writeToParcel writes nine strings, then the
 * product count and each ProductList inline, then six more strings. The Parcel constructor reads
 * them back in exactly that order. Any field that is added, removed or reordered must be changed
 * in both the writer and the reader, or every later read gets the wrong value.
 */
package com.lanmetec.agent.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; a
 * JSON object that lacks a key leaves that field at its default, which is "0" for message and
 * empty for the rest.
 */
class AgentSelectMealEntity(
    @SerializedName("packageId")
    var packageId: String = "",
    @SerializedName("packageName")
    var packageName: String = "",
    @SerializedName("price")
    var price: String = "",
    @SerializedName("flow")
    var flow: String = "",
    @SerializedName("voice")
    var voice: String = "",
    @SerializedName("message")
    var message: String = "0",
    @SerializedName("outflow")
    var outflow: String = "",
    @SerializedName("outvoice")
    var outvoice: String = "",
    @SerializedName("outsms")
    var outsms: String = "",
    @SerializedName("productList")
    var productList: List<ProductList> = ArrayList(),
    @SerializedName("donate")
    var donate: String = "",
    @SerializedName("productId")
    var productId: String = "",
    @SerializedName("brandCode")
    var brandCode: String = "",
    @SerializedName("productName")
    var productName: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("remark")
    var remark: String = "",


    ) : Parcelable {
    /**
     * With two products, the parcel holds nine strings, the int 2, twelve product strings and six
     * more strings, and these arguments read them in that same sequence.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        arrayListOf<ProductList>().apply {
            // The count written before the items tells how many product records follow; 1..size is
            // empty for zero, so no items are read.
            val size = parcel.readInt()
            for (i in 1..size) {
                add(ProductList(parcel))
            }
        },
        parcel.readString() ?: "",
        parcel.readString() ?: ""
        ,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    /**
     * Gson can still leave a String field null when the JSON holds null; the reader then reads that
     * field back as an empty string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageId)
        parcel.writeString(packageName)
        parcel.writeString(price)
        parcel.writeString(flow)
        parcel.writeString(voice)
        parcel.writeString(message)
        parcel.writeString(outflow)
        parcel.writeString(outvoice)
        parcel.writeString(outsms)
        parcel.writeInt(productList.size)
        productList.forEach {
            // Items are written without a class-name header, unlike writeParcelable, so the reader
            // must rebuild them with ProductList(parcel) and not with readParcelable.
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(donate)
        parcel.writeString(productId)
        parcel.writeString(brandCode)
        parcel.writeString(productName)
        parcel.writeString(type)
        parcel.writeString(remark)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<AgentSelectMealEntity> {
        override fun createFromParcel(parcel: Parcel): AgentSelectMealEntity {
            return AgentSelectMealEntity(parcel)
        }

        override fun newArray(size: Int): Array<AgentSelectMealEntity?> {
            return arrayOfNulls(size)
        }
    }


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
    ) : Parcelable {
        /**
         * Reads the six strings in the same order that writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(packageId)
            parcel.writeString(componentId)
            parcel.writeString(productId)
            parcel.writeString(productName)
            parcel.writeString(productDesc)
            parcel.writeString(productType)

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProductList> {
            override fun createFromParcel(parcel: Parcel): ProductList {
                return ProductList(parcel)
            }

            override fun newArray(size: Int): Array<ProductList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
