/*
 * Sends a click to one of three handlers chosen by kind, with per-branch casts of target and
 * payload. Kind, target and payload never change after construction.
 */
package clicklisteners

import android.view.View
import ru.sylavan.app.data.model.response.main_page.BannerTapeContent
import ru.sylavan.app.domain.model.ModuleButton
import ru.sylavan.app.domain.model.more.MoreDataNetworks
import ru.sylavan.app.presentation.base.list.adapterdelegates.ButtonsModuleDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.bannerDelegate.BrandBannerDelegate

// kind selects the handler: social link, banner marking, or second module button
class VkSocialClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The vkontakte link may be null and is forwarded with the literal network name.
                @Suppress("UNCHECKED_CAST")
                (target as (String?, String) -> Unit).invoke(
                    (payload as MoreDataNetworks).vkontakte,
                    "vkontakte"
                )
            }
            1 -> {
                // Target holds the banner content and payload holds the delegate, unlike the last
                // branch.
                val content = target as BannerTapeContent
                val delegate = payload as BrandBannerDelegate
                // A null advertisingMarking makes the click a no-op, so the erid listener never
                // receives null.
                content.advertisingMarking?.let { marking ->
                    delegate.eridClickListener.invoke(marking)
                }
            }
            else -> {
                // Any kind except 0 and 1 lands here, and the payload must be a ModuleButton.
                val delegate = target as ButtonsModuleDelegate
                delegate.clickListener.invoke(payload as ModuleButton)
            }
        }
    }
}
