/*
 * A bound callback that runs the fragment's updateOnRegularError each time it is invoked.
 */
package app.home

import ru.sylavan.app.presentation.main.general.home.HomeFragment

class UpdateOnRegularErrorReference(
    val receiver: HomeFragment,
) : Function0<Unit> {
    override fun invoke() {
        receiver.updateOnRegularError()
    }
}
