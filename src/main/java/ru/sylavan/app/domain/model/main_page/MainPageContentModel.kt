/*
 * Models each block of the main page as one subclass of a sealed hierarchy, so a `when` over a
 * block can cover every kind. Each block carries its heading, its content (mostly typed by data
 * response models) and position fields, and passes its contentType up to the base. ProductTape,
 * PreviouslyPurchase and PersonalProduct implement LocalShoppingListEntityWithCache by returning
 * themselves as the response and copying themselves with new content. Buttons, SmartBanner and
 * SoftUpdateBlock build string maps of analytics parameters from their own fields.
 * BonusCardContent and ExpiringBonuses, nested at the end, hold the data of the BonusCard block.
 */
package ru.sylavan.app.domain.model.main_page

import kotlinx.collections.immutable.ImmutableList
import java.time.LocalDateTime
import ru.sylavan.app.data.model.response.NotificationInfo
import ru.sylavan.app.data.model.response.main_page.AdventBanner
import ru.sylavan.app.data.model.response.main_page.BannerTapeContent
import ru.sylavan.app.data.model.response.main_page.ButtonContent
import ru.sylavan.app.data.model.response.main_page.InfoNotificationContent
import ru.sylavan.app.data.model.response.main_page.MyOrderContent
import ru.sylavan.app.data.model.response.main_page.PersonalBannerContent
import ru.sylavan.app.data.model.response.main_page.SoftUpdateContent
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog.Companion.plus1
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.main.general.home.LocalShoppingListEntityWithCache
import com.squareup.moshi.Json

/**
 * contentType is open so each subclass declares it again as a constructor property and hands the
 * same value to this constructor. The base property and the override therefore always hold one
 * value.
 */
sealed class MainPageContentModel(open val contentType: String) {

    /**
     * blockPosition is an Int here, while Buttons and SoftUpdateBlock keep it as a String that
     * goes straight into their analytics maps.
     */
    data class MyOrder(
        val blockId: Int?,
        val blockPosition: Int,
        override val contentType: String,
        val heading: String,
        val content: List<MyOrderContent>
    ) : MainPageContentModel(contentType)

    data class Buttons(
        val blockId: String,
        val blockPosition: String,
        override val contentType: String,
        val heading: String,
        val content: List<ButtonContent>
    ) : MainPageContentModel(contentType) {
        /**
         * The map has four fixed keys. Every value is a stored String used as is, and contentType
         * fills the block type.
         */
        fun getAnalyticParams(): Map<String, String> = mapOf(
            "funct_block_id" to blockId,
            "funct_block_name" to heading,
            "funct_block_position" to blockPosition,
            "funct_block_type" to contentType
        )
    }

    /**
     * content and tapePosition override interface members, so code that only knows
     * LocalShoppingListEntityWithCache can read the products and replace them.
     */
    data class ProductTape(
        val blockId: Int?,
        val blockIndex: Int,
        val categoryId: Int?,
        val tapeId: Int?,
        override val contentType: String,
        val heading: String,
        val deeplink: String,
        override val content: List<ProductEntityWithBadgeCacheData>,
        override val tapePosition: Int,
    ) : MainPageContentModel(contentType), LocalShoppingListEntityWithCache {
        /**
         * Returns the instance itself, so the model and its response are one object and no
         * separate payload has to be kept in step.
         */
        override val response: ProductTape
            get() = this

        /**
         * copy keeps every other field, including tapePosition and the ids, and returns a new
         * ProductTape. The receiver stays unchanged because all its fields are vals.
         */
        override fun updateContent(content: List<ProductEntityWithBadgeCacheData>): ProductTape {
            return copy(content = content)
        }
    }

