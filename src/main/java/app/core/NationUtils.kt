package app.core

import app.reader.IdCardInfo

object NationUtils {

    /** Name of the nation (ethnic group) that the ID card's two-digit code stands for. */
    fun getNationName(code: Int): String = IdCardInfo(0).nationName(code.toString())
}
