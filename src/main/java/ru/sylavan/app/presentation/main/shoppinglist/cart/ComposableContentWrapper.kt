/*
 * Adapts a composable lambda into a plain (Composer, Int) function, so it can fill a composable
 * content slot and either run the lambda or skip its group.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.functions.Function2

private class ComposableContentWrapper(
    private val content: ComposableLambda
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (changed and 0x000b != 0x0002 || !composer.skipping) {
            // The lambda always receives a fixed changed value of 6, not the incoming one.
            content.invoke(composer, 0x0006)
        } else {
            // For example, changed = 6 gives 6 and 11 = 2, so a skipping composer lands here and
            // content is not run.
            composer.skipToGroupEnd()
        }
    }
}
