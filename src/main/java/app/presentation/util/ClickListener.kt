package app.presentation.util

import android.view.View
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment

// Type 0 expects an AppActivity as target, any other type a PeldaLiaFragment.
class ClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // A wrong target type throws ClassCastException on click.
            0 -> (target as AppActivity).completeUpdate()
            else -> (target as PeldaLiaFragment).viewModel.onNavigateMeClicked.call()
        }
    }
}
