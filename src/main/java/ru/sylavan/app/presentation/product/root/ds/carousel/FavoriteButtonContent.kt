/*
 * Composable content for the add-to-favorite button on a carousel card: it builds a modifier that
 * is tagged for tests, padded, sized and aligned, and it draws CarouselIconContent inside the
 * button. Clicks go through AdultRestrictedClickAction, so the badge callback is reached only by
 * way of the adult check and BadgeClickAction. The click object is kept in the composer across
 * recompositions and rebuilt only when the check, the cache data or the callback changes.
 */
package ru.sylavan.app.presentation.product.root.ds.carousel

import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import app.ui.compose.withTestTag as imageView
import app.theme.AppDimens as Sizes
import app.theme.AppPaddings as Spacing

internal class FavoriteButtonContent(
    private val isAdultCheck: ((IsAdultSpecified, () -> Unit) -> Boolean)?,
    private val cacheData: ProductEntityWithBadgeCacheData,
    private val onBadgeClick: (ProductEntityWithBadgeCacheData) -> Unit,
    private val flags: Int,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        if ((changed and 0xb) == 2 && composer.k()) {
            composer.E()
        } else {
            // The modifier chain starts from the imageViewAddToFavorite test tag. It then takes
            // Spacing.topPadding and Spacing.endPadding in the second and third padding slots,
            // with zeros on either side, and finally applies the Sizes.iconButton value.
            val modifier = androidx.compose.foundation.layout.g_2.g(
                androidx.compose.foundation.layout.f_2.l(
                    androidx.compose.ui.d_2.a_2.a.imageView("imageViewAddToFavorite"),
                    0.0f,
                    Spacing.topPadding,
                    Spacing.endPadding,
                    0.0f,
                    9
                ),
                Sizes.iconButton
            )
            val alignment = u2.b_2.a_2.d
            val alignedModifier = androidx.compose.foundation.layout.b_2.a.d(modifier, alignment)

            // The click action is remembered until one of its inputs changes
            val inputsChanged = composer.L(isAdultCheck) or composer.L(cacheData) or composer.L(onBadgeClick)
            // The three change flags are joined with or rather than ||, so composer.L runs for
            // every input on each pass instead of stopping at the first true result.
            var onClick = composer.w()
            // A new action is made when any input changed or when the value read back is
            // Composer.a_2.a; otherwise the earlier instance is reused and the button keeps
            // receiving the same object.
            if (inputsChanged || onClick === androidx.compose.runtime.Composer.a_2.a) {
                onClick = AdultRestrictedClickAction(
                    isAdultCheck = isAdultCheck,
                    cacheData = cacheData,
                    onBadgeClick = onBadgeClick,
                )
                composer.q(onClick)
            }

            // The kept value is cast to () -> Unit for the button, and the icon content is wrapped
            // by p2.c_2.b around a new CarouselIconContent built from this button's flags.
            d2.b2_2.a(
                onClick as () -> Unit,
                alignedModifier,
                false,
                null,
                p2.c_2.b(
                    1783631282,
                    composer,
                    CarouselIconContent(flags)
                ),
                composer,
                196608,
                28
            )
        }
    }
}
