/*
 * Runs the third profile-filling step, where the user picks a birthdate and gender. The user being
 * built is read from the activity-scoped review view model shared with the other steps, and field
 * errors come from this step's own view model. The layout's callbacks are handler objects built
 * with the fragment. When a NavigateToSolmeTecReview destination arrives, handleLocalNavigation
 * writes the birthdate and gender into the shared user and then opens the review step with that
 * user. The top-bar arrow sends its navigation through onNavigation; no abort sheet is shown from
 * this step.
 */
package ru.sylavan.app.presentation.auth.solmetec.step3

import androidx.compose.foundation.Image
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.deeplink.AppError
import app.profile2.BirthdayScreenLayout
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.auth.enterphone.AuthNavigation
import ru.sylavan.app.presentation.auth.solmetec.step4.SolmeTecReviewViewModelDS
import ru.sylavan.app.presentation.navigation.AuthNavigator
import ru.sylavan.app.presentation.presentation.ValidationViewModel
import theme.AppTheme

/**
 * Third step of the profile filling: birthdate and gender. Written from the classes that use it
 * (step3 click handlers, app.profile2's layout), its Args, its view model and the other DS steps.
 */
class ProfileBirthdayFillingFragmentDS : BaseComposeFragmentDS() {

    /**
     * Only isFromOnBoarding is read from these arguments, and it is forwarded to the review step
     * unchanged.
     */
    private val args by navArgs<ProfileBirthdayFillingFragmentDSArgs>()

    /**
     * This step reads only fieldValidationErrorLiveData from its own view model.
     */
    override val viewModel: ProfileBirthdayFillingViewModelDS by viewModel<ProfileBirthdayFillingViewModelDS>()

    /** Shared with the other profile-filling steps, so the user being built survives across them. */
    val reviewViewModel: SolmeTecReviewViewModelDS by activityViewModel<SolmeTecReviewViewModelDS>(
        parameters = { parametersOf(appActivityViewModel) }
    )
    /**
     * This class never reads it; being public, it can be reached by the handlers built with the
     * fragment.
     */
    val validationViewModel: ValidationViewModel by viewModel<ValidationViewModel>()

    private val authNavigator by inject<AuthNavigator>()

    override val screenId: EcomScreen
        get() = EcomScreen.PROFILE_BIRTHDAY_FILLING

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigation: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // Any update to the shared user, including updates from the handlers, recomposes the
        // layout.
        val user by reviewViewModel.uiState.collectAsStateWithLifecycle()
        // fieldError stays null until the LiveData has a value.
        val fieldError by viewModel.fieldValidationErrorLiveData.observeAsState()

        AppTheme(false) {
            BasicScreenDS(
                topBar = {
                    IconButton(onClick = BackNavigationAction(onNavigation)) {
                        // The arrow has no contentDescription, so it has no spoken label.
                        Image(painter = painterResource(R.drawable.ic_arrow_back_orange), contentDescription = null)
                    }
                },
                error = error,
                isLoading = isLoading,
                sideEffect = sideEffect,
                onRefreshClick = onRefresh,
                onNavigate = onNavigation,
            ) { padding ->
                BirthdayScreenLayout(
                    isValidate = false,
                    user = user,
                    onBirthdayChanged = {},
                    onGenderChanged = GenderSelectHandler(this@ProfileBirthdayFillingFragmentDS),
                    fragment = this@ProfileBirthdayFillingFragmentDS,
                    onErrorMessage = BirthdateErrorViewHandler(this@ProfileBirthdayFillingFragmentDS),
                    onSuccessInout = BirthdateNextClickHandler(this@ProfileBirthdayFillingFragmentDS),
                    errorState = fieldError,
                    onClick = BirthdateFieldClickHandler(this@ProfileBirthdayFillingFragmentDS),
                    padding = padding,
                )
            }
        }
    }

    /**
     * Returns true only for the review destination; every other destination returns false and is
     * left to the caller.
     */
    override fun handleLocalNavigation(destination: CommonNavigation): Boolean =
        when (destination) {
            is AuthNavigation.NavigateToSolmeTecReview -> {
                // Birthdate and gender go into the shared review state, which the review step reads.
                reviewViewModel.updateUser { it.copy(birthdate = destination.birthDate, sex = destination.gender) }
                // The user passed here is read after the update above, together with this step's
                // onboarding flag and its screen id as the previous screen.
                authNavigator.navigateToSolmeTecReview(
                    findNavController(),
                    reviewViewModel.uiState.value,
                    args.isFromOnBoarding,
                    screenId,
                )
                // Returning true keeps the caller from handling this destination again.
                true
            }

            else -> false
        }
}
