/*
 * Stores the user's favorite store id on the activity, converted with toString.
 */
package app.presentation.util

import ru.sylavan.app.domain.model.User
import ru.sylavan.app.presentation.AppActivity

class SetFavoriteStoreLambda(val appActivity: AppActivity) : (User) -> Unit {
    override fun invoke(user: User) {
        appActivity.favoriteStoreId = user.favoriteStoreId.toString()
    }
}
