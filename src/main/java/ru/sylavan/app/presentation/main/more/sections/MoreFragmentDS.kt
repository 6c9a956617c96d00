/*
 * Renders the More screen in Compose and handles the navigation it asks for. Content is built from
 * the activity's header live data, this screen's view model UI state and the activity's app
 * context flow. The data is requested again on every resume, and a snackbar is shown when the
 * activity-scoped flow view model emits a feedback signal. Navigation of the screen's own contract
 * type opens the operations history or a bottom sheet from here; any other navigation goes to the
 * host's onNavigate callback.
 */
package ru.sylavan.app.presentation.main.more.sections

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.designsystem.base.BaseLazyListComposeFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.androidx.lifecycle.ObserveEvent
import ru.sylavan.app.presentation.main.more.MoreFlowViewModel
import ru.sylavan.app.presentation.navigation.MoreNavigator
import ru.sylavan.app.presentation.settings.selecttheme.SelectThemeDialog
import ru.sylavan.app.presentation.staticpages.dialog.StaticPageParameter
import ru.sylavan.app.presentation.staticpages.dialog.ds.StaticPageUniversaBottomSheetlDS
import theme.AppTheme

class MoreFragmentDS : BaseLazyListComposeFragmentDS() {
    override val viewModel: MoreViewModelDS get() = viewModelLazy.value

    /**
     * Overrides the fragment default, so view models created through this fragment get no creation
     * extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    override val screenId: EcomScreen get() = EcomScreen.MORE

    /**
     * Kept as a Lazy so viewModel reads the same instance each time and creates it on first
     * use.
     */
    private val viewModelLazy: Lazy<MoreViewModelDS> = viewModel()
    /**
     * Resolved through Koin only on first access, which happens when the ToSyviDor destination is
     * handled.
     */
    private val navigatorLazy: Lazy<MoreNavigator> = inject()
    /**
     * Scoped to the activity, so the feedback signal it carries is shared with other fragments of
     * the same activity.
     */
    private val flowViewModel: MoreFlowViewModel by activityViewModel()

    @Composable
    override fun FragmentListContent(
        listState: LazyListState,
        isUserLoggedIn: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        AppTheme(false) {
            val headerState = appActivityViewModel.headerLiveData.observeAsState()
            // Stops collecting while the lifecycle is below started, unlike the app context flow
            // below, which is collected for as long as this is composed.
            val moreUiStateState = viewModel.uiState.collectAsStateWithLifecycle()
            val appContextState = appActivityViewModel.getAppContextStateFlow().collectAsState()

            // The data is requested again on every resume, not just once, so returning from
            // another screen refreshes it; nothing needs undoing on pause.
            LifecycleResumeEffect(Unit, effects = ReloadOnResumeEffect(this@MoreFragmentDS))


            // Each feedback event shows a snackbar that tells the user their feedback was sent.
            flowViewModel.feedbackSignal.ObserveEvent(ShowFeedbackSentSnackbar(this@MoreFragmentDS))


            MoreScreenDS(
                listState = listState,
                header = headerState.value,
                appContext = appContextState.value,
                uiState = moreUiStateState.value,
                onReloadClicked = onRefresh,
                // Screen-local destinations are handled here, everything else goes to the host
                navigationRouter = { navigation ->
                    if (navigation is MoreContract.MoreNavigation) {
                        handleLocalNavigation(navigation)
                    } else {
                        onNavigate(navigation)
                    }
                },
                sideEffect = sideEffect,
                isUserLoggedIn = isUserLoggedIn,
                error = error,
                onChatClickAnalytics = MoreChatClickAnalytics(this@MoreFragmentDS),
                onCallClickAnalytics = MoreCallClickAnalytics(this@MoreFragmentDS),
                onChatClickTracking = MoreChatClickTracking(this@MoreFragmentDS),
                onItemAboutUsClickAnalytics = MoreAboutUsTrackAction(this@MoreFragmentDS),
                onItemAboutPickUpClickAnalytics = MoreAboutPickUpTrackAction(this@MoreFragmentDS),
                onItemAboutDeliveryClickAnalytics = MoreAboutDeliveryTrackAction(this@MoreFragmentDS),
                onLinkLookAllClickAnalytics = TrackLinkLookAllAction(this@MoreFragmentDS),
            )
        }
    }

    /** Opens the operations history or one of the bottom sheets shown over this screen. */
    private fun handleLocalNavigation(navigation: MoreContract.MoreNavigation) {
        // Contract subtypes not listed here are dropped and are not passed on to the host's
        // onNavigate.
        when (navigation) {
            is MoreContract.MoreNavigation.ToSyviDor -> {
                // Navigation happens first, and the history open is then tracked through the view
                // model.
                navigatorLazy.value.navigateFromMoreToSyviDor(findNavController(), screenId)
                viewModel.trackHistoryOpen()
            }
            is MoreContract.MoreNavigation.ToStaticPageBottomSheet -> {
                // Shown in the child fragment manager, so the sheet belongs to this fragment
                // rather than the activity.
                StaticPageUniversaBottomSheetlDS.show(
                    StaticPageParameter.PageData(navigation.page),
                    childFragmentManager,
                ) {
                    // Closing the static page sheet asks the view model for the data again,
                    // because the page may have changed what the screen shows.
                    viewModel.getInitialData()
                }
            }
            is MoreContract.MoreNavigation.ToAppThemeBottomSheet -> {
                SelectThemeDialog.show(childFragmentManager) {
                    // After a theme is chosen, the whole activity is recreated, which rebuilds
                    // this screen along with everything else in that activity.
                    requireActivity().recreate()
                }
            }
            else -> Unit
        }
    }
}
