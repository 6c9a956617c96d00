/*
 * On click, casts the screen's view model to SdkViewModel and its navigator to NavigatorImpl, then
 * navigates with ActionNavigationCommand.
 */
package app.payment

import android.view.View

class ActionClickListener5(private val screen: ActionScreen) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = screen.requireViewModel() as SdkViewModel

        when (ActionClickEvent) {
            ActionClickEvent -> (viewModel.navigator as NavigatorImpl).navigate(ActionNavigationCommand)
            else -> Unit
        }
    }
}
