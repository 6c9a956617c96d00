package clickstream2

import clickstream.models.ClickEvent
import kotlinx.coroutines.channels.ProducerScope

/**
 * Хранит канал подписчика на события.
 * @param channel - producer channel used to produce collected items.
 */
internal class ContinuationHolder(
    val channel: ProducerScope<List<ClickEvent>>
)
