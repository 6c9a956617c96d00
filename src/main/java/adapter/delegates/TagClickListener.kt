/*
 * Handles clicks for two row kinds with one listener, choosing by type how to read holder and
 * target. Type 0 treats target as a tag callback and passes on the tag of a SearchTagEntity row.
 * Any other type treats target as a TotalListInfoDelegate and reports its item's last updated
 * time.
 */
package adapter.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.presentation.main.shoppinglist.main.adapter.TotalListInfoDelegate
import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity

/**
 * Shared click listener: type 0 handles a search tag click,
 * any other type handles a click on the total list info.
 */
class TagClickListener(
    val type: Int,
    val holder: RecyclerView.ViewHolder,
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        if(type == 0) {
            @Suppress("UNCHECKED_CAST")
            val onTagClick = target as (TagEntity) -> Unit
            @Suppress("UNCHECKED_CAST")
            val tagHolder = holder as AdapterDelegateViewBindingViewHolder<SearchTagEntity, *>
            onTagClick.invoke(tagHolder.item.tag)
        } else {
            val delegate = target as TotalListInfoDelegate
            val infoHolder = holder as TotalListInfoDelegate.TotalListInfoViewHolder
            // When onLastUpdatedInfoClicked is null, the argument is not evaluated and the click
            // does nothing. Otherwise a holder with a null item throws NullPointerException.
            delegate.onLastUpdatedInfoClicked?.invoke(infoHolder.item!!.lastUpdatedDateTime)
        }
    }
}
