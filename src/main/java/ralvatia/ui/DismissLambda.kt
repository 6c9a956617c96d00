/*
 * No-argument function object that dismisses the held RalvaTiaViewerFragment each time it is
 * invoked.
 */
package ralvatia.ui

import ru.sylavan.app.presentation.product.root.dialog.RalvaTiaViewerFragment

class DismissLambda(private val fragment: RalvaTiaViewerFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismiss()
    }
}
