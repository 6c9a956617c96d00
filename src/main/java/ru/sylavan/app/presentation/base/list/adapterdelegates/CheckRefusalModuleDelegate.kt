/*
 * Displays each CheckRefusalModule of a mixed List<Any> as an image banner in an
 * AdapterDelegates-based RecyclerView adapter. isForViewType claims positions holding that model,
 * onCreateViewHolder inflates the banner layout, and onBindViewHolder hands the model to the
 * holder. The holder sets the click listener and the image. onViewRecycled then clears the
 * listener, so a pooled view no longer calls clickListener.
 */
package ru.sylavan.app.presentation.base.list.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.databinding.LiImageBannerBinding
import ru.sylavan.app.domain.model.CheckRefusalModule
import ru.sylavan.app.presentation.base.list.adapterdelegates.holder.HalfBannerViewHolder

class CheckRefusalModuleDelegate(
    internal val clickListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(
        LiImageBannerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    /**
     * The super call runs first. The listener is removed here rather than in bind, so the view
     * drops its reference to the delegate's lambda until it is bound again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as ViewHolder).onRecycled()
    }

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is CheckRefusalModule

    override fun onBindViewHolder(
        items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>
    ) {
        val module = items[position] as CheckRefusalModule
        (holder as ViewHolder).bind(module)
    }

    /**
     * The class is inner so that bind can reach the delegate's clickListener without passing it
     * in.
     */
    inner class ViewHolder(
        binding: LiImageBannerBinding
    ) : HalfBannerViewHolder(binding) {
        fun bind(item: CheckRefusalModule) {
            // The listener ignores the module and calls clickListener with no arguments, so every
            // refusal banner triggers the same action.
            binding.root.setOnClickListener { clickListener() }
            bindImage(item.image)
        }
        fun onRecycled() {
            binding.root.setOnClickListener(null)
        }
    }
}
