/*
 * Forwards each boolean it receives to GlobalSnackHolder.updateInsets.
 */
package app.presentation.util

import ru.sylavan.app.presentation.snackbar.GlobalSnackHolder

object InsetsLambda : (Boolean) -> Unit {
    override fun invoke(bool: Boolean) {
        GlobalSnackHolder.updateInsets(bool)
    }
}
