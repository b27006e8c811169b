package unnamed

/** The actions the React side asks of a payment instrument. */
enum class InstrumentAction { FETCH, DELETE, PAY, VERIFY, SAVE, LINK, DELINK, INITIATE, STATUS }
