package storescreen

import androidx.compose.runtime.MutableState
import ru.sylavan.app.domain.model.stores.TenantDomain

/**
 * Click handler shared by two uses, picked by kind: 0 passes a tenant to its callback, otherwise a
 * search click.
 */
class SearchFieldClickAction(
	val kind: Int,
	val state: Any,
	val callback: Function<Unit>,
) : Function0<Unit> {
	override fun invoke() {
		when (kind) {
			0 -> {
				val onTenantClick: (TenantDomain) -> Unit = callback as (TenantDomain) -> Unit
				val domainTenant: TenantDomain = state as TenantDomain
				onTenantClick(domainTenant)
			}

			else -> {
				val onSearchClick: () -> Unit = callback as () -> Unit
				val query: MutableState<String> = state as MutableState<String>
				// The search callback runs before the query is cleared, so it can still read the
				// old text.
				onSearchClick()
				query.value = ""
			}
		}
	}
}
