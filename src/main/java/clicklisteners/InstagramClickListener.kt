/*
 * One listener type serves three unrelated handlers, and kind decides which casts apply to target
 * and payload. Kind, target and payload are fixed at construction, so an instance always takes the
 * same branch.
 */
package clicklisteners

import android.view.View
import ru.sylavan.app.data.model.response.main_page.BannerTapeContent
import ru.sylavan.app.domain.model.more.MoreDataNetworks
import ru.sylavan.app.domain.model.order.Recipient
import ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.bannerDelegate.BrandBannerDelegate

// kind selects the handler: social link, brand banner, or recipient selection
class InstagramClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The callback gets the instagram link, which may be null, plus the literal
                // network name.
                @Suppress("UNCHECKED_CAST")
                (target as (String?, String) -> Unit).invoke(
                    (payload as MoreDataNetworks).instagram,
                    "instagram"
                )
            }
            1 -> {
                val delegate = target as BrandBannerDelegate
                delegate.bannerClickListener.invoke(payload as BannerTapeContent)
            }
            else -> {
                // Every kind other than 0 and 1, such as 2 or -1, lands here and needs a Recipient
                // callback.
                @Suppress("UNCHECKED_CAST")
                (target as (Recipient) -> Unit).invoke(payload as Recipient)
            }
        }
    }
}
