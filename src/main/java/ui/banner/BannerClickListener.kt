/*
 * Sends a banner tap to the click handler of the adapter delegate that built the listener. Variant
 * 0 treats the item as personal banner content for a big alone banner delegate. Any other value
 * treats it as a smart banner and passes a fixed link plus the banner's content type, heading and
 * analytic params.
 */
package ui.banner

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.data.model.response.main_page.PersonalBannerContent
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.bannerDelegate.BigAloneBannerDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.bannerDelegates.SmartBannerDelegates

class BannerClickListener(
    private val delegate: AdapterDelegate<*>,
    private val item: Any,
    private val variant: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The variant tells which delegate type this listener was created for.
        when (variant) {
            // The casts are checked only on tap, so a delegate or item that does not match the
            // variant throws ClassCastException then.
            0 -> (delegate as BigAloneBannerDelegate).personalBannerClickListener(item as PersonalBannerContent)
            else -> {
                val item = item as MainPageContentModel.SmartBanner
                (delegate as SmartBannerDelegates).bannerClickListener(
                    "shop.example://profile", item.contentType, item.heading, item.analyticParams
                )
            }
        }
    }
}
