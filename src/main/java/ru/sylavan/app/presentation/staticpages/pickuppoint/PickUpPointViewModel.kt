/*
 * A view model for the pick-up point screen that adds no state or behaviour to BaseViewModel.
 */
package ru.sylavan.app.presentation.staticpages.pickuppoint

import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class PickUpPointViewModel : BaseViewModel()
