package o

/**
 * What OtpPageScripts.parseOtpSms found in an SMS: the OTP when every regex matched, else the
 * names of the checks that failed.
 */
data class OtpParseResult(val isMatched: Boolean, val otp: String?, val groups: List<String>?)
