/*
 * Describes a chat message that knows who sent it and may carry an operator name, and builds the
 * signature line shown for it. Implementers supply both values, and the default
 * getOperatorPresentation combines them.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.socket.chat.MessageInitiator

interface MessageWithOperator {

    val initiator: MessageInitiator

    /**
     * Имя оператора.
     *
     * @return Имя оператора или null, если имени нет.
     */
    val operatorName: String?

    @Composable
    fun getOperatorPresentation(): AnnotatedString? {
        // The word is read outside remember because stringResource is composable and cannot be
        // called inside remember's calculation lambda.
        val operatorWord = stringResource(R.string.chat_globus_operator)
        return remember(initiator, operatorName) {
            // A null name gives null for every initiator. For OPERATOR, the name is appended in
            // bold and the resource word follows with no separator added here. BOT gets the plain
            // name. CLIENT gets null.
            operatorName?.let { name ->
                when (initiator) {
                    MessageInitiator.OPERATOR -> buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append(name)
                        }

                        append(operatorWord)
                    }

                    MessageInitiator.BOT -> AnnotatedString(name)

                    MessageInitiator.CLIENT -> null // Сообщения клиента не подписываются
                }
            }
        }
    }

}
