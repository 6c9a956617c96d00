/*
 * Draws one skeleton bar. Its modifier gets AppPaddings.horizontal through f_2.j and
 * AppPaddings.vertical in the fourth slot of f_2.l with flag 7, is sized with
 * skeletonBottomHeight, and is combined in y2.g_2.a with a shape from s1.h_2.a(cornerRadius). The
 * result then passes through CameraModifiers.shimmer and into m1.h_2.a.
 */
package ru.sylavan.app.presentation.search.ds

import kotlin.jvm.internal.Lambda

class SkeletonDividerBottom(arity: Int) : Lambda<Unit>(arity), (n1.d_2, androidx.compose.runtime.Composer, Int) -> Unit {
    override operator fun invoke(itemScope: n1.d_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The mask is 0x51 here because the item scope adds a parameter. For example, changed of
        // 16 or 18 both give 16 and allow the skip branch, while 17 gives 17 and does not.
        if ((changed and 0x51) == 16 && composer.k()) composer.E() else {
            val padding = app.theme.AppPaddings.horizontal
            m1.h_2.a(
                camera.CameraModifiers.shimmer(
                    y2.g_2.a(
                        androidx.compose.foundation.layout.g_2.c(
                            androidx.compose.foundation.layout.f_2.l(
                                androidx.compose.foundation.layout.f_2.j(androidx.compose.ui.d_2.a_2.a, padding, 0.0f, 2),
                                0.0f, 0.0f, 0.0f, app.theme.AppPaddings.vertical, 7
                            ),
                            app.theme.AppDimens.skeletonBottomHeight
                        ).i(androidx.compose.foundation.layout.g_2.a),
                        s1.h_2.a(app.theme.AppDimens.cornerRadius)
                    ),
                    composer,
                ),
                composer,
                0,
            )
        }
    }

    companion object {
        @JvmField
        val INSTANCE = SkeletonDividerBottom(3)
    }
}
