/*
 * Same scope helpers specialized to Service: scopes are keyed by the service's scope id, and
 * serviceScope reuses an existing one before creating it, on the first read of the lazy value.
 */
package app.scope

import android.app.Service
import org.koin.android.ext.android.getKoin
import org.koin.core.scope.Scope
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName

/**
 * 为 Android 组件创建独立的 Scope。
 */
fun Service.createScope (source: Any? = null): Scope {
    return getKoin().createScope(
        scopeId = getScopeId(),
        qualifier = getScopeName(),
        source = source
    )
}


/**
 * 获取 Android 组件现有的 Scope。如果没有创建，则返回 null。
 */
fun Service.getScopeOrNull (): Scope? {
    return  getKoin().getScopeOrNull(getScopeId())
}

/**
 * 获取 Android 现有的 Scope，若未创建则自动新建
 */
fun Service.serviceScope(): Lazy<Scope> {
    return lazy {
        getScopeOrNull() ?: createScope()
    }
}
