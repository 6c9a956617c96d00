/*
 * Draws the selection checkbox for one message row. The box shows messageState.isSelected, takes
 * its six colors from the app's color composition local, and gets a padded start. The change
 * callback is a MessageSelectionChange that is kept across recompositions.
 */
package ru.sylavan.app.presentation.messages.list.ds

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.AppThemeLocal.AppColorsKey
import ru.sylavan.app.domain.model.Message
import app.theme.AppPaddings

@Composable
fun MessageSelectionCheckbox(
    messageState: MessageListItem.MessageWithEditState,
    onSelectionChange: (Message, Boolean) -> Unit
) {
    val modifier = Modifier.padding(start = AppPaddings.checkboxStartPadding)
    val checked = messageState.isSelected
    val colors = CheckboxDefaults.colors(
        AppColorsKey.current.regularGrey,
        AppColorsKey.current.primaryLvl1,
        AppColorsKey.current.primaryLvl1,
        AppColorsKey.current.regularOrange,
        AppColorsKey.current.primaryLvl1,
        AppColorsKey.current.regularWhite
    )
    // A new callback is created only when onSelectionChange or messageState changes; otherwise
    // Checkbox receives the same instance on every recomposition.
    val onCheckedChange = remember(onSelectionChange, messageState) {
        MessageSelectionChange(
            onSelectionChange = onSelectionChange,
            messageState = messageState
        )
    }
    // The enabled argument is false, so material3 does not call onCheckedChange on taps and draws
    // the box with the disabled colors from the set above.
    Checkbox(
        checked,
        onCheckedChange,
        modifier,
        false,
        colors
    )
}
