/*
 * Base Fragment whose UI is drawn entirely by Compose, which logs a screen view and routes shared
 * navigation commands. Subclasses supply the screen id, the composable content and handling for
 * their own destinations. onCreate logs the screen view only on a fresh creation. onCreateView
 * hosts fragmentContent in a ComposeView. handleNavigation turns each shared CommonNavigation case
 * into an activity call, an AppNavigator call or an analytics event, and hands every other case to
 * handleLocalNavigation. The Koin-injected AppNavigator and the activity-scoped
 * AppActivityViewModel are the state shared with other screens.
 */
package ru.sylavan.app.designsystem.base

import sideeffect.trackCommittedScreenView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.trackArrowBackNavigationClick
import ru.sylavan.app.domain.analytics.trackXCloseNavigationClick
import ru.sylavan.app.extension.android.app.openUrl
import ru.sylavan.app.extension.android.app.openByBrowser
import ru.sylavan.app.extension.android.app.dialPhone
import ru.sylavan.app.extension.android.app.openNotificationSettings
import ru.sylavan.app.extension.androidx.fragment.app.handleUrlOrDeeplink
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.auth.sso.goToAuthAlert
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.stores.model.StoresDest
import ru.sylavan.app.util.CrashReporter

abstract class BaseComposeFragment : Fragment(), KoinComponent {

    /**
     * Null means no screen-view event in onCreate, and null is passed to the back and close
     * analytics and to the message-list navigation.
     */
    open fun getScreenId(): EcomScreen? = null

    /**
     * Resolved lazily from Koin on first access, not at construction.
     */
    val appNavigator: AppNavigator by inject()

    /**
     * Scoped to the host activity, so every fragment in that activity sees the same instance;
     * deeplink handling and the context-change branch read it.
     */
    val appActivityViewModel by activityViewModel<AppActivityViewModel>()

    private val analyticsInteractor: AnalyticsInteractor by inject()

    // View models of this fragment are created without default extras
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means the fragment is new rather than restored, so the screen view is
        // counted once and not again after recreation.
        if (savedInstanceState == null) {
            getScreenId()?.let { screenId ->
                lifecycleScope.launch {
                    // Runs in lifecycleScope, so the coroutine is cancelled if the fragment is
                    // destroyed first.
                    trackCommittedScreenView(this@BaseComposeFragment, screenId)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx = requireContext()
        return ComposeView(ctx).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so
            // the content does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Subclass content is composed here each time a view is created.
                fragmentContent()
            }
        }
    }

    @Composable
    abstract fun fragmentContent()

    /**
     * Shared destinations are handled here, so subclasses only deal with the cases that reach
     * handleLocalNavigation.
     */
    fun handleNavigation(destination: CommonNavigation) {
        when (destination) {
            is CommonNavigation.Back -> {
                // Back and Close pop the same way but log different analytics events tagged with
                // the current screen id.
                analyticsInteractor.trackArrowBackNavigationClick(getScreenId())
                // With no attached activity the back press is skipped silently.
                getActivity()?.onBackPressed()
            }
            is CommonNavigation.Close -> {
                analyticsInteractor.trackXCloseNavigationClick(getScreenId())
                getActivity()?.onBackPressed()
            }
            is CommonNavigation.ToDeviceNotificationsSettings -> {
                getActivity()?.let {
                    it.openNotificationSettings()
                }
            }
            is CommonNavigation.ToAuthFlow -> {
                // The alert is shown in the child fragment manager; the lambda passed to it opens
                // the auth flow with false.
                goToAuthAlert(childFragmentManager) {
                    appNavigator.navigateToAuthFlow(false)
                }
            }
            is CommonNavigation.HandleUrl -> {
                getActivity()?.let {
                    it.openUrl(destination.url)
                }
            }
            is CommonNavigation.OpenInBrowser -> {
                getActivity()?.let {
                    it.openByBrowser(destination.url)
                }
            }
            is CommonNavigation.HandleUrlOrDeeplink -> {
                // Unlike the getActivity branches, requireActivity throws when detached;
                // previousScreen is fixed to MORE whatever getScreenId returns, and errors go to
                // NoOpErrorHandler, which ignores them.
                handleUrlOrDeeplink(
                    linkOrUrl = destination.urlOrDeeplink,
                    activity = requireActivity(),
                    childFragmentManager = childFragmentManager,
                    appViewModel = appActivityViewModel,
                    appNavigator = appNavigator,
                    previousScreen = EcomScreen.MORE,
                    exceptionBlock = NoOpErrorHandler()
                )
            }
            is CommonNavigation.ToMainWithReset -> {
                appNavigator.navigateToMainFlowWithReset()
            }
            is CommonNavigation.ToFAQFlow -> {
                appNavigator.navigateToFaqFlow(
                    isCategoryDetailed = destination.isCategoryDetailed,
                    topicItem = destination.topicItem
                )
            }
            is CommonNavigation.ToChat -> {
                appNavigator.navigateToChat()
            }
            is CommonNavigation.ToMessageList -> {
                appNavigator.navigateToMessageList(previousScreen = getScreenId())
            }
            is CommonNavigation.ToChangeContex -> {
                // Null both when no snapshot is cached and when the snapshot has no selected
                // receiving method.
                val activeReceivingMethod = appActivityViewModel.cachedContextSnapshot?.getSelectedReceivingMethod()
                if (activeReceivingMethod != null) {
                    // Always reported as coming from PROFILE_REVIEW and always returns to main
                    // afterwards.
                    appNavigator.navigateToPeldaLia(
                        previousScreen = EcomScreen.PROFILE_REVIEW,
                        selectedReceivingMethod = activeReceivingMethod,
                        navigateToMain = true
                    )
                } else {
                    // Without a receiving method nothing is navigated; the problem is only logged,
                    // not thrown.
                    CrashReporter.logException(
                        t = Exception(
                            "appActivityViewModel.sharedContext.value?.selectedReceivingMethod is null " +
                                    "ProfileReviewContract.SideEffect.NavigateToChangeContex " +
                                    "ProfileReviewFragment"
                        )
                    )
                }
            }
            is CommonNavigation.ToPeldaLia -> {
                // Both the receiving method and the navigateToMain flag come from the destination.
                appNavigator.navigateToPeldaLia(
                    selectedReceivingMethod = destination.receivingMethod,
                    navigateToMain = destination.navigateToMain
                )
            }
            is CommonNavigation.DialPhone -> {
                getActivity()?.let {
                    it.dialPhone(destination.phone)
                }
            }
            is CommonNavigation.ToFeedbackFlow -> {
                appNavigator.navigateToFeedbackFlow()
            }
            is CommonNavigation.ToStoresFlow -> {
                // Always opens the store list, whatever else the destination holds.
                appNavigator.navigateToStoresFlow(StoresDest.STORES_LIST)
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
            else -> handleLocalNavigation(destination)
        }
    }

    /**
     * Receives every CommonNavigation not matched above.
     */
    abstract fun handleLocalNavigation(localDestination: CommonNavigation)
}
