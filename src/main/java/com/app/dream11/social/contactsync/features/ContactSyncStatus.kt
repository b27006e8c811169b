package com.app.dream11.social.contactsync.features

/** Where the phonebook sync stands. */
enum class ContactSyncStatus {
    WAITING_FOR_SYNC,
    SYNCING,
    SYNC_COMPLETED,
    SYNC_ERROR
}
