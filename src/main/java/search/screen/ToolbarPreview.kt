/*
 * Two-argument composable wrapper that draws SearchToolbarPreview, passing the stored changed
 * flags with the lowest bit set through updateChangedFlags.
 */
package search.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.search.ds.SearchToolbarPreview

class ToolbarPreview(@JvmField val changedFlags: Int) : Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        SearchToolbarPreview(composer, updateChangedFlags(changedFlags or 1))
    }
}
