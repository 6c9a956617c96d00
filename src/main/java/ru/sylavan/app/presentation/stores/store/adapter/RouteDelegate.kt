/*
 * Shows the route row for a RouteItem and forwards taps on its build-route button to the listener
 * given to the delegate. The item carries nothing to display here, so binding only attaches the
 * click handler.
 */
package ru.sylavan.app.presentation.stores.store.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import kotlinx.android.extensions.LayoutContainer

import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.stores.model.RouteItem
import ru.sylavan.app.presentation.widget.StandardItemView

class RouteDelegate(
    private val buildRouteClickListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RouteViewHolder(parent.inflate(R.layout.li_store_route))
    }

    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is RouteItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any?>
    ) {
        val holder = viewHolder as RouteViewHolder
        // setOnClickListener replaces any earlier listener, so rebinding a recycled holder never
        // stacks handlers and a tap calls the listener once.
        holder.containerView.findViewById<StandardItemView>(R.id.buildRouteButton)!!.setOnClickListener {
            buildRouteClickListener()
        }
    }

    inner class RouteViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer
}
