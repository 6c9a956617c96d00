/*
 * BaseState variant that carries the effect it was built with by overriding its effect property.
 */
package app.payment

data class RevokeFail(override val effect: Effect) : BaseState()
