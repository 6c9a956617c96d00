package profile.edit.compose

import androidx.compose.runtime.Composable
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.profile.edit.ds.SelectGenderDialogDS

@Composable
internal fun SelectGenderScreenWrapper(
    dialog: SelectGenderDialogDS,
    isProgress: Boolean,
    error: AppError?,
    effects: Flow<CommonSideEffect>,
    onNavigate: (CommonNavigation) -> Unit,
    onClose: () -> Unit
) {
    dialog.SelectGenderScreen(
        isProgress = isProgress,
        error = error,
        effects = effects,
        onNavigate = onNavigate,
        onClose = onClose
    )
}
