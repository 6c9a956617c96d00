package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppPaddings

/**
 * The filter row's switch; trackColor fills the unchecked track, so a partly selected node shows
 * green while staying off.
 */
@Composable
fun ToggleItem(trackColor: Color, value: Boolean, onValueChange: (Boolean) -> Unit) {
    Switch(
        checked = value,
        onCheckedChange = onValueChange,
        modifier = Modifier.padding(end = AppPaddings.endPadding),
        colors = SwitchDefaults.colors(uncheckedTrackColor = trackColor),
    )
}
