/*
 * Exposes a Koin scope for implementers to resolve dependencies from.
 */
package app.scope

import org.koin.core.scope.Scope

interface ScopeProvider {
    val scope: Scope
}
