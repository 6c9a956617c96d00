/*
 * Ignores its argument, whatever it is, and refreshes the view model's context.
 */
package app.presentation.util

import ru.sylavan.app.presentation.AppActivity

class UpdateContextLambda(val appActivity: AppActivity) : (Any?) -> Unit {
    override fun invoke(ignored: Any?) {
        appActivity.viewModel.updateContext()
    }
}
