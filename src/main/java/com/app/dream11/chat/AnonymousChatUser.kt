package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatUser

/** The chat user before anyone is signed in: no id, name or picture. */
class AnonymousChatUser : IChatUser {
    override fun getUserId(): String = ""

    override fun getDream11UserId(): Int? = null

    override fun getTeamName(): String = ""

    override fun getFirstName(): String = ""

    override fun getProfilePicUrl(): String = ""

    override fun getEncryptedMetaData(): String? = null

    override fun getEncryptedProfilePic(): String? = null

    override fun isCurrentUser(): Boolean = false
}
