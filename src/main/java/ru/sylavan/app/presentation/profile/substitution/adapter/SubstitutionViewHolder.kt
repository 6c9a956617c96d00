/*
 * Binds one substitution type to a list row. The title shows the model's value, and the check icon
 * is visible only while the model is checked.
 */
package ru.sylavan.app.presentation.profile.substitution.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.SubstitutionType
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone

class SubstitutionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(model: SubstitutionType) {
        itemView.findViewById<TextView>(R.id.tv_title)!!.text = model.value
        itemView.findViewById<ImageView>(R.id.iv_check).visibleOrGone(model.isChecked)
    }

    companion object {
        /**
         * Inflates li_substitution under parent for every row the adapter creates.
         */
        fun create(parent: ViewGroup): SubstitutionViewHolder =
            SubstitutionViewHolder(parent.inflate(R.layout.li_substitution))
    }
}
