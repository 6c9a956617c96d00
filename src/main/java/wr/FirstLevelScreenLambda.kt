/*
 * Stores every argument of one FirstLevelFragmentDS FirstLevelScreen call, so a two-argument
 * function given only a Composer can repeat that call. Each invoke casts the Composer and
 * transforms the two stored flag words with h2.p2_2.i. It then forwards the nineteen screen
 * values, the Composer, both flag words and defaults to the access method, in field order. Nothing
 * is kept between calls; every invoke reads the same fields.
 */
package wr

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem.FirstLevelFragmentDS
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.CategoryRowItem
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.FirstLevelRowDS
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.FirstLevelTrackable
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.Promotion

/**
 * The last three fields are flag words for the target call; all the others are passed through
 * unchanged.
 */
class FirstLevelScreenLambda(
    @JvmField val dataSource: FirstLevelFragmentDS,
    @JvmField val modifier: Modifier,
    @JvmField val onNavigate: kotlin.jvm.functions.Function1<CommonNavigation, kotlin.Unit>,
    @JvmField val sideEffects: kotlinx.coroutines.flow.Flow<CommonSideEffect>,
    @JvmField val isRefreshing: Boolean,
    @JvmField val isLoading: Boolean,
    @JvmField val screenState: zx.e_2,
    @JvmField val onRefresh: kotlin.jvm.functions.Function0<kotlin.Unit>,
    @JvmField val onRetry: kotlin.jvm.functions.Function0<kotlin.Unit>,
    @JvmField val onBackClick: kotlin.jvm.functions.Function0<kotlin.Unit>,
    @JvmField val rows: kotlinx.collections.immutable.ImmutableList<FirstLevelRowDS>,
    @JvmField val onCategoryClick: kotlin.jvm.functions.Function1<CategoryRowItem, kotlin.Unit>,
    @JvmField val onPromotionClick: kotlin.jvm.functions.Function1<Promotion, kotlin.Unit>,
    @JvmField val onBannerClick: kotlin.jvm.functions.Function1<BannerAdvertisingMarkingBusinessEntity, kotlin.Unit>,
    @JvmField val position: Int,
    @JvmField val onPromotionChange: kotlin.jvm.functions.Function3<Int, FirstLevelTrackable, Float, kotlin.Unit>,
    @JvmField val isOffline: Boolean,
    @JvmField val isEmpty: Boolean,
    @JvmField val onDismiss: kotlin.jvm.functions.Function0<kotlin.Unit>,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val defaults: Int,
) : Lambda<Any?>(2), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.Composer
        (changedArg as Number).toInt()
        // Bit 0 of changed is forced on before the transform (a stored 0x10 becomes 0x11), while
        // changed1 is transformed as stored.
        val updatedChanged = h2.p2_2.i(changed or 1)
        val updatedChanged1 = h2.p2_2.i(changed1)
        val defaults = this.defaults
        // The argument order must match the target's parameter list exactly. Several neighbours
        // share a type, such as the Function0 callbacks and the Boolean flags, so a swap would
        // still compile.
        FirstLevelFragmentDS.`_access$FirstLevelScreen`(
            dataSource,
            modifier,
            onNavigate,
            sideEffects,
            isRefreshing,
            isLoading,
            screenState,
            onRefresh,
            onRetry,
            onBackClick,
            rows,
            onCategoryClick,
            onPromotionClick,
            onBannerClick,
            position,
            onPromotionChange,
            isOffline,
            isEmpty,
            onDismiss,
            composer,
            updatedChanged,
            updatedChanged1,
            defaults,
        )
        return kotlin.Unit.a
    }
}
