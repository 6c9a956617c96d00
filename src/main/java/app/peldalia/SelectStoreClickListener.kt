/*
 * Click handler that sets skipSelection and opens store selection with no preselected id and true
 * as the fourth argument.
 */
package app.peldalia

import android.view.View
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment

class SelectStoreClickListener(private val fragment: PeldaLiaFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.skipSelection = true
        (fragment.appNavigator).navigateToSelectStore(false, null, null, true, fragment.screenId)
    }

}
