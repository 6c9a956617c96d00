/*
 * Binds StoreItem rows of the stores list to the li_store layout for an adapter-delegate based
 * RecyclerView. The delegate claims only positions holding a StoreItem and creates a plain holder
 * that keeps the inflated root view. On each bind it fills the name and address, shows the
 * distance text and icon only when a distance title exists, sets the availability view from the
 * numeric status, and hides both separators. A row tap converts the item back to a ShortStore and
 * hands it to the listener passed in by the adapter's owner.
 */
package ru.sylavan.app.presentation.stores.storeslist.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.ShortStore
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.stores.model.StoreItem
import ru.sylavan.app.presentation.stores.model.toDomainModel
import ru.sylavan.app.presentation.widget.AvailabilityCircle
import ru.sylavan.app.presentation.widget.AvailabilityView

class StoreDelegate(
    private val storeClickListener: (ShortStore) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        return ContainerViewHolder(
                parent.inflate(
                        R.layout.li_store
                )
        )
    }

    /**
     * Returning false for every other item type leaves space and alert rows to their own
     * delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int) =
            items[position] is StoreItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {

        val store = items[position] as StoreItem
        (viewHolder as ContainerViewHolder).apply {

            // The listener is replaced on every bind, so a recycled holder reports the store it
            // currently shows and not the one it showed before.
            containerView.setOnClickListener {
                storeClickListener(store.toDomainModel())
            }

            containerView.findViewById<AppCompatTextView>(R.id.storeName)!!.apply {
                text = store.name
            }

            containerView.findViewById<AppCompatTextView>(R.id.storeAddress)!!.apply {
                text = store.address
            }

            // The distance title is empty when the store was converted without a location, which
            // hides both the text and the icon below.
            val hasDistance = store.distanceToStoreTitle.isNotEmpty()

            containerView.findViewById<AppCompatTextView>(R.id.distanceToStore)!!.apply {
                text = store.distanceToStoreTitle
                visibleOrGone(hasDistance)

            }

            containerView.findViewById<View>(R.id.distanceIcon).apply {
                visibleOrGone(hasDistance)
            }

            // The status view is shown again on each bind because a recycled holder may have
            // hidden it for an earlier row with an unknown status.
            containerView.findViewById<View>(R.id.storeStatus).apply {
                visibleOrGone(true)
            }

            val status = store.statusType
            val scheduleStatus = store.scheduleStatus
            val changeStatus = store.changeStatus

            // Statuses 1 and 2 show as available and 3 as unavailable; any other value hides the
            // status view. Text is set when scheduleStatus is present, and changeStatus wins
            // over it; otherwise the text is cleared.
            containerView.findViewById<AvailabilityView>(R.id.storeStatus)!!.run {
                // For example, status 3 with a schedule text and no change text shows as
                // unavailable with the schedule text. Status 1 with no schedule text shows as
                // available with empty text, even when a change text is present.
                when (status) {
                    1, 2 -> {
                        setAvailability(AvailabilityCircle.Availability.YES)
                        if (scheduleStatus != null) {
                            containerView.findViewById<AvailabilityView>(R.id.storeStatus)!!.text = changeStatus ?: scheduleStatus
                        } else {
                            containerView.findViewById<AvailabilityView>(R.id.storeStatus)!!.text = ""
                        }
                    }
                    3 -> {
                        setAvailability(AvailabilityCircle.Availability.NO)
                        if (scheduleStatus != null) {
                            containerView.findViewById<AvailabilityView>(R.id.storeStatus)!!.text = changeStatus ?: scheduleStatus
                        } else {
                            containerView.findViewById<AvailabilityView>(R.id.storeStatus)!!.text = ""
                        }
                    }
                    else -> visibleOrGone(false)
                }
            }

            // Both separators are hidden on every bind, whatever their state in the layout.
            containerView.findViewById<View>(R.id.separator).visibleOrGone(false)
            containerView.findViewById<View>(R.id.separator2).visibleOrGone(false)

        }
    }

    inner class ContainerViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView)
}
