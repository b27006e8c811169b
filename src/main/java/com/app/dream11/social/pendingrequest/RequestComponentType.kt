package com.app.dream11.social.pendingrequest

/** Which pending-request component opened the request centre. */
enum class RequestComponentType {
    REQUEST_INDICATOR_ICON,
    PENDING_REQUEST_CAROUSAL
}
