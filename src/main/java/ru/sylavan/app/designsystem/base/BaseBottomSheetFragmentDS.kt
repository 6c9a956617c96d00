/*
 * Hosts a bottom-sheet dialog whose Compose content is driven by a shared screen view model.
 * onCreateView reports the sheet opening on a fresh start and builds a ComposeView that observes
 * loading, error and side-effect streams. Navigation events go through handleNavigation, which
 * tries the subclass hook and then the shared navigate switch. The composition's coroutine scope
 * lives in a field from setContent until onDestroyView. Closing is recorded through onCancel, the
 * outside-tap listener set in onResume and the slide offset written by BottomSheetStateCallback;
 * calcReasonOfClosing combines these into the reason that onDismiss reports once.
 */
package ru.sylavan.app.designsystem.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.CallSuper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.deeplink.AppError
import theme.AppTheme
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.trackArrowBackNavigationClick
import ru.sylavan.app.domain.analytics.trackXCloseNavigationClick
import ru.sylavan.app.extension.android.app.dialPhone
import ru.sylavan.app.extension.android.app.openByBrowser
import ru.sylavan.app.extension.android.app.openNotificationSettings
import ru.sylavan.app.extension.android.app.openUrl
import ru.sylavan.app.extension.android.view.doOnApplyWindowInsets
import ru.sylavan.app.extension.androidx.fragment.app.handleUrlOrDeeplink
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.auth.sso.goToAuthAlert
import ru.sylavan.app.presentation.breadcrumbs.BreadcrumbsListener
import ru.sylavan.app.presentation.breadcrumbs.BreadcrumbsViewModel
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.stores.model.StoresDest
import ru.sylavan.app.util.CrashReporter
import sideeffect.BottomSheetShowListener
import sideeffect.BottomSheetInsetsListener
import sideeffect.trackBottomSheetOpen

/**
 * Subclasses must supply viewModel, screenId and FragmentContent; every other open member has a
 * default.
 */
