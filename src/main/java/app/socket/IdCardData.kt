package app.socket

import android.graphics.Bitmap

/**
 * 身份证数据
 * @param address 地址
 * @param birthday 生日
 * @param endDate 有效期截至时间
 * @param id 身份证号
 * @param image 图片数据
 * @param name 姓名
 * @param nation 民族
 * @param sex 性别
 * @param startDate 有效期开始时间
 * @param uuid idcard uuid
 *
 **/
data class IdCardData(
    val address: String,
    val birthday: String,
    var dn: String,
    val endDate: String,
    val flag: String,
    val id: String,
    val image: ByteArray,
    val issue: String,
    val msid: String,
    val name: String,
    val nation: String,
    val sex: String,
    val startDate: String,
    val type: String,
    var uuid: String
){
    /**
     * 头像
     */
    var portrait:Bitmap? = null
    /**
     * 时间戳
     */
    var timestamp: Long = 0
}
