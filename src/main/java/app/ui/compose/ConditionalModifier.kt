package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Adds what [modifier] builds on this chain only while [condition] holds.
 */
@Composable
fun Modifier.conditional(condition: Boolean, modifier: @Composable Modifier.() -> Modifier): Modifier =
    if (condition) modifier() else this

/**
 * Adds what [modifier] builds on this chain unless it gives null.
 */
@Composable
fun Modifier.conditionalNonNull(modifier: @Composable Modifier.() -> Modifier?): Modifier =
    modifier() ?: this
