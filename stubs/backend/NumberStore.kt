// Stand-in for the app's server: its numbers (see Backend.kt). Each city's idle numbers are made
// on first use by a small deterministic generator seeded with the city's codes, so every run
// offers the same numbers; taking one moves it out of the idle list. Shared by the home lists
// (StartRoutes) and number selection and ordering (helper "numbers").
package backend

import java.util.Random

object NumberStore {
    class Number(
        val serialNumber: String,
        val provinceCode: String,
        val regionCode: String,
        /** 1 for a "pretty" number (a run of equal or rising digits at the end), else 3. */
        val levelId: String,
        /** Prices in fen, as the app decodes them. */
        val marketPrice: Int,
        val preDeposit: Int,
        val baseAmount: Int,
        var takenBy: Int? = null,
    ) {
        val idle get() = takenBy == null
        val discountPrice get() = marketPrice * 8 / 10

        /** The number as the app decodes it (com.lanrivik.ralvolix.entity.PhoneNumber). */
        fun toMap(): Map<String, Any?> = mapOf(
            "serialNumber" to serialNumber, "provinceCode" to provinceCode, "regionCode" to regionCode,
            "levelId" to levelId, "marketPrice" to marketPrice.toString(), "disCountPrice" to discountPrice.toString(),
            "salePrice" to discountPrice.toString(), "preDeposit" to preDeposit.toString(),
            "baseAmount" to baseAmount.toString(), "providerCode" to "", "type" to 0, "sharetype" to 0,
        )
    }

    /** How many numbers a city starts with. */
    const val PER_CITY = 40
    private val PREFIXES = listOf("130", "131", "132", "155", "156", "166", "175", "176", "185", "186")
    private val cities = LinkedHashMap<String, MutableList<Number>>()

    init {
        Store.onReset { cities.clear() }
    }

    /** All numbers of a city (idle and taken), made on first use. */
    fun city(provinceCode: String, regionCode: String): MutableList<Number> =
        cities.getOrPut("$provinceCode/$regionCode") { generate(provinceCode, regionCode) }

    fun idle(provinceCode: String, regionCode: String): List<Number> = city(provinceCode, regionCode).filter { it.idle }

    fun find(serialNumber: String): Number? = cities.values.asSequence().flatten().firstOrNull { it.serialNumber == serialNumber }

    /** Marks an idle number as taken by an account; false when it is unknown or already taken. */
    fun take(serialNumber: String, accountId: Int): Boolean {
        val n = find(serialNumber)?.takeIf { it.idle } ?: return false
        n.takenBy = accountId
        return true
    }

    private fun generate(provinceCode: String, regionCode: String): MutableList<Number> {
        val random = Random("$provinceCode/$regionCode".hashCode().toLong())
        val seen = HashSet<String>()
        val out = ArrayList<Number>()
        while (out.size < PER_CITY) {
            val serial = PREFIXES[random.nextInt(PREFIXES.size)] + (0 until 8).map { random.nextInt(10) }.joinToString("")
            if (!seen.add(serial)) continue
            val pretty = prettyTail(serial) >= 3
            out += Number(serial, provinceCode, regionCode, if (pretty) "1" else "3",
                if (pretty) 10000 * prettyTail(serial) else 5000, if (pretty) 10000 else 5000, if (pretty) 5900 else 1900)
        }
        return out
    }

    /** Length of the run of equal or rising digits at the end of a number. */
    fun prettyTail(serial: String): Int {
        var run = 1
        for (i in serial.length - 1 downTo 1) {
            val d = serial[i] - serial[i - 1]
            if (d == 0 || d == 1) run++ else break
        }
        return run
    }
}
