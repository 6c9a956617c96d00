/*
 * No-argument action that chooses which callback to run from the type of the stored error.
 */
package search.screen

import app.deeplink.AppError
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.search.ds.SearchMode

class ModeSelectAction(
    @JvmField val entity: AppError?,
    @JvmField val onModeSelected: (SearchMode) -> Unit,
    @JvmField val mode: SearchMode,
    @JvmField val onFallback: () -> Unit,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Only a LoginTrackingError passes mode to onModeSelected; null or any other error runs
        // onFallback.
        if (entity is AppError.TrackingError.LoginTrackingError) onModeSelected(mode)
        else onFallback()
    }
}
