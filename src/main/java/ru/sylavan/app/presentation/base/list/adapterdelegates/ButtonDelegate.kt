/*
 * Shows a ButtonItem as a single button in an AdapterDelegate list. The label comes from a string
 * resource, and every tap goes to the constructor's clickListener.
 */
package ru.sylavan.app.presentation.base.list.adapterdelegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.databinding.LiButtonItemBinding
import ru.sylavan.app.presentation.model.ButtonItem

/**
 * AdapterDelegate для отображения кнопки в списке
 *
 * @param clickListener действие при нажатии на кнопку
 */
class ButtonDelegate(
    val clickListener: () -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LiButtonItemBinding.inflate(layoutInflater, parent, false)
        return ButtonViewHolder(binding)
    }

    /**
     * The match is by type only, so every ButtonItem in the list is rendered by this delegate.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ButtonItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val item = items[position] as ButtonItem
        val buttonHolder = holder as ButtonViewHolder
        with(buttonHolder.binding.button) {
            // The listener is set on every bind because holders are recycled; the callback
            // receives no item, so all buttons made here trigger the same action.
            setOnClickListener { clickListener.invoke() }
            // This goes through setText(Int), so textResId must be a valid string resource id.
            setText(item.textResId)
        }
    }

    inner class ButtonViewHolder(
        val binding: LiButtonItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
