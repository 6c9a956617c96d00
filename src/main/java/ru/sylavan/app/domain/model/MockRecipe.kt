@file:JvmName("RecipeKt")

package ru.sylavan.app.domain.model

/**
 * Builds a fixed, fully populated Recipe with no network or JSON involved, so every optional field
 * is non-null and each list is non-empty. It has three subrecipes with four, seven and two
 * ingredients, and five steps. Subrecipe ids are Ints while Step and Ingredient id values
 * are Strings, matching the constructors' parameter types. Ingredient amounts are strings, so
 * fractional values such as "2.5" are kept exactly as text, and units travel separately in uom.
 * Every comment is an empty string rather than null. Step ids run "1" to "5" in the order the
 * steps are listed, and each step carries its own image URL. The cooking time and portion count
 * are free text, such as "60 минут" and "6", not numbers, so anything that needs arithmetic on
 * them has to parse them first. The image URLs point at example.com and will not load real
 * pictures, so screens fed this recipe should be expected to show their image placeholders or
 * error states.
 */
val mockRecipe: Recipe get() = Recipe(
    id = "1",
    name = "Классический борщ",
    previewImage = "https://example.com/images/borscht_preview.jpg",
    fullImage = "https://example.com/images/borscht_full.jpg",
    cookingTime = "60 минут",
    difficulty = "Средняя",
    portions = "6",
    description = "Традиционный украинский борщ с мясом и свеклой. Насыщенный, ароматный и очень вкусный!",
    cuisine = "Украинская",
    subrecipes = listOf(
        Subrecipe(
            id = 1,
            name = "Мясной бульон",
            ingredients = listOf(
                Ingredient(
                    id = "101",
                    name = "Говядина на кости",
                    amount = "500",
                    uom = "г",
                    comment = ""
                ),
                Ingredient(
                    id = "102",
                    name = "Вода",
                    amount = "2.5",
                    uom = "л",
                    comment = ""
                ),
                Ingredient(
                    id = "103",
                    name = "Лавровый лист",
                    amount = "2",
                    uom = "шт",
                    comment = ""
                ),
                Ingredient(
                    id = "104",
                    name = "Перец горошком",
                    amount = "5",
                    uom = "шт",
                    comment = ""
                )
            )
        ),
        Subrecipe(
            id = 2,
            name = "Овощная заправка",
            ingredients = listOf(
                Ingredient(
                    id = "201",
                    name = "Свекла",
                    amount = "300",
                    uom = "г",
                    comment = ""
                ),
                Ingredient(
                    id = "202",
                    name = "Морковь",
                    amount = "150",
                    uom = "г",
                    comment = ""
                ),
                Ingredient(
                    id = "203",
                    name = "Лук репчатый",
                    amount = "150",
                    uom = "г",
                    comment = ""
                ),
                Ingredient(
                    id = "204",
                    name = "Томатная паста",
                    amount = "2",
                    uom = "ст.л",
                    comment = ""
                ),
                Ingredient(
                    id = "205",
                    name = "Уксус",
                    amount = "1",
                    uom = "ч.л",
                    comment = ""
                ),
                Ingredient(
                    id = "206",
                    name = "Сахар",
                    amount = "1",
                    uom = "ч.л",
                    comment = ""
                ),
                Ingredient(
                    id = "207",
                    name = "Масло растительное",
                    amount = "2",
                    uom = "ст.л",
                    comment = ""
                )
            )
        ),
        Subrecipe(
            id = 3,
            name = "Овощи для супа",
            ingredients = listOf(
                Ingredient(
                    id = "301",
                    name = "Картофель",
                    amount = "400",
                    uom = "г",
                    comment = ""
                ),
                Ingredient(
                    id = "302",
                    name = "Капуста белокочанная",
                    amount = "300",
                    uom = "г",
                    comment = ""
                )
            )
        )
    ),
    steps = listOf(
        Step(
            id = "1",
            name = "Приготовление бульона",
            text = "Мясо промойте, залейте холодной водой и доведите до кипения. Снимите пену, добавьте лавровый лист и перец горошком. Варите на медленном огне 1.5 часа. Готовое мясо выньте, отделите от кости и нарежьте кусочками. Бульон процедите.",
            image = "https://example.com/images/step1.jpg"
        ),
        Step(
            id = "2",
            name = "Подготовка овощей",
            text = "Свеклу нарежьте соломкой, морковь натрите на крупной терке, лук мелко нарежьте. Картофель нарежьте кубиками, капусту нашинкуйте.",
            image = "https://example.com/images/step2.jpg"
        ),
        Step(
            id = "3",
            name = "Приготовление заправки",
            text = "На сковороде разогрейте масло, обжарьте лук до прозрачности. Добавьте морковь, через 5 минут - свеклу. Тушите 10 минут, затем добавьте томатную пасту, уксус и сахар. Тушите еще 5-7 минут.",
            image = "https://example.com/images/step3.jpg"
        ),
        Step(
            id = "4",
            name = "Варка супа",
            text = "В кипящий бульон положите картофель и варите 10 минут. Добавьте капусту и варите еще 10 минут. Затем добавьте овощную заправку и варите все вместе 10-15 минут.",
            image = "https://example.com/images/step4.jpg"
        ),
        Step(
            id = "5",
            name = "Финальный этап",
            text = "Добавьте в борщ нарезанное мясо, посолите по вкусу, доведите до кипения и выключите. Дайте настояться под крышкой 20-30 минут. Подавайте со сметаной и зеленью.",
            image = "https://example.com/images/step5.jpg"
        )
    )
)
