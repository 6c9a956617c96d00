/*
 * Maps any input, including null, to the single shared ConfigHolder.empty instance.
 */
package app.holder

class ConstantMapper : Function1<Void?, ConfigHolder> {

    override fun invoke(t: Void?): ConfigHolder {
        return ConfigHolder.empty
    }

    companion object {
        val instance: ConstantMapper = ConstantMapper()
    }
}
