package app.welvanex.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.counter.ButtonType
import app.counter.LabeledButton
import app.infobanner.TitledInfo
import app.theme.AppPaddings
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R

/**
 * Content of the adult restriction sheet: informer text, then the pickup
 * button (primary) and the cancel button (secondary).
 */
class AdultRestrictionDialogActionsLambda(
    private val changedFlags: Int,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The low bits of changed say whether the caller's inputs may have changed; 0xb keeps the bits
     * of the single changed parameter slot.
     */
    override fun invoke(composer: Composer, changed: Int) {
        return Unit.also {
            // Skip only when the runtime reports the parameter as unchanged and the composer
            // allows skipping; otherwise the whole sheet body is emitted again.
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TitledInfo(null, stringResource(R.string.adult_delivery_informer), 0L, composer, 0, 5)
                Spacer(modifier = Modifier.height(AppPaddings.medium))
                // The flags shift bits from changedFlags into the slot of onConfirm, so an
                // unchanged callback lets the button skip, and 0x180c00 marks the constant
                // arguments as static.
                LabeledButton(
                    null,
                    R.string.choose_pickup,
                    ButtonType.Primary,
                    false,
                    "AdultRestriction_Ok",
                    null,
                    onConfirm,
                    composer,
                    ((changedFlags shl 21) and 0xe000000) or 0x180c00,
                    181
                )
                Spacer(modifier = Modifier.height(AppPaddings.medium))
                // The same scheme as the pickup button, shifted by 18 rather than 21 because
                // onDismiss sits in a different bit position of changedFlags.
                LabeledButton(
                    null,
                    R.string.btn_cancel,
                    ButtonType.Secondary,
                    false,
                    "AdultRestriction_Abort",
                    null,
                    onDismiss,
                    composer,
                    ((changedFlags shl 18) and 0xe000000) or 0x180c00,
                    181
                )
            }
        }
    }
}
