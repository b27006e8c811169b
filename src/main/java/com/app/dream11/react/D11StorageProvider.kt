/*
 * Resolves storage on each call by walking ServiceFactory's device component down to its storage
 * module.
 */
package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory

import common.Database as D11Storage

internal object D11StorageProvider : () -> D11Storage {
    override fun invoke(): D11Storage {
        return ServiceFactory.getInstance().device().component().storageModule().storage()
    }
}
