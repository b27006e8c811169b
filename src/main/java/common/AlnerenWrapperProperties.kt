package common

/** The props the React Native video wrapper hands to its video view when it is attached. */
data class AlnerenWrapperProperties(
    val screenName: String,
    val appVersion: String,
    val userId: Int,
    val accessToken: String,
    val refreshToken: String,
    val fcMatchId: Int,
    val roundId: Int,
    val tourId: Int,
    var entToken: String?,
    val contestCategory: String?,
    val freeContestSsaiEnabled: Boolean,
    val freeContestAdUiEnabled: Boolean,
    val paidContestSsaiEnabled: Boolean,
    val paidContestAdUiEnabled: Boolean,
    val csaiEnabled: Boolean,
    val daiSdkType: String,
    val fcStreamingLimitEnabled: Boolean,
    val shouldEnableAlnerenSDK: Boolean
)
