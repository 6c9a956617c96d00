/*
 * Maps each tenant to its id as text, the lazy-list item key.
 */
package app.calrivex.ui

import ru.sylavan.app.domain.model.stores.TenantDomain

internal object TenantIdSelector {

	val ID_SELECTOR: (TenantDomain) -> String = { it.id.toString() }

}
