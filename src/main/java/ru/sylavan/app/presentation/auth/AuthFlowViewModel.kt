package ru.sylavan.app.presentation.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.sylavan.app.domain.model.User
import ru.sylavan.app.presentation.model.ShortStoreItem

/**
 * State shared by the screens of the auth flow: the user being registered, filled in screen by
 * screen, and the store picked on the store selection screen.
 */
class AuthFlowViewModel : ViewModel() {

    val sharedNewUser = User()

    val sharedSelectedStore = MutableLiveData<ShortStoreItem>()
}
