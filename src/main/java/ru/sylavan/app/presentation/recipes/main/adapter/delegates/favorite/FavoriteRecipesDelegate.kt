/*
 * Draws the favorite recipes row as a fixed title from resources, followed by the count in a hint
 * colour when the count is not zero. onCreateViewHolder inflates a standard row, isForViewType
 * claims FavoriteRecipesItem entries, and onBindViewHolder passes the item to ViewHolder.bind.
 * bind builds the styled text and wires a click on the whole row.
 */
package ru.sylavan.app.presentation.recipes.main.adapter.delegates.favorite

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import kotlinx.android.extensions.LayoutContainer
import android.widget.TextView

import ru.sylavan.app.R
import ru.sylavan.app.extension.android.text.appendColoredText
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.recipes.model.FavoriteRecipesItem

// The row's title, looked up by its id in w_standard_item.
private val LayoutContainer.itemTitle: TextView get() = containerView!!.findViewById(R.id.itemTitle)!!

class FavoriteRecipesDelegate(
    private val clickListener: (FavoriteRecipesItem) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.w_standard_item))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is FavoriteRecipesItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as FavoriteRecipesItem
        (holder as ViewHolder).bind(item)
    }

    inner class ViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(item: FavoriteRecipesItem) {
            // The listener is reset on each bind so that a click reports the item bound now.
            containerView.setOnClickListener { clickListener.invoke(item) }

            val favoriteTitle = containerView.resources.getString(R.string.favorite_recipes)
            // A zero count hides the number, so the row shows only the title. A count of 3 gives
            // the title, two spaces, and then a coloured 3.
            val isCountVisible = item.count != 0
            val text = SpannableStringBuilder()
                .append(favoriteTitle)

            if (isCountVisible) {
                text.append("  ")
                appendColoredText(text, item.count.toString(), containerView.context, R.color.mainHintColor)
            }

            // The builder is copied into a SpannableString, which keeps the colour span applied to
            // the count.
            itemTitle.text = SpannableString(text)
        }
    }
}
