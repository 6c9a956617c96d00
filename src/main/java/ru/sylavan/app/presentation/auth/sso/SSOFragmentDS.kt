/*
 * Hosts a single sign-on page in a WebView and turns its outcome into app navigation. On view
 * creation the fragment requests the sign-in URL and starts SMS consent. FragmentContent collects
 * the view model's UI state and three event flows, while WebViewAuthorizationScreen loads the URL,
 * catches the callback redirect and hands its code to loginAtSSO. Navigation, failure and
 * completion events then route the user through AuthNavigator to registration, profile screens or
 * the destination from getDestination. An SMS code from the handler created in onCreate is kept in
 * pendingSmsCode and typed into the page by a retrying effect; the window's soft-input mode is
 * swapped while the fragment is resumed.
 */
package ru.sylavan.app.presentation.auth.sso

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.ConfirmationSuccessEvent
import ru.sylavan.app.domain.utils.NotificationsUtils
import app.deeplink.AppError
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.auth.AuthDestination
import ru.sylavan.app.presentation.auth.AuthFlowFragment
import ru.sylavan.app.presentation.navigation.AuthNavigator
import sms.SmsReceiverHandler
import sms.SmsRequestorHandler
import theme.AppTheme
import app.theme.AppDimens
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * SSO (Single Sign-On) autorization screen displayed inside a WebView.
 *
 * Loads the SSO URL from [SSOViewModelDS]; upon successful authorization the
 * backend redirects to the authorization callback URL containing an authorization code.
 * This fragment intercepts that redirect, extracts the code and passes it on.
 */
class SSOFragmentDS : BaseComposeFragmentDS() {

    /**
     * Koin builds the view model with the activity-level view model as its parameter.
     */
    override val viewModel: SSOViewModelDS by viewModel { parametersOf(appActivityViewModel) }
    internal val authNavigator: AuthNavigator by inject()
    private val smsRequestor: SmsRequestorHandler by inject()

    /**
     * Set in onViewCreated and used to hide the keyboard by both stopWebViewInput versions and the
     * focus task; the hide calls are skipped while it is null.
     */
    internal var inputMethodManager: InputMethodManager? = null
    /**
     * The window's soft-input mode saved in onResume and put back in onPause; null when there is
     * nothing to restore.
     */
    private var savedSoftInputMode: Int? = null
    private var smsViewModel: SmsReceiverHandler? = null
    /**
     * Backed by Compose snapshot state, so a code written from the SMS callback recomposes
     * WebViewAuthorizationScreen and restarts the autofill effect.
     */
    internal var pendingSmsCode: String? by mutableStateOf(null)
    /**
     * True from onViewCreated until onDestroyView. The page-finished focus logic checks it both
     * when scheduling a task and when the delayed task runs.
     */
    internal var viewReady: Boolean = false

