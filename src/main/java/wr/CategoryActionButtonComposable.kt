/*
 * Composable function object that renders SearchBarWithMode with the stored click actions, enabled
 * flag and content as filter actions. searchMode is fixed to false, so every instance shows the
 * bar outside search mode.
 */
package wr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import search.ui.SearchBarWithMode

public class CategoryActionButtonComposable(
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val enabled: Boolean,
    private val content: () -> Unit,
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        SearchBarWithMode(
            primarySearchAction = onPrimaryClick,
            searchMode = false,
            secondarySearchAction = onSecondaryClick,
            filterActions = content,
            enabled = enabled,
        )
    }
}
