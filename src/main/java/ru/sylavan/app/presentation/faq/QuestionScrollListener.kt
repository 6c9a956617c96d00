/*
 * Shows the toolbar title based on how far the question text has scrolled. Its constructor records
 * the question text and where that text sits inside the scroll view, and each scroll event then
 * passes the vertical change to the ScrollableToolbarHandler base class.
 */
package ru.sylavan.app.presentation.faq

import android.graphics.Rect
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import ru.sylavan.app.util.ScrollableToolbarHandler

class QuestionScrollListener(
    private val fragment: FaqDetailedQuestionFragment,
    toolbarTitle: TextView,
    toolbar: Toolbar
) : ScrollableToolbarHandler(toolbarTitle, toolbar), NestedScrollView.OnScrollChangeListener {

    // store fields for later checking on scroll
    init {
        val questionText = fragment.binding.questionText.text.toString()
        val questionBounds = Rect()

        fragment.binding.questionText.getDrawingRect(questionBounds)
        // Converts the text view's local rect into scroll view coordinates, so the bounds can be
        // compared with scroll offsets.
        fragment.binding.scrollView.offsetDescendantRectToMyCoords(fragment.binding.questionText, questionBounds)

        initTitle(questionText, questionBounds)
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Positive when scrolling down and negative when scrolling up: going from scrollY 100 to
        // 140 gives 40.
        val delta = scrollY - oldScrollY
        onTitledViewScrolled(delta)
    }
}
