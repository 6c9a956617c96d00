/*
 * Models the rows of a chat list as a sealed hierarchy in which every row carries a string key.
 * Rows with an id split into messages and attachments, each with a client variant and an incoming
 * variant. Their keys are a type prefix plus the id, so a client row and an incoming row with the
 * same id still differ, while two rows of the same variant and id share one key. The incoming
 * variants also implement MessageWithOperator by overriding initiator and operatorName.
 */
package ru.sylavan.app.presentation.chat.ds

import java.time.LocalDate
import ru.sylavan.app.domain.model.FileType
import ru.sylavan.app.domain.model.socket.chat.MessageInitiator
import ru.sylavan.app.presentation.chat.model.ChatAttachmentPresentation
import ru.sylavan.app.util.getRandomUUID

/**
 * key is the only member that every row shares, and each subclass below fixes its format.
 */
sealed class ChatItemDS(val key: String) {

    /**
     * As singletons, these two rows each exist at most once with a constant key. The LoadMore key
     * is the string "LoadHistory", not its class name.
     */
    object NewPageLoader : ChatItemDS(key = "NewPageLoader")
    object LoadMore : ChatItemDS(key = "LoadHistory")

    /**
     * Groups the rows that carry an id alongside their key.
     */
    sealed class ItemWithHandler(
        key: String,
        open val id: String
    ) : ChatItemDS(key)

    // A random suffix keeps the key unique even for headers of the same date
    class DateHeader(
        val date: LocalDate,
    ) : ChatItemDS(key = "DateHeader $date ${getRandomUUID()}")

    /**
     * text and time are open so that each variant redeclares them as constructor properties and
     * passes the same values up.
     */
    sealed class Message(
        key: String,
        id: String,
        open val text: String,
        open val time: String,
    ) :
        ItemWithHandler(key, id) {

        /**
         * isProgressVisible and isCreated exist on this variant only; IncomingMessage has neither.
         */
        class ClientMessage(
            override val id: String,
            val isProgressVisible: Boolean,
            val isCreated: Boolean,
            override val text: String,
            override val time: String,
        ) : Message(
            key = "ClientMessage $id",
            id = id,
            text = text,
            time = time,
        )

        /**
         * Holds its buttons in an ImmutableList, so the list cannot be changed through this row.
         */
        class IncomingMessage(
            override val id: String,
            override val initiator: MessageInitiator,
            override val operatorName: String?,
            val buttons: kotlinx.collections.immutable.ImmutableList<String>,
            override val text: String,
            override val time: String,
        ) : Message(
            key = "IncomingMessage $id",
            id = id,
            text = text,
            time = time
        ), MessageWithOperator
    }

    /**
     * Both attachment variants carry file metadata, a presentation State and isProgressVisible,
     * whereas among messages only the client variant has a progress flag.
     */
    sealed class Attachment(
        key: String,
        id: String,
        open val type: FileType,
        open val url: String,
        open val state: ChatAttachmentPresentation.State,
        open val isProgressVisible: Boolean,
        open val time: String,
        open val fileId: String,
        open val fileName: String,
    ) :
        ItemWithHandler(key, id) {

        /**
         * isCreated is this variant's only field beyond the shared attachment fields.
         */
        class ClientAttachment(
            override val id: String,
            val isCreated: Boolean,
            override val type: FileType,
            override val url: String,
            override val state: ChatAttachmentPresentation.State,
            override val isProgressVisible: Boolean,
            override val time: String,
            override val fileId: String,
            override val fileName: String,
        ) : Attachment(
            key = "ClientAttachment $id",
            id = id,
            type = type,
            url = url,
            state = state,
            isProgressVisible = isProgressVisible,
            time = time,
            fileId = fileId,
            fileName = fileName,
        )

        class IncomingAttachment(
            override val id: String,
            override val initiator: MessageInitiator,
            override val operatorName: String?,
            override val type: FileType,
            override val url: String,
            override val state: ChatAttachmentPresentation.State,
            override val isProgressVisible: Boolean,
            override val time: String,
            override val fileId: String,
            override val fileName: String,
        ) : Attachment(
            key = "IncomingAttachment $id",
            id = id,
            type = type,
            url = url,
            state = state,
            isProgressVisible = isProgressVisible,
            time = time,
            fileId = fileId,
            fileName = fileName,
        ), MessageWithOperator
    }

}
