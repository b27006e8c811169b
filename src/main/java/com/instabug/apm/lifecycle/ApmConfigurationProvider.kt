/*
 * Exposes the APM configuration object from the service locator's q() as a single call.
 */
package com.instabug.apm.lifecycle

import com.instabug.apm.configuration.c as ApmConfiguration
import com.instabug.apm.di.i as ApmServiceLocator

internal object ApmConfigurationProvider {
    fun provideApmConfiguration(): ApmConfiguration = ApmServiceLocator.q()
}
