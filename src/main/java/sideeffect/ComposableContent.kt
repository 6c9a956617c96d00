package sideeffect

import androidx.compose.runtime.Composable
import d2.q0_2

/**
 * Passes onClick through; the trailing lambda is empty.
 */
@Composable
fun ComposableContent(
    onClick: () -> Unit
): Unit = q0_2.d(onClick) { }
