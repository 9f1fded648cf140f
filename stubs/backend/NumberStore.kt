// Stand-in for the app's server: its numbers (see Backend.kt). Each city's idle numbers are made
// on first use by a small deterministic generator seeded with the city's codes, so every run
// offers the same numbers; taking one moves it out of the idle list. Shared by the home lists
// (StartRoutes) and number selection and ordering (helper "numbers"). Besides the random ones, a
// city has one number for each tail rule the screens search by (TAIL_RULES). A reservation (独占)
// holds a number for an account until it lapses; the holder may still order it.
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
        /** The end of a reservation (ms); a lapsed one leaves the number idle again. */
        var heldUntil: Long? = null,
        /** When it was sold (ms), for the monthly number-segment records. */
        var soldAt: Long? = null,
    ) {
        val idle get() = takenBy == null || (heldUntil ?: Long.MAX_VALUE) < System.currentTimeMillis()
        val discountPrice get() = marketPrice * 8 / 10

        /** The number as the app decodes it (com.lanrivik.ralvolix.entity.PhoneNumber). */
        fun toMap(): Map<String, Any?> = mapOf(
            "serialNumber" to serialNumber, "provinceCode" to provinceCode, "regionCode" to regionCode,
            "levelId" to levelId, "marketPrice" to marketPrice.toString(), "disCountPrice" to discountPrice.toString(),
            "salePrice" to discountPrice.toString(), "preDeposit" to preDeposit.toString(),
            "baseAmount" to baseAmount.toString(), "providerCode" to "", "type" to 0, "sharetype" to 0,
        )
    }

    /** The tail rules of the screens' "靓号规则": equal letters equal digits; ABC.. a rising run. */
    val TAIL_RULES = listOf("AAA", "AAAA", "ABC", "ABCD", "ABAB", "AABB", "ABCDE")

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

    fun all(): Sequence<Number> = cities.values.asSequence().flatten()

    fun find(serialNumber: String): Number? = all().firstOrNull { it.serialNumber == serialNumber }

    /** Marks an idle number as taken by an account; false when it is unknown or already taken. */
    fun take(serialNumber: String, accountId: Int): Boolean {
        val n = find(serialNumber)?.takeIf { it.idle || (it.takenBy == accountId && it.heldUntil != null) } ?: return false
        n.takenBy = accountId
        n.heldUntil = null
        n.soldAt = System.currentTimeMillis()
        return true
    }

    /** Holds an idle number for an account until [until] (ms); false when it is unknown or not idle. */
    fun reserve(serialNumber: String, accountId: Int, until: Long): Boolean {
        val n = find(serialNumber)?.takeIf { it.idle } ?: return false
        n.takenBy = accountId
        n.heldUntil = until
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
        for (rule in TAIL_RULES) {
            val head = PREFIXES[random.nextInt(PREFIXES.size)] + (0 until 8 - rule.length).map { random.nextInt(10) }.joinToString("")
            val start = random.nextInt(10 - rule.length)
            val digits = rule.toSet().sorted().shuffled(random).mapIndexed { i, c -> c to (if (rule.toSet().size == rule.length) start + rule.indexOf(c) else (start + i * 3) % 10) }.toMap()
            val serial = head + rule.map { digits.getValue(it) }.joinToString("")
            if (seen.add(serial)) out += Number(serial, provinceCode, regionCode, "1", 10000 * rule.length, 10000, 5900)
        }
        return out
    }

    /** Whether a number's tail follows a rule of TAIL_RULES. */
    fun matches(serial: String, rule: String): Boolean {
        val tail = serial.takeLast(rule.length)
        if (rule.toSet().size == rule.length) return tail.zipWithNext().all { (a, b) -> b - a == 1 }
        return rule.indices.all { i -> rule.indices.all { j -> (rule[i] == rule[j]) == (tail[i] == tail[j]) } }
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
