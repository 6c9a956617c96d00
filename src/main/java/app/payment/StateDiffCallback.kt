/*
 * Compares two snapshots for RecyclerView's DiffUtil. List sizes come from each snapshot's items.
 * Each position finds its adapter through adapterKey.
 */
package app.payment

import androidx.recyclerview.widget.DiffUtil

class StateDiffCallback(
    val oldState: Snapshot,
    val newState: Snapshot
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldState.items.size

    override fun getNewListSize(): Int = newState.items.size

    /**
     * Contents match exactly when the old and new items compare equal with ==.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldAdapter = oldState.adapters[oldState.adapterKey(oldItemPosition)] as BaseBindingAdapter<Any>
        val oldItem = oldState.items[oldItemPosition]
        val newAdapter = newState.adapters[newState.adapterKey(newItemPosition)] as BaseBindingAdapter<Any>
        val newItem = newState.items[newItemPosition]

        return oldItem == newItem
    }

    /**
     * Items count as the same when their adapters give the same view type. For example, two
     * different items that both have type 3 are treated as one updated row.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldAdapter = oldState.adapters[oldState.adapterKey(oldItemPosition)] as BaseBindingAdapter<Any>
        val oldItem = oldState.items[oldItemPosition]
        val oldViewType = oldAdapter.getViewType(oldItem)

        val newAdapter = newState.adapters[newState.adapterKey(newItemPosition)] as BaseBindingAdapter<Any>
        val newItem = newState.items[newItemPosition]
        val newViewType = newAdapter.getViewType(newItem)

        return oldViewType == newViewType
    }
}
