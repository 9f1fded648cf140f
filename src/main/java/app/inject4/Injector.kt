/*
 * Exposes Koin lookups as static methods for Java callers; every getter and injector ends in
 * resolve, which turns the Java Class into a KClass and asks the global Koin instance. The
 * requested T is not checked against clazz, so a mismatch surfaces only as a cast failure where
 * the result is used.
 */
package app.inject4

import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder

object Injector {

    @JvmStatic
    fun <T : Any> get2(clazz: Class<*>): T {
        return resolve(clazz)
    }

    @JvmStatic
    fun <T : Any> getQualified(clazz: Class<*>, qualifier: Qualifier?): T {
        return resolve(clazz, qualifier)
    }


    @JvmStatic
    fun getKoin(): Koin {
        return GlobalContext.get()
    }

    @JvmStatic
    fun <T : Any> inject(clazz: Class<*>): Lazy<T> {
        return injectLazy(clazz)
    }

    @JvmStatic
    fun <T : Any> injectQualified(clazz: Class<*>, qualifier: Qualifier?): Lazy<T> {
        return injectLazy(clazz, qualifier)
    }

    @JvmStatic
    fun <T : Any> injectLazy(
        clazz: Class<*>,
        qualifier: Qualifier? = null,
        parameters: (() -> ParametersHolder)? = null,
    ): Lazy<T> {
        // Resolution runs on the first read of value, once, under a lock; the parameters lambda is
        // called only then.
        return lazy(LazyThreadSafetyMode.SYNCHRONIZED) { resolve<T>(clazz, qualifier, parameters) }
    }

    @JvmStatic
    fun <T : Any> resolve(
        clazz: Class<*>,
        qualifier: Qualifier? = null,
        parameters: (() -> ParametersHolder)? = null,
    ): T {
        val kClass = clazz.kotlin
        return getKoin().get<T>(kClass, qualifier, parameters)
    }
}
