/*
 * Shows a HeaderItem row as one text view from li_header, styled with HeaderTextStyleMain, whose
 * text is the string resource the item carries. The adapter picks this delegate for any HeaderItem
 * row. The style is applied once at creation, and binding only swaps the text.
 */
package ru.sylavan.app.presentation.recipes.recipedetailed.adapter.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer
import android.widget.TextView
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.model.HeaderItem

// The header's text, looked up by its id in li_header.
private val View.text: TextView get() = findViewById(R.id.text)!!
/**
 * Адаптер для отображения заголовков
 */

class HeaderDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.li_header).apply {
            // The appearance is set once when the view is inflated because it is the same for
            // every header, so a rebind never has to restore it.
            text.setTextAppearance(R.style.HeaderTextStyleMain)
        })
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is HeaderItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = with(items[position] as HeaderItem) {
        (holder as ViewHolder).run {
            // The resource id is resolved to a string at bind time.
            containerView.text.setText(textResId)
        }
    }

    inner class ViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView),
        LayoutContainer
}
