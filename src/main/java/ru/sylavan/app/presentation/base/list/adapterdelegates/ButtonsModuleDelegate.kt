/*
 * Displays a ButtonsModule as up to two side-by-side buttons, each with a circular icon loaded by
 * Coil and a name label. The first entry of item.buttons fills the left slot. The second, if
 * present, fills the right slot, and the right container is hidden when it is missing. A tap on
 * either container passes the matching ModuleButton to clickListener. Label fitting is handed to
 * EllipsisTextSizeListener through a pre-draw listener.
 */
package ru.sylavan.app.presentation.base.list.adapterdelegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.transform.CircleCropTransformation
import coil.load
import app.ui.text.EllipsisTextSizeListener
import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiButtonsModuleBinding
import ru.sylavan.app.domain.model.ButtonsModule
import ru.sylavan.app.domain.model.ModuleButton
import ru.sylavan.app.extension.android.view.visibleOrGone

/**
 * AdapterDelegate для отображения двух кнопок одновременно
 *
 * @param clickListener действие при нажатии на одну из кнопок
 */
class ButtonsModuleDelegate(
    val clickListener: (button: ModuleButton) -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LiButtonsModuleBinding.inflate(layoutInflater, parent, false)
        return ButtonsModuleViewHolder(binding)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ButtonsModule

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val item = items[position] as ButtonsModule
        val buttonsModuleHolder = holder as ButtonsModuleViewHolder
        // first() throws NoSuchElementException on an empty list, so a ButtonsModule needs at
        // least one button; entries after the second are never shown.
        val leftButton = item.buttons.first()
        with(buttonsModuleHolder.binding.leftContainer) {
            setOnClickListener { clickListener.invoke(leftButton) }
        }
        with(buttonsModuleHolder.binding.leftIcon){
            load(leftButton.icon) {
                // The icon is cropped to a circle; with a custom target, the stub drawable
                // replaces a failed load and the loaded drawable is set by hand on success.
                transformations(CircleCropTransformation())
                target(
                    onError = {
                        setImageResource(R.drawable.ic_button_stub)
                    },
                    onSuccess = {
                        setImageDrawable(it)
                    }
                )
            }
        }
        with(buttonsModuleHolder.binding.leftButton){
            text = leftButton.name
            // A pre-draw listener runs after layout and before the next draw, once the label has
            // its measured size and its new text.
            viewTreeObserver.addOnPreDrawListener(EllipsisTextSizeListener(this))
        }
        with(buttonsModuleHolder.binding.rightContainer){
            val rightButton = item.buttons.getOrNull(1)
            // With only one button the right container becomes GONE and the block below is
            // skipped, so its icon, text and listener keep whatever a recycled holder had.
            visibleOrGone(rightButton != null)
            rightButton?.let {
                setOnClickListener { clickListener.invoke(rightButton) }
                buttonsModuleHolder.binding.rightIcon.load(rightButton.icon){
                    transformations(CircleCropTransformation())
                    target(
                        onError = {
                            buttonsModuleHolder.binding.rightIcon.setImageResource(R.drawable.ic_button_stub)
                        },
                        onSuccess = {
                            buttonsModuleHolder.binding.rightIcon.setImageDrawable(it)
                        }
                    )
                }
                with(buttonsModuleHolder.binding.rightButton) {
                    text = rightButton.name
                    viewTreeObserver.addOnPreDrawListener(EllipsisTextSizeListener(this))
                }
            }
        }
    }

    inner class ButtonsModuleViewHolder(
        val binding: LiButtonsModuleBinding
    ) : RecyclerView.ViewHolder(binding.root)

    companion object
}
