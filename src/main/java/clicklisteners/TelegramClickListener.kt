/*
 * Sends a click to one of three handlers chosen by kind. Target and payload are cast per branch,
 * and their roles swap in the last branch.
 */
package clicklisteners

import android.view.View
import ru.sylavan.app.data.model.response.main_page.BannerTapeContent
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.domain.model.more.MoreDataNetworks
import ru.sylavan.app.presentation.base.list.adapterdelegates.AdditionalReportData
import ru.sylavan.app.presentation.base.list.adapterdelegates.RecipesBlockDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.bannerDelegate.SquareBannerDelegate

// kind selects the handler: social link, square banner, or recipes block "show all"
class TelegramClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The telegram link may be null and goes to the callback together with the literal
                // network name.
                @Suppress("UNCHECKED_CAST")
                (target as (String?, String) -> Unit).invoke(
                    (payload as MoreDataNetworks).telegram,
                    "telegram"
                )
            }
            1 -> {
                // Here target is the delegate and payload is the banner content that its listener
                // receives.
                val delegate = target as SquareBannerDelegate
                delegate.bannerClickListener.invoke(payload as BannerTapeContent)
            }
            else -> {
                // Here target is the recipes block and payload is the delegate, which is the
                // reverse of branch 1.
                val block = target as MainPageContentModel.RecipesBlock
                val delegate = payload as RecipesBlockDelegate
                // The four block fields are passed by position as content type, id, name and
                // position, so their order must follow AdditionalReportData's parameters.
                delegate.showAllListener.invoke(
                    AdditionalReportData(
                        block.contentType,
                        block.functBlockId,
                        block.functBlockName,
                        block.functBlockPosition
                    )
                )
            }
        }
    }
}
