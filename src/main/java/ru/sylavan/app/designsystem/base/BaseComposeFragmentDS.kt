/*
 * Provides an abstract Fragment base that hosts a Compose screen, connects it to a
 * BaseComposeViewModelDS, and records analytics for screen opens, back clicks and close clicks.
 * onCreate passes screenId to the view model. onCreateView tracks the screen open only for a
 * non-restored view, then builds a ComposeView whose content observes loading, error and
 * navigation state and hands them to the subclass's FragmentContent. Navigation values from the
 * view model go to handleNavigation, which first offers them to handleLocalNavigation and
 * otherwise routes them through AppNavigator, AuthNavigator or activity helpers. compositionScope
 * and isBottomNavigationViewIsVisible are set only once setContent composes, and onDestroyView
 * clears the scope.
 */
package ru.sylavan.app.designsystem.base

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.deeplink.AppError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.trackArrowBackNavigationClick
import ru.sylavan.app.domain.analytics.trackXCloseNavigationClick
import ru.sylavan.app.extension.android.app.dialPhone
import ru.sylavan.app.extension.android.app.openByBrowser
import ru.sylavan.app.extension.android.app.openNotificationSettings
import ru.sylavan.app.extension.android.app.openPdf
import ru.sylavan.app.extension.android.app.openUrl
import ru.sylavan.app.extension.androidx.fragment.app.handleUrlOrDeeplink
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.auth.sso.goToAuthAlert
import ru.sylavan.app.presentation.breadcrumbs.BreadcrumbsListener
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.navigation.AuthNavigator
import ru.sylavan.app.presentation.snackbar.GlobalSnackHolder
import ru.sylavan.app.presentation.stores.model.StoresDest
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.R
import sideeffect.ScreenContent
import sideeffect.trackScreenOpen
import theme.AppTheme

/**
 * Base fragment for Compose screens that work with BaseComposeViewModelDS.
 *
 * Lifecycle Hooks:
 * - onBSClosed: Callback that can be set to customize behavior when bottom sheet is closed.
 * - canTrackXCloseButtonClick: Passed to arrow back click tracking. Default is true.
 * - manuallyTrackBottomSheetOpen(): Call manually when a bottom sheet fragment is launched.
 * - manuallyTrackScreenOpen(): Call manually when auth or non-auth screen is opened.
 */
public abstract class BaseComposeFragmentDS : Fragment() {

    /**
     * Supplied by each subclass. onCreate calls initScreenId on it, and the Compose content reads
     * loading, error, side-effect, navigation and logout-dialog state from it.
     */
    abstract val viewModel: BaseComposeViewModelDS

    /**
     * Used for screen-open tracking, sent to the view model in onCreate, and used as the default
     * or previous screen in several navigation branches below.
     */
    abstract val screenId: EcomScreen

    val appNavigator: AppNavigator by inject()
    private val authNavigator: AuthNavigator by inject()
    val appActivityViewModel: AppActivityViewModel by activityViewModel()
    /**
     * The parameter lambda reads appActivityViewModel, so first access to this delegate also
     * resolves the activity view model it is created with.
     */
    private val bottomNavViewModel: BottomNavViewModel by activityViewModel { parametersOf(appActivityViewModel) }
    val analyticsInteractor: AnalyticsInteractor by inject()

    /**
     * Callback that can be set to customize behavior when bottom sheet is closed.
     * Does nothing by default.
     */
    var onBSClosed: () -> Unit = {}

    /**
     * Passed to arrow back click tracking.
     * Default is true.
     */
    open val canTrackXCloseButtonClick: Boolean = true

    /**
     * Parameters for arrow back analytics tracking.
     * Override this to provide custom parameters for arrow back button clicks.
     */
    open val arrowBackAnalyticParameters: Map<String, String>?
        get() = null

    /**
     * Initial screen parameters for analytics tracking.
     * Override this to provide custom parameters that will be tracked when screen opens.
     */
    open val screenParamsInitial: Map<String, String>?
        get() = null

