package app.assets

/**
 * The result string of the Alipay SDK's PayTask.pay, in its fields: the form is
 * `resultStatus={9000};result={...};memo={...}`. resultStatus "9000" is paid, "6001" cancelled.
 */
class HttpResponse(rawResult: String?) {
    var resultStatus: String? = null
    var result: String? = null
    var memo: String? = null

    init {
        rawResult?.split(";")?.forEach { part ->
            when {
                part.startsWith("resultStatus") -> resultStatus = valueOf(part, "resultStatus")
                // Must follow the resultStatus branch: "resultStatus" also starts with "result",
                // and in reverse order it would land here.
                part.startsWith("result") -> result = valueOf(part, "result")
                part.startsWith("memo") -> memo = valueOf(part, "memo")
            }
        }
    }

    /** The text between the braces that follow "key=". */
    private fun valueOf(part: String, key: String): String {
        val prefix = "$key={"
        // Takes from after "key={" to the last "}" in the part. Example: "memo={ok}" gives "ok".
        return part.substring(part.indexOf(prefix) + prefix.length, part.lastIndexOf("}"))
    }

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
