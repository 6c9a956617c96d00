/*
 * Displays store notifications in the home list as a message strip whose background and marker
 * follow the notification's colour value. The adapter selects this delegate for StoreNotification
 * items. Each bind sets the message text, parses the colour for the background and picks a marker
 * for three known colour values.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.main_page.StoreNotification
import ru.sylavan.app.databinding.LiLawInfoBlockBinding

class StoreNotificationDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        StoreNotificationViewHolder(LiLawInfoBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false))


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
            (holder as StoreNotificationViewHolder).apply {

            }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is StoreNotification

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (items[position] as StoreNotification).let { notification ->
            (holder as StoreNotificationViewHolder).binding.apply {
                lawInfoMessage.text = notification.text
                // The colour is held without a leading '#', so "FFE8CB" becomes "#FFE8CB".
                // parseColor throws IllegalArgumentException for a string it cannot parse.
                backgroundColor.setBackgroundColor(Color.parseColor("#${notification.color}"))
                // Only these three values set a marker. For any other colour, the marker keeps the
                // background from its previous bind.
                when (notification.color) {
                    "FFE8CB" -> markerView.setBackgroundResource(R.drawable.bg_info_marker)
                    "FEDBDB" -> markerView.setBackgroundResource(R.color.start_line_red)
                    "DCF1CB" -> markerView.setBackgroundResource(R.color.start_line_green)
                }
            }
        }
    }
    class StoreNotificationViewHolder(val binding: LiLawInfoBlockBinding) : RecyclerView.ViewHolder(binding.root)
}
