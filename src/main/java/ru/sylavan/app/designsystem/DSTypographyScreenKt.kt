/*
 * Renders a scrollable design-system page that lists each typography style from AppTheme, with a
 * back button that calls the supplied callback. The screen builds one TypeItem per style, passing
 * a display name, a label string and the TextStyle itself. TypeItem draws the name and label in
 * fixed theme styles, applies the passed style only to a sample sentence, and closes each entry
 * with a divider. All spacing comes from AppPaddings and AppDimens.
 */
package ru.sylavan.app.designsystem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme

@Composable
fun DSTypographyScreen(onBackClick: () -> Unit) {
    AppTheme {
        // Padding comes before verticalScroll, so it sits outside the scrolling area and stays
        // fixed while the entries scroll inside it.
        Column(
            modifier = Modifier
                .padding(AppPaddings.medium)
                .verticalScroll(rememberScrollState()),
        ) {
            Spacer(Modifier.height(AppPaddings.medium))
            IconButton(onClick = onBackClick) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
            // The second argument is only a label: nothing checks it against the TextStyle passed
            // third, so changing a theme style means updating the label by hand.
            TypeItem("Title H1", "24/28 bold", AppTheme.typography.titleH1)
            TypeItem("Title H2", "20/24 medium", AppTheme.typography.titleH2)
            TypeItem("Title H3", "16/20 semibold", AppTheme.typography.titleH3)
            TypeItem("Body B1", "16/20 medium", AppTheme.typography.bodyB1)
            TypeItem("Body B2", "16/20 regular", AppTheme.typography.bodyB2)
            TypeItem("Body B3", "14/18 regular", AppTheme.typography.bodyB3)
            TypeItem("Body B4", "14/18 semibold", AppTheme.typography.bodyB4)
            TypeItem("Hint C1", "12/16 bold", AppTheme.typography.hintC1)
            TypeItem("Hint C2", "12/16 semibold", AppTheme.typography.hintC2)
            TypeItem("Hint C3", "12/16 regular", AppTheme.typography.hintC3)
            TypeItem("Hint C4", "10/12 medium", AppTheme.typography.hintC4)
        }
    }
}

/**
 * The name and label always use titleH2 and bodyB3 whatever style is passed, so only the sample
 * sentence shows the style being demonstrated.
 */
@Composable
fun TypeItem(
    title: String,
    subtitle: String,
    style: TextStyle,
) {
    Column {
        Text(
            text = title,
            style = AppTheme.typography.titleH2,
        )
        Spacer(modifier = Modifier.height(AppPaddings.small))
        Text(
            text = subtitle,
            style = AppTheme.typography.bodyB3,
        )
        Spacer(modifier = Modifier.height(AppPaddings.medium))
        Text(
            text = "Пример:",
            modifier = Modifier.padding(end = AppPaddings.large),
            style = AppTheme.typography.bodyB3,
        )
        Spacer(modifier = Modifier.height(AppPaddings.small))
        // Every entry uses the same fixed sentence, so the styles can be compared side by side;
        // the end padding keeps it away from the right edge.
        Text(
            text = "Съешь ещё этих мягких французских булок, да выпей же чаю",
            modifier = Modifier.padding(end = AppPaddings.large),
            style = style,
        )
        Spacer(modifier = Modifier.height(AppPaddings.medium))
        // The divider colour and the text styles both come from AppTheme.
        HorizontalDivider(
            thickness = AppDimens.dividerThickness,
            color = AppTheme.colors.divider,
        )
    }
}
