package ru.sylavan.app.data.model.response

import app.deeplink.FieldRequiredException
import com.squareup.moshi.JsonClass
import ru.sylavan.app.domain.model.Banner
import ru.sylavan.app.domain.model.ButtonsModule
import ru.sylavan.app.domain.model.CheckRefusalModule
import ru.sylavan.app.domain.model.CommonCarouselModule
import ru.sylavan.app.domain.model.IndividualCarouselModule
import ru.sylavan.app.domain.model.BraveNoModule
import ru.sylavan.app.domain.model.Module
import ru.sylavan.app.domain.model.OnlineStoreModule
import ru.sylavan.app.domain.model.PersonalCarouselModule
import ru.sylavan.app.domain.model.ProductsCategoryModule
import ru.sylavan.app.domain.model.RecipesCollectionModule
import ru.sylavan.app.domain.model.SquareCarouselModule
import ru.sylavan.app.domain.model.UnknownModule

/**
 * A main-page module as the server sends it; which of the optional fields are set depends on type.
 */
@JsonClass(generateAdapter = true)
data class ModuleResponse(
    val id: Int,
    val name: String,
    val type: Type,
    val banners: List<Banner>?,
    val isCarousel: Boolean?,
    val categoryId: Int?,
    val collectionId: Int?,
    val brandsIds: List<Int>?,
    val offersIds: List<Int>?,
    val image: String?,
    val url: String?,
    val buttons: List<ModuleButtonResponse>?,
) {
    enum class Type {
        COMMON_CAROUSEL,
        PERSONAL_CAROUSEL,
        SQUARE_CAROUSEL,
        PRODUCTS,
        RECIPES,
        ONLINE_STORE,
        INDIVIDUAL_BANNERS,
        INDIVIDUAL_PRODUCTS,
        BUTTONS,
        CHECK_REFUSAL,
        UNKNOWN,
    }
}

/**
 * The when covers every Type constant with no else branch, so adding a constant requires a new
 * branch here. A required field that is null throws FieldRequiredException carrying the field's
 * name. Fields the target module keeps as nullable are passed through unchecked.
 */
fun ModuleResponse.toDomainModel(): Module {
    return when (type) {
        ModuleResponse.Type.COMMON_CAROUSEL -> {
            CommonCarouselModule(
                id = id,
                name = name,
                banners = banners ?: throw FieldRequiredException("banners")
            )
        }
        // Both banners and isCarousel are required, and either one being null throws before the
        // module is built.
        ModuleResponse.Type.PERSONAL_CAROUSEL -> {
            PersonalCarouselModule(
                id = id,
                name = name,
                banners = banners ?: throw FieldRequiredException("banners"),
                isCarousel = isCarousel ?: throw FieldRequiredException("is_carousel"),
            )
        }
        ModuleResponse.Type.SQUARE_CAROUSEL -> {
            // Unlike the other banner branches, missing banners do not throw here: the function
            // returns UnknownModule early.
            val banners = banners ?: return UnknownModule()
            SquareCarouselModule(
                id = id,
                name = name,
                banners = banners
            )
        }
        // Only categoryId is required; brandsIds and offersIds may stay null.
        ModuleResponse.Type.PRODUCTS -> {
            ProductsCategoryModule(
                id = id,
                name = name,
                categoryId = categoryId ?: throw FieldRequiredException("category_id"),
                brandsIds = brandsIds,
                offersIds = offersIds,
            )
        }
        // Nothing is checked, so a null collectionId reaches RecipesCollectionModule as it is.
        ModuleResponse.Type.RECIPES -> {
            RecipesCollectionModule(
                id = id,
                name = name,
                collectionId = collectionId,
            )
        }
        ModuleResponse.Type.ONLINE_STORE -> {
            OnlineStoreModule(
                id = id,
                name = name,
                image = image ?: throw FieldRequiredException("image"),
                url = url ?: throw FieldRequiredException("url"),
            )
        }
        // isCarousel is required, but banners are not read even if the response carries them.
        ModuleResponse.Type.INDIVIDUAL_BANNERS -> {
            IndividualCarouselModule(
                id = id,
                name = name,
                isCarousel = isCarousel ?: throw FieldRequiredException("is_carousel"),
            )
        }
        ModuleResponse.Type.INDIVIDUAL_PRODUCTS -> {
            BraveNoModule(
                id = id,
                name = name,
            )
        }
        ModuleResponse.Type.BUTTONS -> {
            // Buttons whose url is null or empty are dropped. If buttons was null or nothing is
            // left, the result is UnknownModule. For example, three buttons with a set url, an
            // empty url and a null url keep only the first, while three with empty urls give
            // UnknownModule.
            buttons
                ?.filter { !it.url.isNullOrEmpty() }
                ?.takeIf { it.isNotEmpty() }
                ?.let { filteredButtons ->
                    ButtonsModule(
                        id = id,
                        name = name,
                        buttons = filteredButtons.map { it.toDomainModel() },
                    )
                } ?: UnknownModule()
        }
        ModuleResponse.Type.CHECK_REFUSAL -> {
            CheckRefusalModule(
                id = id,
                name = name,
                image = image ?: throw FieldRequiredException("image")
            )
        }
        // An UNKNOWN tag maps straight to UnknownModule, the same result as the fallbacks above.
        ModuleResponse.Type.UNKNOWN -> {
            UnknownModule()
        }
    }
}
