/*
 * Draws one SearchResultSkeleton padded with AppPaddings.horizontal and AppPaddings.vertical
 * through f_2.i. Its arity-3 companion instance is wrapped as lambda-4 of
 * ComposableSingletons$SearchScreenSkeletonKt.
 */
package ru.sylavan.app.presentation.search.ds

import kotlin.jvm.internal.Lambda

class SkeletonResultItem(arity: Int) : Lambda<Unit>(arity), (n1.d_2, androidx.compose.runtime.Composer, Int) -> Unit {
    override operator fun invoke(itemScope: n1.d_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.k()) composer.E() else {
            val horizontal = app.theme.AppPaddings.horizontal
            val vertical = app.theme.AppPaddings.vertical
            SearchResultSkeleton(
                androidx.compose.foundation.layout.f_2.i(androidx.compose.ui.d_2.a_2.a, horizontal, vertical),
                composer,
                0,
            )
        }
    }

    companion object {
        @JvmField
        val INSTANCE = SkeletonResultItem(3)
    }
}
