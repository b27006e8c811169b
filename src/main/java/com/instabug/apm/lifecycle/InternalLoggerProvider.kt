package com.instabug.apm.lifecycle

import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.logger.internal.APMInternalLogger

/**
 * Goes through the service locator on every call; nothing is cached here.
 */
internal object InternalLoggerProvider { fun provideLogger(): APMInternalLogger = ApmServiceLocator.getApmInternalLogger() }
