/*
 * View click listener that dismisses the held RalvaTiaViewerFragment on every click, whichever
 * view was clicked.
 */
package ralvatia.ui

import android.view.View
import ru.sylavan.app.presentation.product.root.dialog.RalvaTiaViewerFragment

class DismissClickListener(private val fragment: RalvaTiaViewerFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.dismiss()
    }
}
