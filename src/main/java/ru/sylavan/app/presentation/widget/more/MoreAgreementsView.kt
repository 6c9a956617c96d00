/*
 * FrameLayout that renders a list of MoreDataAgreement as StandardItemView rows appended to
 * agreementsLayout. Each row gets the same background, tint and round start icon, shows the
 * agreement's name and reports that agreement on click.
 */
package ru.sylavan.app.presentation.widget.more

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.sylavan.app.R
import ru.sylavan.app.databinding.WMoreAgreementsBinding
import ru.sylavan.app.domain.model.more.MoreDataAgreement
import ru.sylavan.app.presentation.widget.StandardItemView

class MoreAgreementsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = WMoreAgreementsBinding.inflate(LayoutInflater.from(context), this)

    fun bind(moreDataAgreements: List<MoreDataAgreement>, onItemClicked: (MoreDataAgreement) -> Unit) {
        binding.apply {
            // Keeps the first child from the layout and drops rows from a previous bind, so
            // rebinding replaces rather than duplicates; with 4 children, 3 are removed starting
            // at index 1. An empty list leaves only that first child.
            if (agreementsLayout.childCount > 1) agreementsLayout.removeViews(1, agreementsLayout.childCount - 1)

            moreDataAgreements.forEach { agreement ->
                StandardItemView(context).apply {
                    setBackgroundResource(R.color.lvl2)
                    setIconTint(R.color.grey_c4c4c4)
                    setRoundStartIcon(true)
                    setTitle(agreement.name)
                    setStartIconRes(R.drawable.ic_agreement)
                    setOnClickListener { onItemClicked(agreement) }
                    agreementsLayout.addView(this)
                }
            }
        }
    }

}
