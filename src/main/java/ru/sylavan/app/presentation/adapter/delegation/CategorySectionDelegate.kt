/*
 * Renders a catalog row that shows a category title above a nested list of its subcategories, laid
 * out horizontally as chips. The outer delegate claims CategoryItem rows and hands binding to
 * CarouselViewHolder, which keeps one inner BaseViewBindAdapter for its whole life. Each bind
 * swaps in a new data source and click listener for the current item and refreshes the inner list.
 * The inner cells are sized from the screen width according to each subcategory's colspan.
 * Clicking a subcategory reports a copy whose name joins the parent and child names with a
 * semicolon.
 */
package ru.sylavan.app.presentation.adapter.delegation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.databinding.CategoryRowLayoutBinding
import ru.sylavan.app.domain.model.Category
import ru.sylavan.app.domain.model.Colspan
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.adapter.delegation.view.type.BaseViewType
import ru.sylavan.app.presentation.base.list.CategoryOffsetsDecorator
import ru.sylavan.app.presentation.extensions.getScreenWidth
import ru.sylavan.app.presentation.main.catalog.model.CategoryItem

class CategorySectionDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CategoryItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CarouselViewHolder(parent.inflate(R.layout.category_row_layout))
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Binding goes through CommonViewHolder.bindView, and a holder of any other type is
        // skipped by the safe cast.
        val item = items[position]
        (holder as? CommonViewHolder)?.bindView(item)
    }

    inner class CarouselViewHolder(val containerView: View) :
        CommonViewHolder(CategoryRowLayoutBinding.bind(containerView)) {

        private val bindAdapter = object : BaseViewBindAdapter() {

            override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                val model = dataSource.getItemByPosition(position); (model as? Category)?.let {
                    val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                    val marginSmall =
                        containerView.resources.getDimensionPixelSize(R.dimen.margin_damn)
                    val marginDamn =
                        containerView.resources.getDimensionPixelSize(R.dimen.margin_damn_2)
                    // Height is a third of the screen width less two marginSmall. With a 1080 px
                    // screen, marginSmall 8 and marginDamn 16, this gives 344.
                    params.height =
                        (holder.itemView.getScreenWidth() / 3f - marginSmall - marginSmall).toInt()
                    // Width by colspan in the same example: BIGGEST is 1080 - 32 = 1048, BIG is
                    // 720 - 16 - 8 = 696, and any other colspan is 360 - 16 = 344, which matches
                    // the height.
                    params.width = when (it.colspan) {
                        Colspan.BIGGEST ->
                            holder.itemView.getScreenWidth() - marginDamn - marginDamn
                        Colspan.BIG ->
                            (holder.itemView.getScreenWidth() / 1.5f - marginDamn - marginSmall).toInt()
                        else ->
                            holder.itemView.getScreenWidth() / 3 - marginSmall - marginSmall
                    }
                    // Reassigning the params makes the view pick up the changed size.
                    holder.itemView.layoutParams = params
                }
            }
        }

        init {
            // Setup runs once per holder, so the decoration is added once instead of stacking its
            // offsets on every rebind.
            containerView.findViewById<RecyclerView>(R.id.recyclerView)!!.run {
                setHasFixedSize(true)
                adapter = bindAdapter
                val marginLeftBottom: Int =
                    this.resources.getDimensionPixelSize(R.dimen.margin_for_category)
                val marginRightTop: Int =
                    this.resources.getDimensionPixelSize(R.dimen.margin_small)
                this.addItemDecoration(CategoryOffsetsDecorator(marginLeftBottom, marginRightTop))
                this.layoutManager = ChipsLayoutManager.newBuilder(context)
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .setRowStrategy(3)
                    .build()
            }
        }

        override fun bindView(model: Any) {
            if (model is CategoryItem) {
                containerView.findViewById<TextView>(R.id.textView_title)!!.text = model.category.name
                bindAdapter.register(BaseViewType.CATEGORY)
                bindAdapter.interactionListener = object :
                    BaseViewBindAdapter.AdapterInteractionListener {
                    // For a parent "Drinks" and a child "Juice", the listener receives a copy of
                    // the child named "Drinks;Juice".
                    override fun onItemClick(boundItem: Any) {
                        (boundItem as? Category)?.let { category ->
                            model.clickListener.invoke(
                                category.copy(
                                    name = "${model.category.name};${category.name}"
                                )
                            )
                        }

                    }
                }

                bindAdapter.dataSource = (object :
                    BaseViewBindAdapter.AdapterDataSource {
                    // A null subcategory list counts as zero items, so the inner list shows
                    // nothing.
                    override fun getItemCount() = model.category.categories?.size ?: 0

                    override fun getItemByPosition(position: Int) =
                        model.category.categories!![position]
                })
                // The inner adapter is reused when this holder is recycled for another row, so a
                // full refresh is needed after the data source is replaced.
                bindAdapter.notifyDataSetChanged()
            }
        }
    }
}
