/*
 * Holds every value and callback the quick-registration screen needs and, when invoked during
 * composition, passes them in the same order to QuickRegistrationScreen, called with the fragment
 * as receiver.
 */
package app.auth.quickregistration

import androidx.compose.runtime.Composable
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.presentation.auth.solmetec.qiuck.QuickRegistrationFragmentDS

/**
 * Parameters are forwarded by position, so their order must match QuickRegistrationScreen's
 * parameter list; swapping two of the same type, such as the String callbacks, would still compile
 * but swap behaviour.
 */
class QuickRegistrationScreenContent2(
    private val screen: QuickRegistrationFragmentDS,
    private val user: NewUser,
    private val urls: ConfigUrls,
    private val onComplete: () -> Unit,
    private val store: AppError.MessageError,
    private val onDismiss: () -> Unit,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val sideEffects: Flow<CommonSideEffect>,
    private val onProgressChanged: (Boolean) -> Unit,
    private val enabled: Boolean,
    private val model: AppError,
    private val onCredentialsChanged: (String, String) -> Unit,
    private val onLoginChanged: (String) -> Unit,
    private val onPasswordChanged: (String) -> Unit,
    private val onFieldsChanged: (String, String) -> Unit,
    private val onPhoneChanged: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The fragment becomes the receiver, so QuickRegistrationScreen can be resolved as a
        // member or extension of it.
        with(screen) {
            QuickRegistrationScreen(
                user,
                urls,
                onComplete,
                store,
                onDismiss,
                onNavigate,
                sideEffects,
                onProgressChanged,
                enabled,
                model,
                onCredentialsChanged,
                onLoginChanged,
                onPasswordChanged,
                onFieldsChanged,
                onPhoneChanged,
            )
        }
    }
}
