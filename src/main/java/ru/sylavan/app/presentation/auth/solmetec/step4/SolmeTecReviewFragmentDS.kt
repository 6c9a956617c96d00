/*
 * Runs the last profile-filling step, where the user reviews the collected data and registers. Its
 * viewModel is the activity-scoped review view model itself, so the user shown here is the one the
 * earlier steps filled in. Links and field errors come from the same view model. Three flags owned
 * by the composition are passed to the review content, which can change them. The content's
 * callbacks are handler objects built with the fragment. The add-card destination is handled here
 * and passes the first name carried by the destination.
 */
package ru.sylavan.app.presentation.auth.solmetec.step4

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.auth.enterphone.AuthNavigation
import ru.sylavan.app.presentation.navigation.AuthNavigator
import ru.sylavan.app.presentation.presentation.ValidationViewModel
import solmetec.review.SolmeTecReviewContent
import theme.AppTheme

/**
 * Last step of the profile filling: the user checks the collected data and registers. Written from
 * the classes that use it (step4 click handlers, solmetec.review content and field items), its view
 * model and the other DS steps.
 */
class SolmeTecReviewFragmentDS : BaseComposeFragmentDS() {

    /** The profile-filling steps share this activity-scoped view model, which holds the user. */
    override val viewModel: SolmeTecReviewViewModelDS by activityViewModel<SolmeTecReviewViewModelDS>(
        parameters = { parametersOf(appActivityViewModel) }
    )
    /**
     * This class never reads it; being public, it can be reached by the handlers that receive the
     * fragment.
     */
    val validationViewModel: ValidationViewModel by viewModel<ValidationViewModel>()

    /**
     * Used only to open the add-card screen.
     */
    private val authNavigator by inject<AuthNavigator>()

    override val screenId: EcomScreen
        get() = EcomScreen.PROFILE_FILLING_REVIEW

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigation: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // The user is the shared one, so it includes every value written by the earlier steps.
        val user by viewModel.uiState.collectAsStateWithLifecycle()
        // Links from the same shared view model are passed to the content.
        val urls by viewModel.urls.collectAsStateWithLifecycle()
        val fieldError by viewModel.fieldValidationErrorLiveData.observeAsState()
        // These flags use remember, so they return to their starting values if the composition is
        // recreated.
        val submitRequested = remember { mutableStateOf(false) }
        val personalDataAccepted = remember { mutableStateOf(false) }
        // jalsaNexPl is read only on the first composition; later changes to the user do not reset
        // this flag.
        val salesAccepted = remember { mutableStateOf(user.jalsaNexPl) }

        AppTheme(false) {
            // The same base screen wrapper as the other steps handles loading, errors, side
            // effects, refresh and navigation.
            BasicScreenDS(
                topBar = {
                    IconButton(onClick = BackNavigationHandler(onNavigation)) {
                        // The top-bar icon sends its navigation through onNavigation.
                        ProfileTopBarIconLambda()
                    }
                },
                error = error,
                isLoading = isLoading,
                sideEffect = sideEffect,
                onRefreshClick = onRefresh,
                onNavigate = onNavigation,
            ) { padding ->
                SolmeTecReviewContent(
                    fragment = this@SolmeTecReviewFragmentDS,
                    user = user,
                    urls = urls,
                    onNavigate = onNavigation,
                    effectScope = fieldError,
                    onFirstNameChange = ClearClickHandler(this@SolmeTecReviewFragmentDS),
                    onLastNameChange = InputClickHandler(this@SolmeTecReviewFragmentDS),
                    onFieldChange = GenderClickHandler(this@SolmeTecReviewFragmentDS),
                    onFieldError = InputErrorHandler(this@SolmeTecReviewFragmentDS),
                    onSubmit = RegisterClickHandler(this@SolmeTecReviewFragmentDS),
                    onEmailOptInChange = SwitchClickHandler(this@SolmeTecReviewFragmentDS),
                    emailFillingVisible = submitRequested,
                    isSubmitEnabled = personalDataAccepted,
                    isProgressVisible = salesAccepted,
                    padding = padding,
                )
            }
        }
    }

    /**
     * Returns true only for the add-card destination; any other destination returns false.
     */
    override fun handleLocalNavigation(destination: CommonNavigation): Boolean =
        when (destination) {
            is AuthNavigation.NavigateToAddCard -> {
                // The first name comes from the destination, not from the shared user, with this
                // screen's id as the previous screen.
                authNavigator.navigateToAddCard(
                    findNavController(),
                    firstName = destination.firstName,
                    previousScreen = screenId,
                )
                // Returning true keeps the caller from handling this destination again.
                true
            }

            else -> false
        }
}
