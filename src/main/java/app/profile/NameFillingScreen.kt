/*
 * Wraps the name-filling content in the BasicScreenDS scaffold. The scaffold receives the top bar,
 * loading flag, error, side-effect flow and navigation callback, and passes its paddings down to
 * NameFillingContent. The close button in the top bar calls onAbort, and refresh goes straight to
 * the fragment's viewModel.
 */
package app.profile

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.deeplink.AppError
import ru.sylavan.app.designsystem.base.BasicScreenDS
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.presentation.auth.solmetec.step1.CloseIconLambda
import ru.sylavan.app.presentation.auth.solmetec.step1.ProfileNameFillingFragmentDS

/**
 * Renames callbacks on the way down: onFieldsSubmit becomes onSubmitNames and onFieldError becomes
 * onValidationError. onFocusLost gets an empty lambda, so Done on the first-name field only
 * scrolls.
 */
@Composable
internal fun ProfileEmailFillingScreen(
    fragment: ProfileNameFillingFragmentDS,
    user: NewUser,
    onBack: () -> Unit,
    effectContext: AppError.MessageError?,
    onAbort: () -> Unit,
    onNavigate: (CommonNavigation) -> Unit,
    sideEffects: Flow<CommonSideEffect>,
    isLoading: Boolean,
    effectHandler: AppError?,
    onFieldsSubmit: (String, String) -> Unit,
    onNameDone: () -> Unit,
    onSurnameDone: () -> Unit,
    onEmailDone: () -> Unit,
    onPhoneDone: () -> Unit,
    onFieldError: (String, String) -> Unit
) {
    // effectHandler is the screen-level error shown by the scaffold, while effectContext goes to
    // the content as a per-field message.
    BasicScreenDS(
        topBar = {
            IconButton(onClick = onAbort) { CloseIconLambda() }
        },
        error = effectHandler,
        isLoading = isLoading,
        sideEffect = sideEffects,
        onRefreshClick = { fragment.viewModel.onRefreshClick() },
        onNavigate = onNavigate,
    ) { paddings ->
        NameFillingContent(
            fragment = fragment,
            user = user,
            onBack = onBack,
            onNameDone = onNameDone,
            onSurnameDone = onSurnameDone,
            onSubmitNames = onFieldsSubmit,
            effectContext = effectContext,
            onFocusLost = {},
            onValidationError = onFieldError,
        ).Content(paddings)
    }
}
