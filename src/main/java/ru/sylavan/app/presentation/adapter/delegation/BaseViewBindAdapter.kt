package ru.sylavan.app.presentation.adapter.delegation

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntRange
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.presentation.adapter.delegation.view.holder.BaseViewHolderFactory
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.adapter.delegation.view.type.BaseViewType
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

// TODO: презентерная либа не должна зависеть от других презентерных моделей.
open class BaseViewBindAdapter constructor(
    private val eridClickListener: ((item: BannerAdvertisingMarkingBusinessEntity) -> Unit)? = null
) : RecyclerView.Adapter<CommonViewHolder>() {

    /**
     * Must be assigned before the RecyclerView asks for counts or view types, or lateinit throws.
     */
    lateinit var dataSource: AdapterDataSource
    var interactionListener: AdapterInteractionListener? = null
    /**
     * Order matters: the first registered type whose model class matches the item wins.
     */
    private val registeredViewTypes = arrayListOf<BaseViewType>()

    interface AdapterDataSource {
        fun getItemCount(): Int
        fun getItemByPosition(position: Int): Any
    }

    interface AdapterInteractionListener {
        fun onItemClick(boundItem: Any)
    }

    /**
     *  TODO: делегат берет из списка первый удовлетворяющий нашим условиям тип.
     *  Тут можно попасть на странный баг, если один и тот же класс item в списке будет представлен в разных видах,
     *  например класс произведение и есть 2 его стиля - текст на всю ширину и в колонке 2хN
     */
    override fun getItemViewType(
        @IntRange(from = 0) position: Int
    ) =
        dataSource
            .getItemByPosition(position)
            .let { item ->
                (registeredViewTypes
                    .firstOrNull { it.commonType.model == item::class.java }
                    ?: throw NoSuchElementException())
                    .ordinal
            }

    fun register(viewType: BaseViewType) {
        registeredViewTypes.add(viewType)
    }

    fun remove(viewType: BaseViewType) {
        registeredViewTypes.remove(viewType)
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder,
        @IntRange(from = 0) position: Int
    ) {
        dataSource
            .getItemByPosition(position)
            .let { holder.bindView(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewTypeOrdinal: Int
    ) =
        BaseViewHolderFactory.create(viewTypeOrdinal, parent, { view: View?, item: Any ->
            interactionListener?.onItemClick(item)
        }, eridClickListener = eridClickListener)

    override fun getItemCount() = dataSource.getItemCount()

    /**
     * Stores the last recycled holder, and setting value requires the main thread.
     */
    private val recycledHolder = MutableLiveData<RecyclerView.ViewHolder>()
    override fun onViewRecycled(holder: CommonViewHolder) {
        recycledHolder.value = holder
        super.onViewRecycled(holder)
    }
}
