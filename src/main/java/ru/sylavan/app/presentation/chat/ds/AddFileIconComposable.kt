package ru.sylavan.app.presentation.chat.ds

import androidx.compose.runtime.Composable
import d2.c2_2
import h3.d_2
import y3.e_2

/**
 * Draws the add-file icon tinted with the colour given at construction.
 */
private class AddFileIconComposable(
                    private val color: d_2
                ) : @Composable () -> Unit {
                    @Composable
                    override fun invoke() {
                        // A null content description leaves the icon without its own accessibility
                        // label.
                        c2_2.b(painter = e_2.b(ru.sylavan.app.R.drawable.ic_add_file),
                                   contentDescription = null, tint = color)
                    }
                }
