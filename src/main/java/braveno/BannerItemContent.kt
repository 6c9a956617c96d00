/*
 * Stores a banner's image URL, title, subtitle and click callback, then renders them through the
 * fragment's BannerItem composable each time it is invoked inside a composition.
 */
package braveno

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.main.promotions.braveno.ds.BraveNoFragmentDS

class BannerItemContent(
    private val fragment: BraveNoFragmentDS,
    private val modifier: Modifier,
    private val itemTitle: String,
    private val subtitle: String,
    private val imageUrl: String,
    private val bannerClickCallback: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) {
    /**
     * The fields are read-only, so every invocation draws the same banner with the same click
     * action.
     */
    @Composable
    operator fun invoke() {
        // The arguments are passed by position, in BannerItem's parameter order.
        fragment.BannerItem(modifier, imageUrl, itemTitle, subtitle, bannerClickCallback)
    }
}
