package ru.sylavan.app.presentation.rating

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.util.CurrentDateProvider

class RatingInteractor(
    private val configRepository: ConfigRepository,
    private val currentDateProvider: CurrentDateProvider
) {
    enum class RatingTrigger(val label: String){
        ADD_TO_SHOPPING_LIST(LABEL_SHOP_LIST),
        ADD_RECIPE_TO_FAVORITES(LABEL_RECIPES),
        CHARITY(LABEL_CHARITY),
        PROMOTION_OPEN(LABEL_PROMOTIONS)
    }

    /**
     * The rule checks the "shown" flag first, so once it is set no amount of elapsed time brings
     * the dialog back.
     */
    fun shouldShowRatingDialog(): Boolean {
        // Если диалог уже был показан, то не показываем его снова
        if (configRepository.isRatingDialogShown()) {
            return false
        }

        // проверяем дату последнего показа

        val dateTime = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(configRepository.ratingDialogLastShownTimestamp()),
            ZoneId.systemDefault()
        )

        // DAYS.between counts whole days only, so 6 days 23 hours gives 6 and is still below the
        // 7-day delay.
        val daysBetween = ChronoUnit.DAYS.between(
            dateTime,
            currentDateProvider.localDateTime()
        )

        // проверяем прошло ли к текущей дате достаточно дней
        return daysBetween >= DAYS_TO_DELAY_SHOW_RATE_DIALOG
    }

    fun clearCounter(trigger: RatingTrigger) {
        when (trigger) {
            RatingTrigger.ADD_TO_SHOPPING_LIST -> {
                configRepository.setAddToShoppingListCounter(INITIAL_TRIGGER_COUNT)
            }

            RatingTrigger.ADD_RECIPE_TO_FAVORITES -> {
                configRepository.setAddRecipeToFavoritesCounter(INITIAL_TRIGGER_COUNT)
            }

            // CHARITY keeps no counter, so there is nothing to reset for it.
            RatingTrigger.CHARITY -> {

            }

            RatingTrigger.PROMOTION_OPEN -> {
                configRepository.setPromotionsOpenCounter(INITIAL_TRIGGER_COUNT)
            }
        }
    }

    /**
     * Проверяет условия запуска показа диалога:
     * счетчики и текущую дату
     *
     * @param trigger событие, для которого проверяем условия показа диалога
     * @return пара: true, если условия совпали и можно показывать диалог, и сам триггер
     */
    fun handleRatingTriggerEvent(trigger: RatingTrigger): Pair<Boolean, RatingTrigger> {
        return when (trigger) {
            RatingTrigger.ADD_TO_SHOPPING_LIST -> {
                // The counter is saved before the threshold check, so it keeps growing past the
                // limit and every later event also passes until clearCounter resets it.
                var triggerCounter = configRepository.getAddToShoppingListCounter()
                triggerCounter++
                configRepository.setAddToShoppingListCounter(triggerCounter)
                // Example: the 20th add to the shopping list makes the counter 20, which meets the
                // threshold, so the date rule then decides.
                Pair(if (triggerCounter >= ADD_TO_SHOPPING_LIST_COUNT_TRIGGER) shouldShowRatingDialog() else false, trigger)
            }

            RatingTrigger.ADD_RECIPE_TO_FAVORITES -> {
                var triggerCounter = configRepository.getAddRecipeToFavoritesCounter()
                triggerCounter++
                configRepository.setAddRecipeToFavoritesCounter(triggerCounter)
                Pair(if (triggerCounter >= ADD_RECIPE_TO_FAVORITES_COUNT_TRIGGER) shouldShowRatingDialog() else false, trigger)
            }

            // Charity has no counter: every charity event checks only the shown flag and the date
            // rule.
            RatingTrigger.CHARITY -> {
                Pair(shouldShowRatingDialog(), trigger)
            }

            RatingTrigger.PROMOTION_OPEN -> {
                var triggerCounter = configRepository.getPromotionsOpenCounter()
                triggerCounter++
                configRepository.setPromotionsOpenCounter(triggerCounter)
                Pair(if (triggerCounter >= PROMOTIONS_OPEN_COUNT_TRIGGER) shouldShowRatingDialog() else false, trigger)
            }
        }
    }

    // Методы для управления состоянием диалога оценки
    fun setRatingDialogShown(isShown: Boolean) {
        configRepository.setRatingDialogShown(isShown)
    }

    fun setRatingLastShownTimestamp(timestamp: Long) {
        configRepository.setRatingDialogLastShownTimestamp(timestamp)
    }

    companion object {
        const val ADD_TO_SHOPPING_LIST_COUNT_TRIGGER = 20 //сколько раз пользователь должен добавить товары в список покупок
        const val ADD_RECIPE_TO_FAVORITES_COUNT_TRIGGER = 4 //сколько раз пользователь должен добавить рецепты в избранное
        const val PROMOTIONS_OPEN_COUNT_TRIGGER = 20 // сколько раз пользователь должен открыть список акций
        const val DAYS_TO_DELAY_SHOW_RATE_DIALOG = 7 // сколько дней должно пройти, прежде чем покажется диалог
        const val INITIAL_TRIGGER_COUNT = 0 // начальное значение счетчика
        const val LABEL_SHOP_LIST = "ShopList"
        const val LABEL_RECIPES = "Recipes"
        const val LABEL_CHARITY = "Charity"
        const val LABEL_PROMOTIONS = "Promotions"
    }
}
