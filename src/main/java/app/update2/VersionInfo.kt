package app.update2

import com.google.gson.annotations.SerializedName

/**
 * 版本信息类
 * 用于存储应用版本更新相关信息
 * @property id 版本ID
 * @property isDeleted 是否已删除标识
 * @property pl 平台信息
 * @property info 版本描述信息
 * @property softName 应用名称
 * @property time 发布时间
 * @property softUrl 应用下载链接
 * @property vesion 版本号
 * @property os 操作系统类型
 * @property imageUrl 版本图片链接
 * @property versionCode 版本代码
 */
class VersionInfo( @SerializedName("id") var id:Int=0,
    @SerializedName("isdel") var isDeleted:Int =0,
    @SerializedName("pl") var pl:String="",
    @SerializedName("info") var info:String="",
    @SerializedName("softName") var softName:Any?=null,
    @SerializedName("time") var time:String="",
    @SerializedName("softUrl") var softUrl:String="",
    @SerializedName("vesion") var vesion:String="",
    @SerializedName("os") var os:String="",
    @SerializedName("img") var imageUrl: String="",
    @SerializedName("versionCode") var versionCode:String="0")
