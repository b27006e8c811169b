package unnamed

/** The payment instruments the React side names in a payment action. */
enum class Instrument { CARD, UPI, WALLET, NETBANKING, PAY_LATER }
