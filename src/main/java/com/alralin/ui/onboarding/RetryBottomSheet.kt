/*
 * Shows a bottom sheet after a failed wallet order, and the user can leave it only through its two
 * buttons. Try again calls the parent fragment's RetryCallback and then logs the tap; Later just
 * dismisses. In the onboarding flow, that callback removes this sheet and orders again. The
 * request argument is turned into an AuthModel once and reused by both analytics calls.
 */
package com.alralin.ui.onboarding

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.AuthModel
import com.alralin.commons.asAuthModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lib.dreampay.R
import core.RetryCallback
import o.RetryBottomSheetBinding as FragmentRetryBottomSheetBinding
import sdk.WalletAnalytics
import shared.argument

internal class RetryBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentRetryBottomSheetBinding
    private var base64Request by argument("base64_request", "")
    /**
     * Parsed on first use, which is the landing analytics call in onViewCreated, and reused after
     * that.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    private var retryCallback: RetryCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent fragment can supply the callback. If the sheet is shown any other way, Try
        // again only logs.
        if (parentFragment is RetryCallback) {
            retryCallback = parentFragment as? RetryCallback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AlraLin_OnboardingTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Together with the two lines below, this stops back-press, outside taps and swipes
            // from closing the sheet.
            this@RetryBottomSheet.isCancelable = false
            setCanceledOnTouchOutside(false)
            ((this as? BottomSheetDialog)?.behavior)?.isDraggable = false
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRetryBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        WalletAnalytics.INSTANCE.trackOnboardingStatus(authModel, false, null, false, "create_wallet", null, null, null, null)
    }

    private fun setupButtons() {
        binding.btnActionRetry.setOnClickListener { onTryAgain() }
        binding.btnActionLater.setOnClickListener { dismiss() }
    }

    private fun onTryAgain() {
        // The callback runs before tracking, so the parent may already have removed this sheet.
        // Tracking still works because authModel was resolved when the view was created.
        retryCallback?.onRetry()
        WalletAnalytics.INSTANCE.trackCreateWalletOnboardingStatusInteracted(authModel, false, "Try again", null, false, null, null, null, null)
    }
}
