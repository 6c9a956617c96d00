/*
 * Shows CardListItem rows: isItemVisible admits only that type, and bindItem resolves both texts
 * against the row's context.
 */
package app.payment

class CardListDelegate : BaseBindingAdapter(CardListItemInflater) {

    override fun getViewType(item: Any): Int {
        // Throws ClassCastException for any other item type; items with equal hash codes share one
        // view type.
        return (item as CardListItem).hashCode()
    }

    override fun bindItem(binding: androidx.viewbinding.ViewBinding, item: Any) {
        val itemBinding = binding as CardListItemBinding
        val cardItem = item as CardListItem
        val context = itemBinding.root.context
        val first = itemBinding.first
        val firstText = cardItem.first
        first.text = firstText.asString(context)
        val secondText = cardItem.second
        itemBinding.second.text = secondText.asString(context)
    }

    override fun isItemVisible(item: Any): Boolean  {
        return item is CardListItem
    }
}
