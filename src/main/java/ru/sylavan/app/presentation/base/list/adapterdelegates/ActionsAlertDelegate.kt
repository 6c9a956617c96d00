/*
 * Renders ActionsAlertItem entries as an alert with a message and two buttons inside an
 * AdapterDelegate-based list. isForViewType claims the matching positions, onCreateViewHolder
 * inflates the binding, and onBindViewHolder fills the texts and wires both buttons to the
 * constructor callbacks. The callbacks take no arguments, so they cannot tell which alert was
 * tapped.
 */
package ru.sylavan.app.presentation.base.list.adapterdelegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.databinding.LiAlertWithActionsBinding
import ru.sylavan.app.presentation.model.ActionsAlertItem

/**
 * Делегат для отображения алерта с двумя кнопками
 * @param actionClickListener реализация действия при нажатии на кнопку подтверждения
 * @param dismissClickListener реализация действия при нажатии на кнопку закрытия
 */
class ActionsAlertDelegate(
    internal val actionClickListener: () -> Unit,
    internal val dismissClickListener: () -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LiAlertWithActionsBinding.inflate(layoutInflater, parent, false)
        return ActionsAlertViewHolder(binding)
    }

    /**
     * The adapter asks each delegate in turn; a true result routes this position here, which is
     * what lets onBindViewHolder cast without checking.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ActionsAlertItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val componentItem = items[position] as ActionsAlertItem
        val actionsAlertViewHolder = holder as ActionsAlertViewHolder
        // Texts and listeners are set on every bind, since a recycled holder may still carry
        // another alert's values; payloads are ignored, so each bind is a full one.
        with(actionsAlertViewHolder.binding) {
            alertMessage.text = componentItem.message
            actionButton.run {
                text = componentItem.actionButtonTitle
                setOnClickListener {
                    actionClickListener.invoke()
                }
            }
            dismissButton.run {
                text = componentItem.dismissButtonTitle
                setOnClickListener {
                    dismissClickListener.invoke()
                }
            }
        }
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the views without looking them up.
     */
    inner class ActionsAlertViewHolder(
        val binding: LiAlertWithActionsBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
