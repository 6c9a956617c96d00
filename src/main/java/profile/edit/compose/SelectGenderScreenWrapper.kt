package profile.edit.compose

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.profile.edit.ds.SelectGenderDialogDS

/**
 * The gender picker content of the given sheet.
 */
@Composable
internal fun SelectGenderScreenWrapper(
    dialog: SelectGenderDialogDS
) {
    SelectGenderScreenContent(dialog)
}
