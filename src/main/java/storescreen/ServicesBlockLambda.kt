/*
 * Renders ServicesBlock from a list passed in directly rather than from the screen state, and
 * needs no item scope; service taps go to onServiceClick.
 */
package storescreen

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.domain.model.stores.ServiceDomain
import ru.sylavan.app.presentation.stores.store.ds.ServicesBlock

class ServicesBlockLambda(val services: ImmutableList<ServiceDomain>, val onServiceClick:(ServiceDomain) -> Unit) {
    @Composable
    operator fun invoke() = ServicesBlock(
        services = services,
        onServiceClick = onServiceClick
    )

}
