/*
 * Holds a dialog DS and, when invoked as a composable, renders its change-context screen preview.
 */
package app.profile.changecontext

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.profile.change_context.ds.ProfileChangeContextDialogDS

class ProfileChangeContextPreviewLambda(
    private val dialogDS: ProfileChangeContextDialogDS
) {
    @Composable
    operator fun invoke() {
        dialogDS.ProfileChangeContextScreenPreview()
    }
}
