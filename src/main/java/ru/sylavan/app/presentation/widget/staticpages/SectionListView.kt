/*
 * Shows the pages of one section as a vertical list. The constructor inflates the layout and gives
 * the RecyclerView a linear layout manager. `bind` then installs a new adapter, a divider and the
 * section's pages, and passes each clicked page to the caller's callback.
 */
package ru.sylavan.app.presentation.widget.staticpages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ru.sylavan.app.databinding.WSectionListBinding
import ru.sylavan.app.extension.android.content.res.dpToPx
import ru.sylavan.app.presentation.base.list.DividerDecorator
import ru.sylavan.app.presentation.staticpages.model.PageVO
import ru.sylavan.app.presentation.staticpages.model.SectionVO

class SectionListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: WSectionListBinding = WSectionListBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        binding.sections.apply {
            layoutManager = LinearLayoutManager(context)	
        }
    }

    /**
     * Each call builds a fresh adapter, so the click callback from an earlier call stops being
     * used. The divider starts 16 dp in from the leading edge, converted to pixels.
     */
    fun bind(section: SectionVO, onItemClick: (PageVO) -> Unit) {
        val adapter = SectionListAdapter{id -> onItemClick.invoke(id) }
        val recyclerView = binding.sections
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            DividerDecorator(
                recyclerView.context, startPaintOffset = 16f.dpToPx(),
            )
        )
        adapter.items = section.pages
        adapter.notifyDataSetChanged()
    }

}
