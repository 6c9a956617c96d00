/*
 * Click listener that dismisses the given image viewer sheet whenever an attached view is clicked.
 */
package app.staticpages.listeners

import android.view.View
import ru.sylavan.app.presentation.staticpages.SingleImageViewerFragment

/**
 * on click listener implementation
 */
class DismissSheetClickListener(
    private val sheet: SingleImageViewerFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        sheet.dismiss()
    }
}
