/*
 * Binds each ShoppingList entry of a mixed List<Any> into a swipeable row showing the title, the
 * last-change date and time, a default-list icon and a member count. Click listeners are attached
 * once, when a view holder is created. They read the holder's shoppingList field at click time,
 * and every bind reassigns that field, so callbacks receive the list currently shown in the row.
 * The shared ViewBinderHelper keeps each row's swipe state keyed by shoppingListId.
 */
package ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.util.GlobusDateFormatter

class ShoppingListDelegate(
    val onShoppingListClicked: (ShoppingList) -> Unit,
    val onDeleteListLicked: (ShoppingList) -> Unit,
    val onShareListLicked: (ShoppingList) -> Unit,
    val viewBinderHelper: ViewBinderHelper
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
        ItemViewHolder(parent.inflate(R.layout.li_shopping_list))

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The cast relies on isForViewType having sent only ShoppingList positions here.
        with(items[position] as ShoppingList) {
            (holder as ItemViewHolder).shoppingList = this // нужно для обработчиков нажатий
            // Keying by shoppingListId lets a recycled row take on the open or closed swipe state
            // of the list it now shows, not the one it showed before.
            viewBinderHelper.bind(holder.containerView as SwipeRevealLayout, shoppingListId)

            holder.containerView.findViewById<TextView>(R.id.shoppingListTitle)!!.text = name
            // The time is converted to a local date-time, then formatted separately to fill the
            // two placeholders of shopping_list_last_updated.
            val dateTime = lastChangeDateTime.toLocalDateTime()
            val date = GlobusDateFormatter.formatDateOptionalYear(dateTime)
            val time = GlobusDateFormatter.formatTime(dateTime)
            holder.containerView.findViewById<TextView>(R.id.lastChangeDate)!!.text =
                holder.containerView.context.getString(
                    R.string.shopping_list_last_updated,
                    date,
                    time
                )

            // The ?. skips this step when the layout has no defaultListIcon view.
            holder.containerView.findViewById<AppCompatImageView>(R.id.defaultListIcon)
                ?.visibleOrGone(isDefault)

            // The count and its icon appear only for lists with two or more members; 1 hides both,
            // while 3 shows "3". Both branches set visibility explicitly, because a recycled row
            // may still hold the state of another list.
            if (totalMembers >= 2) {
                holder.containerView.findViewById<TextView>(R.id.totalMembers)!!.text =
                    totalMembers.toString()
                holder.containerView.findViewById<View>(R.id.multiUsersIcon)
                    .visibleOrGone(true)
                holder.containerView.findViewById<View>(R.id.totalMembers)
                    .visibleOrGone(true)
            } else {
                holder.containerView.findViewById<View>(R.id.multiUsersIcon)
                    .visibleOrGone(false)
                holder.containerView.findViewById<View>(R.id.totalMembers)
                    .visibleOrGone(false)
            }

        }
    }

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is ShoppingList

    /**
     * Declared inner so its listeners can reach the delegate's callbacks.
     */
    inner class ItemViewHolder(val containerView: View) : RecyclerView.ViewHolder(
        containerView
    ) {
        /**
         * Assigned on every bind and read only when a click happens.
         */
        lateinit var shoppingList: ShoppingList

        init {
            // Tapping the row's foreground opens the list; the delete and share views each have
            // their own callback.
            containerView.findViewById<ConstraintLayout>(R.id.foregroundView)!!
                .setOnClickListener { onShoppingListClicked(shoppingList) }
            containerView.findViewById<AppCompatImageView>(R.id.deleteList)!!
                .setOnClickListener { onDeleteListLicked(shoppingList) }
            containerView.findViewById<AppCompatImageView>(R.id.shareList)!!
                .setOnClickListener { onShareListLicked(shoppingList) }
        }
    }
}
