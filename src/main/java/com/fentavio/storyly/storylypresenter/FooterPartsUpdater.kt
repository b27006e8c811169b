/*
 * Passes each footer parts list to the owner footer's parts listener; a null listener drops the
 * update.
 */
package com.fentavio.storyly.storylypresenter

import kotlin.jvm.internal.Lambda

class FooterPartsUpdater(val owner: StorylyPresenterView) : Lambda<Unit>(1), kotlin.jvm.functions.Function1<List<Any>, Unit> {
    public override fun invoke(parts: List<Any>) {
        owner.footer.partsListener?.update(parts)
    }
}
