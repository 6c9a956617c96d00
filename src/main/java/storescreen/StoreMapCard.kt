package storescreen

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.viewinterop.AndroidView
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.StoreCoordinates

/**
 * Card content that hosts a map view inside Compose.
 */
class StoreMapCard(
    @JvmField val onClick: () -> Unit,
    @JvmField val nightMode: Boolean,
    @JvmField val storeCoordinates: StoreCoordinates?,
    @JvmField val context: Context,
) : Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(card: ColumnScope, composer: Composer, changedFlags: Int) {
        if ((changedFlags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The factory runs once per view; the update block runs again on recomposition, so the
            // map settings are applied every time.
            AndroidView(
                MapViewFactory.INSTANCE,
                null,
                ConfigureStoreMapView(
                    onClick = onClick,
                    nightMode = nightMode,
                    storeCoordinates = storeCoordinates,
                    context = context,
                ),
                composer,
                6,
                2,
            )
        }
    }
}
