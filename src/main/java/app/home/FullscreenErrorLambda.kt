/*
 * Hands an error to the fragment's fullscreen error display. If the argument is null or is not an
 * ErrorWContext, the cast throws ClassCastException.
 */
package app.home

import ru.sylavan.app.presentation.main.general.home.HomeFragment
import ru.sylavan.app.presentation.main.general.home.model.ErrorWContext

class FullscreenErrorLambda(
    private val fragment: HomeFragment,
) : Function1<Any?, Unit> {
    override fun invoke(error: Any?) {
        fragment.showFullscreenError(error as ErrorWContext)
    }
}
