/*
 * Binds the ServiceDomain entries of a mixed list to the li_store_service row. It claims only
 * positions that hold a ServiceDomain and inflates a plain holder. On each bind it fills in the
 * name, loads the icon with Coil and wires a row click back to the constructor's listener.
 */
package ru.sylavan.app.presentation.stores.store.adapter.services.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.stores.ServiceDomain
import ru.sylavan.app.extension.android.view.inflate

/**
 * Делегат для отображения сервиса.
 */
class ServiceDelegate(val clickListener: (ServiceDomain) -> Unit) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ServiceHolder(parent.inflate(R.layout.li_store_service))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ServiceDomain
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {

        val item = items[position] as ServiceDomain
        val serviceHolder = holder as ServiceHolder

        // The listener is set again on every bind, so a recycled row reports the item it shows now
        // rather than the one it held before.
        serviceHolder.rootView.setOnClickListener {
            clickListener.invoke(item)
        }

        with(serviceHolder.rootView) {
            findViewById<AppCompatTextView>(R.id.serviceName)!!.text = item.name
            // The same placeholder covers both loading and a failed icon load, so a recycled row
            // shows it instead of the previous row's icon while the new one loads.
            findViewById<ImageView>(R.id.serviceIcon)!!.load(item.iconUrl) {
                placeholder(R.drawable.ic_service_placeholder)
                error(R.drawable.ic_service_placeholder)
            }
        }
    }

    inner class ServiceHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)
}
