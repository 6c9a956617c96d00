/*
 * Renders the working-time row for a ScheduleItem. The row has fixed title and action texts, an
 * action title that calls the listener, and an availability indicator built from the item's store
 * status. Status types 1 and 2 map to Availability.YES and 3 to Availability.NO. A null status or
 * any other type hides the indicator, and every branch sets visibility explicitly.
 */
package ru.sylavan.app.presentation.stores.store.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import kotlinx.android.extensions.LayoutContainer

import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.stores.model.ScheduleItem
import ru.sylavan.app.presentation.widget.AvailabilityCircle
import ru.sylavan.app.presentation.widget.AvailabilityView

class ScheduleDelegate(
    private val scheduleClickListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ScheduleViewHolder(parent.inflate(R.layout.li_store_schedule))
    }

    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is ScheduleItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any?>
    ) {
        val item = items[position] as ScheduleItem
        val holder = viewHolder as ScheduleViewHolder
        // Both texts come from fixed string resources, so they are identical for every bound item.
        holder.containerView.findViewById<AppCompatTextView>(R.id.title)!!.text =
            holder.containerView.resources.getString(R.string.working_time)
        holder.containerView.findViewById<AppCompatTextView>(R.id.actionTitle)!!.text =
            holder.containerView.resources.getString(R.string.more_details)

        // Only the action title gets the schedule listener here.
        holder.containerView.findViewById<AppCompatTextView>(R.id.actionTitle)!!.setOnClickListener {
            scheduleClickListener()
        }
        val storeStatus = item.storeStatus
        // The indicator is hidden for a null or unknown status and shown again for a known one, so a
        // recycled holder always matches the bound status.
        if (storeStatus == null) {
            holder.containerView
                .findViewById<View>(R.id.storeStatus)
                .visibleOrGone(false)
        } else {
            when (storeStatus.statusType) {
                // Only types 1, 2 and 3 show the indicator; type 0 or 4, for example, falls into
                // the else branch and hides it.
                1, 2, 3 -> {
                    holder.containerView
                        .findViewById<View>(R.id.storeStatus)
                        .visibleOrGone(true)
                    // Inside this branch, 1 and 2 give YES and 3 gives NO. For the text, a null
                    // scheduleStatus gives empty text even when changeStatus is set, and both set
                    // shows changeStatus.
                    holder.containerView.findViewById<AvailabilityView>(R.id.storeStatus)!!
                        .availability = when (storeStatus.statusType) {
                        2, 1 -> AvailabilityCircle.Availability.YES
                        else -> AvailabilityCircle.Availability.NO
                    }
                    // Text is set when a schedule status exists, a change status then taking
                    // priority over it; otherwise the text is cleared.
                    holder.containerView.findViewById<AvailabilityView>(R.id.storeStatus)!!.text =
                        if (storeStatus.scheduleStatus != null) storeStatus.changeStatus ?: storeStatus.scheduleStatus else ""
                }
                else -> {
                    holder.containerView
                        .findViewById<View>(R.id.storeStatus)
                        .visibleOrGone(false)
                }
            }
        }
    }

    /**
     * The holder only exposes its root view, so each bind looks up its views by id.
     */
    inner class ScheduleViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer
}
