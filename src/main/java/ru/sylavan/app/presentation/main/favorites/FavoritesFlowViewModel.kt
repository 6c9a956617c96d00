/*
 * Flow-level view model for favorites that adds nothing to BaseViewModel.
 */
package ru.sylavan.app.presentation.main.favorites

import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class FavoritesFlowViewModel : BaseViewModel()
