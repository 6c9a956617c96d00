/*
 * Spacer row with a pixel height and a background colour resource that defaults to R.color.lvl1.
 */
package ru.sylavan.app.presentation.search.model

import androidx.annotation.ColorRes
import ru.sylavan.app.R
import ru.sylavan.app.presentation.search.adapter.AsyncListItem
import ru.sylavan.app.presentation.search.adapter.SearchListItem

class SearchSpace(
    val tag: Int,
    val heightPixels: Int,
    @ColorRes
    val backgroundColorRes: Int = R.color.lvl1
) : SearchListItem {

    override fun isContentSame(other: AsyncListItem): Boolean = true

    /**
     * Spacers match by tag alone, so two with equal tags count as the same row whatever their
     * height or colour.
     */
    override fun isSame(other: AsyncListItem): Boolean {
        if (other !is SearchSpace) return false
        return tag == other.tag
    }
}
