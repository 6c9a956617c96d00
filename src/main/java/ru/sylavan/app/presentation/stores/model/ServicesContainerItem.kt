package ru.sylavan.app.presentation.stores.model

import ru.sylavan.app.domain.model.stores.ServiceDomain

/**
 * Модель для отображения списка услуг.
 */
class ServicesContainerItem(val services: List<ServiceDomain>)
