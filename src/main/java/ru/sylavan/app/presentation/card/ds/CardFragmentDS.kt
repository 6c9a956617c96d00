/*
 * Shows the loyalty card screen. On view creation it asks the view model for the card and balance,
 * then renders CardScreen from the view model's LiveData and wires each user action to a small
 * action object or a navigation callback. Navigation events come back through
 * handleLocalNavigation, which opens charity, the user's cards, or a bottom sheet for the bonus
 * program page. Koin builds the view model from the hard-update flag in the navigation arguments
 * and the activity-scoped AppActivityViewModel, whose back messages are shown here as snackbars.
 * The composable also drives window brightness and shows the wallet button only after the wallet
 * availability check reports true.
 */
package ru.sylavan.app.presentation.card.ds

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.card.dialog.CardDsDialogListener
import theme.AppTheme
import java.lang.ref.WeakReference
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.extension.setFadeAnim
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.staticpages.dialog.StaticPageParameter
import ru.sylavan.app.presentation.staticpages.dialog.ds.StaticPageUniversaBottomSheetlDS

class CardFragmentDS : BaseComposeFragmentDS() {

    private val args: CardFragmentDSArgs by navArgs()

    private val appViewModel: AppActivityViewModel by activityViewModel()
    internal val payClientService: CardDsDialogListener by inject()

    /**
     * Overrides the fragment's default creation extras with an empty set, so view models that read
     * this fragment's defaults receive no extras from it.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Returns true for the three card destinations it acts on, and false for any other
     * destination, leaving that one unhandled here.
     */
    override fun handleLocalNavigation(destination: CommonNavigation): Boolean = when (destination) {
        is CardNavigation.ToCharity -> {
            appNavigator.navigateToCharity(); true
        }

        is CardNavigation.ToMyCards -> {
            appNavigator.navigateToMyCards(screenId); true
        }

        is CardNavigation.ToBonusProgram -> {
            StaticPageUniversaBottomSheetlDS.show(
                StaticPageParameter.PageData(page = BONUS_PROGRAM_PAGE),
                childFragmentManager,
            ) {
                manuallyTrackScreenOpen()
            }
            true
        }

        else -> false
    }

    /**
     * Read with the same argument class as args; only the hard-update flag is taken from here, as
     * a Koin parameter for the view model.
     */
    private val safeArgs: CardFragmentDSArgs by navArgs<CardFragmentDSArgs>()

