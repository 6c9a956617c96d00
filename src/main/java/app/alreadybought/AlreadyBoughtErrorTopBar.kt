package app.alreadybought

import androidx.compose.runtime.Composer
import h2.p2_2
import ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds.AlreadyBoughtFragmentDS

// Recomposes the fragment's error top bar with its updated changed flags.
class AlreadyBoughtErrorTopBar(
    val fragmentDs: AlreadyBoughtFragmentDS,
    val onError: () -> Unit,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Setting the lowest bit of the changed flags forces this recomposition to run instead of
        // being skipped.
        AlreadyBoughtFragmentDS.`_access$ErrorTopBar`(fragmentDs, onError, composer, p2_2.i(changedFlags or 1))
    }
}
