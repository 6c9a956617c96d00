/*
 * Forwards a tap on a big banner to its delegate's click handler, together with the banner content
 * captured at creation.
 */
package ui.banner

import android.view.View
import ru.sylavan.app.data.model.response.main_page.BannerTapeContent
import ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.bannerDelegate.BigBannerDelegate

class BigBannerClickListener(private val delegate: BigBannerDelegate, private val item: BannerTapeContent) : View.OnClickListener {
    override fun onClick(v: View?) {
        delegate.bannerClickListener(item)
    }
}