    override val screenId: EcomScreen
        get() = EcomScreen.AUTHORIZATION_SSO

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The SMS handler receives this fragment and a callback that stores each received code in
        // pendingSmsCode.
        smsViewModel = get {
            parametersOf(this, { code: String -> pendingSmsCode = code })
        }
    }

    /**
     * Returns null when neither source holds a destination; the !! throws if the nav controller
     * has no current back stack entry.
     */
    private fun getDestination(): AuthDestination? {
        // Try getting the destination from the parent AuthFlowFragment first
        (parentFragment as? AuthFlowFragment)?.destination?.let {
            return it
        }

        // Otherwise take it from the current back stack entry's arguments
        return findNavController().currentBackStackEntry!!.arguments
            ?.getParcelable<AuthDestination>("authDestination")
    }

    /**
     * Routes a confirmation result. A complete profile finishes sign-in, a new user goes to
     * registration and an incomplete profile goes to profile editing; any other type is ignored.
     */
    private fun handleAuthNavigaion(event: ConfirmationSuccessEvent) {
        when (event.type) {
            ConfirmationSuccessEvent.Type.PROFILE_COMPLETE -> {
                // With no destination, only the push token is sent, along with whether
                // notifications are enabled; with a destination, authorizeUser runs.
                if (getDestination() == null) {
                    viewModel.sendPushToken(NotificationsUtils.isNotificationEnabled(requireActivity()), screenId)
                } else {
                    viewModel.authorizeUser(screenId)
                }
            }
            ConfirmationSuccessEvent.Type.NEED_TO_REGISTER -> {
                // Reads the isQuickRegistration nav argument, treating a missing bundle or key as
                // false; on both branches a null phone number is passed as an empty string.
                val isQuickRegistration = findNavController().currentBackStackEntry!!.arguments
                    ?.getBoolean("isQuickRegistration", false) ?: false
                if (isQuickRegistration) {
                    authNavigator.navigateToQuickRegistration(
                        findNavController(),
                        phone = event.phoneNumber ?: "",
                        previousScreen = screenId,
                    )
                } else {
                    authNavigator.navigateToProfileNameFilling(
                        findNavController(),
                        event.token,
                        true,
                        phone = event.phoneNumber ?: "",
                        previousScreen = screenId,
                    )
                }
            }
            ConfirmationSuccessEvent.Type.PROFILE_INCOMPLETE -> {
                authNavigator.navigateToProfileEdit(findNavController(), true, previousScreen = screenId)
            }
            else -> Unit
        }
    }

    private fun navigateAfterAuthorization() {
        // Maps the resolved destination to one AuthNavigator call. A null destination just leaves
        // the auth flow, and unlisted destinations do nothing.
        when (val destination = getDestination()) {
            AuthDestination.CHAT -> authNavigator.fromAuthToChat(screenId)
            AuthDestination.PROFILE -> authNavigator.fromAuthToProfile(screenId)
            AuthDestination.PROFILE_PROMOCODES -> authNavigator.fromAuthToProfilePromocodes(screenId)
            AuthDestination.FAVORITES -> authNavigator.fromAuthToFavorites(screenId)
            AuthDestination.CARD -> authNavigator.fromAuthToCard(screenId)
            AuthDestination.MESSAGES -> authNavigator.fromAuthToMessages(screenId)
            AuthDestination.HISTORY -> authNavigator.fromAuthToHistory(screenId)
            is AuthDestination.PersonalPromotion -> authNavigator.fromAuthToPersonalPromotion(
                destination.actionId,
                destination.promoId,
                screenId,
            )
            AuthDestination.MAIN -> authNavigator.fromAuthToMain(
                previousScreen = screenId,
                appActivity = activity as? AppActivity,
            )
            is AuthDestination.ShoppingList -> {
                // The invitation token is posted to the shared activity LiveData before the
                // navigation call is made.
                appActivityViewModel.shoppingListInvitationLiveData.postValue(destination.token)
                authNavigator.fromAuthToShoppingList(screenId)
            }
            null -> authNavigator.backFromAuth()
            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Dispose the composition together with the view tree's lifecycle owner
        (view as ComposeView).setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // Marks the view as usable for the WebView focus checks; onDestroyView clears it again.
        viewReady = true
        super.onViewCreated(view, savedInstanceState)
        // Requests the sign-in URL; the screen loads whatever uiState.url holds.
        viewModel.getSSOUrl()
        inputMethodManager = requireContext().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager?
        viewLifecycleOwner.lifecycleScope.launch {
            // Starts SMS consent in the view lifecycle scope. Cancellation is rethrown so the
            // coroutine still stops with the view. Any other failure is only logged, and the
            // screen carries on without autofill.
            try {
                smsRequestor.sendSmsCode()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "Unable to start SSO SMS consent")
            }
        }
    }

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigation: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // The three event flows are collected against the fragment's lifecycle and start from null
        // before their first emission.
        val authNavigation = viewModel.authNavigation.collectAsStateWithLifecycle(
            initialValue = null,
            lifecycle = lifecycle,
        )
        val authFailed = viewModel.authFailed.collectAsStateWithLifecycle(
            initialValue = null,
            lifecycle = lifecycle,
        )
        val authCompleted = viewModel.authCompleted.collectAsStateWithLifecycle(
            initialValue = null,
            lifecycle = lifecycle,
        )

        // Keyed on the event value, so the handler runs again each time a different confirmation
        // event arrives.
        LaunchedEffect(authNavigation.value) {
            authNavigation.value?.let { event ->
                handleAuthNavigaion(event)
            }
        }

        LaunchedEffect(authFailed.value) {
            // Resetting the flag to false first makes a later true a new key, so this effect runs
            // again. On failure the user goes to the main screen if that was the destination;
            // otherwise they go back out of the auth flow.
            if (authFailed.value == true) {
                viewModel._authFailed.send(false)
                if (getDestination() == AuthDestination.MAIN) {
                    authNavigator.fromAuthToMain(
                        previousScreen = screenId,
                        appActivity = activity as? AppActivity,
                    )
                } else {
                    authNavigator.backFromAuth()
                }
            }
        }

        LaunchedEffect(authCompleted.value) {
            // Uses the same reset as authFailed, then navigates to the resolved destination.
            if (authCompleted.value == true) {
                viewModel._authCompleted.send(false)
                navigateAfterAuthorization()
            }
        }

        AppTheme(darkTheme = false) {
            // Always uses the light theme. Redirects that start with the callback prefix are
            // intercepted and their code goes to loginAtSSO, page errors go to onPageError, and
            // closing leaves the auth flow.
            WebViewAuthorizationScreen(
                url = state.url,
                isLoading = isLoading,
                authorizationCallback = "https://www.shop.example/mobileapp/auth/sso/callback",
                onPageLoaded = {},
                onPageError = { error ->
                    viewModel.onPageError(error)
                },
                onAuthorizationCodeReceived = { code ->
                    viewModel.loginAtSSO(code)
                },
                error = error,
                sideEffect = sideEffect,
                onNavigate = onNavigation,
                onCloseClick = { authNavigator.backFromAuth() },
                onRefresh = onRefresh,
            )
        }
    }

    @Composable
    fun WebViewAuthorizationScreen(
        url: String?,
        isLoading: Boolean = false,
        authorizationCallback: String,
        onPageLoaded: () -> Unit,
        onPageError: (String?) -> Unit,
        onAuthorizationCodeReceived: (String?) -> Unit,
        modifier: Modifier = Modifier,
        error: AppError? = null,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit = {},
        onCloseClick: () -> Unit,
        onRefresh: () -> Unit = {},
    ) {
        val context = LocalContext.current
        // Stays true until the callback redirect is caught. Turning false removes the WebView from
        // the layout and blocks SMS autofill and focus restoring.
        var urlLoaded by remember { mutableStateOf(true) }
        // Once input is stopped this stays false, so later page loads never refocus the page.
        var shouldRestoreFocus by remember { mutableStateOf(true) }
        // The pending delayed focus task, kept so it can be cancelled before a new one is posted
        // or when input stops.
        var loadingCompleteRunnable by remember { mutableStateOf<Runnable?>(null) }

        // Works on this composable's own state. It disables refocusing, cancels the pending focus
        // task, hides the keyboard when the view has a window token, and drops focus.
        fun stopWebViewInput(view: WebView) {
            shouldRestoreFocus = false
            loadingCompleteRunnable?.let { view.removeCallbacks(it) }
            loadingCompleteRunnable = null
            view.windowToken?.let { inputMethodManager?.hideSoftInputFromWindow(it, 0) }
            view.clearFocus()
        }

        // Created once and kept across recompositions. Its client reads the remembered state only
        // when a callback fires, so it always sees current values.
        val webView = remember {
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                applySecuritySettings()
                webViewClient = object : WebViewClient() {

                    override fun onPageFinished(view: WebView?, pageUrl: String?) {
                        super.onPageFinished(view, pageUrl)
                        // Cancels the previous page's focus task first, so at most one task is
                        // pending at a time.
                        loadingCompleteRunnable?.let { this@apply.removeCallbacks(it) }
                        // A new task is posted only while refocusing is allowed, the view exists
                        // and the callback has not been caught. The task also gets the same check
                        // as a predicate, because these flags can change during its delay.
                        loadingCompleteRunnable = if (
                            shouldRestoreFocus &&
                            viewReady &&
                            urlLoaded
                        ) {
                            this@apply.setFocusOnPhoneField(inputMethodManager) {
                                shouldRestoreFocus && viewReady && urlLoaded
                            }
                        } else {
                            null
                        }
                        // onPageLoaded runs after every finished page, whether or not a focus task
                        // was posted.
                        onPageLoaded()
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?,
                    ) {
                        super.onReceivedError(view, request, error)
                        // Only main-frame failures are reported; failed images, scripts and other
                        // subresources are ignored. A null description reaches onPageError as
                        // null.
                        if (request != null && request.isForMainFrame) {
                            val detail = error?.description?.toString()
                            onPageError(detail)
                        }
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?,
                    ): Boolean {
                        // A URL with the callback prefix ends the web flow: the code query
                        // parameter is read, input stops, the WebView is hidden, and true is
                        // returned so the WebView never loads that URL. For example, a trailing
                        // ?code=abc passes abc on. A trailing ?code=, a missing code or a parse
                        // failure all pass null.
                        val currentUrlString = request?.url?.toString()
                        if (currentUrlString != null &&
                            currentUrlString.startsWith(authorizationCallback)
                        ) {
                            val authCode = try {
                                Uri.parse(currentUrlString).getQueryParameter("code")
                            } catch (e: Exception) {
                                null
                            }
                            stopWebViewInput(this@apply)
                            urlLoaded = false
                            if (authCode != null && !authCode.isBlank()) {
                                onAuthorizationCodeReceived(authCode)
                            } else {
                                onAuthorizationCodeReceived(null)
                            }
                            return true
                        }

                        return shouldOverrideUrlLoading(view, url)
                    }
                }
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
            }
        }

        // Tries to autofill the received SMS code into the page, retrying until it succeeds
        val smsCode = pendingSmsCode
        // Restarts whenever the code, URL, WebView or urlLoaded changes, cancelling the running
        // loop. With no code, no URL or a hidden page it returns before the try block, so the code
        // stays pending for a later run.
        LaunchedEffect(smsCode, url, webView, urlLoaded) {
            if (smsCode == null || url.isNullOrBlank() || !urlLoaded) return@LaunchedEffect
            try {
                // Tries up to 120 times, 500 ms apart (about one minute in total), and stops at
                // the first fill that reports success.
                repeat(120) {
                    if (webView.fillSmsCode(smsCode, url)) return@LaunchedEffect
                    delay(500)
                }
            } finally {
                // Runs on success, timeout or cancellation, but clears the code only if it is
                // still the same one. When a newer code restarts the effect, the newer code is
                // kept.
                if (pendingSmsCode == smsCode) {
                    pendingSmsCode = null
                }
            }
        }

        DisposableEffect(webView) {
            // Teardown runs in this order: drop any pending code, stop input, wipe stored web data
            // and cookies, stop loading, swap in a plain client so the custom callbacks no longer
            // fire, then destroy the WebView.
            onDispose {
                pendingSmsCode = null
                stopWebViewInput(webView)
                webView.clearWebViewData()
                webView.stopLoading()
                webView.webViewClient = WebViewClient()
                webView.removeAllViews()
                webView.destroy()
            }
        }

        BasicScreenDS(
            modifier = Modifier.statusBarsPadding(),
            topBarModifier = Modifier,
            topBar = {
                if (!isLoading) {
                    // Shown only when not loading. It stops WebView input before leaving, so the
                    // keyboard and any focus task do not outlive the screen.
                    IconButton(
                        onClick = {
                            stopWebViewInput(webView)
                            onCloseClick()
                        },
                        modifier = Modifier.padding(
                            start = AppDimens.medium,
                            top = AppDimens.medium + AppDimens.medium,
                        ),
                    ) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                }
            },
            containerModifier = Modifier.imePadding(),
            error = error,
            isLoading = isLoading,
            sideEffect = sideEffect,
            onRefreshClick = onRefresh,
            onNavigate = onNavigate,
        ) { padding ->
            if (urlLoaded) {
                // The WebView stays in the layout only while urlLoaded is true.
                Box(modifier = modifier.fillMaxSize()) {
                    AndroidView(
                        factory = { webView },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
                // Loads the URL once it is non-null and again whenever it changes. This effect
                // leaves composition together with the WebView once the callback is caught.
                LaunchedEffect(url, webView) {
                    url?.let { webView.loadUrl(it) }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Saves the current mode, clears only its adjust bits and adds adjust-nothing, which
        // evaluates as (mode and not mask) or nothing. All other mode bits are kept. The window is
        // no longer resized for the keyboard; the container's imePadding applies the inset
        // instead.
        val window = requireActivity().window ?: return
        savedSoftInputMode = window.attributes.softInputMode
        window.setSoftInputMode(
            window.attributes.softInputMode and
                WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST.inv() or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
    }

    override fun onPause() {
        super.onPause()
        // Restores the saved mode once and then forgets it, so a second pause without a resume
        // changes nothing.
        val window = activity?.window ?: return
        savedSoftInputMode?.let { window.setSoftInputMode(it) }
        savedSoftInputMode = null
    }

    override fun onDestroyView() {
        // Makes the focus predicate return false for any task still pending, and drops an unused
        // SMS code along with the view.
        viewReady = false
        pendingSmsCode = null
        super.onDestroyView()
    }

    companion object {
        const val KEY_3 = 1495643835
    }
}

/**
 * The screen's input stop with the composable's focus flag and pending focus task held outside it:
 * focus restoration off, the task cancelled, the keyboard hidden and the WebView's focus cleared.
 */
internal fun stopWebViewInput(
    shouldRestoreFocus: MutableState<Boolean>,
    loadingCompleteRunnable: MutableState<Runnable?>,
    fragment: SSOFragmentDS,
    view: WebView?,
) {
    shouldRestoreFocus.value = false
    loadingCompleteRunnable.value?.let { view?.removeCallbacks(it) }
    loadingCompleteRunnable.value = null
    view?.windowToken?.let { fragment.inputMethodManager?.hideSoftInputFromWindow(it, 0) }
    view?.clearFocus()
}

const val RUSSIAN_PHONE_MASK = "+7 [000] [000]-[00]-[00]"
const val RUSSIAN_PHONE_CODE = "+7"