    /**
     * Has the same fields and interface wiring as ProductTape. Because it is a distinct class, a
     * `when` can still tell the two blocks apart.
     */
    data class PreviouslyPurchase(
        val blockId: Int?,
        val blockIndex: Int,
        val categoryId: Int?,
        val tapeId: Int?,
        override val contentType: String,
        val heading: String,
        val deeplink: String,
        override val content: List<ProductEntityWithBadgeCacheData>,
        override val tapePosition: Int,
    ) : MainPageContentModel(contentType), LocalShoppingListEntityWithCache {
        /**
         * Returns this, exactly as in ProductTape.
         */
        override val response: PreviouslyPurchase
            get() = this

        /**
         * The return type is narrowed to PreviouslyPurchase, so callers keep the concrete block
         * type after swapping the products.
         */
        override fun updateContent(content: List<ProductEntityWithBadgeCacheData>): PreviouslyPurchase {
            return copy(content = content)
        }
    }

    /**
     * Has the same shape as ProductTape and PreviouslyPurchase, kept as a third class for the
     * personal products block.
     */
    data class PersonalProduct(
        val blockId: Int?,
        val blockIndex: Int,
        val categoryId: Int?,
        val tapeId: Int?,
        override val contentType: String,
        val heading: String,
        val deeplink: String,
        override val content: List<ProductEntityWithBadgeCacheData>,
        override val tapePosition: Int,
    ) : MainPageContentModel(contentType), LocalShoppingListEntityWithCache {
        /**
         * Returns this, so the response is the block itself.
         */
        override val response: PersonalProduct
            get() = this

        /**
         * Like the other tapes, it returns a copy with only content replaced.
         */
        override fun updateContent(content: List<ProductEntityWithBadgeCacheData>): PersonalProduct {
            return copy(content = content)
        }
    }

    /**
     * This is the one block whose heading may be null.
     */
    data class AdventContent(
        val id: Int,
        override val contentType: String,
        val heading: String?,
        val content: List<AdventBanner>,
        val bannerTapePosition: Int
    ) : MainPageContentModel(contentType)

    /**
     * A nested sealed class, so a match on BannerTape covers its five variants. All fields are
     * open, and each data variant overrides them so that equals and copy work on the variant's own
     * properties.
     */
    sealed class BannerTape(
        override val contentType: String,
        open val heading: String,
        open val type: String,
        open val content: List<BannerTapeContent>,
        open val bannerTapePosition: Int
    ) : MainPageContentModel(contentType) {

        data class SquareBannerTape(
            override val contentType: String,
            override val heading: String,
            override val type: String,
            override val content: List<BannerTapeContent>,
            override val bannerTapePosition: Int
        ) : BannerTape(contentType, heading, type, content, bannerTapePosition)

        data class UniversalBannerTape(
            override val contentType: String,
            override val heading: String,
            override val type: String,
            override val content: List<BannerTapeContent>,
            override val bannerTapePosition: Int
        ) : BannerTape(contentType, heading, type, content, bannerTapePosition)

        data class BrandBannerTape(
            override val contentType: String,
            override val heading: String,
            override val type: String,
            override val content: List<BannerTapeContent>,
            override val bannerTapePosition: Int
        ) : BannerTape(contentType, heading, type, content, bannerTapePosition)

        /**
         * This is the only banner tape variant that carries a nullable blockId.
         */
        data class BigBannerTape(
            val blockId: Int?,
            override val contentType: String,
            override val heading: String,
            override val type: String,
            override val content: List<BannerTapeContent>,
            override val bannerTapePosition: Int
        ) : BannerTape(contentType, heading, type, content, bannerTapePosition)

        data class BigAloneBannerTape(
            override val contentType: String,
            override val heading: String,
            override val type: String,
            override val content: List<BannerTapeContent>,
            override val bannerTapePosition: Int
        ) : BannerTape(contentType, heading, type, content, bannerTapePosition)
    }

    /**
     * Reuses BannerTapeContent items but is not a BannerTape, so a match on BannerTape does not
     * include it.
     */
    data class BannerCategory(
        override val contentType: String,
        val heading: String,
        val content: List<BannerTapeContent>
    ) : MainPageContentModel(contentType)

