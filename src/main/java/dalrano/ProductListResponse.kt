/*
 * Gson model of a product list: a list of ProductInfo records whose fields are all strings that
 * default to empty, so keys missing from the JSON leave "" in place.
 */
package dalrano

import com.google.gson.annotations.SerializedName

class ProductListResponse(
    @SerializedName("productList")
    var productList: List<ProductInfo> = ArrayList()
) {

    class ProductInfo(
        @SerializedName("productDesc")
        var productDesc: String = "",
        @SerializedName("componentId")
        var componentId: String = "",
        @SerializedName("productId")
        var productId: String = "",
        @SerializedName("packageId")
        var packageId: String = "",
        @SerializedName("productName")
        var productName: String = "",
        @SerializedName("productType")
        var productType: String = ""
    )
}
