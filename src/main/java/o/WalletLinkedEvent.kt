package o

/** The "platform" property of an event. */
data class PlatformProperty(val value: String)

/** The "flow" property of an event. */
data class FlowProperty(val value: String)

/** The "amount" property of an event. */
data class AmountProperty(val value: String)

/** The "walletName" property of an event. */
data class WalletNameProperty(val value: String)

/** A wallet was linked: where (platform), in which flow, with what amount and which wallet. */
class WalletLinkedEvent(
    private val platform: PlatformProperty,
    private val flow: FlowProperty,
    private val amount: AmountProperty,
    private val walletName: WalletNameProperty
) {
    val name: String = "WalletLinked"

    fun properties(): HashMap<String, java.io.Serializable> = hashMapOf(
        "platform" to platform.value,
        "flow" to flow.value,
        "amount" to amount.value,
        "walletName" to walletName.value
    )
}
