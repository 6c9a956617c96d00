/*
 * A bound callback that calls updateOnRegularError on its receiver fragment each time it is
 * invoked.
 */
package app.home

import ru.sylavan.app.presentation.main.general.home.HomeFragment

class UpdateOnRegularErrorReferenceSecond(
    val receiver: HomeFragment,
) : Function0<Unit> {
    override fun invoke() {
        receiver.updateOnRegularError()
    }
}
