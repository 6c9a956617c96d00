/*
 * Draws the add-file drawable as a Material 3 icon tinted with the colour passed in; calling the
 * instance inside a composable emits the icon.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.runtime.Composable
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

private class AddFileIconComposable(
                    private val color: Color
                ) {
                    @Composable
                    operator fun invoke() {
                        // With a null contentDescription, accessibility services treat the icon as
                        // decorative.
                        Icon(painter = painterResource(ru.sylavan.app.R.drawable.ic_add_file),
                                   contentDescription = null, tint = color)
                    }
                }
