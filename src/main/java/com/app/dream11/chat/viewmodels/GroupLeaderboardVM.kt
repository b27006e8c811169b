package com.app.dream11.chat.viewmodels

import androidx.databinding.ObservableField

/** The group window's leaderboard entry band: shown once the group has leaderboard ranks. */
class GroupLeaderboardVM {
    val leaderboardEntryPointBandVisibility = ObservableField(false)
}
