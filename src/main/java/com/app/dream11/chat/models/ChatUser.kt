/*
 * Builds an IChatUser from a chat service User. The id, nickname, profile URL and one metaData
 * entry are read once at construction, so later changes to the User do not show here.
 */
package com.app.dream11.chat.models

import com.app.dream11.chat.interfaces.IChatUser
import com.sendbird.android.User

/**
 * A chat account with its readable team name and picture. Null ones fall back to the account's
 * nickname and stored picture URL.
 */
open class ChatUser(
    user: User,
    teamName: String?,
    profilePicUrl: String?,
    private val isCurrentUser: Boolean,
) : IChatUser {
    private val userId: String = user.userId
    private val teamName: String = teamName ?: user.nickname
    private val firstName: String? = user.nickname
    private val profilePicUrl: String = profilePicUrl ?: user.profileUrl
    /**
     * Always the raw profile URL, even when a readable picture URL was passed in.
     */
    private val encryptedProfilePic: String? = user.profileUrl
    /**
     * The User's metaData entry under "metaData"; null when that key is absent.
     */
    private val encryptedMetaData: String? = user.metaData[META_DATA_KEY]

    override fun getUserId(): String = userId

    /**
     * The id parsed as an Int: "12345" gives 12345, while "abc" or a number beyond Int range gives
     * null.
     */
    override fun getDream11UserId(): Int? = userId.toIntOrNull()

    override fun getTeamName(): String = teamName

    override fun getFirstName(): String? = firstName

    override fun getProfilePicUrl(): String = profilePicUrl

    override fun getEncryptedMetaData(): String? = encryptedMetaData

    override fun getEncryptedProfilePic(): String? = encryptedProfilePic

    override fun isCurrentUser(): Boolean = isCurrentUser

    companion object {
        const val META_DATA_KEY = "metaData"
    }
}