@SuppressLint("RestrictedApi")
abstract class BaseBottomSheetFragmentDS(
    val dialogLayoutHeight: Int? = null,
) : BottomSheetDialogFragment() {

    /**
     * Parameters attached to the open event; null by default, and the fallback used by
     * manuallyTrackScreenOpen when no params are forced.
     */
    open val screenParamsInitial: Map<String, String>?
        get() = null

    val appNavigator: AppNavigator by inject()
    /**
     * Shared with the host activity, like the breadcrumbs view model, so every sheet sees the same
     * instance.
     */
    val appActivityViewModel: AppActivityViewModel by activityViewModel()
    /**
     * Supplies the previous main screen for the back and close click events.
     */
    private val breadcrumbsViewModel by activityViewModel<BreadcrumbsViewModel>()
    internal val analyticsInteractor: AnalyticsInteractor by inject()

    /**
     * Last offset from the behavior's slide callback; calcReasonOfClosing treats values below -0.9
     * as a swipe down.
     */
    var slideOffset: Float = 0f
    /**
     * Set only in onCancel; it separates a back press from a swipe when the reason is computed.
     */
    var cancelled = false
    /**
     * Set by the touch-outside listener and checked before every other closing signal.
     */
    var tappedOutside = false

    /**
     * Assigned inside setContent and cleared in onDestroyView, so reading compositionScope before
     * the first composition or after the view is gone fails checkNotNull.
     */
    private var _compositionScope: CoroutineScope? = null
    val compositionScope: CoroutineScope
        get() = checkNotNull(_compositionScope)

    /**
     * Return true to consume an event so that navigate is skipped; the default false sends every
     * event to navigate.
     */
    protected open fun handleLocalNavigation(destination: CommonNavigation): Boolean = false

    abstract val viewModel: BaseComposeViewModelDS

    /**
     * Unregistered from bottomSheetBehavior in onDismiss.
     */
    var bottomSheetCallback: BottomSheetStateCallback? = null
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * BottomSheetStateCallback invokes this with "pop_up_close" when the sheet is hidden.
     */
    var scrollHiddenCallback: ((String) -> Unit)? = null

    protected abstract val screenId: EcomScreen
    open val skipCollapsed: Boolean
        get() = false
    open val isBackgroundTransparent: Boolean
        get() = false

    /**
     * Guards onDismiss so that tracking, onBSClosed and the extra dismissal run once per instance,
     * even if onDismiss is reached again.
     */
    var dismissHandled = false
    /**
     * Called once from onDismiss, before the superclass handles the dismissal.
     */
    var onBSClosed: (() -> Unit) = {}
    var isDraggable: () -> Boolean = { true }
    /**
     * Gives bottom gravity to every snack bar unless a subclass overrides it per snack.
     */
    open val snackGravity: (CommonSideEffect.SnackBar) -> Int = { Gravity.BOTTOM }
    /**
     * Back and Close clear this because they send their own click event, so onDismiss skips the
     * generic closed event.
     */
    var isTrackingBottomsSheetClosed = true

    /**
     * View models created through this fragment get no default extras, such as its arguments, from
     * it.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Does nothing when forcedScreenId is null. Otherwise it reports a committed sheet to the
     * activity, which must implement BreadcrumbsListener or the cast throws inside the coroutine.
     */
    protected fun manuallyTrackBottomSheetOpen(
        forcedScreenId: EcomScreen? = null,
        screenParamsInitial: Map<String, String>? = null,
    ) {
        forcedScreenId?.let {
            lifecycleScope.launch {
                (activity as BreadcrumbsListener).trackCommittedBottomsSheet(
                    screen = forcedScreenId,
                    initialScreenParams = screenParamsInitial
                )
            }
        }
    }

    protected fun manuallyTrackCommittedScreenView(
        screen: EcomScreen,
        params: Map<String, String>? = null,
    ) {
        // Unlike manuallyTrackBottomSheetOpen, this always reports.
        lifecycleScope.launch {
            (activity as BreadcrumbsListener).trackCommittedBottomsSheet(
                screen = screen,
                initialScreenParams = params
            )
        }
    }

    protected open fun manuallyTrackScreenOpen(
        screen: EcomScreen = screenId,
        forcedParams: Map<String, String>? = null
    ) {
        // Forced params win; otherwise screenParamsInitial is used, and when both are null the
        // event carries null.
        val params = forcedParams
            ?: screenParamsInitial
        lifecycleScope.launch {
            trackBottomSheetOpen(this@BaseBottomSheetFragmentDS, screen = screen, screenParams = params)
        }
    }

    /**
     * Shared entry for the navigation collector and for FragmentContent's onNavigate.
     */
    internal fun handleNavigation(navigation: CommonNavigation) {
        if (!handleLocalNavigation(navigation)) {
            navigate(navigation)
        }
    }

    // Reason reported to analytics when the sheet gets closed
    private fun calcReasonOfClosing(): String = when {
        // Example: with tappedOutside false, an offset of -0.95 gives swipe_down; an offset of
        // -0.5 with cancelled true gives back_android; cancelled false gives swipe_down at any
        // offset.
        tappedOutside -> "tap_outside"
        slideOffset < -0.9 || !cancelled -> "swipe_down"
        else -> "back_android"
    }

    internal fun navigate(destination: CommonNavigation) {
        when (destination) {
            is CommonNavigation.HandleUrlOrDeeplink -> {
                // requireActivity and findNavController throw if the fragment is detached or has
                // no nav controller. The trailing lambda receives a failure argument and drops it.
                handleUrlOrDeeplink(
                    findNavController(),
                    destination.urlOrDeeplink,
                    requireActivity(),
                    EcomScreen.MORE,
                    appNavigator,
                    null,
                    childFragmentManager = childFragmentManager,
                    appViewModel = appActivityViewModel,
                ) { _ ->
                    // errors are ignored here
                }
            }

            is CommonNavigation.HandleUrl -> {
                // The activity-based branches do nothing once the fragment is detached.
                activity?.openUrl(destination.url)
            }

            is CommonNavigation.OpenInBrowser -> {
                activity?.openByBrowser(destination.url)
            }

            is CommonNavigation.DialPhone -> {
                activity?.dialPhone("88000000000")
            }

            is CommonNavigation.ToChangeContex -> {
                // Navigates only if a cached context snapshot has a selected receiving method;
                // otherwise it reports an exception through CrashReporter and stays put.
                appActivityViewModel.cachedContextSnapshot?.getSelectedReceivingMethod()
                    ?.let { receivingMethod ->
                        appNavigator.navigateToPeldaLia(
                            previousScreen = EcomScreen.PROFILE_REVIEW,
                            selectedReceivingMethod = receivingMethod,
                            navigateToMain = true
                        )
                    }
                    ?: CrashReporter.logException(
                        Exception(
                            "appActivityViewModel.sharedContext.value?.selectedReceivingMethod is null " +
                                    "ProfileReviewContract.SideEffect.NavigateToChangeContex ProfileReviewFragment"
                        )
                    )
            }

            is CommonNavigation.Back -> {
                // Cleared before dismissing so that onDismiss does not send the generic closed
                // event in addition to this click event.
                isTrackingBottomsSheetClosed = false
                analyticsInteractor.trackArrowBackNavigationClick(
                    screenId,
                    breadcrumbsViewModel.getPreviousMainScreen()
                )
                // Lets the dismissal proceed even after the fragment's state has been saved.
                dismissAllowingStateLoss()
            }
            is CommonNavigation.Close -> {
                isTrackingBottomsSheetClosed = false
                // A forcedScreenId replaces screenId for this click event only.
                analyticsInteractor.trackXCloseNavigationClick(
                    screenId = destination.forcedScreenId ?: screenId,
                    mainScreen = breadcrumbsViewModel.getPreviousMainScreen()
                )
                dismissAllowingStateLoss()
            }
            is CommonNavigation.Dismiss -> {
                // Leaves tracking on, so onDismiss reports the closed event with a computed
                // reason.
                dismissAllowingStateLoss()
            }

            is CommonNavigation.ToMainWithReset -> {
                appNavigator.navigateToMainFlowWithReset()
            }

            is CommonNavigation.ToDeviceNotificationsSettings -> {
                activity?.openNotificationSettings()
            }

            is CommonNavigation.ToAuthFlow -> {
                // The alert goes into the child fragment manager; the move to the auth flow is
                // handed to it as a callback.
                goToAuthAlert(childFragmentManager) {
                    appNavigator.navigateToAuthFlow(false)
                }
            }

            is CommonNavigation.ToFAQFlow -> {
                appNavigator.navigateToFaqFlow(
                    destination.isCategoryDetailed,
                    destination.topicItem
                )
            }

            is CommonNavigation.ToChat -> {
                appNavigator.navigateToChat()
            }

            is CommonNavigation.ToFeedbackFlow -> {
                appNavigator.navigateToFeedbackFlow()
            }

            is CommonNavigation.ToMessageList -> {
                // This sheet's screenId is passed as the source screen.
                appNavigator.navigateToMessageList(screenId)
            }

            is CommonNavigation.ToPeldaLia -> {
                appNavigator.navigateToPeldaLia(
                    selectedReceivingMethod = destination.receivingMethod,
                    navigateToMain = destination.navigateToMain,
                )
            }

            is CommonNavigation.ToStoresFlow -> {
                appNavigator.navigateToStoresFlow(
                    startDest = StoresDest.STORES_LIST
                )
            }
            is CommonNavigation.ToStaticPage -> {
                appNavigator.navigateToStaticPages(
                    page = destination.page,
                    section = destination.section
                )
            }
            is CommonNavigation.ToDesignSystemDemo -> {
                appNavigator.navigateToDesignSystemDemo()
            }
            is CommonNavigation.ToProfileFlow -> {
                appNavigator.navigateToProfileFlow()
            }
        }
    }

    @CallSuper
    override fun onCancel(dialog: DialogInterface) {
        // Read later by calcReasonOfClosing.
        cancelled = true
        super.onCancel(dialog)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation from saved state, before any view exists.
        viewModel.initScreenId(screenId = screenId)
    }

    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A dialog holds a single show listener, so this replaces any set earlier.
        dialog.setOnShowListener(BottomSheetShowListener(this@BaseBottomSheetFragmentDS, dialog))
        return dialog
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The open event is sent only on a fresh start; a sheet recreated from saved state is not
        // counted again.
        if (savedInstanceState == null) {
            // Read now, so the coroutine reports the values as they were at view creation.
            val initialParams = screenParamsInitial
            val localScreenId = screenId
            lifecycleScope.launch {
                trackBottomSheetOpen(
                    this@BaseBottomSheetFragmentDS,
                    screen = localScreenId,
                    screenParams = initialParams
                )
            }
        }
        val screenViewModel = viewModel
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, which
            // ties it to the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val scope = rememberCoroutineScope()
                // rememberCoroutineScope returns the same scope across recompositions, so this
                // write keeps one scope for the whole life of the composition.
                _compositionScope = scope
                val isLoading by screenViewModel.loading.observeAsState(initial = false)
                val error by screenViewModel.error.observeAsState()
                val sideEffect = screenViewModel.sideEffect
                // Stub gives the state a value before the flow emits.
                val destination = screenViewModel.sideNavigationEffect.collectAsState(
                    initial = CommonNavigation.Stub
                )
                // Keyed on the current destination: each new value cancels the running collector
                // and starts a fresh one over the same state.
                LaunchedEffect(destination.value) {
                    BottomSheetNavigationCollector(
                        viewModel = screenViewModel,
                        handleNavigation = ::handleNavigation,
                        navigationFlow = destination
                    ).collect()
                }
                FragmentContent(
                    isLoading = isLoading,
                    error = error,
                    sideEffect = sideEffect,
                    onNavigate = ::handleNavigation,
                    onRefresh = screenViewModel::onRefreshClick
                )
                // Snack bars always use the light theme, whatever the system setting.
                AppTheme(darkTheme = false) {
                    SnackHostContent(
                        sideEffects = sideEffect,
                        fragment = this@BaseBottomSheetFragmentDS,
                        viewModel = screenViewModel
                    ).Content()
                }
            }
        }
    }

    @Composable
    abstract fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    )

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops coroutines bound to the dead composition. After clearing, compositionScope throws
        // until a new composition sets the field.
        _compositionScope?.cancel()
        _compositionScope = null
    }

    @CallSuper
    override fun onDismiss(dialog: DialogInterface) {
        if (!dismissHandled) {
            dismissHandled = true
            lifecycleScope.launch {
                // Read when the coroutine runs; a tap outside sends interaction_type
                // "tap_outside".
                if (isTrackingBottomsSheetClosed) {
                    (activity as BreadcrumbsListener).trackBottomsSheetClosed(
                        screen = screenId,
                        additionalScreenParams = mapOf("interaction_type" to calcReasonOfClosing())
                    )
                }
            }
            onBSClosed()
            super.onDismiss(dialog)
            // Reached as the view goes (its tab hidden), the sheet is closed for good too; kept, it
            // would come back over the bottom bar with the tab.
            dismissAllowingStateLoss()
            // Stops the behavior from calling back into this fragment after it closes; this is a
            // no-op if either field is null.
            bottomSheetBehavior?.apply {
                bottomSheetCallback?.let { removeBottomSheetCallback(it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // touch_outside is the Material dialog's scrim view; it is looked up again on every
        // resume.
        val touchOutside = dialog?.window?.decorView?.findViewById<View>(R.id.touch_outside)
        // Setting a click listener replaces any earlier one on that view.
        touchOutside?.setOnClickListener {
            // Set before dismissing so that onDismiss reports tap_outside.
            tappedOutside = true
            if (parentFragment == null) {
                dismiss()
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { window ->
            val initialPadding = view.paddingBottom
            window.decorView.doOnApplyWindowInsets(BottomSheetInsetsListener(window, fragment = this, view, initialPadding))
        }
        // Waits for the first layout so that view.height is measured. Removing the listener first
        // makes setupBottomSheet run only once.
        view.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    setupBottomSheet(view)
                }
            }
        )
    }

    open fun setupBottomSheet(view: View) {
        val bsDialog = dialog as BottomSheetDialog
        // Peek height equals the measured content height; for example, a 600 px view peeks 600 px,
        // so the collapsed state shows all of the content. The cast throws if the dialog is not a
        // BottomSheetDialog.
        bsDialog.behavior.peekHeight = view.height
    }

    fun setDraggable(isDraggable: Boolean) {
        // Does nothing until bottomSheetBehavior has been assigned.
        bottomSheetBehavior?.isDraggable = isDraggable
    }

    /**
     * Reports screenId with screenParamsInitial, both read at call time, with no forced
     * parameters.
     */
    fun manuallyTrackScreenOpen() {
        val initialParams = screenParamsInitial
        val localScreenId = screenId
        lifecycleScope.launch {
            trackBottomSheetOpen(
                this@BaseBottomSheetFragmentDS,
                localScreenId,
                initialParams
            )
        }
    }
}
