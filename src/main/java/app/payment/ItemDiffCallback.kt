package app.payment

class ItemDiffCallback : BaseItemDiffCallback() {
    override fun areItemsTheSame(
        oldItem: ListItem,
        newItem: ListItem
    ) = oldItem.id == newItem.id

    /**
     * Contents compare by id only, so an item whose other fields change keeps its id and is never
     * reported as changed.
     */
    override fun areContentsTheSame(
        oldItem: ListItem,
        newItem: ListItem
    ) = oldItem.id == newItem.id
}
