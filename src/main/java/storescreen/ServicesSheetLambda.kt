/*
 * Shows the services as a horizontally scrolling row of service buttons, with medium padding at
 * both ends and between buttons, and reports the tapped service to onServiceClick.
 */
package storescreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import app.theme.AppPaddings
import ru.sylavan.app.domain.model.stores.ServiceDomain

class ServicesSheetLambda(val services: ImmutableList<ServiceDomain>, val onServiceClick:(ServiceDomain) -> Unit) {
    @Composable
    operator fun invoke() = LazyRow(
        contentPadding = PaddingValues(horizontal = AppPaddings.medium),
        horizontalArrangement = Arrangement.spacedBy(AppPaddings.medium),
    ) {
        // Service ids serve as item keys and must be unique, since Compose rejects duplicate keys;
        // the keys keep each item's state tied to its service as the list changes.
        items(services.toList(), key = { it.id }) {
            ServiceButtonDS(
                service = it,
                onClick = { service ->
                    onServiceClick(service)
                },
            )
        }
    }
}
