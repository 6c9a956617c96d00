/*
 * Forwards each back click to the fragment's view model as BackClickAction, casting vm to
 * BackScreenViewModel.
 */
package app.payment

import android.view.View

internal class BackClickListener(
    @JvmField val fragment: BackScreenFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        (fragment.vm as BackScreenViewModel).onAction(
            BackClickAction
        )
    }
}
