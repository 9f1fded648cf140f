/*
 * Pairs each decode mode with a numeric code and a short name.
 */
package app.reader3

enum class CodeType(val codeType: Int=3,val codeTypeName:String="dn2") {
    NO_IMAGE(1,"dn0"),
    LOCAL_DECODE(3,"dn2")
}
