/*
 * Shows errors as Snackbars anchored to a given view instead of as full-screen screens. Most cases
 * look up a string resource and go through showSnackbar. showSnackbar builds a bottom-aligned
 * snackbar with a red failure icon on a translucent dark background and stores it so that
 * dismissSnackBar can close it. The bottom-toolbar state from BottomNavViewModel is read each time
 * a snackbar is created. Cases that only make sense full-screen do nothing here, and an auth
 * failure shows the same dialog and clears the token as the full-screen view does.
 */
package ru.sylavan.app.presentation.base.error

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.sylavan.app.R
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.repository.VpnStatusRepository
import ru.sylavan.app.extension.java.util.replaceIfEmpty
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.snackbar.LinkNavigationParamsWithDestination
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions
import ru.sylavan.app.presentation.snackbar.SnackbarNotificationBuilder
import ru.sylavan.app.presentation.base.dialog.MessageDialog
import app.logout.ForceLogoutCallback

class SnackbarErrorView(
    private val fragmentManager: FragmentManager,
    private val view: View,
    private val networkErrorMessage: Int = R.string.error_network,
    private val unexpectedErrorMessage: Int = R.string.error_unexpected,
    private val bottomNavViewModel: BottomNavViewModel
) : ErrorView, KoinComponent {

    /**
     * Holds only the snackbar shown most recently, because each show overwrites it and
     * dismissSnackBar can reach no other.
     */
    private var snackbar: Snackbar? = null
    /**
     * These dependencies are injected lazily from Koin and resolved on first use.
     */
    private val authTokenInteractor: AuthTokenInteractor by inject()
    private val appNavigator: AppNavigator by inject()
    private val vpnStatusRepository: VpnStatusRepository by inject()

    override fun showNetworkError() {
        // Uses R.string.error_network unless the caller passed another id to the constructor.
        showMessageResource(networkErrorMessage, null)
    }

    override fun showNoGmsError() {
    }

    override fun showNoHmsError() {
    }

    override fun showUnexpectedError(navParams: LinkNavigationParamsWithDestination?) {
        // An active VPN replaces the generic message with the VPN message and keeps navParams.
        if (vpnStatusRepository.isVpnActive()) showCFVPNError(navParams)
        else showMessageResource(unexpectedErrorMessage, navParams)
    }

    override fun showErrorMessage(message: Int, navParams: LinkNavigationParamsWithDestination?) {
        // Shows the text of the passed message id.
        showMessageResource(message, navParams)
    }

    override fun showErrorMessage(
        message: String,
        navParams: LinkNavigationParamsWithDestination?
    ) {
        // The server text is compared with the current localized resource, so it must match
        // exactly; any other text, including an empty one, becomes the standard snackbar.
        if (message == view.resources.getString(R.string.validation_the_quantity_of_items)) {
            // With null navParams both the link and the navigation params are null.
            snackbar = SnackbarNotificationBuilder().fromOptions(
                options = SnackBarMessageOptions.QUANTITY_OF_ITEMS,
                linkOrUrl = navParams?.linkOrUrl
            ).setLeftIcon(R.drawable.ic_novelities)
                .create(
                    view,
                    bottomNavViewModel.isBottomToolbarVisible.value ?: false,
                    navParams?.navParams
                )
            snackbar?.show()
            // The listener runs only for the quantity-of-items case, after the snackbar is shown,
            // and a null listener is skipped.
            productLimitEventListener?.invoke()
        } else showSnackbar(message, navParams)
    }

    override fun showDeprecatedMethodError(
        message: String?,
        navParams: LinkNavigationParamsWithDestination?
    ) {
        // orEmpty turns null into an empty string, so null and empty messages both reach
        // replaceIfEmpty with the deprecated-request text as the fallback.
        showSnackbar(
            message.orEmpty().replaceIfEmpty(view.resources.getString(R.string.error_deprecated_request)),
            navParams = navParams
        )
    }

    override fun showWAFIncorrectRequestError(navParams: LinkNavigationParamsWithDestination?) {
        showMessageResource(R.string.error_waf_incorrect_request, navParams)
    }

    override fun showCFIncorrectRequestError(navParams: LinkNavigationParamsWithDestination?) {
        showMessageResource(R.string.error_cf_incorrect_request, navParams)
    }

    override fun showCFVPNError(navParams: LinkNavigationParamsWithDestination?) {
        showMessageResource(R.string.error_cf_vpn, navParams)
    }

    override fun showAuthFailed() {
        MessageDialog.show(
            fragmentManager,
            MessageDialog.Params(
                null,
                view.resources.getString(R.string.error_auth_failed),
                view.resources.getString(R.string.btn_ok),
                null,
                ForceLogoutCallback,
                cancelable = false
            )
        )
        authTokenInteractor.clearAuthToken()
    }

    override fun showAppNotSupported(navParams: LinkNavigationParamsWithDestination?) {
    }

    override fun toggleVisibility(show: Boolean) {
    }

    private fun showMessageResource(messageId: Int, navParams: LinkNavigationParamsWithDestination?) {
        // Resolved through the view's resources, so the text follows that view's context
        // configuration.
        val string = view.resources.getString(messageId)
        showSnackbar(string, navParams)
    }

    private fun showSnackbar(string: String, navParams: LinkNavigationParamsWithDestination?) {
        // The value is an alpha of 229/255 (about 90% opaque) over the RGB channels of
        // black_1e1e1e, and it is used below as the background colour.
        val textColorInt = Color.argb(
            229,
            Color.red(
                ContextCompat.getColor(
                    view.context,
                    R.color.black_1e1e1e
                )
            ),
            Color.green(
                ContextCompat.getColor(
                    view.context,
                    R.color.black_1e1e1e
                )
            ),
            Color.blue(
                ContextCompat.getColor(
                    view.context,
                    R.color.black_1e1e1e
                )
            )
        )
        // Every snackbar built here gets this same icon and tint.
        val (iconRes: Int, iconTintRes: Int) = R.drawable.ic_failure_ds to R.color.primary_globus_red
        snackbar = SnackbarNotificationBuilder().apply {
            setMessage(string)
            setBackground(R.drawable.btn_rect_secondary)
            setBackgroundColor(textColorInt)
            setMessageTextColorInt(
                ContextCompat.getColor(
                    view.context,
                    R.color.regular_white
                )
            )
            setLeftIcon(iconRes)
            setLeftIconTintColor(ContextCompat.getColor(view.context, iconTintRes))
            setGravity(Gravity.BOTTOM)
        }
            .create(
                view,
                bottomNavViewModel.isBottomToolbarVisible.value ?: false,
                params = navParams
            )
        snackbar?.show()
    }

    /**
     * Does nothing if no snackbar has been shown yet, and the field keeps the reference after
     * dismissal.
     */
    fun dismissSnackBar() {
        snackbar?.run {
            dismiss()
        }
    }

    /**
     * Set by the owner and called only after the quantity-of-items snackbar is shown.
     */
    var productLimitEventListener: (() -> Unit)? = null

    companion object {
        const val SNACKBAR_TEXT_MAX_LINES = 5
    }
}
