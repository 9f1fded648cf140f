package app.scope

import app.inject3.Scope

/**
 * Implemented by components that expose one bound Scope.
 */
interface ScopeOwner {

    /**
     * Scope bound to this component.
     */
    val scope: Scope
}
