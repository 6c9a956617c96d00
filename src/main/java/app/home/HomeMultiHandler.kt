/*
 * Handles two unrelated callbacks chosen by the type code. Type 0 unpacks a pair of main page data
 * and a flag, then forwards them with the fragment's badge size to its view model. Every other
 * code renders a type projection as text, using the target as the renderer.
 */
package app.home

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import ru.sylavan.app.data.model.response.main_page.MainPageData
import ru.sylavan.app.presentation.main.general.home.HomeFragment
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance

/**
 * Callback whose behaviour is selected by [type]: 0 continues the modules request,
 * any other value renders the passed [TypeProjection] as text
 */
class HomeMultiHandler(private val target: Any, private val type: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                value as Pair<*, *>
                target as HomeFragment

                // The pair's first element must be MainPageData and its second a Boolean, or the
                // casts in the arguments fail.
                target.viewModel.continueModulesRequestWithBadges(
                    value.first as MainPageData,
                    value.second as Boolean,
                    target.badgeSize
                )
                return Unit
            }

            else -> {
                value as TypeProjection
                // A star projection becomes "*". Otherwise an invariant projection gives just the
                // rendered type, and any other variance is prefixed by the projection kind's
                // string form and a space.
                return if (value.isStarProjection()) {
                    "*"
                } else {
                    val typeString = (target as DescriptorRenderer).renderType(value.type)

                    when (value.projectionKind) {
                        Variance.INVARIANT -> typeString
                        else -> "${value.projectionKind} $typeString"
                    }
                }
            }
        }
    }
}
