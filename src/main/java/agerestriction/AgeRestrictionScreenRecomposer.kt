/*
 * Packages the bottom sheet object's age restriction permission screen as a two-parameter function
 * object, with its modifier and confirm and abort callbacks fixed at construction.
 */
package agerestriction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.agerestrictionpermission.AgeRestrictionPermissionBottomSheetDS

class AgeRestrictionScreenRecomposer(
    private val sheet: AgeRestrictionPermissionBottomSheetDS,
    private val modifier: Modifier,
    private val onConfirm: () -> Unit,
    private val onAbort: () -> Unit
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
       // Each invocation forwards the stored values unchanged, so every call draws the same screen
       // with the same callbacks; the composer and change flags are not passed on.
       sheet.AgeRestrictionPermissionScreen(
           modifier = modifier,
           onConfirm = onConfirm,
           onAbort = onAbort
       )
    }
}
