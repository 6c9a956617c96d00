/*
 * Suspending step that passes the given context to updateAddressesWithEmptyCoordinates and returns
 * whatever that call returns.
 */
package app.peldalia

import ru.sylavan.app.domain.model.LkContext
import ru.sylavan.app.presentation.peldalia.PeldaLiaViewModel

class UpdateAddressesContinuation(
    private val model: PeldaLiaViewModel,
    private val context: LkContext
) {

    suspend fun invokeSuspend(): Any? {
        return model.contextInteractor.updateAddressesWithEmptyCoordinates(context)
    }
}