    /**
     * Replaces the fragment's default creation extras with an empty set, so view models created
     * with these extras receive none of the fragment's defaults.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Manually tracks bottom sheet open event.
     * Call this manually when a bottom sheet fragment is launched.
     *
     * @param forcedScreenId Screen ID to track; nothing is tracked when it is null
     * @param screenParamsInitial Optional parameters to track with the screen open
     */
    public fun manuallyTrackBottomSheetOpen(
        forcedScreenId: EcomScreen? = null,
        screenParamsInitial: Map<String, String>? = null,
    ) {
        // A null id skips tracking entirely. The host activity must implement BreadcrumbsListener,
        // otherwise the cast throws inside the launched coroutine.
        if (forcedScreenId != null) {
            lifecycleScope.launch {
                (activity as BreadcrumbsListener).trackCommittedBottomsSheet(
                    forcedScreenId,
                    screenParamsInitial
                )
            }
        }
    }

    /**
     * Manually tracks screen open event.
     * Call this manually when auth or non-auth screen is opened.
     *
     * @param screen Screen ID to track
     * @param forcedParams Optional parameters to track with the screen open
     */
    public open fun manuallyTrackScreenOpen(
        screen: EcomScreen = screenId,
        forcedParams: Map<String, String>? = null,
    ) {
        // Explicit forcedParams take precedence; otherwise the overridable getter is read now,
        // before launching. For example, forcedParams null with screenParamsInitial mapOf("a" to
        // "b") tracks with that map.
        val params = forcedParams ?: screenParamsInitial
        lifecycleScope.launch {
            trackScreenOpen(this@BaseComposeFragmentDS, screen = screen, screenParams = params)
        }
    }

    /**
     * Manually tracks screen open event with default parameters.
     * Call this manually when auth or non-auth screen is opened.
     */
    public fun manuallyTrackScreenOpen() {
        // Both values are read on the calling thread before the coroutine starts. A call with no
        // arguments resolves to this overload rather than to the one with default parameters.
        val params = screenParamsInitial
        val screen = screenId
        lifecycleScope.launch {
            trackScreenOpen(this@BaseComposeFragmentDS, screen = screen, screenParams = params)
        }
    }

    /**
     * Runs on every fragment creation, including recreation, and always before onCreateView builds
     * the content that observes the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initScreenId(screenId)
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        // Track screen open if this is not a restored screen
        if (savedInstanceState == null) {
            val params = screenParamsInitial
            val screen = screenId
            lifecycleScope.launch {
                trackScreenOpen(this@BaseComposeFragmentDS, screen = screen, screenParams = params)
            }
        }

        // Any global snackbar still showing is dismissed each time a new view is created, whether
        // or not the screen was restored.
        GlobalSnackHolder.dismiss()

        // Reads the abstract viewModel getter once, so the content lambda captures that single
        // instance instead of calling the getter on each recomposition.
        val vm = viewModel
        return ComposeView(requireContext()).apply {
            // The composition is disposed when this fragment's view lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Reassigned on each recomposition, but rememberCoroutineScope returns the same
                // scope across recompositions and cancels it when the composition leaves, which
                // the strategy above ties to the view lifecycle.
                _compositionScope = rememberCoroutineScope()

                val isLoading by vm.loading.observeAsState(false)
                val error by vm.error.observeAsState()
                val sideEffect = vm.sideEffect
                // Collected only while the view lifecycle is at least STARTED, the default for
                // collectAsStateWithLifecycle; Stub is the value until the first emission.
                val navigation by vm.sideNavigationEffect.collectAsStateWithLifecycle(CommonNavigation.Stub)

                // Keyed on the navigation value, so the effect restarts only when it changes; an
                // equal value emitted again does not restart it. The initial Stub also reaches
                // handleNavigation and, unless a subclass handles it, matches no branch.
                LaunchedEffect(navigation) {
                    handleNavigation(navigation)
                }

                // Passed to the subclass so its content can trigger navigation directly, without
                // going through the view model's navigation flow.
                val onNavigation = ::handleNavigation

                val onRefresh = { vm.onRefreshClick() }

                // Assigned during composition; reading the lateinit property before setContent
                // first composes throws UninitializedPropertyAccessException.
                isBottomNavigationViewIsVisible = bottomNavViewModel.isBottomToolbarVisible.observeAsState(false)

                FragmentContent(
                    isLoading = isLoading,
                    error = error,
                    sideEffect = sideEffect,
                    onNavigation = onNavigation,
                    onRefresh = onRefresh,
                )

                val isLogoutDialogVisible = vm.isLogoutDialogVisible

                // Keyed on visibility, so it runs each time the flag changes, and dismisses the
                // snackbar only on the change to true.
                LaunchedEffect(isLogoutDialogVisible) {
                    if (isLogoutDialogVisible) GlobalSnackHolder.dismiss()
                }

                if (vm.isLogoutDialogVisible) {
                    // Dismissal resets the view model's navigation first and then resets the
                    // navigator to the main flow.
                    LogoutDialog {
                        vm.resetNavigation()
                        appNavigator.navigateToMainFlowWithReset()
                    }
                }
            }
        }
    }

    /**
     * Renders ScreenContent inside AppTheme with false as its argument, forwarding onDismiss
     * unchanged.
     */
    @Composable
    fun LogoutDialog(onDismiss: () -> Unit) {
        AppTheme(false) {
            ScreenContent(onDismiss)
        }
    }

