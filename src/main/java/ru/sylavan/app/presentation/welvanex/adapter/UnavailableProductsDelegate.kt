/*
 * Binds each PurchaseMethodSolution to a row showing its heading, its description and a nested
 * vertical list of its products. The nested RecyclerView gets a fresh BasketProductPreviewAdapter
 * and LinearLayoutManager on every bind, filled with a copy of the solution's products.
 */
package ru.sylavan.app.presentation.welvanex.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.context.PurchaseMethodSolution
import ru.sylavan.app.extension.android.view.inflate

class UnavailableProductsDelegate : AdapterDelegate<List<PurchaseMethodSolution>>() {

    inner class ContainerViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup) =
        ContainerViewHolder(parent.inflate(R.layout.unavailable_product_item))

    override fun onBindViewHolder(
        items: List<PurchaseMethodSolution>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        /**
         * The cast holds because this delegate creates only ContainerViewHolder instances.
         */
        holder as ContainerViewHolder
        val solution = items[position]
        holder.view.findViewById<TextView>(R.id.unavailableProductsHeader)!!.text = solution.heading
        holder.view.findViewById<TextView>(R.id.unavailableProductsDescription)!!.text =
            solution.description
        val adapter = BasketProductPreviewAdapter(false)
        holder.view.findViewById<RecyclerView>(R.id.unavailableProductsRecyclerView)!!.adapter =
            adapter
        holder.view.findViewById<RecyclerView>(R.id.unavailableProductsRecyclerView)!!.layoutManager =
            LinearLayoutManager(holder.view.context)
        /**
         * Copies the products into a new MutableList<Any>, so the nested adapter gets its own list
         * rather than solution.products.
         */
        adapter.setItems(mutableListOf<Any>().also { it.addAll(solution.products) })
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns true for every position, so this delegate handles all rows of its adapter.
     */
    override fun isForViewType(items: List<PurchaseMethodSolution>, position: Int): Boolean {
        return true
    }
}
