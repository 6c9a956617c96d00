/*
 * Binds each row of the inscription list to an editable field that carries a numbered hint, plus a
 * clear button. Each ViewHolder attaches its text watcher and its click listener once, when it is
 * created. The row index is stored on the holder at every bind, and both listeners report edits
 * under that index to the onTextChanged callback supplied by the adapter.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main.cake_title

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.widget.EditText
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.widget.KTextWatcher
import android.widget.ImageView

class CakeTitleDelegate(
    val onTextChanged: (Int, String) -> Unit
) : AdapterDelegate<List<String>>() {

    /**
     * This is the adapter's only delegate, so it accepts every item.
     */
    override fun isForViewType(items: List<String>, position: Int) =
        true

    override fun onBindViewHolder(items: List<String>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewHolder = holder as ViewHolder
        val title = items[position]
        // The index is stored before setText because setText fires the watcher at once, and that
        // callback must carry this row's index and not the one from the holder's previous row.
        viewHolder.position = position
        // The hint counts from one, so row position 0 reads "1".
        viewHolder.containerView.editTextConstraintLayout.hint = viewHolder.containerView.resources.getString(R.string.input_text_for_n_cake, (position + 1).toString())
        // Empty titles are written too, so a reused holder does not keep text from the row it
        // showed before.
        viewHolder.containerView.editTextConstraintLayout.setText(title)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(parent.inflate(R.layout.cake_title_item))


    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        // The index is null until the first bind, and the listeners treat null as row 0.
        var position: Int? = null

        init {
            // The watcher is added once per holder rather than on each bind, so a recycled holder
            // never stacks several watchers.
            containerView.editTextConstraintLayout.addTextChangedListener(KTextWatcher().apply {
                afterTextChanged {
                    onTextChanged(position ?: 0, it.toString())
                }
            })
            // Clearing the Editable also fires the watcher, and the explicit call below then
            // reports the empty string for this row again.
            containerView.ivClearButton.setOnClickListener {
                containerView.editTextConstraintLayout.text.clear()
                onTextChanged(position ?: 0, String())
            }
        }
    }
}

// The views of cake_title_item, looked up by id
private val View.editTextConstraintLayout get() = this.findViewById<EditText>(R.id.editTextConstraintLayout)!!
/**
 * Each access runs findViewById again and throws through !! if the inflated row lacks the id.
 */
private val View.ivClearButton get() = this.findViewById<ImageView>(R.id.ivClearButton)!!
