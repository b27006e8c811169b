/*
 * Deferred action that, when run, removes one SdkEvent from the storage that
 * SdkEventManager.storageOf returns for the owning manager.
 */
package com.instabug.library.diagnostics.sdkEvents

import com.instabug.library.diagnostics.sdkEvents.models.SdkEvent

import kotlin.jvm.internal.Lambda

internal class SdkEventRemoveAction(
    private val owner: SdkEventManager,
    private val event: SdkEvent
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        SdkEventManager.storageOf(owner).remove(event)
    }
}
