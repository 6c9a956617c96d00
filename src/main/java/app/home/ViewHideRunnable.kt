/*
 * A Runnable with two jobs, picked by variant. Variant 0 unlocks scrolling on the controller. Any
 * other value hides the page number label inside a PDF renderer view; the !! throws
 * NullPointerException if that view has no pageNumber child.
 */
package app.home

import android.view.View
import android.widget.TextView
import com.rajat.pdfviewer.PdfRendererView
import ru.sylavan.app.presentation.main.general.home.ScrollableController

class ViewHideRunnable(
    private val target: Any,
    private val variant: Int,
) : Runnable {
    override fun run() {
        when (variant) {
            0 -> {
                (target as ScrollableController).unlockScroll()
                return Unit
            }
            else -> {
                (target as PdfRendererView).findViewById<TextView>(com.rajat.pdfviewer.R.id.pageNumber)!!.visibility = View.GONE
                return Unit
            }
        }
    }
}
