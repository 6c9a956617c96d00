package ru.sylavan.app.presentation.messages.list.ds

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import theme.AppTheme as l1_2
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.Message
import app.theme.AppPaddings

/**
 * Selection checkbox for one message, with its checked state taken from isSelected.
 */
class MessageSelectionCheckbox(
    val messageState: MessageListItem.MessageWithEditState,
    val onSelectionChange: (Message, Boolean) -> Unit,
    changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition only when the changed bits mark all inputs as unchanged and skipping
        // is allowed.
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(start = AppPaddings.checkboxStartPadding)
            val checked = messageState.isSelected
            val colors = d2.c1_2.b(
                d2.d1_2.a(composer),
                l1_2.b(composer).outlineColor,
                l1_2.b(composer).backgroundColor,
                l1_2.b(composer).backgroundColor,
                l1_2.b(composer).accentColor,
                l1_2.b(composer).backgroundColor,
                l1_2.b(composer).onAccentColor
            )
            // The remembered change callback is rebuilt when either captured value changes.
            // Otherwise it would keep toggling a stale message state.
            val invalid = composer.changed(onSelectionChange) or composer.changed(messageState)
            var onCheckedChange = composer.rememberedValue()
            if (invalid || onCheckedChange == Composer.Empty) {
                onCheckedChange = MessageSelectionChange(
                    onSelectionChange = onSelectionChange,
                    messageState = messageState
                )
                composer.updateRememberedValue(onCheckedChange)
            }
            // Passing false disables the checkbox, so taps only change selection through the row
            // click paths.
            d2.g1_2.a(
                checked,
                onCheckedChange as (Boolean) -> Unit,
                modifier,
                false,
                colors,
                composer,
                0
            )
        }
    }
}