    /**
     * Holds a single NotificationInfo, while LegalNotification holds a list of
     * InfoNotificationContent.
     */
    data class InfoNotification(
        override val contentType: String,
        val heading: String,
        val content: NotificationInfo
    ) : MainPageContentModel(contentType)

    data class PersonalBanner(
        override val contentType: String,
        val heading: String,
        val content: List<PersonalBannerContent>
    ) : MainPageContentModel(contentType)

    /**
     * Its content is the nested BonusCardContent, which carries the expanded flag and the list of
     * expiring bonuses.
     */
    data class BonusCard(
        override val contentType: String,
        val heading: String,
        val content: BonusCardContent,
        val blockId: Int?,
        val blockIndex: Int,
    ) : MainPageContentModel(contentType)

    data class LegalNotification(
        override val contentType: String,
        val heading: String,
        val content: List<InfoNotificationContent>
    ) : MainPageContentModel(contentType)

    /**
     * Both the recipe list and the three analytics strings are nullable, so a consumer must handle
     * a block with no recipes or no analytics ids.
     */
    data class RecipesBlock(
        override val contentType: String,
        val heading: String,
        val content: List<ShortRecipe>?,
        val functBlockId: String?,
        val functBlockName: String?,
        val functBlockPosition: String?
    ) : MainPageContentModel(contentType)

    /**
     * isLoading defaults to false. emailDateTimer is null when no timer time is set.
     */
    data class EmailVerification(
        override val contentType: String,
        val email: String,
        val emailDateTimer: LocalDateTime?,
        val isLoading: Boolean = false
    ) : MainPageContentModel(contentType)

    /**
     * blockIndex and bannerIndex are Ints, while bannerTapePosition is already a String, so only
     * the two indices need converting for analytics.
     */
    data class SmartBanner(
        override val contentType: String,
        val heading: String,
        val content: List<BannerTapeContent>,
        val blockId: String,
        val blockType: String,
        val id: String,
        val bannerIndex: Int,
        val type: String,
        val bannerTapePosition: String,
        val blockIndex: Int
    ) : MainPageContentModel(contentType) {
        // blockIndex and bannerIndex go through plus1 to become String values, while
        // bannerTapePosition, blockId, id and the types are put in unchanged. For example, with
        // blockIndex 0 the position value is whatever plus1 returns for 0.
        fun getAnalyticParams(): Map<String, String> = mapOf(
            "funct_block_id" to blockId,
            "funct_block_type" to blockType,
            "funct_block_name" to heading,
            "funct_block_position" to blockIndex.plus1(),
            "banner_id" to id,
            "banner_position" to bannerIndex.plus1(),
            "banner_tape_position" to bannerTapePosition,
            "banner_type" to type
        )
    }

    /**
     * content is nullable, so the block can exist before or without update details.
     */
    data class SoftUpdateBlock(
        val blockId: String,
        val blockPosition: String,
        override val contentType: String,
        val heading: String,
        val content: SoftUpdateContent?
    ) : MainPageContentModel(contentType) {
        /**
         * Uses the same four keys as Buttons.getAnalyticParams, with blockPosition passed through
         * as stored.
         */
        fun getAnalyticParams(): Map<String, String> = mapOf(
            "funct_block_id" to blockId,
            "funct_block_name" to heading,
            "funct_block_position" to blockPosition,
            "funct_block_type" to contentType
        )
    }

    /**
     * Names in Json match the property names, so renaming a property here does not change the
     * serialized key.
     */
    data class ExpiringBonuses(
        @Json(name = "date") val date: String?,
        @Json(name = "amount") val amount: String,
        @Json(name = "condition") val condition: String?
    )

    /**
     * expiringBonuses may be null, which is distinct from an empty list. isExpanded is part of the
     * data, so expanding or collapsing the card needs a copy with the flag changed.
     */
    data class BonusCardContent(
        val totalBonusBalance: String,
        val expiringBonuses: ImmutableList<ExpiringBonuses>?,
        val isExpanded: Boolean
    )
}
