/*
 * Stores a date header item and a modifier and draws them through the DateHeader composable on
 * invoke; no click handler is involved.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class DateHeaderComposable(
                    private val modifier: Modifier,
                    private val header: ChatItemDS.DateHeader
                ) {
                    @Composable
                    operator fun invoke() {
                        DateHeader(
                            modifier = modifier,
                            header = header
                        )
                    }
                }
