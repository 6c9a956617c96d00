/*
 * Composable content for a text button that stacks a label above a hint in a horizontally centred
 * column. Both strings are fixed at construction. Colours and text styles for the two lines are
 * looked up from AppTheme with the current composer. The RowScope argument is passed in by the
 * caller but does not affect the layout.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.AppTheme
import app.ui.compose.withTestTag

private class MaxQuantityTextButtonContent(
    private val label: String,
    private val hint: String,
) {
    @Composable
    operator fun invoke(
        rowScope: RowScope,
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The label carries the test tag maxQuantityText, so UI tests can locate it; the hint
            // below has no tag.
            Text(
                text = label,
                modifier = Modifier.withTestTag("maxQuantityText"),
                color = AppTheme.b(currentComposer).n,
                style = AppTheme.d(currentComposer).c,
            )
            // The hint takes a different colour and style entry from AppTheme than the label above
            // it.
            Text(
                text = hint,
                color = AppTheme.b(currentComposer).r,
                style = AppTheme.d(currentComposer).k,
            )
        }
    }
}
