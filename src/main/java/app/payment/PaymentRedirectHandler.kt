package app.payment

import android.net.Uri
import spay.sdk.RedirectActivity

internal class PaymentRedirectHandler(
    private val uri: Uri,
    private val host: ScreenHost,
    private val activity: RedirectActivity,
) : () -> Unit {
    override fun invoke() {
        val url = uri.toString()
        // Matches the scheme and path prefix case-insensitively; any other URI is ignored without
        // forwarding.
        if (url.startsWith("spaysdk://payment", ignoreCase = true)) {
            activity.viewModel.onRedirect(uri)
        }
    }
}
