/*
 * Hands out the APM internal logger obtained from the service locator's t() call.
 */
package com.instabug.apm.lifecycle

import com.instabug.apm.di.i as ApmServiceLocator
import com.instabug.apm.logger.internal.a as APMInternalLogger

internal object InternalLoggerProvider { fun provideLogger(): APMInternalLogger = ApmServiceLocator.t() }
