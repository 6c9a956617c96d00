/*
 * Implements the UserInfo callback as an object that ignores its argument and does nothing.
 */
package ru.sylavan.app.presentation.profile.edit.ds

object UserInfoNoOp : (ProfileEditFragmentDS.UserInfo) -> Unit {
    override fun invoke(userInfo: ProfileEditFragmentDS.UserInfo) = Unit
}
