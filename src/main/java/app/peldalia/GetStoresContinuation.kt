/*
 * Suspending step that asks the view model for stores with false and returns that call's result.
 */
package app.peldalia

import ru.sylavan.app.presentation.peldalia.PeldaLiaViewModel

class GetStoresContinuation(
    private val model: PeldaLiaViewModel
) {

    suspend fun invokeSuspend(): Any? {
        return model.getStores(false)
    }
}
