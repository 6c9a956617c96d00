/*
 * Checkable filter option for an operation type, defaulting to ALL and unchecked.
 */
package ru.sylavan.app.presentation.syvidor.model

import ru.sylavan.app.domain.opearations.OperationsInteractor

class TypeItem(
    var type: OperationsInteractor.OperationType = OperationsInteractor.OperationType.ALL,
    isChecked: Boolean = false
) : FilterItem(isChecked)
