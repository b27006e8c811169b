package com.app.dream11.streamingquality

import com.app.dream11.leaguelisting.fancodecomponent.StreamingQualityData
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** Opens the streaming quality sheet over the qualities the player offers (the first is auto). */
class StreamingQualityFlowState(val appInitData: ArrayList<StreamingQualityData>) :
    FlowState(FlowStates.STREAMING_QUALITY)
