/*
 * Immutable flow state bundling match, snapshot and sharing details for a shared team preview,
 * tagged with FlowStates.TEAM_PREVIEW_SHARED_TEAM through the FlowState constructor.
 */
package com.app.dream11.teampreviewnew.flowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * Callers may omit the last four properties, which then default to null, or to true for
 * shouldQueryData.
 */
data class SharedTeamPreviewFlowState (
    val site: String,
    val tourId: Int,
    val matchId: Int,
    val source: String,
    val snapshotId: String,
    val sharedTime: String,
    val senderId: String? = null,
    val channelUrl: String? = null,
    val flow: String? = null,
    val shouldQueryData: Boolean = true
) : FlowState(FlowStates.TEAM_PREVIEW_SHARED_TEAM)
