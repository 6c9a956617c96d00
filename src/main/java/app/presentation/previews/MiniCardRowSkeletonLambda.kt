package app.presentation.previews

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.MiniCardRowSkeleton

// Recomposition entry: re-runs the skeleton row with the forced-change flag set.
class MiniCardRowSkeletonLambda(
    private val modifier: Modifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The same modifier captured at creation is reused on every re-run, so changing it needs a new
     * instance.
     */
    override fun invoke(composer: Composer, force: Int) {
        MiniCardRowSkeleton(modifier, composer, updateChangedFlags(changed or 1))
    }
}
