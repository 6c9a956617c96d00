package ru.sylavan.app.presentation.auth.solmetec.step1

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.deeplink.AppError
import app.profile.ProfileEmailFillingScreen
import app.profile.abortFillingAction
import app.profile.cancelFillingAction
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.bottomsheet.MessageBottomSheetDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.presentation.auth.enterphone.AuthNavigation
import ru.sylavan.app.presentation.auth.solmetec.step4.SolmeTecReviewViewModelDS
import ru.sylavan.app.presentation.navigation.AuthNavigator
import ru.sylavan.app.presentation.presentation.ValidationViewModel
import theme.AppTheme

/**
 * First step of the profile filling: first name and last name. Written from the classes that use
 * it (the step's click actions, app.profile's content and abort callbacks) and the nav graphs.
 */
class ProfileNameFillingFragmentDS : BaseComposeFragmentDS() {

    override val viewModel: ProfileNameFillingViewModelDS by viewModel<ProfileNameFillingViewModelDS>()

    /** Shared with the other profile-filling steps, so the user being built survives across them. */
    val reviewViewModel: SolmeTecReviewViewModelDS by activityViewModel<SolmeTecReviewViewModelDS>(
        parameters = { parametersOf(appActivityViewModel) }
    )
    val validationViewModel: ValidationViewModel by viewModel<ValidationViewModel>()

    private val authNavigator by inject<AuthNavigator>()
    private val args by navArgs<ProfileNameFillingFragmentDSArgs>()

    override val screenId: EcomScreen
        get() = EcomScreen.PROFILE_NAME_FILLING

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigation: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        val user by reviewViewModel.uiState.collectAsStateWithLifecycle()
        val fieldError by viewModel.fieldValidationErrorLiveData.observeAsState()

        AppTheme(false) {
            ProfileEmailFillingScreen(
                fragment = this,
                user = user,
                onBack = ClearFirstNameAction(this),
                effectContext = fieldError,
                onAbort = CloseClickAction(this),
                onNavigate = onNavigation,
                sideEffects = sideEffect,
                isLoading = isLoading,
                effectHandler = error,
                onFieldsSubmit = NextClickAction(this),
                onNameDone = FirstNameClickAction(this),
                onSurnameDone = ClearLastNameAction(this),
                onEmailDone = LastNameClickAction(this),
                onPhoneDone = {},
                onFieldError = InputErrorAction(this),
            )
        }
    }

    /** Asks whether to leave the registration; leaving clears the entered user and the token. */
    fun showAbortBottomsSheet() {
        MessageBottomSheetDS.show(
            screen = EcomScreen.REGISTRATION_ABORT_CONFIRMATION,
            fm = childFragmentManager,
            params = MessageBottomSheetDS.Params(
                messageTitle = getString(R.string.abort_filling_title),
                messageBody = getString(R.string.abort_filling_description),
                primaryButtonTitle = getString(R.string.abort),
                primaryButtonCallback = abortFillingAction(this),
                secondaryButtonTitle = getString(R.string.btn_cancel),
                secondaryButtonCallback = cancelFillingAction(this),
            ),
            onBSClosed = {},
        )
    }

    /** Leaves the registration after the user confirmed the abort. */
    fun onAbortFilling() {
        viewModel.clearToken()
        authNavigator.backFromAuth()
    }

    override fun handleLocalNavigation(destination: CommonNavigation): Boolean =
        when (destination) {
            is AuthNavigation.NavigateToProfileEmailFilling -> {
                // The names go into the shared review state, which the later steps read.
                reviewViewModel.updateUser {
                    it.copy(firstName = destination.firstName.trim(), lastName = destination.lastName.trim())
                }
                authNavigator.navigateToProfileEmailFilling(findNavController(), reviewViewModel.uiState.value, screenId)
                true
            }

            else -> false
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The phone signed in with is registered with the user the later steps build.
        reviewViewModel.updateUser { it.copy(phone = args.phone) }
        // Back on the first step asks before leaving the registration.
        addOnBackPressedCallback {
            showAbortBottomsSheet()
        }
    }
}
