/*
 * Draws each CheckBoxListItem as a clickable row: a title and, when appliedNames has entries, a
 * line of small chip labels under it. A click passes the item to clickListener. Holders are
 * reused, so each bind resets everything the previous item left behind: it rebuilds the chips,
 * sets the title's top margin and sets the title's bottom constraint in both cases.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.main.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import kotlinx.android.extensions.LayoutContainer
import androidx.appcompat.widget.AppCompatTextView

import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.extensions.getPixelFromDp
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.CheckBoxListItem

class TitleWithSubtitleDelegate(
    private val clickListener: (CheckBoxListItem) -> Unit
) :
    AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TitleWithSubtitleViewHolder(parent.inflate(R.layout.li_title_with_subtitle))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CheckBoxListItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val item = items[position] as CheckBoxListItem
        val viewHolder = holder as TitleWithSubtitleViewHolder
        // The listener is replaced on every bind, so it always passes the item now shown.
        viewHolder.containerView.setOnClickListener {
            clickListener(item)
        }

        viewHolder.containerView.itemTitle.text = item.title

        // appliedNames is filled by FiltersController.buildList; when it is empty, the chip line
        // is gone and the layout takes the no-subtitle form.
        val isSubtitleVisible = item.appliedNames.isNotEmpty()
        viewHolder.containerView.itemSubtitle.visibleOrGone(isSubtitleVisible)
        // Chips from the previously bound item are removed first; without this they would pile up
        // on reuse.
        viewHolder.containerView.itemSubtitle.removeAllViews()

        item.appliedNames.forEach {

            // The textView label is needed inside the params' apply, where this refers to the
            // LayoutParams rather than the TextView that converts dp. The parent is a
            // LinearLayout, hence LinearLayout params.
            val chipItem = TextView(viewHolder.containerView.context).apply textView@{
                layoutParams =
                    LinearLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        marginEnd = this@textView.getPixelFromDp(4).toInt()
                    }
                setBackgroundResource(R.drawable.bg_rounded_6_ultralight_grey_color)
                text = it
                // The plain float setter interprets 12 as scaled pixels (sp).
                textSize = 12f
                val padding = this@textView.getPixelFromDp(4).toInt()
                val paddingHorizontal = this@textView.getPixelFromDp(8).toInt()
                setPadding(paddingHorizontal, padding, paddingHorizontal, padding)
                setTextColor(
                    viewHolder.containerView.context.getColor(R.color.primary_globus_orange)
                )
                // A single line keeps a long name from wrapping inside its chip.
                setSingleLine(true)
            }

            viewHolder.containerView.itemSubtitle.addView(chipItem)
        }

        // When chips are shown, the title gets the margin_small top margin; otherwise the margin
        // is 0.
        val topMargin = if (isSubtitleVisible) {
            viewHolder.containerView.resources.getDimensionPixelSize(R.dimen.margin_small)
        } else {
            0
        }

        // The existing params are copied so that the constraints survive. They are set before the
        // ConstraintSet below is cloned, so the clone carries the new margin through applyTo.
        viewHolder.containerView.itemTitle.layoutParams =
            ConstraintLayout.LayoutParams(
                viewHolder.containerView.itemTitle.layoutParams as ConstraintLayout.LayoutParams
            ).apply {
                this.topMargin = topMargin
            }

        // With a subtitle the title's bottom constraint is dropped, otherwise it is pinned to the image's bottom
        val set = ConstraintSet()
        if (isSubtitleVisible) {
            set.apply {
                // The set is cloned from the layout's current state on every bind. Both branches
                // set the title's bottom explicitly, so nothing from the previous item carries
                // over.
                clone(viewHolder.containerView.findViewById<ConstraintLayout>(R.id.constraintLayout))
                clear(R.id.itemTitle, ConstraintSet.BOTTOM)
                applyTo(viewHolder.containerView.findViewById(R.id.constraintLayout))
            }
        } else {
            set.apply {
                clone(viewHolder.containerView.findViewById<ConstraintLayout>(R.id.constraintLayout))
                connect(
                    R.id.itemTitle, ConstraintSet.BOTTOM, R.id.itemEndIcon, ConstraintSet.BOTTOM, 0
                )
                applyTo(viewHolder.containerView.findViewById(R.id.constraintLayout))
            }
        }

    }

    inner class TitleWithSubtitleViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

}

/**
 * Like itemSubtitle below, this accessor runs findViewById on every use, and !! throws if the id
 * is missing.
 */
private val View.itemTitle: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.itemTitle)!!
private val View.itemSubtitle: LinearLayout get() = findViewById<LinearLayout>(R.id.itemSubtitle)!!
