package idcard.factory

/**
 * Wraps the varargs as a list in call order; calling with no arguments yields an empty list
 * holder.
 */
fun create(vararg parameters: Any?) = ParametersHolder(parameters.asList())
fun createEmpty() = ParametersHolder()
