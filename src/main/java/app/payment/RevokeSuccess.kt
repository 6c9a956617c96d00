/*
 * Pay effect that wraps an EffectPayload and returns it from getEffect.
 */
package app.payment

internal data class RevokeSuccess(
    private val effect: EffectPayload,
) : PayEffect() {

    override fun getEffect(): EffectPayload = effect
}
