/*
 * Supplies a FirstCoreCheck on demand, built from what CoreChecks.dependencyOf returns for the
 * owning CoreChecks.
 */
package com.instabug.library.coreSDKChecks

import kotlin.jvm.internal.Lambda

internal class CoreChecksFirstProvider(private val owner: CoreChecks) :
    Lambda<FirstCoreCheck>(0), () -> FirstCoreCheck {
    override fun invoke(): FirstCoreCheck {
        return FirstCoreCheck(CoreChecks.dependencyOf(owner))
    }
}
