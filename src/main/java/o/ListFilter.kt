package o

/**
 * This anonymous object overrides nothing, so only the interface's default members apply.
 */
val listFunctorFilter: ListFunctorFilter = object : ListFunctorFilter {}

/**
 * Filters a list through the shared [listFunctorFilter] instance.
 */
@Suppress("UNCHECKED_CAST")
fun <A> List<A>.filter(predicate: (A) -> Boolean): List<A> =
    listFunctorFilter.run { ListWrapper(this@filter).filter(predicate) } as List<A>
