/*
 * Lays out the rows of a FirstLevelFragmentDS as a four-argument function. Its untyped arguments
 * are cast to m1.j_2, m1.r1_2, Composer and Int. From the flags it either calls composer.E() or
 * takes the build path. That path reads a cell height from the data source and prepares three
 * Modifier states: one toolbar maximum and two cell-height minimums. It wraps a
 * FirstLevelRowsContent holding those states and all row callbacks, and passes it with the refresh
 * flag and callback to gx.x_2.a. Constructor fields stay fixed per instance; only the invoke
 * arguments vary between calls.
 */
package wr

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem.FirstLevelFragmentDS
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.CategoryRowItem
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.FirstLevelRowDS
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.FirstLevelTrackable
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.Promotion

/**
 * Holds everything one content call needs; changed feeds the flag word given to gx.x_2.a, while
 * changed1 travels on unchanged to FirstLevelRowsContent.
 */
class BasicScreenContent(
    @JvmField val dataSource: FirstLevelFragmentDS,
    @JvmField val isRefreshing: Boolean,
    @JvmField val onRefresh: kotlin.jvm.functions.Function0<kotlin.Unit>,
    @JvmField val changed: Int,
    @JvmField val rows: kotlinx.collections.immutable.ImmutableList<FirstLevelRowDS>,
    @JvmField val onCategoryClick: kotlin.jvm.functions.Function1<CategoryRowItem, kotlin.Unit>,
    @JvmField val onBannerClick: kotlin.jvm.functions.Function1<BannerAdvertisingMarkingBusinessEntity, kotlin.Unit>,
    @JvmField val onPromotionChange: kotlin.jvm.functions.Function3<Int, FirstLevelTrackable, Float, kotlin.Unit>,
    @JvmField val position: Int,
    @JvmField val onPromotionClick: kotlin.jvm.functions.Function1<Promotion, kotlin.Unit>,
    @JvmField val changed1: Int,
) : Lambda<Any?>(4), kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scopeArg: Any?, paddingsArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Only the type is checked here: the cast result is unused, and an argument of another
        // type throws ClassCastException.
        scopeArg as m1.j_2
        val innerPaddings = paddingsArg as m1.r1_2
        val composer = composerArg as androidx.compose.runtime.Composer
        val changedFlags = (changedArg as Number).toInt()
        // Check the paddings for changes only when the caller did not report their state
        val dirty = if ((changedFlags and 0x70) == 0) {
            // When bits 0x70 are clear, 32 or 16 is added depending on composer.L; with
            // changedFlags 0 the result is 32 or 16.
            changedFlags or (if (composer.L(innerPaddings)) 32 else 16)
        } else {
            changedFlags
        }
        // Mask 0x2d1 keeps bits 0, 4, 6, 7 and 9, and 144 is bits 4 and 7 alone. For example,
        // changedFlags 128 with composer.L false gives dirty 144, so if composer.k() is true only
        // composer.E() runs. With composer.L true, dirty is 160, which masks to 128, so the
        // content is built.
        if ((dirty and 0x2d1) == 144 && composer.k()) {
            composer.E()
        } else {
            val dataSource = this.dataSource
            // Read on every build pass before the states, because the two minimum-height states
            // depend on it.
            val cellHeight = FirstLevelFragmentDS.`_access$getCellHeight_chRvn1I`(dataSource, composer, 8)
            val empty = androidx.compose.runtime.Composer.a_2.a

            // Built only when composer.w() returns the very object held in empty (an identity
            // check), then handed to composer.q; unlike the other two states, it does not depend
            // on cellHeight.
            var toolbarMaxHeight = composer.w()
            if (toolbarMaxHeight === empty) {
                toolbarMaxHeight = h2.u3_2.e(
                    androidx.compose.foundation.layout.g_2.f(
                        androidx.compose.foundation.layout.f_2.j(Modifier, ux.h_2.i, 0.0f, 2)
                            .then(androidx.compose.foundation.layout.g_2.a),
                        mx.a_2.a,
                    ),
                    h2.k4_2.a,
                )
                composer.q(toolbarMaxHeight)
            }
            val toolbarMaxHeightState = toolbarMaxHeight as androidx.compose.runtime.MutableState<Modifier>

            val toolbarCellHeightChanged = composer.L(r4.e_2(cellHeight))
            var toolbarMinHeight = composer.w()
            // Replaced not only on the sentinel but also whenever composer.L returns true for the
            // wrapped cellHeight.
            if (toolbarCellHeightChanged || toolbarMinHeight === empty) {
                toolbarMinHeight = h2.u3_2.e(androidx.compose.foundation.layout.g_2.c(Modifier, cellHeight), h2.k4_2.a)
                composer.q(toolbarMinHeight)
            }
            val toolbarMinHeightState = toolbarMinHeight as androidx.compose.runtime.MutableState<Modifier>

            // A second composer.L call with the same argument guards the content state separately
            // from the toolbar one.
            val contentCellHeightChanged = composer.L(r4.e_2(cellHeight))
            var contentMinHeight = composer.w()
            if (contentCellHeightChanged || contentMinHeight === empty) {
                contentMinHeight = h2.u3_2.e(
                    androidx.compose.foundation.layout.g_2.c(androidx.compose.foundation.layout.g_2.a, cellHeight),
                    h2.k4_2.a,
                )
                composer.q(contentMinHeight)
            }
            val contentMinHeightState = contentMinHeight as androidx.compose.runtime.MutableState<Modifier>

            // Only this modifier carries innerPaddings; the rows receive the three height states
            // instead.
            val contentModifier = androidx.compose.foundation.layout.f_2.g(
                androidx.compose.foundation.layout.g_2.c,
                innerPaddings,
            )
            // The fixed integer key and composer go with the FirstLevelRowsContent instance; the
            // resulting content is passed on, not invoked here.
            val content = p2.c_2.b(
                1940001068,
                composer,
                FirstLevelRowsContent(
                    dataSource,
                    rows,
                    toolbarMaxHeightState,
                    toolbarMinHeightState,
                    onCategoryClick,
                    onBannerClick,
                    onPromotionChange,
                    position,
                    contentMinHeightState,
                    onPromotionClick,
                    changed1,
                ),
            )
            // The flag word combines changed shifted right 12 and masked to 0xe, the constant
            // 0x6000, and changed shifted right 15 and masked to 0x70; for example, changed 0x2000
            // gives 0x6002.
            gx.x_2.a(
                isRefreshing,
                onRefresh,
                contentModifier,
                null,
                content,
                composer,
                ((changed shr 12) and 0xe) or 0x6000 or ((changed shr 15) and 0x70),
                8,
            )
        }
        return kotlin.Unit.a
    }
}
