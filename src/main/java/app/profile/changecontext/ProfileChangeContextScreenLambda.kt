/*
 * Same wrapper shape as the preview class, but invoking it renders the dialog DS's real
 * change-context screen instead of its preview.
 */
package app.profile.changecontext

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.profile.change_context.ds.ProfileChangeContextDialogDS

class ProfileChangeContextScreenLambda(private val dialogDS: ProfileChangeContextDialogDS) {
    @Composable
    operator fun invoke() {
        dialogDS.ProfileChangeContextScreen()
    }
}
