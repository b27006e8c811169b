package o

/** What a streaming quality row tells its page when it is tapped. */
interface ItemCallback {
    fun onItemClick(itemVm: StreamingQualityItemVm)
}
