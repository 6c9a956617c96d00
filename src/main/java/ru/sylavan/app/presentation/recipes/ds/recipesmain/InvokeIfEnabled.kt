/*
 * Runs action only when enabled is true. Although declared suspend, it never suspends.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

suspend fun invokeIfEnabled(
    enabled: Boolean,
    action: () -> Unit,
) {
    if (enabled) {
        action()
    }
}
