package storescreen

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList as c_2
import ru.sylavan.app.domain.model.stores.ServiceDomain
import ru.sylavan.app.presentation.stores.store.ds.ServicesBlock

/**
 * Adapts ServicesBlock to a parameterless composable slot, capturing the services and click
 * handler.
 */
class ServicesBlockLambda(val services: c_2<ServiceDomain>, val onServiceClick:(ServiceDomain) -> Unit) {
    @Composable
    operator fun invoke() = ServicesBlock(
        services = services,
        onServiceClick = onServiceClick
    )

}
