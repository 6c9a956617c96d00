/*
 * Sends a click to one of four handlers chosen by kind, casting target and payload to the types
 * that branch expects. A mismatch throws ClassCastException only when the click happens, not at
 * construction.
 */
package clicklisteners

import android.view.View
import ru.sylavan.app.data.model.response.main_page.BannerTapeContent
import ru.sylavan.app.domain.modalalert.model.ModalAlertInfo
import ru.sylavan.app.domain.model.ModuleButton
import ru.sylavan.app.domain.model.more.MoreDataNetworks
import ru.sylavan.app.extension.android.app.openUrl
import ru.sylavan.app.presentation.base.list.adapterdelegates.ButtonsModuleDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.bannerDelegate.BigBannerDelegate
import ru.sylavan.app.presentation.modalalert.ModalAlertFragment

// kind selects the handler: social link, banner marking, modal alert URL, or first module button
class SocialBannerClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The facebook link may be null and is passed on as is, tagged with the literal
                // network name.
                @Suppress("UNCHECKED_CAST")
                (target as (String?, String) -> Unit).invoke(
                    (payload as MoreDataNetworks).facebook,
                    "facebook"
                )
            }
            1 -> {
                // Unlike the other branches, target holds the banner content and payload holds the
                // delegate.
                val content = target as BannerTapeContent
                val delegate = payload as BigBannerDelegate
                // When advertisingMarking is null the click does nothing, so the erid listener
                // only receives non-null markings.
                content.advertisingMarking?.let { marking ->
                    delegate.eridClickListener.invoke(marking)
                }
            }
            2 -> {
                val fragment = target as ModalAlertFragment
                val info = payload as ModalAlertInfo
                // If the fragment is not attached, activity is null and no URL is opened.
                fragment.activity?.openUrl(info.url)
            }
            else -> {
                // Every kind above 2, and any negative kind, reaches this branch.
                val delegate = target as ButtonsModuleDelegate
                delegate.clickListener.invoke(payload as ModuleButton)
            }
        }
    }
}
