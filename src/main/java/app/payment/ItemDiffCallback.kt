package app.payment

class ItemDiffCallback : BaseItemDiffCallback() {
    override fun areItemsTheSame(
        oldItem: ListItem,
        newItem: ListItem
    ) = oldItem.id == newItem.id

    /**
     * Contents compare by equality, so an item whose other fields change while keeping its id is
     * reported as changed.
     */
    override fun areContentsTheSame(
        oldItem: ListItem,
        newItem: ListItem
    ) = oldItem == newItem
}
