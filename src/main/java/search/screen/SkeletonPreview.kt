/*
 * Two-argument composable wrapper that draws SearchResultSkeleton with the stored modifier,
 * passing the stored changed flags with the lowest bit set through updateChangedFlags.
 */
package search.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.search.ds.SearchResultSkeleton

class SkeletonPreview(
    @JvmField val modifier: Modifier,
    @JvmField val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        SearchResultSkeleton(modifier, composer, updateChangedFlags(changedFlags or 1))
    }
}
