/*
 * Handles taps on a universal banner by passing its advertising marking to the delegate's erid
 * handler. A banner with no marking ignores taps.
 */
package ui.banner

import android.view.View
import ru.sylavan.app.data.model.response.main_page.BannerTapeContent
import ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.bannerDelegate.UniversalBannerDelegate

class UniversalBannerClickListener(private val item: BannerTapeContent, private val delegate: UniversalBannerDelegate) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        item.advertisingMarking?.let { delegate.eridClickListener(it) }
    }
}