    private val cardViewModel: CardViewModelDS by viewModel {
        parametersOf(safeArgs.isHardUpdateMode, appViewModel)
    }
    override val viewModel: CardViewModelDS get() = cardViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so the card and balance are fetched again when the
        // user returns to this screen from the back stack.
        viewModel.fetchCardAndBalance()
        addOnBackPressedCallback {
            // When the screen came from a deeplink, back clears the stack up to and including
            // main_flow and opens the main flow fresh. Otherwise back goes up one level within the
            // graph.
            if (args.isOpenedFromDeeplink) {
                appNavigator.navigateToMainFlow(
                    navOptions = NavOptions.Builder().setFadeAnim().setPopUpTo(R.id.main_flow, true).build()
                )
            } else {
                findNavController().navigateUp()
            }
        }
    }

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        isError: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // These titles are resolved here, during composition, and passed into the click action
        // objects built further down.
        val interestingLoyaltyProgramTitle = stringResource(id = R.string.bonus_programm)
        val loyaltyHistoryTitle = stringResource(id = R.string.operations_history)
        val charityTitle = stringResource(id = R.string.charity)
        val myCardsTitle = stringResource(id = R.string.my_cards)

        // Until the first balance arrives, balance is null, so bonuses shows an empty string and
        // the update caption is hidden.
        val balance by viewModel.balanceLiveData.observeAsState(null)
        val backMessage by appViewModel.backMessageEvent.observeAsState()
        val isAutoBrightnessEnabled by viewModel.getAutoBrightnessEnableLiveData().observeAsState(false)
        val card by viewModel.cardLiveData.observeAsState()
        // This is kept as a State rather than delegated, so the state object itself is handed to
        // the onboarding sheet content.
        val showOnboardingEvent = viewModel.showOnboardingEvent.observeAsState()

        val bonuses = balance?.totalBonusBalance ?: ""
        // The caption is null for real-time balances. Otherwise it needs both date and time, which
        // fill the two slots of the last-update pattern; if either is missing, there is no
        // caption.
        val dateString = if (balance?.isRealTime == true) {
            null
        } else {
            val date = balance?.dateString
            val time = balance?.timeString
            if (date != null && time != null) {
                stringResource(
                    id = R.string.bonuses_last_update_pattern,
                    date,
                    time
                )
            } else {
                null
            }
        }

        LaunchedEffect(key1 = backMessage) {
            // getContentIfNotHandled hands out the message only on its first read, so a message is
            // not shown again when the effect is relaunched.
            val message = backMessage?.getContentIfNotHandled()
            if (message?.needToShow == true) {
                message.messageResId?.let { CommonSideEffect.SnackBar.ok(it) }
                    ?.let { viewModel.showSnackbar(it) }
            }
        }

        val isBrightnessEnabled = isBrightnessEnabledWithLifecycle(isAutoBrightnessEnabled)

        // The wallet button stays hidden until the availability callback reports true.
        var isPayClientAvailable by remember { mutableStateOf(false) }
        // This is keyed on the fragment instance, so the check runs once per composition of this
        // fragment and not on every recomposition.
        LaunchedEffect(this@CardFragmentDS) {
            // The result is applied only while the effect's scope is still alive
            val scopeReference = WeakReference(this)
            payClientService.checkWalletAvailability { isAvailable ->
                if (scopeReference.get() != null) {
                    isPayClientAvailable = isAvailable
                }
                // The reference is cleared after the first callback, so any later callback finds
                // it empty and leaves the flag unchanged.
                scopeReference.clear()
            }
        }

        AppTheme(false) {
            CardScreen(
                isVisible = viewModel.isLoyaltyProgramNotificationVisible(),
                onLoyaltyProgramNotificationClick = viewModel::hideLoyaltyProgramNotification,
                bonusesTotal = bonuses,
                card = card,
                // The brightness onboarding sheet is offered once the barcode is drawn.
                onBitmapIsReady = { BrightnessSheetEffectContent(showOnboardingEvent, this@CardFragmentDS) },
                onBarcodeComposingError = BarcodeErrorHandler(this@CardFragmentDS),
                isBrightnessVisible = isBrightnessEnabled,
                onBrightnessClick = AutoBrightnessToggleAction(this@CardFragmentDS),
                isGpayVisible = isPayClientAvailable,
                onGPayCLick = AddBonusCardAction(this@CardFragmentDS),
                onOperationHistoryClick = SyviDorClickAction(this@CardFragmentDS, loyaltyHistoryTitle),
                onBonusProgramClick = LoyaltyProgramClickAction(this@CardFragmentDS, interestingLoyaltyProgramTitle, onNavigate),
                onCharityClick = CharityClickAction(this@CardFragmentDS, charityTitle, onNavigate),
                onMyCardsClick = MyCardsClickAction(this@CardFragmentDS, myCardsTitle, onNavigate),
                onRefreshClick = onRefresh,
                onNavigate = onNavigate,
                sideEffect = sideEffect,
                isRefreshing = isLoading,
                error = isError,
                title = dateString,
                expiringBonuses = balance?.expiringBonuses
            )
        }
    }

    // Brightness is switched off once the screen is paused or left and applied to the window
    @Composable
    private inline fun isBrightnessEnabledWithLifecycle(isEnabled: Boolean): Boolean {
        // isPaused goes true on pause or dispose and back to false on resume, so with brightness
        // enabled but the screen paused the effective value is false and the override is removed.
        var isPaused by remember { mutableStateOf(false) }
        LifecycleResumeEffect(Unit) {
            isPaused = false
            onPauseOrDispose { isPaused = true }
        }
        val isBrightnessEnabled = if (isPaused) false else isEnabled
        // This is keyed on the effective value, so the window is rewritten only when it flips. The
        // attributes are assigned back to the window because the change takes effect only when
        // they are set on it.
        LaunchedEffect(isBrightnessEnabled) {
            val window = requireActivity().window
            window.attributes = window.attributes.apply {
                screenBrightness = if (isBrightnessEnabled) {
                    WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                } else {
                    WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                }
            }
        }
        return isBrightnessEnabled
    }

    /**
     * This identifier is also passed along when navigating to the user's cards.
     */
    override val screenId: EcomScreen
        get() = EcomScreen.BONUS_CARD

    private companion object {
        /**
         * The page identifier sent to the static page bottom sheet for the bonus program
         * destination.
         */
        const val BONUS_PROGRAM_PAGE = 300
    }
}
