package app

/** One synced chunk: the contacts not on the platform, those on it, and the contacts handled so far. */
data class ContactSyncResult(
    val otherContacts: List<Contact> = emptyList(),
    val dream11Contacts: List<Contact> = emptyList(),
    val count: Int = 0
)
