/*
 * Renders InfoBlockItem entries as cards whose background colour follows the item's importance and
 * whose message is HTML with tappable links. The holder hides the chevron once, when it is
 * created, and keeps a reference to the bound item. Binding sets that item, tints a fresh copy of
 * the card background and fills in the text. Recycling clears the item and the text's spans. Link
 * taps go to the optional urlClickListener; when it is null, links still render but taps on them
 * do nothing.
 */
package ru.sylavan.app.presentation.stores.store.adapter.tenants

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.sylavan.app.R
import ru.sylavan.app.extension.android.content.getColorKtx
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.android.widget.clearSpans
import ru.sylavan.app.extension.android.widget.setHtmlWithUrlsText
import ru.sylavan.app.presentation.model.InfoBlockItem

class MarketInfoBlockDelegate(val urlClickListener: ((String) -> Unit)? = null) :
    AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return InfoBlockHolder(parent.inflate(R.layout.li_info_block))
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        with(holder as InfoBlockHolder) {
            item = null

            // Spans are cleared on recycle so that link spans from the old message do not stay on
            // the view until the next bind.
            rootView
                .findViewById<TextView>(R.id.infoMessage)!!
                .clearSpans()
        }


    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is InfoBlockItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {

        val item = items[position] as InfoBlockItem

        with (holder as InfoBlockHolder) {

            this.item = item

            // mutate() gives this card its own drawable state, so setting its colour does not
            // change other views that use the same bg_info_item resource.
            val rootDrawable = rootView.resources
                .getDrawable(R.drawable.bg_info_item, null).mutate() as GradientDrawable
            // Importance 2 and importance 3 each pick their own colour. Any other value, or a null
            // item, falls back to green; for example, importance 1 gives green_00ab4e_15.
            val colorResId = when (this.item?.importance) {
                2 -> R.color.royal_orange_15
                3 -> R.color.globus_red
                else -> R.color.green_00ab4e_15
            }

            rootDrawable.setColor(
                ColorStateList.valueOf(
                    rootView.context.getColorKtx(
                        colorResId
                    )
                )
            )

            rootView.findViewById<MaterialCardView>(R.id.infoBlockRoot)!!.background = rootDrawable

            val cornerDrawable = rootView.resources
                .getDrawable(R.drawable.bg_info_marker, null).mutate() as GradientDrawable
            val cornerColorResId = when (this.item?.importance) {
                2 -> R.color.royal_orange
                3 -> R.color.globus_red
                else -> R.color.green_00ab4e
            }

            cornerDrawable.setColor(
                ColorStateList.valueOf(
                    rootView.context.getColorKtx(
                        cornerColorResId
                    )
                )
            )

            rootView
                .findViewById<TextView>(R.id.infoMessage)!!
                .setHtmlWithUrlsText(item.infoMessage, clickListener = { url -> urlClickListener?.invoke(url) })
        }

    }

    inner class InfoBlockHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

        /**
         * Runs once per holder, so the chevron stays hidden for every item this holder later
         * shows.
         */
        init {
            rootView
                .findViewById<View>(R.id.icChevron)
                .visibleOrGone(false)
        }
        var item: InfoBlockItem? = null
    }
}
