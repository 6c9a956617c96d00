package ru.sylavan.app.presentation.widget.staticpages

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import ru.sylavan.app.presentation.staticpages.SingleImageViewerFragment
import ru.sylavan.app.presentation.staticpages.model.HTMLPageVO
import ru.sylavan.app.presentation.staticpages.model.MapPageVO
import ru.sylavan.app.presentation.staticpages.model.PageVO
import ru.sylavan.app.presentation.widget.staticpages.htmlpageview.HtmlPageView
import ru.sylavan.app.presentation.widget.staticpages.pointlistview.PointListView

/**
 * The static page sheet's content (written from StaticPageBottomSheetDialog, its caller): an HTML
 * page in an HtmlPageView, a map page's pickup points in a PointListView. The sheet's toolbar shows
 * the title, so the views show none; a pickup point's image opens in the image viewer, as in the
 * sheet's DS form.
 */
class StaticPageContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    fun onPageReceived(page: PageVO) {
        removeAllViews()
        when (page) {
            is HTMLPageVO -> addView(HtmlPageView(context).apply { bind(page, isTitled = false) })
            is MapPageVO -> addView(PointListView(context, openViewBlock = ::openImage).apply { bind(page, isTitled = false) })
        }
    }

    private fun openImage(url: String) {
        SingleImageViewerFragment.show(url, findFragment<Fragment>().childFragmentManager)
    }
}
