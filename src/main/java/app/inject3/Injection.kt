/*
 * Resolves Koin dependencies from a scope by a Java Class, which is converted to a Kotlin class
 * first; the two shorter helpers both delegate here.
 */
package app.inject3

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

fun <T> Scope.resolveInScope(clazz: Class<*>, qualifier: Qualifier? = null, parameters: ParametersDefinition? = null): T {
    val kotlinClass = clazz.kotlin
    return get(kotlinClass, qualifier, parameters)
}
fun <T>Scope.resolve(clazz: Class<*>):T{
    return resolveInScope(clazz)
}
fun <T>Scope.resolveQualified(clazz: Class<*>, qualifier: Qualifier?):T{
    return resolveInScope(clazz,qualifier)
}
