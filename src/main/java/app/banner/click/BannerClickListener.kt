package app.banner.click

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.bannerDelegates.MainBigAloneBannerDelegate

// kind 0: banner click on the big banner delegate; any other kind: "show all" click with the holder's item
class BannerClickListener(private val kind: Int,
    private val first: Any?,
    private val second: Any?) : View.OnClickListener {

  /**
   * A null first is skipped without a call, while any other kind casts second unconditionally and
   * throws if it is not a view holder.
   */
  override fun onClick(view: View?) {
    when (kind) {
      0 -> {
        (first as BannerAdvertisingMarkingBusinessEntity?)?.let { (second as MainBigAloneBannerDelegate)
            .onEridClick.invoke(it) }
      }
      else -> {
        // The cast is unchecked, so a callback expecting another item type fails only when
        // invoked.
        @Suppress("UNCHECKED_CAST")
        (first as Function1<Any?, Unit>).invoke(
            (second as AdapterDelegateViewBindingViewHolder<*, *>).item)
      }
    }
  }
}
