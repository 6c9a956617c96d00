package ru.sylavan.app.presentation.product.root.adapter.attribute

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.databinding.RowProductAttributeBinding
import ru.sylavan.app.domain.model.ProductAttribute

/**
 * The product's primary attributes on the old product screen (written from its caller): one row
 * (row_product_attribute) per attribute, its name as the title and its values as the description.
 */
class AttributeAdapter : RecyclerView.Adapter<AttributeAdapter.AttributeViewHolder>() {

    private var attributes: List<ProductAttribute> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun renderView(attributes: List<ProductAttribute>) {
        this.attributes = attributes
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AttributeViewHolder(
        RowProductAttributeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: AttributeViewHolder, position: Int) {
        val attribute = attributes[position]
        holder.binding.attributeView.setTitle(attribute.name)
        holder.binding.attributeView.setDescriptionOrHide(attribute.value)
    }

    override fun getItemCount() = attributes.size

    class AttributeViewHolder(val binding: RowProductAttributeBinding) : RecyclerView.ViewHolder(binding.root)
}
