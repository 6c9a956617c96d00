/*
 * Shows a RecyclerView list of ServiceDomain items through a single ServiceDelegate, which passes
 * a tapped service to the given click listener.
 */
package ru.sylavan.app.presentation.stores.store.adapter.services.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import ru.sylavan.app.domain.model.stores.ServiceDomain

/**
 * Адаптер списка сервисов.
 */
class ServiceAdapter(clickListener: (ServiceDomain) -> Unit) : ListDelegationAdapter<List<Any>>() {

    init {
        // Starts with an empty mutable list so that items is never null before the caller assigns
        // data.
        items = mutableListOf()

        delegatesManager.addDelegate(ServiceDelegate(clickListener))
    }
}
