/*
 * Runs the quick registration screen: first name, email and the agreement switches on one form.
 * The phone from the navigation arguments is copied in onViewCreated into the activity-scoped
 * review view model, and the form reads the user from that same view model. Links and field errors
 * come from this fragment's own view model. Three flags owned by the composition are handed to the
 * content, which changes them. Submit, validation errors and the communication switch go to
 * handler objects built with the fragment. Both the top-bar arrow and system back open the abort
 * sheet, and the order and shopping-list destinations are handled locally.
 */
package ru.sylavan.app.presentation.auth.solmetec.qiuck

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.auth.quickregistration.QuickRegistrationBackAction
import app.auth.quickregistration.QuickRegistrationScreenContent
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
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
 * Quick registration after the first login: first name, email and the agreements on one screen.
 * Written from the classes that use it (qiuck click handlers, app.auth.quickregistration content
 * and back action), its Args, its view model and the profile-filling DS steps.
 */
class QuickRegistrationFragmentDS : BaseComposeFragmentDS() {

    /**
     * Only the phone is read from these arguments, in onViewCreated.
     */
    private val args by navArgs<QuickRegistrationFragmentDSArgs>()

    /**
     * This view model is scoped to this fragment, unlike reviewViewModel, and receives the
     * activity-level view model as its Koin parameter.
     */
    override val viewModel: QuickRegistrationViewModelDS by viewModel<QuickRegistrationViewModelDS> {
        parametersOf(appActivityViewModel)
    }

    /** Shared with the profile-filling steps, so the user being built lives in one place. */
    val reviewViewModel: SolmeTecReviewViewModelDS by activityViewModel<SolmeTecReviewViewModelDS>(
        parameters = { parametersOf(appActivityViewModel) }
    )
    /**
     * This class never reads it; being public, it can be reached by the handler objects that
     * receive the fragment.
     */
    val validationViewModel: ValidationViewModel by viewModel<ValidationViewModel>()

    val authNavigator by inject<AuthNavigator>()

    override val screenId: EcomScreen
        get() = EcomScreen.QUICK_REGISTRATION

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigation: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // The user comes from the activity-scoped view model, so this screen recomposes whenever a
        // handler updates the user there.
        val user by reviewViewModel.uiState.collectAsStateWithLifecycle()
        val urls by viewModel.urls.collectAsStateWithLifecycle()
        val fieldError by viewModel.fieldValidationErrorLiveData.observeAsState()
        // These flags use remember, not rememberSaveable, so they return to their starting values
        // if the composition is recreated, for example after a configuration change.
        val validationPending = remember { mutableStateOf(false) }
        val personalDataAccepted = remember { mutableStateOf(false) }
        // isCommunicationAllowed is read only on the first composition; later changes to it do not
        // reach this flag.
        val salesAccepted = remember { mutableStateOf(viewModel.isCommunicationAllowed) }

        AppTheme(false) {
            BasicScreenDS(
                topBar = {
                    IconButton(onClick = ShowAbortSheetAction(this)) {
                        // A null contentDescription gives the icon no spoken label; the IconButton
                        // around it handles the click.
                        Image(painter = painterResource(R.drawable.ic_arrow_back_orange), contentDescription = null)
                    }
                },
                error = error,
                isLoading = isLoading,
                sideEffect = sideEffect,
                onRefreshClick = onRefresh,
                onNavigate = onNavigation,
            ) { padding ->
                QuickRegistrationScreenContent(
                    padding = padding,
                    user = user,
                    validationPending = validationPending,
                    onFirstNameChanged = {},
                    onEmailChanged = {},
                    fragment = this@QuickRegistrationFragmentDS,
                    configUrls = urls,
                    onNavigate = onNavigation,
                    personalDataAccepted = personalDataAccepted,
                    salesAccepted = salesAccepted,
                    onSalesAcceptedChanged = {
                        salesAccepted.value = it
                        CommunicationSwitchHandler(this@QuickRegistrationFragmentDS)(it)
                    },
                    onSubmit = RegisterClickHandler(this@QuickRegistrationFragmentDS),
                    onValidationError = InputErrorHandler(this@QuickRegistrationFragmentDS),
                    event = fieldError,
                )
            }
        }
    }

    /** Asks whether to leave the registration; leaving clears the entered user and the token. */
    fun showAbortBottomsSheet() {
        // The sheet lives in the child fragment manager, so it is bound to this fragment. Cancel
        // and closing add nothing beyond what the sheet does on its own.
        MessageBottomSheetDS.show(
            screen = EcomScreen.REGISTRATION_ABORT_CONFIRMATION,
            fm = childFragmentManager,
            params = MessageBottomSheetDS.Params(
                messageTitle = getString(R.string.abort_filling_title),
                messageBody = getString(R.string.abort_filling_description),
                primaryButtonTitle = getString(R.string.abort),
                primaryButtonCallback = QuickRegistrationBackAction(this),
                secondaryButtonTitle = getString(R.string.btn_cancel),
                secondaryButtonCallback = {},
            ),
            onBSClosed = {},
        )
    }

    /**
     * Returning true marks the destination as handled here, and false leaves every other
     * destination to the caller.
     */
    override fun handleLocalNavigation(destination: CommonNavigation): Boolean =
        when (destination) {
            is AuthNavigation.NavigateToOrder -> {
                // The order and shopping-list destinations both leave auth through the navigator,
                // each with this screen's id as the previous screen.
                authNavigator.fromAuthToOrder(screenId)
                true
            }

            is AuthNavigation.NavigateToShoppingList -> {
                authNavigator.fromAuthToShoppingList(screenId)
                true
            }

            else -> false
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation; copy keeps the other fields the user already has and
        // replaces only the phone.
        reviewViewModel.updateUser { it.copy(phone = args.phone) }
        // System back opens the same abort sheet as the top-bar arrow instead of leaving the
        // screen directly.
        addOnBackPressedCallback {
            showAbortBottomsSheet()
        }
    }
}
