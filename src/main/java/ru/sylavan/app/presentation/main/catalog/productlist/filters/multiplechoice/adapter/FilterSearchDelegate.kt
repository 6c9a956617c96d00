/*
 * Binds the FilterSearchItem row that sits in the filter list. The row shows the item's hint,
 * forwards every text change to onSearchQueryChanged and shows a clear button only while the text
 * is non-blank. Pressing that button empties the field, which runs the same text-change path. As a
 * result the callback receives an empty string and the button hides again.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.multiplechoice.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer
import android.widget.EditText
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.FilterSearchItem

class FilterSearchDelegate(
    private val onSearchQueryChanged: (String) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.li_filter_search))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is FilterSearchItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val filterSearchItem = items[position] as FilterSearchItem
        val viewHolder = holder as ViewHolder
        viewHolder.containerView.searchEditText.hint = filterSearchItem.hint

        viewHolder.containerView.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Receives the whole current text, not just the changed range, so the callback always
            // gets the full query.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewHolder.containerView.clearButton.visibleOrGone(!s.isNullOrBlank())
                onSearchQueryChanged.invoke(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Setting empty text fires onTextChanged, which hides this button and passes "" on as the
        // query.
        viewHolder.containerView.clearButton.setOnClickListener {
            viewHolder.containerView.searchEditText.setText("")
        }
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer
}

/**
 * Each access calls findViewById and throws if the layout lacks the id.
 */
private val View.searchEditText: EditText get() = findViewById<EditText>(R.id.etSearch)!!
private val View.clearButton: View get() = findViewById<View>(R.id.deleteImage)!!
