/*
 * Compose pieces for the recipe detail screen: a section header, a bulleted ingredient line, a
 * step with an optional image, and a helper that joins recipe parameters into one line. The
 * composables take colours and typography from theme composition locals. The ingredient line
 * builds its plain text first, then wraps it in an annotated string with a coloured bullet and a
 * hanging indent.
 */
package ru.sylavan.app.presentation.recipes.ds.detailed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.ui.compose.paddedSpacer
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import ru.sylavan.app.domain.model.Ingredient
import ru.sylavan.app.domain.model.Step
import app.theme.AppDimens
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.theme.AppThemeLocal.AppColorsKey
import app.theme.LocalAppTheme

/**
 * The title sits between a large spacer above and a medium one below. The default style comes from
 * the current theme, so callers pass one only for a different heading level.
 */
@Composable
fun RecipeHeaderItem(
    modifier: Modifier,
    style: TextStyle = LocalAppTheme.current.titleH3,
    title: String,
) {
    paddedSpacer(size = AppDimens.spacingLarge)
    Text(
        modifier = modifier,
        text = title,
        style = style,
        color = AppColorsKey.current.primaryBlack
    )
    paddedSpacer(size = AppDimens.spacingMedium)
}

@Composable
fun RecipeIngridient(ingredient: Ingredient) {

    // Builds the line from the name, then a colon only when something follows the name, then the
    // amount, unit and comment, each after a space. For example, Flour, 200 and g give "Flour: 200
    // g", and Salt with only the comment "to taste" gives "Salt: to taste".
    @Composable
    fun getTextForTextElement() = StringBuilder().run {

        if (ingredient.name.isNotBlank()) append(ingredient.name)
        // This colon and the next need opposite amount states, so at most one colon is ever
        // appended.
        if (ingredient.name.isNotBlank() && ingredient.amount.isNullOrBlank() && (!ingredient.uom.isNullOrBlank() || !ingredient.comment.isNullOrBlank())) append(":")
        if (ingredient.name.isNotBlank() && !ingredient.amount.isNullOrBlank()) append(":")
        // With a blank name the result starts with a space, e.g. amount 2 and unit pcs give " 2
        // pcs".
        if (!ingredient.amount.isNullOrBlank()) append(" ").append(ingredient.amount)
        if (!ingredient.uom.isNullOrBlank()) append(" ").append(ingredient.uom)
        if (!ingredient.comment.isNullOrBlank()) append(" ").append(ingredient.comment)
        this.toString()
    }

    val textForTextElement = getTextForTextElement()

    val bulletColor = AppColorsKey.current.regularOrange
    // Создаем форматированную строку с цветной точкой
    val annotatedString = buildAnnotatedString {
        // restLine indents every wrapped line by 12sp, so continuation text does not start at the
        // bullet's left edge; the first line is not indented.
        withStyle(style = ParagraphStyle(textIndent = TextIndent(restLine = 12.sp))) {
            withStyle(style = SpanStyle(color = bulletColor)) {
                append("•")
            }
            append("\t\t") // Добавляем пробел между точкой и текстом
            append(textForTextElement)
        }
    }

    Text(
        modifier = Modifier.padding(
            horizontal = AppPaddings.paddingHorizontal,
            vertical = AppPaddings.paddingVertical
        ),
        text = annotatedString,
        style = LocalAppTheme.current.bodyB3,
        color = AppColorsKey.current.primaryBlack
    )
}

/**
 * Shows the step title and text, with null values rendered as empty strings, then a cropped,
 * full-width image with rounded corners only when the image URL is non-blank.
 */
@Composable
fun RecipeStep(modifier: Modifier, step: Step) {

    Column {
        paddedSpacer(size = AppDimens.spacingSmall)

        Text(
            modifier = modifier,
            text = step.name.orEmpty(),
            style = AppThemeLocal.typography.titleH3,
            color = AppThemeLocal.colors.textPrimary,
        )
        paddedSpacer(size = AppDimens.spacingSmall)

        Text(
            modifier = modifier,
            text = step.text.orEmpty(),
            style = AppThemeLocal.typography.bodyB3,
            color = AppThemeLocal.colors.primaryBlack,
        )
        paddedSpacer(size = AppDimens.spacingSmall)
        paddedSpacer(size = AppDimens.spacingExtraSmall)
        if (!step.image.isNullOrBlank()) {
            Box(
                modifier = Modifier.padding(
                    horizontal = AppPaddings.paddingHorizontal,
                    vertical = AppPaddings.paddingVertical
                )
            ) {
                // The empty-string fallback only satisfies the nullable type, because the
                // surrounding check already excludes null and blank values.
                GlobusAsyncImage(
                    modifier = Modifier.clip(RoundedCornerShape(AppDimens.spacingSmall)).fillMaxWidth(),
                    url = step.image ?: "",
                    contentScale = ContentScale.Crop,
                )
            }
        }
        paddedSpacer(size = AppDimens.spacingExtraSmall)
    }
}

// Собирает непустые параметры рецепта в одну строку через запятую
@Composable
internal fun getFormattedParametersString(cuisine: String?, cookingTime: String?, difficulty: String?): String {
    // Null or blank values are dropped, so no empty pattern is shown; difficulty is lowercased
    // before substitution.
    val cuisineText = if (!cuisine.isNullOrBlank()) {
        stringResource(R.string.cuisine_pattern, cuisine)
    } else {
        null
    }
    val difficultyText = if (!difficulty.isNullOrBlank()) {
        stringResource(R.string.difficulty_pattern, difficulty.lowercase())
    } else {
        null
    }
    // joinToString uses its default ", " separator; all-blank input yields an empty string, and
    // cooking time is inserted as-is between the two formatted patterns.
    return listOfNotNull(
        cuisineText,
        if (cookingTime.isNullOrBlank()) null else cookingTime,
        difficultyText
    ).joinToString()
}
