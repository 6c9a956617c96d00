/*
 * Shared function object taking an index, a banner and a float offset, ignoring all three.
 */
package presentation.banner.tape

import ru.sylavan.app.domain.model.CategoryBanner

internal object BannerTapeOnShownNoOp : (Int, CategoryBanner, Float) -> Unit {

    override operator fun invoke(index: Int, banner: CategoryBanner, offset: Float) = Unit
}
