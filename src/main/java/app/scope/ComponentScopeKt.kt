/*
 * Creates, finds or lazily provides a Koin scope for any ComponentCallbacks object, always keyed
 * by that object's scope id so lookup and creation refer to the same scope.
 */
package app.scope

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.scope.Scope
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName

/**
 * 为组件创建新的 Scope。
 */
fun <T> T.createScope (source: Any? = null): Scope where T : ComponentCallbacks {
    return getKoin().createScope(
        scopeId = getScopeId(),
        qualifier = getScopeName(),
        source = source
    )
}

fun <T> T.getOrCreateScope (): Lazy<Scope> where T : ComponentCallbacks {
    return lazy {
        // 尝试获取已存在的 Scope，若没有则创建新的
        getScopeOrNull() ?: createScope()
    }
}

// 获取当前组件绑定的 Scope。如果还未创建，返回 null。
fun <T> T.getScopeOrNull (): Scope? where T : ComponentCallbacks {
    return getKoin().getScopeOrNull(getScopeId())
}

// 为组件创建一个新的 lazy Scope。
fun <T> T.newScope (): Lazy<Scope> where T : ComponentCallbacks {
    // Always creates with no lookup, so it expects no scope with this id to exist yet; creation
    // happens on the first read of value.
    return lazy {
        createScope()
    }
}
