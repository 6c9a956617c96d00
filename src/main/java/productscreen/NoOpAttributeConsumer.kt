package productscreen

import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute

/**
 * A singleton attribute callback that ignores the attribute it receives.
 */
object NoOpAttributeConsumer : (AssortmentAttribute) -> Unit {
    override fun invoke(attribute: AssortmentAttribute) {
    }
}
