package app.scope

import org.koin.core.scope.Scope

/**
 * Implemented by components that expose one bound Scope.
 */
interface ScopeOwner {

    /**
     * Scope bound to this component.
     */
    val scope: Scope
}
