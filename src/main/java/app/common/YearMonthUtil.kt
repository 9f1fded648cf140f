package app.common

object YearMonthUtil {

    /** 当前年月，如 202406 */
    fun currentYearMonth(): String = formatYearMonth(System.currentTimeMillis())
}
