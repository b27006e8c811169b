/*
 * Supplies the storage instance on demand by walking the service factory's device, device
 * component and storage component chain.
 */
package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory
import common.Database as D11Storage

internal object D11StorageInitializer : () -> D11Storage {
    override fun invoke(): D11Storage {
        return ServiceFactory.getInstance().device().deviceComponent().storageComponent().provideStorage();
    }
}
