/*
 * Supplies a SecondCoreCheck when invoked, passing it the dependency CoreChecks.dependencyOf gives
 * for the owning instance.
 */
package com.instabug.library.coreSDKChecks

import kotlin.jvm.internal.Lambda

internal class CoreChecksSecondProvider(private val owner: CoreChecks) :
    Lambda<SecondCoreCheck>(0), () -> SecondCoreCheck {
    override fun invoke(): SecondCoreCheck {
        return SecondCoreCheck(CoreChecks.dependencyOf(owner))
    }
}
