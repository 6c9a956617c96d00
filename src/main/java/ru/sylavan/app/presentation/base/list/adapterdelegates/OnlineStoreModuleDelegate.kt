/*
 * Displays each OnlineStoreModule as an image banner that opens the module's target when tapped.
 * isForViewType claims positions holding that model, and onBindViewHolder passes the model to the
 * holder. The holder sets the image and a listener built from that model. onViewRecycled clears
 * the listener, so a reused view cannot report an earlier store.
 */
package ru.sylavan.app.presentation.base.list.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.databinding.LiImageBannerBinding
import ru.sylavan.app.domain.model.OnlineStoreModule
import ru.sylavan.app.presentation.base.list.adapterdelegates.holder.HalfBannerViewHolder

class OnlineStoreModuleDelegate(
    private val clickListener: (String, String) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(
        LiImageBannerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    /**
     * The listener is dropped on recycle, and the next bind installs a new one.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as ViewHolder).onRecycled()
    }

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is OnlineStoreModule

    override fun onBindViewHolder(
        items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>
    ) {
        val module = items[position] as OnlineStoreModule
        (holder as ViewHolder).bind(module)
    }

    inner class ViewHolder(
        binding: LiImageBannerBinding
    ) : HalfBannerViewHolder(binding) {
        fun bind(item: OnlineStoreModule) {
            // url and name are captured from this item at bind time and passed to clickListener in
            // that order.
            binding.root.setOnClickListener { clickListener(item.url, item.name) }
            bindImage(item.image)
        }
        fun onRecycled() {
            binding.root.setOnClickListener(null)
        }
    }
}
