/*
 * Draws the adult restriction sheet header. It passes the captured title and body strings, the
 * adult icon and a small padding to BottomSheetWithStrings, with a shared content lambda as the
 * sheet's slot. It skips work when the changed flags report nothing new.
 */
package app.welvanex.ui

import androidx.compose.runtime.Composer
import app.cake.ui.BottomSheetWithStrings
import app.theme.AppPaddings
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R
import ru.sylavan.app.presentation.welvanex.ds.`ComposableSingletons$UnavailableProductsBottomSheetDSKt`

/**
 * Sheet header with the adult icon, title and body text.
 */
class AdultRestrictionIconLambda(
    private val sheetTitle: String,
    private val sheetBody: String,
    private val titleText: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        return Unit.also {
            // Skips only when the masked bits equal 2, for example changed = 0x2, and the composer
            // is skipping.
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val content: Function2<Composer, Int, Unit> =
                    `ComposableSingletons$UnavailableProductsBottomSheetDSKt`.INSTANCE.`getLambda_1$6_20_0_106020000__prodPlayGmsRelease`()
                // Shifting titleText left by 12 moves its bits 4-6 into 0x70000 and bits 7-9 into
                // 0x380000 (for example, 0x70 becomes 0x70000). Both ranges are kept, and
                // 0x6000000 is added on top.
                val flags = titleText shl 12
                BottomSheetWithStrings(
                    null,
                    null,
                    AppPaddings.small,
                    R.drawable.ic_adult_24,
                    null,
                    sheetTitle,
                    sheetBody,
                    false,
                    content,
                    composer,
                    (0x70000 and flags) or 0x6000000 or (flags and 0x380000),
                    147
                )
            }
        }
    }
}
