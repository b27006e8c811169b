package com.app.dream11.model

/** A contest's tour: its id and name. */
class Tours {
    var tourId: Int = 0
    var tourName: String = ""
}
