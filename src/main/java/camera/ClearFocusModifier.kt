/*
 * Builds a modifier that runs a ClearFocusAction on the first touch of each gesture. It keeps the
 * ClearFocusSuspend block in the composer's remembered slot, so the block is rebuilt only when the
 * action changes.
 */
package camera

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import ru.sylavan.app.presentation.widget.quantitypicker.designsystem.ClearFocusAction

class ClearFocusModifier: (Modifier, Composer, Int) -> Modifier {
    val action: ClearFocusAction
    constructor(action: ClearFocusAction) {
        this.action = action
    }

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Start and end must pair around the remembered value so the slot stays at the same place
        // in the composition.
        composer.startReplaceableGroup(-1048764442)
        val actionChanged = composer.changed(action)
        var block = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, as on the first composition.
        if (actionChanged || block === Composer.Empty) {
            block = ClearFocusSuspend(action)
            composer.updateRememberedValue(block)
        }
        val result = modifier.pointerInput(Unit, block as ClearFocusSuspend)
        composer.endReplaceableGroup()
        return result
    }
}
