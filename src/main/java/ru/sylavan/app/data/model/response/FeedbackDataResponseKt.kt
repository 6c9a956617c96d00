/*
 * Maps the parsed feedback response into domain models, one BlockData per response block, copying
 * fields one to one without validation or defaults. Each block's nested lists are rebuilt as
 * domain objects, and contact information and notifications stay null when the response omits
 * them.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.domain.model.AppealCategory
import ru.sylavan.app.domain.model.AppealTheme
import ru.sylavan.app.domain.model.AppealType
import ru.sylavan.app.domain.model.BlockData
import ru.sylavan.app.domain.model.ContactInformationData
import ru.sylavan.app.domain.model.FeedbackBlock
import ru.sylavan.app.domain.model.FeedbackData
import ru.sylavan.app.domain.model.FeedbackStore

fun FeedbackDataResponse.toDomainModel(): FeedbackData {
    val blocks = data.blocks.map { block ->
        val contactInformation = block.contactInformation?.run {
            ContactInformationData(
                name = name,
                surname = surname,
                phone = phone,
                email = email
            )
        }

        val stores = block.stores.map { s ->
            FeedbackStore(
                storeId = s.storeId,
                name = s.name
            )
        }

        val appealType = block.appealType.map { a ->
            AppealType(
                typeId = a.typeId,
                appealName = a.appealName
            )
        }

        // Themes are mapped inside their category, so the two-level nesting from category to theme
        // is kept.
        val appealCategory = block.appealCategory.map { category ->
            AppealCategory(
                categoryId = category.categoryId,
                appealCategory = category.appealCategory,
                appealTheme = category.appealTheme.map { theme ->
                    AppealTheme(
                        themeId = theme.themeId,
                        appealTheme = theme.appealTheme
                    )
                }
            )
        }

        // A null notification list stays null instead of becoming empty; an empty list maps to an
        // empty list.
        val notificationInfo = block.infoNotifications?.map {
            NotificationInfo(
                id = it.id,
                type = it.type,
                title = it.title,
                text = it.text,
                icon = it.icon,
                color = it.color,
                link = it.link,
                url = it.url
            )
        }

        BlockData(
            contactInformation = contactInformation,
            stores = stores,
            appealType = appealType,
            appealCategory = appealCategory,
            infoNotifications = notificationInfo
        )
    }

    // Blocks and every nested list keep the response order, since map preserves order.
    return FeedbackData(
        data = FeedbackBlock(blocks)
    )
}
