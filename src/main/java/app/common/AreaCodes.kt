package app.common

/**
 * 省级行政区划代码（GB/T 2260）与名称。号码归属地显示用：
 * 省份代码写作两位（"11"）或六位（"110000"）都可；查不到的代码返回空串。
 */
object AreaCodes {

    private val provinces = mapOf(
        "11" to "北京", "12" to "天津", "13" to "河北", "14" to "山西", "15" to "内蒙古",
        "21" to "辽宁", "22" to "吉林", "23" to "黑龙江",
        "31" to "上海", "32" to "江苏", "33" to "浙江", "34" to "安徽", "35" to "福建", "36" to "江西", "37" to "山东",
        "41" to "河南", "42" to "湖北", "43" to "湖南", "44" to "广东", "45" to "广西", "46" to "海南",
        "50" to "重庆", "51" to "四川", "52" to "贵州", "53" to "云南", "54" to "西藏",
        "61" to "陕西", "62" to "甘肃", "63" to "青海", "64" to "宁夏", "65" to "新疆",
        "71" to "台湾", "81" to "香港", "82" to "澳门"
    )

    fun nameOf(code: String?): String {
        if (code == null) return ""
        val key = if (code.length == 6 && code.endsWith("0000")) code.substring(0, 2) else code
        return provinces[key] ?: ""
    }
}
