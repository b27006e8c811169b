package com.app.dream11.chat.interfaces

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM

/** A chat window's page model: the shared window part and its input bar. */
interface IChattableVM {
    fun getBaseChatWindowVM(): BaseChatWindowVM
    fun chatInputbarVM(): ChatWindowInputBarVM
}
