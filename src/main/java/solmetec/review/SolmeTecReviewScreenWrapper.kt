package solmetec.review

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.presentation.auth.solmetec.step4.SolmeTecReviewFragmentDS

import androidx.compose.runtime.Composable

import kotlinx.coroutines.flow.Flow

import app.deeplink.AppError

/**
 * Parameters are only routed by name into ProfileEmailFillingScreen on the fragment, with nothing
 * added in between. onEmailChange, sideEffects, isLoading, appError, onBack and onClose are
 * accepted here, not by SolmeTecReviewContent. A new callback has to be added to both this
 * signature and the forwarded call, or it is silently dropped.
 */
@Composable
fun SolmeTecReviewScreenWrapper(fragment: SolmeTecReviewFragmentDS, user: NewUser, urls: ConfigUrls, onNavigate: (CommonNavigation) -> Unit, effectScope: AppError.MessageError, onFirstNameChange: (String) -> Unit, onLastNameChange: (String) -> Unit, onEmailChange: (String) -> Unit, onFieldChange: (field: String, errorMessage: String?) -> Unit, onFieldError: (field: String, message: String) -> Unit, onSubmit: (firstName: String, lastName: String, email: String, birthDate: String, sex: String) -> Unit, onEmailOptInChange: (optIn: Boolean) -> Unit, sideEffects: Flow<CommonSideEffect>, isLoading: Boolean, appError: AppError, onBack: () -> Unit, onClose: () -> Unit) = fragment.ProfileEmailFillingScreen(effectScope = effectScope, onEmailChange = onEmailChange, onFieldChange = onFieldChange, onFieldError = onFieldError, onEmailOptInChange = onEmailOptInChange, onFirstNameChange = onFirstNameChange, onLastNameChange = onLastNameChange, onNavigate = onNavigate, onClose = onClose, urls = urls, onBack = onBack, isLoading = isLoading, appError = appError, onSubmit = onSubmit, sideEffects = sideEffects, user = user)
