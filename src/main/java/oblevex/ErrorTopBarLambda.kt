/*
 * Holds an OblevexFragmentDS, a callback and flags, and calls ErrorTopBar on that fragment each
 * time it is invoked with a Composer.
 */
package oblevex

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.sylavan.app.presentation.main.catalog.productlist.oblevex.OblevexFragmentDS

class ErrorTopBarLambda(
    private val receiver: OblevexFragmentDS,
    private val messageBinding: () -> Unit,
    private val flags: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    // The callback is passed through unchanged; only the flags are reworked, with their lowest bit
    // set.
    receiver.ErrorTopBar(messageBinding, p1, updateChangedFlags(flags or 1))
  }
}
