/*
 * Renders a LocationItem row in a mixed list as an address line above a small map, centred on the
 * item's coordinates and marked with a pin. Every map gesture is switched off, so the map only
 * previews the place. A tap on the map view calls the listener handed to the delegate. Night mode
 * is read from the app's dark-theme setting on each bind, so it follows the current theme.
 */
package ru.sylavan.app.presentation.stores.store.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider

import kotlinx.android.extensions.LayoutContainer

import ru.sylavan.app.AppDelegate
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.stores.model.LocationItem

class LocationDelegate(
    private val clickListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LocationViewHolder(parent.inflate(R.layout.li_store_location))
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        holder as LocationViewHolder
    }

    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is LocationItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any?>
    ) {
        val item = items[position] as LocationItem
        val holder = viewHolder as LocationViewHolder
        holder.containerView.findViewById<AppCompatTextView>(R.id.addressValue)!!.text = item.address

        val mapView = holder.containerView.findViewById<MapView>(R.id.mapView)
        val map = mapView!!.map
        map.isNightModeEnabled = AppDelegate.isDarkThemeEnabled(holder.containerView.context)

        // With all four gestures off, the map cannot be panned, zoomed, tilted or rotated inside
        // the scrolling list; the click listener set below is its only interaction.
        map.isRotateGesturesEnabled = false
        map.isScrollGesturesEnabled = false
        map.isTiltGesturesEnabled = false
        map.isZoomGesturesEnabled = false

        val point =
            Point(item.coordinates.latitude, item.coordinates.longitude)
        // Zoom 15 with azimuth 0 and tilt 0 gives a north-up, flat view centred on the point.
        map.move(
            CameraPosition(point, 15f, 0f, 0f)
        )
        // The pin drawable is turned into a bitmap because ImageProvider.fromBitmap takes a
        // Bitmap.
        map.mapObjects.addPlacemark(
            point,
            ImageProvider.fromBitmap(
            AppCompatResources.getDrawable(holder.containerView.context, R.drawable.img_pin)?.toBitmap()
            )
        )
        // Setting the listener on every bind replaces the previous one, so a recycled holder calls
        // this delegate's listener.
        holder.containerView.findViewById<MapView>(R.id.mapView)!!.setOnClickListener {
            clickListener()
        }
    }

    inner class LocationViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer

    companion object
}
