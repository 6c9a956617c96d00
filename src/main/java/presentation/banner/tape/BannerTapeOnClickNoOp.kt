/*
 * Shared function object that accepts a banner and does nothing.
 */
package presentation.banner.tape

import ru.sylavan.app.domain.model.CategoryBanner

internal object BannerTapeOnClickNoOp : (CategoryBanner) -> Unit {

    override operator fun invoke(banner: CategoryBanner) = Unit
}
