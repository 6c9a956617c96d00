/*
 * Shows an order's products grouped by department, one row per department with a title, an
 * optional notice and a nested product list. Each row holder owns its own OrderProductAdapter,
 * built from the callbacks and refresh event passed to this adapter, so every nested list reports
 * clicks and favourite toggles through the same functions. Rows are diffed by department name, and
 * a row is redrawn when the department value as a whole changes.
 */
package ru.sylavan.app.presentation.order.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.sylavan.app.databinding.OrderDetailProductsItemBinding
import ru.sylavan.app.domain.model.order.OnlineOrderProduct
import ru.sylavan.app.domain.model.order.OrderProductDepartments
import ru.sylavan.app.util.SingleLiveEvent

/**
 * refreshProductsEvent may be null; this adapter never reads it and only hands it on to each
 * nested OrderProductAdapter.
 */
class ProductsCategoryAdapter(
    private val onProductClickListener: (OnlineOrderProduct) -> Unit,
    val addOrRemoveFavoritesClickListener: (OnlineOrderProduct, Boolean) -> Unit,
    private val refreshProductsEvent: SingleLiveEvent<*>?
) : ListAdapter<OrderProductDepartments, ProductsCategoryAdapter.ProductsCategoryViewHolder>(ProductsCategoryDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsCategoryViewHolder {
        val binding =
            OrderDetailProductsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductsCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductsCategoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    inner class ProductsCategoryViewHolder(private val binding: OrderDetailProductsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder and reused whenever the holder is rebound to a different
         * department; ageRestrictionCheck is always null here.
         */
        val productAdapter = OrderProductAdapter(
            onProductClickListener,
            addOrRemoveFavoritesClickListener,
            ageRestrictionCheck = null,
            refreshProductsEvent
        )

        fun bind(item: OrderProductDepartments) {
            with(binding) {
                productCategoryTitle.text = item.name
                productRecycler.adapter = productAdapter
                // The nested ListAdapter diffs this department's products against whatever list
                // the holder showed before, which may belong to another department.
                productAdapter.submitList(item.productList)

                val departmentText = item.text
                // A null or empty text hides the notice; the else branch must set VISIBLE again
                // because a recycled holder may have been hidden by an earlier row.
                if (departmentText.isNullOrEmpty()) {
                    notificationBinding.root.visibility = View.GONE
                } else {
                    notificationBinding.root.visibility = View.VISIBLE
                    notificationBinding.notificationText.text = item.text
                }
            }
        }
    }

    object ProductsCategoryDiffCallback : DiffUtil.ItemCallback<OrderProductDepartments>() {
        override fun areItemsTheSame(
            oldItem: OrderProductDepartments,
            newItem: OrderProductDepartments
        ): Boolean {
            // Name alone is the identity, so a renamed department counts as a removal plus an
            // insertion rather than an update.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: OrderProductDepartments,
            newItem: OrderProductDepartments
        ): Boolean {
            // Compares the whole department value with equals, so any change to its fields
            // triggers a rebind.
            return oldItem == newItem
        }
    }
}
