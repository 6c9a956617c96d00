/*
 * Wraps the info sheet's ReplacablesManagementInfo call as a (Composer, Int) -> Unit function, so
 * it can be stored and run later with the onDismiss captured at construction.
 */
package app.replaceables

import androidx.compose.runtime.Composer
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementInfoBottomSheetBS

/** Перерисовывает информационный экран управления заменами `ReplacablesManagementInfo()`. */
class ReplaceablesInfoScreenContent(
    private val bottomSheet: ReplaceablesManagementInfoBottomSheetBS,
    private val onDismiss: () -> Unit,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        bottomSheet.ReplacablesManagementInfo(onDismiss = onDismiss)
    }
}
