package app.presentation.util

import ru.sylavan.app.presentation.AppActivity

class UpdateContextLambda(val appActivity: AppActivity) : (Void?) -> Unit {
    override fun invoke(it: Void?) {
        // Ignores its argument; every call refreshes the context.
        appActivity.viewModel.updateContext()
    }
}
