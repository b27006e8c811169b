/*
 * Supplies a ThirdCoreCheck on demand, built from what CoreChecks.dependencyOf returns for the
 * owning CoreChecks.
 */
package com.instabug.library.coreSDKChecks

import kotlin.jvm.internal.Lambda

internal class CoreChecksThirdProvider(private val owner: CoreChecks) :
    Lambda<ThirdCoreCheck>(0), () -> ThirdCoreCheck {
    override fun invoke(): ThirdCoreCheck {
        return ThirdCoreCheck(CoreChecks.dependencyOf(owner))
    }
}
