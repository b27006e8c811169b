package common

/** How a list's item is bound: the binding variable and row layout its callback picks. */
class ItemBinder<T> private constructor(private val onBind: (ItemBinder<T>, Int, T) -> Unit) {
    var variableId: Int = 0
        private set
    var layoutRes: Int = 0
        private set

    fun bindItem(variableId: Int, layoutRes: Int) {
        this.variableId = variableId
        this.layoutRes = layoutRes
    }

    fun bind(position: Int, item: T) = onBind(this, position, item)

    companion object {
        @JvmStatic
        fun <T> create(onBind: (ItemBinder<T>, Int, T) -> Unit): ItemBinder<T> = ItemBinder(onBind)
    }
}
