/*
 * Two top-level functions that always throw UnsupportedOperationException, whatever the argument.
 */
package stubs

fun privateOnlyFirst(p: Any?) {
    throw UnsupportedOperationException("This function can only be used privately")
}

fun privateOnlySecond(p: Any?) {
    throw UnsupportedOperationException("This function can only be used privately")
}
