/*
 * Holds the arguments of one AdultRestrictionScreen call, so the screen can be called again with
 * the same values when recomposition restarts it.
 */
package app.welvanex.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.welvanex.bottomsheet.AdultRestrictionBottomSheetDS
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that recomposes the adult restriction screen of
 * [AdultRestrictionBottomSheetDS] with the captured arguments.
 */
class AdultRestrictionScreenWrapper(
    private val bottomSheet: AdultRestrictionBottomSheetDS,
    private val headerIcon: Modifier,
    private val cornerShape: () -> Unit,
    private val backgroundColor: () -> Unit,
    private val spineColor: Int,
    private val textTopContent: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        return Unit.also {
            // The stored spineColor becomes the changed flags with its lowest bit set through
            // updateChangedFlags. textTopContent goes unchanged into the last int slot.
            bottomSheet.AdultRestrictionScreen(
                headerIcon,
                cornerShape,
                backgroundColor,
                composer,
                updateChangedFlags(spineColor or 0b1),
                textTopContent
            )
        }
    }
}
