package unnamed

/** The instrument a recorded payment command answers for. */
enum class CommandType { CARD, NET_BANKING, PAY_LATER, UPI, WALLET }
