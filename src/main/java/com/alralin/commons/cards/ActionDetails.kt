package com.alralin.commons.cards

import java.io.Serializable

/**
 * What an action sheet shows: an image, a header, messages, bullet points and an optional link.
 */
data class ActionDetails(
    val imageUrl: String?,
    val headerText: String?,
    val longMessages: ArrayList<String>?,
    val descriptionPointers: ArrayList<String>?,
    val infoLink: String?,
    val infoLinkText: String?
) : Serializable
