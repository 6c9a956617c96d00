/*
 * A sealed base for modules that carry an id and a name. isSame compares ids only, and
 * toPersonalModule copies id, name and isCarousel along with the given banners.
 */
package ru.sylavan.app.domain.model

sealed class Module(
    val id: Int,
    val name: String
)

infix fun Module.isSame(other: Module) = id == other.id

fun IndividualCarouselModule.toPersonalModule(banners: List<Banner>) =
    PersonalCarouselModule(
        id,
        name,
        banners,
        isCarousel
    )
