/*
 * Reports, each time it is invoked, whether the given view lays out left to right, via
 * LayoutDirectionUtils.
 */
package com.fentavio.storyly.storylypresenter

import android.view.View
import o.LayoutDirectionUtils

internal class LayoutDirectionLtrCheck(private val receiver: View) : () -> Boolean {
    override fun invoke(): Boolean =
        LayoutDirectionUtils.isLayoutDirectionLtr(receiver)
}
