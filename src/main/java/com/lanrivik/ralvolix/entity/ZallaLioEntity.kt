/*
 * Holds a product record whose JSON keys Gson maps through the SerializedName annotations, and
 * lets it be passed between Android components as a Parcelable. writeToParcel writes the fields in
 * a fixed order, with the product list written as a count followed by each item.
 * Creator.createFromParcel reads them back in exactly that order, so a field added to one side
 * must be added at the same position on the other. The nested ProductList follows the same pattern
 * with six strings, and on both levels a null string read from the parcel becomes an empty string.
 */
package com.lanrivik.ralvolix.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ZallaLioEntity(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("price")
    var price: String = "",
    @SerializedName("inflow")
    var inflow: String = "",
    @SerializedName("invoice")
    var invoice: String = "",
    @SerializedName("insms")
    var insms: String = "0",
    @SerializedName("outflow")
    var outflow: String = "",
    @SerializedName("outvoice")
    var outvoice: String = "",
    @SerializedName("outsms")
    var outsms: String = "",
    @SerializedName("productList")
    var productList: MutableList<ProductList> = mutableListOf(),
    @SerializedName("donate")
    var donate: String = "",
    @SerializedName("productId")
    var productId: String = "",
    @SerializedName("brandCode")
    var brandCode: String = "",
    @SerializedName("productName")
    var productName: String = "",
    @SerializedName("remark")
    var remark: String = "",
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ZallaLioEntity> = Creator()
    }

    class Creator : Parcelable.Creator<ZallaLioEntity> {
        override fun createFromParcel(parcel: Parcel): ZallaLioEntity {
            val id = parcel.readInt()
            // A null string in the parcel is read back as an empty string.
            val name = parcel.readString() ?: ""
            val price = parcel.readString() ?: ""
            val inflow = parcel.readString() ?: ""
            val invoice = parcel.readString() ?: ""
            val insms = parcel.readString() ?: ""
            val outflow = parcel.readString() ?: ""
            val outvoice = parcel.readString() ?: ""
            val outsms = parcel.readString() ?: ""
            // This count comes from the size written in writeToParcel; a count of 0 yields an
            // empty list.
            val productCount = parcel.readInt()
            val productList = ArrayList<ProductList>(productCount)
            repeat(productCount) {
                // Each call consumes exactly the six strings that ProductList.writeToParcel wrote,
                // leaving the parcel positioned at donate.
                productList.add(ProductList.CREATOR.createFromParcel(parcel))
            }
            // These five strings come after the product list because writeToParcel writes them
            // after the items.
            val donate = parcel.readString() ?: ""
            val productId = parcel.readString() ?: ""
            val brandCode = parcel.readString() ?: ""
            val productName = parcel.readString() ?: ""
            val remark = parcel.readString() ?: ""
            return ZallaLioEntity(
                id, name, price, inflow, invoice, insms, outflow, outvoice, outsms, productList,
                donate, productId, brandCode, productName, remark
            )
        }

        /**
         * Every slot starts as null; callers fill the array themselves.
         */
        override fun newArray(size: Int): Array<ZallaLioEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(price)
        out.writeString(inflow)
        out.writeString(invoice)
        out.writeString(insms)
        out.writeString(outflow)
        out.writeString(outvoice)
        out.writeString(outsms)
        // The size prefix tells the reader how many items follow; for example, two products are
        // written as 2 and then twelve strings.
        out.writeInt(productList.size)
        productList.forEach {
            it.writeToParcel(out,flags)
        }
        out.writeString(donate)
        out.writeString(productId)
        out.writeString(brandCode)
        out.writeString(productName)
        out.writeString(remark)
    }

    /**
     * Describes one package or component inside a product, parcelled as six strings in declaration
     * order.
     */
    @Keep
    data class ProductList(
        @SerializedName("packageId")
        var packageId: String = "",//主体包（套餐）id
        @SerializedName("componentId")
        var componentId: String = "",//附加包（套餐）id
        @SerializedName("productId")
        var productId: String = "",
        @SerializedName("productName")
        var productName: String = "",
        @SerializedName("productDesc")
        var productDesc: String = "",
        @SerializedName("productType")
        var productType: String = "",
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductList> = Creator()
        }

        class Creator : Parcelable.Creator<ProductList> {
            override fun createFromParcel(parcel: Parcel): ProductList {
                // Kotlin evaluates arguments left to right, so the six reads fill packageId
                // through productType in the same order that writeToParcel writes them.
                return ProductList(
                    parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
                    parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: ""
                )
            }

            override fun newArray(size: Int): Array<ProductList?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(packageId)
            out.writeString(componentId)
            out.writeString(productId)
            out.writeString(productName)
            out.writeString(productDesc)
            out.writeString(productType)
        }
    }
}