    /**
     * Implemented by subclasses to draw the screen. It is called on recomposition with the current
     * loading flag and error, the raw side-effect flow for the subclass to collect, and callbacks
     * for navigation and refresh.
     */
    @Composable
    abstract fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigation: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    )

    /**
     * Set from inside setContent and cleared in onDestroyView. The !! in compositionScope throws
     * NullPointerException when it is read before the first composition or after the view is
     * destroyed.
     */
    private var _compositionScope: CoroutineScope? = null
    val compositionScope: CoroutineScope
        get() = _compositionScope!!

    lateinit var isBottomNavigationViewIsVisible: State<Boolean>
        private set

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the scope and drops the reference, so compositionScope is unusable until the
        // next view composes again.
        _compositionScope?.cancel(null)
        _compositionScope = null
    }

    /**
     * Returning true takes over the value: none of the shared routing in handleNavigation runs,
     * though resetNavigation is still called at its end.
     */
    open fun handleLocalNavigation(destination: CommonNavigation): Boolean = false

    /**
     * When the subclass does not handle the value, the view model's navigation is reset before
     * dispatch and the when picks a destination; kinds without a branch, such as Stub, do nothing.
     * resetNavigation is called again at the end in every case.
     */
    internal fun handleNavigation(navigation: CommonNavigation) {
        val handled = handleLocalNavigation(navigation)
        if (!handled) {
            viewModel.resetNavigation()
            when (navigation) {
                is CommonNavigation.HandleUrlOrDeeplink -> handleUrlOrDeeplink(
                    findNavController(),
                    navigation.urlOrDeeplink,
                    requireActivity(),
                    EcomScreen.MORE,
                    appNavigator,
                    null,
                    childFragmentManager,
                    appActivityViewModel,
                ) {
                    // Nothing to do here
                }
                is CommonNavigation.HandleUrl -> activity?.openUrl(navigation.url)
                is CommonNavigation.OpenInBrowser -> activity?.openByBrowser(navigation.url)
                is CommonNavigation.OpenPdfByUrl -> activity?.openPdf(navigation.pdfUrl)
                is CommonNavigation.DialPhone -> activity?.dialPhone("80000000000")
                is CommonNavigation.ToChangeContex -> appActivityViewModel.cachedContextSnapshot
                    ?.getSelectedReceivingMethod()
                    ?.let {
                        // Uses the receiving method from the cached context snapshot. When the
                        // snapshot or its method is null, the let block is skipped and the elvis
                        // branch logs an exception to CrashReporter instead of navigating.
                        appNavigator.navigateToPeldaLia(
                            previousScreen = EcomScreen.PROFILE_REVIEW,
                            selectedReceivingMethod = it,
                            navigateToMain = true
                        )
                    }
                    ?: CrashReporter.logException(Exception("appActivityViewModel.sharedContext.value?.selectedReceivingMethod is null ProfileReviewContract.SideEffect.NavigateToChangeContex ProfileReviewFragment"))
                is CommonNavigation.Back -> {
                    // Tracks the back click with this screen's id, the overridable custom
                    // parameters and canTrackXCloseButtonClick, then delegates to the activity's
                    // back handling.
                    analyticsInteractor.trackArrowBackNavigationClick(
                        screenId = screenId,
                        customParams = arrowBackAnalyticParameters,
                        canTrackXCloseButtonClick = canTrackXCloseButtonClick,
                    )
                    activity?.onBackPressed()
                }
                is CommonNavigation.Close -> {
                    // A forcedScreenId on the Close value replaces this screen's id in the event;
                    // for example, Close with forcedScreenId null tracks screenId.
                    analyticsInteractor.trackXCloseNavigationClick(
                        screenId = navigation.forcedScreenId ?: screenId,
                    )
                    activity?.onBackPressed()
                }
                is CommonNavigation.ToMainWithReset -> appNavigator.navigateToMainFlowWithReset()
                is CommonNavigation.ToDeviceNotificationsSettings -> activity?.openNotificationSettings()
                is CommonNavigation.ToAuthFlow -> {
                    // Shows the auth alert in the child fragment manager. Its callback re-tracks
                    // this screen's open through the no-argument overload, so screenId and
                    // screenParamsInitial are used.
                    goToAuthAlert(childFragmentManager) {
                        manuallyTrackScreenOpen()
                    }
                }
                is CommonNavigation.BackFromAuthFlow -> authNavigator.backFromAuth()

                is CommonNavigation.ToFAQFlow -> appNavigator.navigateToFaqFlow(
                    isCategoryDetailed = navigation.isCategoryDetailed,
                    topicItem = navigation.topicItem
                )
                is CommonNavigation.ToChat -> {
                    appNavigator.navigateToChat()
                }
                is CommonNavigation.ToFeedbackFlow -> appNavigator.navigateToFeedbackFlow()
                is CommonNavigation.ToMessageList -> {
                    appNavigator.navigateToMessageList(previousScreen = screenId)
                }
                is CommonNavigation.ToPeldaLia -> appNavigator.navigateToPeldaLia(
                    selectedReceivingMethod = navigation.receivingMethod,
                    navigateToMain = navigation.navigateToMain
                )
                is CommonNavigation.ToStoresFlow -> {
                    appNavigator.navigateToStoresFlow(StoresDest.STORES_LIST)
                }

                is CommonNavigation.ToStaticPage -> appNavigator.navigateToStaticPages(
                    page = navigation.page,
                    section = navigation.section
                )
                is CommonNavigation.ToDesignSystemDemo -> {
                    appNavigator.navigateToDesignSystemDemo()
                }
                is CommonNavigation.ToProfileFlow -> appNavigator.navigateToProfileFlow()
                is CommonNavigation.ToCatalogFlow -> {
                    // Navigates to the catalog flow, marks the catalog tab as selected in the
                    // shared bottom navigation view model by looking it up under R.id.catalog,
                    // then navigates to the main flow with this screen as previous.
                    appNavigator.navigateToCatalogFlow(screenId)

                    bottomNavViewModel.selectedTab.value = bottomNavViewModel.tabs[R.id.catalog]
                    appNavigator.navigateToMainFlow(previousScreen = screenId)
                }
                is CommonNavigation.ToMainFlow -> {
                    appNavigator.navigateToMainFlow(previousScreen = screenId)
                }
                else -> {}
            }
        }
        // Runs whether or not the subclass handled the value, so the view model's navigation is
        // cleared after every call.
        viewModel.resetNavigation()
    }
}
