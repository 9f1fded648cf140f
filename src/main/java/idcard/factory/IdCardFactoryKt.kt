/*
 * Builds Koin parameter holders, either from given values or empty.
 */
package idcard.factory

import org.koin.core.parameter.ParametersHolder

/**
 * Values keep their given order, nulls included.
 */
fun create(vararg parameters: Any?) = ParametersHolder(parameters.toMutableList())
fun createEmpty() = ParametersHolder()
