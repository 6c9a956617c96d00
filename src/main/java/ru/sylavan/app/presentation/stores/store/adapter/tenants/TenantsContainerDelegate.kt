/*
 * Shows a TenantsContainerItem as a header above a horizontally scrolling, start-snapping list of
 * tenants nested inside the outer list. Each holder owns a TenantAdapter and sets up its inner
 * RecyclerView once. Binding stores the item, fills in the header, replaces the inner data and
 * restores the inner scroll position. Recycling saves that position and then clears the item.
 * ScrollStateHolder keys saved positions by getScrollStateKey, which is derived from the bound
 * tenants, so saving and restoring must run while tenantsItem is set.
 */
package ru.sylavan.app.presentation.stores.store.adapter.tenants

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.list.ScrollStateHolder
import ru.sylavan.app.presentation.base.list.StartSnapHelper
import ru.sylavan.app.presentation.stores.model.TenantsContainerItem
import ru.sylavan.app.presentation.stores.store.adapter.tenants.adapter.TenantAdapter

class TenantsContainerDelegate(
    private val clickListener: (TenantDomain) -> Unit,
    private val showAllClickListener: (List<TenantDomain>) -> Unit,
    private val scrollStateHolder: ScrollStateHolder
) :
    AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TenantsContainerHolder(parent.inflate(R.layout.li_recycler_with_header), scrollStateHolder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        with(holder as TenantsContainerHolder) {

            val recycler = rootView.findViewById<RecyclerView>(R.id.recycler)!!
            // Saving must come before tenantsItem is cleared, because the key comes from
            // tenantsItem; after clearing, the key would be computed from null.
            scrollStateHolder.saveScrollState(recycler, this)

            tenantsItem = null
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is TenantsContainerItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {

        val item = items[position] as TenantsContainerItem

        with(holder as TenantsContainerHolder) {

            tenantsItem = item
            rootView.findViewById<AppCompatTextView>(R.id.headerTitle)!!.setText(R.string.shopping_gallery)
            rootView.findViewById<AppCompatTextView>(R.id.actionButton)!!.setText(R.string.show_all)
            rootView.findViewById<AppCompatTextView>(R.id.actionButton)!!.setOnClickListener {
                showAllClickListener(item.tenants)
            }

            // The cast expects TenantAdapter's items to be a mutable list; the list is refilled in
            // place and the whole inner adapter is then refreshed.
            with(adapter.items as MutableList) {
                clear()
                addAll(item.tenants)
            }

            adapter.notifyDataSetChanged()

            val recycler = rootView.findViewById<RecyclerView>(R.id.recycler)!!
            // Restoring runs after tenantsItem and the inner data are set, so the key matches the
            // one saved earlier for the same tenants.
            scrollStateHolder.restoreScrollState(recycler, this)
        }
    }

    inner class TenantsContainerHolder(
        val rootView: View,
        val scrollStateHolder: ScrollStateHolder
    ) : RecyclerView.ViewHolder(rootView), ScrollStateHolder.ScrollStateKeyProvider {

        /**
         * There is one inner adapter per holder; it can use the delegate's clickListener because
         * the holder is an inner class.
         */
        val adapter = TenantAdapter(clickListener)

        val snapHelper = StartSnapHelper()

        var tenantsItem: TenantsContainerItem? = null

        init {
            with(rootView.findViewById<RecyclerView>(R.id.recycler)!!) {

                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@TenantsContainerHolder.adapter

                val marginHorizontal = rootView.resources.getDimensionPixelSize(R.dimen.recipes_filters_margin)
                val margin = rootView.resources.getDimensionPixelSize(R.dimen.margin_medium)
                addItemDecoration(OffsetsDecorator(marginHorizontal, margin, true))

                // Called once per holder, since the inner recycler is created with the holder and
                // kept for the holder's whole life.
                scrollStateHolder.setupRecyclerView(this, holder = this@TenantsContainerHolder)

                snapHelper.attachToRecyclerView(this)

                // Copies the existing ConstraintLayout params and replaces only the margins: zero
                // on three sides and margin_large on top.
                layoutParams = ConstraintLayout.LayoutParams((layoutParams as ConstraintLayout.LayoutParams)).apply {
                    setMargins(0, rootView.resources.getDimensionPixelSize(R.dimen.margin_large), 0, 0)
                }
            }
        }

        /**
         * Two tenant lists with equal contents produce the same key and so share saved state. When
         * no item is bound, tenants is null and null.hashCode() is 0, so the key is "0".
         */
        override fun getScrollStateKey(): String {
            val tenants = tenantsItem?.tenants
            return tenants.hashCode().toString()
        }
    }
}
