/*
 * Draws the skeleton screen. A modifier carrying the theme background and shape b3.e2_2.a,
 * extended with g_2.c, is handed to n1.b_2.a with SearchSkeletonLazyColumn.INSTANCE as content.
 * The companion singleton is wrapped as lambda-1 of the holder object below.
 */
package ru.sylavan.app.presentation.search.ds

import kotlin.jvm.internal.Lambda

class SkeletonSurface(arity: Int) : Lambda<Unit>(arity), (androidx.compose.runtime.Composer, Int) -> Unit {
    override operator fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.k()) composer.E() else {
            composer.v(1551968104)
            val colors = composer.y(app.theme.AppThemeLocal.AppColorsKey)
            composer.J()
            val background = colors.background
            val shape = b3.e2_2.a
            // Only the modifier and the content are set explicitly; the seven slots between them
            // pass null or false, and 0x6000000 and 254 go through unchanged.
            n1.b_2.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.ui.d_2.a_2.a,
                    background,
                    shape,
                ).i(androidx.compose.foundation.layout.g_2.c),
                null, null, false, null, null, null, false,
                SearchSkeletonLazyColumn.INSTANCE,
                composer,
                0x6000000,
                254
            )
        }
    }

    companion object {
        @JvmField
        val INSTANCE = SkeletonSurface(2)
    }
}

/**
 * lambda-1 wraps the two-parameter surface, while lambdas 2 to 4 wrap the three-parameter item
 * lambdas that take n1.d_2. This matches the arity each companion passes to its constructor, 2
 * versus 3.
 */
object `ComposableSingletons$SearchScreenSkeletonKt` {
    internal val `lambda-1`: (androidx.compose.runtime.Composer, Int) -> Unit = p2.a_2(150183790, false, SkeletonSurface.INSTANCE)
    internal val `lambda-2`: (n1.d_2, androidx.compose.runtime.Composer, Int) -> Unit = p2.a_2(845918984, false, SkeletonDividerTop.INSTANCE)
    internal val `lambda-3`: (n1.d_2, androidx.compose.runtime.Composer, Int) -> Unit = p2.a_2(-1218667919, false, SkeletonDividerBottom.INSTANCE)
    internal val `lambda-4`: (n1.d_2, androidx.compose.runtime.Composer, Int) -> Unit = p2.a_2(71564922, false, SkeletonResultItem.INSTANCE)
}
