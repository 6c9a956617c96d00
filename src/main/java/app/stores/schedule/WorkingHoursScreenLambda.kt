package app.stores.schedule

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import resources.stringResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import search.ui.ProtoToolbar

/**
 * Composable body for the working hours toolbar; changed is accepted but not read here.
 */
class WorkingHoursScreenLambda(
    val onNavigate: (CommonNavigation) -> Unit,
    changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The remembered slot holds an untyped value, so the back action is cast back to a function
     * when passed on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        // Nothing changed since the last composition: keep the existing toolbar
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val title = stringResource(p1, R.string.working_hours)
            val icon = painterResource(R.drawable.ic_arrow_back_orange, p1, 8)
            // The back action is remembered until onNavigate changes
            val navigationChanged = p1.changed(onNavigate)
            var onBack = p1.rememberedValue()
            // Composer.Empty means nothing was remembered yet, so the first composition always
            // creates the action.
            if (navigationChanged || onBack === Composer.Empty) {
                onBack = { onNavigate(CommonNavigation.Back) }
                p1.updateRememberedValue(onBack)
            }
            // The trailing values are the composer's change flags and default-argument mask
            ProtoToolbar(
                0L, null, title, false, 0, null, 0, icon, null, onBack as () -> Unit, false,
                null, null, null, null, null, null, null, null, true, p1, 0, 0, 6, 1047931
            )
        }
    }
}
