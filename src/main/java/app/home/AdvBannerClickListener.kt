/*
 * Handles a tap on the home screen's advertising banner. It picks one link from the module,
 * preferring the non-blank url over the deep link, and records a banner_click analytics event with
 * that link. It then opens the url through openUrl, or else passes the deep link to the fragment's
 * openAppLink along with its nav controller and a FragmentCallback.
 */
package app.home

import android.view.View
import handlers.FragmentCallback
import androidx.navigation.fragment.findNavController
import ru.sylavan.app.data.model.response.AdvBusinessModule
import ru.sylavan.app.extension.android.app.openUrl
import ru.sylavan.app.presentation.AppLinkData
import ru.sylavan.app.presentation.main.general.home.HomeFragment

class AdvBannerClickListener(
    private val fragment: HomeFragment,
    private val advModule: AdvBusinessModule?
) : View.OnClickListener {
    override fun onClick(view: View) {
        val module = advModule
        // Web URL takes precedence over the deep link
        val link = if (!module?.url.isNullOrBlank()) {
            // The elvis fallback is never reached here, because the url was just checked to be
            // non-blank.
            module?.url ?: ""
        } else {
            module?.link ?: ""
        }
        // With a null module, banner_id becomes the text "null" and link is empty.
        val params = mapOf(
            "funct_block_id" to "adv_module",
            "banner_id" to module?.id.toString(),
            "link" to link,
        )
        fragment.analyticsInteractor.track("banner_click", params, screenId = fragment.screenId)
        // Returning after openUrl keeps the deep link from also being opened when both fields are
        // set.
        if (!module?.url.isNullOrBlank()) {
            val activity = fragment.requireActivity()
            activity.openUrl(module!!.url ?: "")
            return
        }
        // When both url and link are blank, the tap only records analytics and navigates nowhere.
        if (!module?.link.isNullOrBlank()) {
            fragment.openAppLink(
                AppLinkData.DeepLink(module?.link ?: ""),
                fragment.findNavController(),
                FragmentCallback(fragment, 1),
            )
        }
    }
}
