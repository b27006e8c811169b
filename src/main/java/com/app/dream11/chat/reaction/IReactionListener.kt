package com.app.dream11.chat.reaction

import android.view.View

/** Taps on a message's reaction bubbles: a tap on one bubble, and a long press on the row. */
interface IReactionListener {

    fun onReactionClicked(view: View, itemVM: ChatReactionItemVM)

    fun onReactionLongClicked(): Boolean
}
