package com.app.dream11.chat.models

import java.io.Serializable

/** A card-like message the chat service posts: title, subtitle, icon and an optional button. */
data class AdminMessageTemplate(
    val type: String?,
    val title: String?,
    val subtitle: String?,
    val icon: String?,
    val cta: AdminMessageTemplateCta?,
) : Serializable

/** The button of a template message: its text and the app path it opens. */
data class AdminMessageTemplateCta(val text: String, val path: String?) : Serializable
