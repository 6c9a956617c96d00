package app.scope

import app.scopes.Scope

/**
 * Anything that exposes a Scope for its own work implements this.
 */
interface ScopeProvider {
    val scope: Scope
}
