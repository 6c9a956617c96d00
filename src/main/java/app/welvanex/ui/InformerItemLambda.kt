/*
 * Renders the footer item of a lazy list. When the captured text is non-empty, it shows that text
 * through TitledInfo with medium padding and the theme's regular grey. When the text is null or
 * empty, the item emits nothing.
 */
package app.welvanex.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.infobanner.TitledInfo
import app.theme.AppThemeLocal.AppColorsKey
import app.theme.AppPaddings
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * List footer: renders [TitledInfo] when [dataListRecycler] is not empty.
 */
class InformerItemLambda(
    private val dataListRecycler: String?,
    private val shouldPollPointsBalance: Int,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        return Unit.also {
            // Masking with 0x51 and comparing to 16 skips only when, for example, changed = 0x10
            // and the composer is skipping.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else if (!dataListRecycler.isNullOrEmpty()) {
                val modifier = Modifier.padding(AppPaddings.medium)
                composer.startReplaceableGroup(1551968104)
                // The colours come from the AppColorsKey composition local, read inside its own
                // replaceable group.
                val colors = composer.consume(AppColorsKey)
                composer.endReplaceableGroup()
                // The flag argument moves bits 10-12 of shouldPollPointsBalance into 0x70; for
                // example, 0x1C00 shr 6 gives 0x70.
                TitledInfo(
                    modifier,
                    dataListRecycler,
                    colors.regularGrey,
                    composer,
                    (shouldPollPointsBalance shr 6) and 0x70,
                    0
                )
            }
        }
    }
}
