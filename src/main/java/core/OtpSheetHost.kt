package core

import com.alralin.commons.AuthModel

/**
 * The screen hosting the OTP auto-read sheet: it gives the sheet the OTP page's config and the
 * request's AuthModel.
 */
interface OtpSheetHost {
    fun getPageConfig(): OtpPageConfig?

    fun provideAuthModel(): AuthModel

    fun onWebMessage(message: String)

    fun isNativeDialogEnabled(): Boolean
}
