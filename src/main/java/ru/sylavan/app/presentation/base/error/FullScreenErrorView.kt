/*
 * Shows errors as a full-screen placeholder by filling one shared InfoView with an icon, a title,
 * a subtitle and an optional refresh button, and reports most of these screens to the analytics
 * callback. Unexpected errors first check the VPN state from the injected repository and switch to
 * the VPN screen when it is active. An auth failure shows a non-cancelable dialog through the
 * FragmentManager instead, then clears the stored token. Each refresh button goes through an open
 * hook with the event "error_update", and that hook does nothing in this class. Visibility is
 * switched separately through toggleVisibility, so binding content does not show the view.
 */
package ru.sylavan.app.presentation.base.error

import androidx.fragment.app.FragmentManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.sylavan.app.R
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.repository.VpnStatusRepository
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.snackbar.LinkNavigationParamsWithDestination
import ru.sylavan.app.presentation.widget.InfoView
import ru.sylavan.app.presentation.base.dialog.MessageDialog
import app.logout.ForceLogoutAction

open class FullScreenErrorView(
    private val fragmentManager: FragmentManager,
    private val infoView: InfoView,
    private val trackScreenOpenEvent: (screen: EcomScreen) -> Unit
) : ErrorView, KoinComponent {
    /**
     * Both dependencies are resolved lazily from Koin on first access, so their bindings must be
     * registered before any method that uses them runs.
     */
    private val authTokenInteractor: AuthTokenInteractor by inject()
    private val vpnStatusRepository: VpnStatusRepository by inject()

    override fun showNetworkError() {
        // The analytics event is sent before any view is bound, so it is recorded even if binding
        // the InfoView throws.
        trackScreenOpenEvent(EcomScreen.STUB_NO_INTERNET)
        infoView.run {
            bindIcon(R.drawable.ic_no_internet)
            bindTitle(R.string.error_network_title)
            bindSubtitle(R.string.error_network_subtitle)
            bindButtonText(R.string.refresh)
            showButton(true)
            updateInfoViewButtonListener(this, "error_update")
        }
    }

    /**
     * This screen sends no analytics event and hides the button, so the user has no retry action
     * here.
     */
    override fun showNoGmsError() {
        infoView.run {
            bindIcon(R.drawable.ic_hard_update)
            bindTitle(R.string.error_no_gms_hms_title)
            bindSubtitle(R.string.error_no_gms_subtitle)
            showButton(false)
        }
    }

    /**
     * Uses the same icon and title as showNoGmsError, and only the subtitle differs.
     */
    override fun showNoHmsError() {
        infoView.run {
            bindIcon(R.drawable.ic_hard_update)
            bindTitle(R.string.error_no_gms_hms_title)
            bindSubtitle(R.string.error_no_hms_subtitle)
            showButton(false)
        }
    }

    override fun showUnexpectedError(navParams: LinkNavigationParamsWithDestination?) {
        // An active VPN takes precedence and shows the VPN screen with its own STUB_VPN event, so
        // each call tracks exactly one event.
        if (vpnStatusRepository.isVpnActive()) showCFVPNError(navParams)
        else {
            trackScreenOpenEvent(EcomScreen.STUB_UNDEFINED)
            infoView.run {
                bindIcon(R.drawable.ic_error)
                bindTitle(R.string.error_unexpected_title)
                bindSubtitle(R.string.error_unexpected_subtitle)
                bindButtonText(R.string.refresh)
                showButton(true)
                updateInfoViewButtonListener(this, "error_update")
            }
        }
    }

    /**
     * The title comes from the caller's resource id, but no analytics event is sent and navParams
     * is ignored.
     */
    override fun showErrorMessage(message: Int, navParams: LinkNavigationParamsWithDestination?) {
        infoView.run {
            bindIcon(R.drawable.ic_error)
            bindTitle(message)
            bindSubtitle(R.string.error_unexpected_subtitle)
            bindButtonText(R.string.refresh)
            showButton(true)
            updateInfoViewButtonListener(this, "error_update")
        }
    }

    override fun showErrorMessage(
        message: String,
        navParams: LinkNavigationParamsWithDestination?
    ) {
        // The string message is discarded, and the call falls through to the generic
        // unexpected-error path, including the VPN check.
        showUnexpectedError()
    }

    override fun showDeprecatedMethodError(
        message: String?,
        navParams: LinkNavigationParamsWithDestination?
    ) {
        // The message is not shown, the subtitle reuses the WAF text, and no event is tracked.
        infoView.run {
            bindIcon(R.drawable.ic_error_big)
            bindTitle(R.string.error_deprecated_method_title)
            bindSubtitle(R.string.error_waf_incorrect_request_subtitle)
            bindButtonText(R.string.refresh)
            showButton(true)
            updateInfoViewButtonListener(this, "error_update")
        }
    }

    override fun showWAFIncorrectRequestError(navParams: LinkNavigationParamsWithDestination?) {
        // The WAF and CF variants below differ from each other only in their tracked event and
        // their text resources.
        trackScreenOpenEvent(EcomScreen.STUB_UNDEFINED_WAF)
        infoView.run {
            bindIcon(R.drawable.ic_error_big)
            bindTitle(R.string.error_waf_incorrect_request_title)
            bindSubtitle(R.string.error_waf_incorrect_request_subtitle)
            bindButtonText(R.string.refresh)
            showButton(true)
            updateInfoViewButtonListener(this, "error_update")
        }
    }

    override fun showCFIncorrectRequestError(navParams: LinkNavigationParamsWithDestination?) {
        trackScreenOpenEvent(EcomScreen.STUB_UNDEFINED_CF)
        infoView.run {
            bindIcon(R.drawable.ic_error_big)
            bindTitle(R.string.error_cf_incorrect_request_title)
            bindSubtitle(R.string.error_cf_incorrect_request_subtitle)
            bindButtonText(R.string.refresh)
            showButton(true)
            updateInfoViewButtonListener(this, "error_update")
        }
    }

    override fun showCFVPNError(navParams: LinkNavigationParamsWithDestination?) {
        trackScreenOpenEvent(EcomScreen.STUB_VPN)
        infoView.run {
            bindIcon(R.drawable.ic_vpn_big)
            bindTitle(R.string.error_cf_vpn_title)
            bindSubtitle(R.string.error_cf_vpn_subtitle)
            bindButtonText(R.string.refresh)
            showButton(true)
            updateInfoViewButtonListener(this, "error_update")
        }
    }

    override fun showAuthFailed() {
        // The dialog is passed ForceLogoutAction and cannot be cancelled, so the user has to use
        // its button.
        MessageDialog.show(
            fragmentManager,
            MessageDialog.Params(
                null,
                infoView.resources.getString(R.string.error_auth_failed),
                infoView.resources.getString(R.string.btn_ok),
                null,
                ForceLogoutAction,
                cancelable = false
            )
        )
        // The token is cleared as soon as the dialog is requested, without waiting for the user to
        // press OK.
        authTokenInteractor.clearAuthToken()
    }

    /**
     * This view has no screen for this case, so the call does nothing.
     */
    override fun showAppNotSupported(navParams: LinkNavigationParamsWithDestination?) {
    }

    override fun toggleVisibility(show: Boolean) {
        // Only the visibility changes, and the content last bound stays in place for the next time
        // the view is shown.
        infoView.visibleOrGone(show)
    }

    // Button click handling is attached by subclasses.
    open fun updateInfoViewButtonListener(infoView: InfoView, event: String) {

    }
}
