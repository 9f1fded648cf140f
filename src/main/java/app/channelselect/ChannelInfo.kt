/*
 * Holds one channel record with city, departId, name, province and region. Each field defaults to
 * an empty string, and each is tied to a same-named JSON key for Gson.
 */
package app.channelselect

import com.google.gson.annotations.SerializedName

data class ChannelInfo(
    @SerializedName("city")
    var city: String = "",
    @SerializedName("departId")
    var departId: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("province")
    var province: String = "",
    @SerializedName("region")
    var region: String = ""
) {
    /**
     * The printed label reads channelsBean, not ChannelInfo.
     */
    override fun toString(): String {
        return "channelsBean(city=$city, departId=$departId, name=$name, province=$province, region=$region)"
    }
}
