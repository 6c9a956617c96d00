/*
 * Renders an outlined button with no label that calls onClick.
 */
package sideeffect

import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable

@Composable
fun ComposableContent(
    onClick: () -> Unit
): Unit = OutlinedButton(onClick) { }
