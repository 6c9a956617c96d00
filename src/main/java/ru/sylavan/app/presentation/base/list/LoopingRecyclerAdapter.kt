/*
 * Reports the real item count times 500 so the list seems endless. getRealPosition maps any
 * position back to an item with modulo, and getLoopStartPosition starts mid-range, e.g. 1000 for 4
 * items.
 */
package ru.sylavan.app.presentation.base.list

import androidx.recyclerview.widget.RecyclerView

abstract class LoopingRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getItems(): List<Any?>?

    override fun getItemCount(): Int = getRealItemCount() * LOOP_FACTOR

    fun getRealPosition(position: Int): Int {
        return if (getRealItemCount() == 0) 0 else position % getRealItemCount()
    }

    fun getRealItemCount(): Int {
        return getItems()?.size ?: 0
    }

    fun getLoopStartPosition(): Int {
        return (getRealItemCount() * (LOOP_FACTOR / 2))
    }

    companion object {
        private const val LOOP_FACTOR: Int = 500
    }
}
