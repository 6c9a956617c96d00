/*
 * Forwards modifier, the expanded flag and content unchanged to BottomSheetSurface.
 */
package app.cake.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun RectangleIconContentWrapper(modifier: Modifier, expanded: Boolean, content: @Composable () -> Unit) {
    BottomSheetSurface(modifier, expanded, content)
}
