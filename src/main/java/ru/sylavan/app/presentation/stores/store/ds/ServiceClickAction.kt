/*
 * Takes the tapped service and passes it, wrapped in a new StoreNavigation.ToService, to the
 * navigate callback on each call.
 */
package ru.sylavan.app.presentation.stores.store.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.stores.ServiceDomain

class ServiceClickAction(val navigate: (CommonNavigation) -> Unit) : (ServiceDomain) -> Unit {
    override fun invoke(service: ServiceDomain) {
        navigate(StoreNavigation.ToService(service))
    }

}
