/*
 * Shows a bottom-sheet dialog built from a ScreenArgs.ActionArgs: a header, an image, a list, an
 * optional hyperlink and one or two buttons. setArguments stores the args through the
 * argument-keyed delegates, and setUpViews, run from onViewCreated, reads them once to fill the
 * binding. The mode decides whether only the done button shows or a cancel button too. The
 * companion click helpers end by dismissing the sheet.
 */
package com.alralin.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.alralin.commons.hideKeyboard
import com.alralin.ui.commons.HyperLinkTextView
import com.alralin.webview.WebViewActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lib.dreampay.R
import internal.ActionBottomSheetClickListener
import o.ActionBottomSheetBinding
import o.BulletPoint
import o.BulletPointAdapter
import o.ScreenArgs
import shared.argument

class ActionBottomSheet : BaseBottomSheet() {

  /**
   * Assigned in onCreateView; reading it earlier throws because it is lateinit.
   */
  private lateinit var binding: ActionBottomSheetBinding

  /**
   * Set in onAttach only when the parent fragment implements ActionCallback, and null otherwise.
   */
  private var actionCallback: ActionCallback? = null

  private var actionImageUrl: String? by argument("action_icon_url")
  private var actionHeaderText: String? by argument("action_header_text")
  /**
   * Reads as an empty list when nothing was stored, yet setUpViews still guards against null.
   */
  private var actionDescriptionPointers: ArrayList<String>? by argument("action_desc_pointers", arrayListOf())
  private var actionLongMessages: ArrayList<String>? by argument("action_long_messages", arrayListOf())
  private var actionInfoLink: String? by argument("action_info_link")
  private var actionInfoLinkText: String? by argument("action_info_link_text")
  private var actionPrimaryText: String? by argument("action_primary_text")
  private var actionSecondaryText: String? by argument("action_secondary_text")
  /**
   * Reads as -1 when no request code was stored.
   */
  private var requestCode: Int by argument("action_request_code", -1)
  /**
   * Reads as SINGLE_ACTION when no mode was stored, so only the done button shows.
   */
  private var actionMode: ActionMode by argument(
      "action_mode",
      ActionMode.SINGLE_ACTION
  )

  override fun onAttach(context: Context) {
    super.onAttach(context)
    context.hideKeyboard()
    if (parentFragment is ActionCallback) {
      actionCallback = parentFragment as? ActionCallback
    }
  }

  /**
   * Values set after onViewCreated do not reach the views, because setUpViews reads them only
   * once.
   */
  fun setArguments(args: ScreenArgs.ActionArgs) {
    requestCode = args.requestCode
    actionImageUrl = args.imageUrl
    actionHeaderText = args.headerText
    actionLongMessages = args.longMessages
    actionDescriptionPointers = args.descriptionPointers
    actionInfoLink = args.infoLink
    actionInfoLinkText = args.infoLinkText
    actionMode = args.mode
    actionPrimaryText = args.primaryText
    actionSecondaryText = args.secondaryText
  }

  /**
   * Label used by the single-action done button when no primary text was given.
   */
  private fun okayText(): String {
    return resources.getString(R.string.dpay_okay_got_it)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // Back press and outside touches cancel the dialog without running any click helper. The
    // behavior below is changed only when the dialog is a BottomSheetDialog, and skipping the
    // collapsed state makes a downward drag hide the sheet instead of stopping halfway.
    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(true)
    (dialog as? BottomSheetDialog)?.behavior?.skipCollapsed = true
    (dialog as? BottomSheetDialog)?.behavior?.state = 3
    return dialog
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // attachToParent is false because the fragment manager adds the returned root itself.
    binding = ActionBottomSheetBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Runs after the binding exists, since onCreateView has already returned its root.
    setUpViews()
  }

  private fun setUpViews() {

    // Without header text, the layout's own text stays.
    actionHeaderText?.let { binding.actionHeader.text = it }

    // With no link text, the hyperlink view is removed from layout, so the listener attached below
    // cannot be reached by a tap.
    actionInfoLinkText
        ?.also { binding.hyperlink.setHyperLinkedText(it) }
        ?: let { binding.hyperlink.visibility = View.GONE }

    // The image loads with the application context, so the request is not bound to this fragment's
    // lifecycle.
    actionImageUrl
        ?.let { url ->
          Glide.with(binding.root.context.applicationContext)
              .load(url)
              .into(binding.actionImage)
        }

    populateList(
        actionLongMessages ?: arrayListOf(),
        actionDescriptionPointers ?: arrayListOf()
    )

    // In single-action mode, this label is replaced with the okay text when the primary text is
    // null.
    binding.doneButton.text = actionPrimaryText

    if (actionMode == ActionMode.SINGLE_ACTION) {
      binding.cancelButton.visibility = View.GONE
      binding.doneButton
          .apply { text = if (actionPrimaryText != null) actionPrimaryText else okayText() }
          .apply { setOnClickListener { singleActionClick(this@ActionBottomSheet) } }
    } else {
      binding.cancelButton.visibility = View.VISIBLE
      // A null secondary text leaves the cancel button visible with an empty label.
      binding.cancelButton.text = if (actionSecondaryText != null) actionSecondaryText else ""
      // The done button here uses the external ActionBottomSheetClickListener rather than a
      // lambda.
      binding.doneButton.setOnClickListener(ActionBottomSheetClickListener(this))
      binding.cancelButton.setOnClickListener { secondaryClick(this) }
    }

    binding.hyperlink.setOnHyperLinkedTextViewClickListener(
        object : HyperLinkTextView.OnHyperLinkedTextViewClickListener {
          override fun onHyperLinkClick() {
            // A tap does nothing unless an info link was supplied.
            if (actionInfoLink != null) {
              showTerms()
            }
          }
        })
  }

  private fun showTerms() {
    // Does nothing while the fragment has no context, for example when it is detached.
    context?.let {
      it.hideKeyboard()
      startActivity(
          WebViewActivity.createIntent(
              it,
              getString(R.string.dpay_terms_and_conditions),
              "https://www.visa.co.in/legal/visa-checkout-lite/terms-of-service.html"
          )
      )
    }
  }

  private fun populateList(
      longMessages: ArrayList<String>,
      descriptions: ArrayList<String>
  ) {
    val recyclerView = binding.descriptionPointers

    // Long messages come first with the flag false, and description pointers follow with it true.
    // For example, two messages and one pointer give three rows in that order.
    val items = longMessages.mapTo(ArrayList<BulletPoint>()) { msg ->
      BulletPoint(msg, false)
    }

    descriptions.mapTo(items) { msg ->
      BulletPoint(msg, true)
    }

    // The list lays out vertically with a LinearLayoutManager built from the root view's context.
    recyclerView.layoutManager = LinearLayoutManager(binding.root.context)

    recyclerView.adapter = BulletPointAdapter(items)
  }

  companion object {
    @JvmStatic
    fun singleActionClick(bottomSheet: ActionBottomSheet) =
        onSingleActionClick(bottomSheet)

    @JvmStatic
    fun primaryClick(bottomSheet: ActionBottomSheet) = onPrimaryClick(bottomSheet)

    @JvmStatic
    fun secondaryClick(bottomSheet: ActionBottomSheet) = onSecondaryClick(bottomSheet)

    private fun onSingleActionClick(bottomSheet: ActionBottomSheet) {
      // only reads the request code when a callback is attached; no callback method is invoked
      bottomSheet.actionCallback?.apply {
        bottomSheet.requestCode
      }
      bottomSheet.dismiss()
    }

    /// Secondary and Primary Action Click Listener
    private fun onPrimaryClick(bottomSheet: ActionBottomSheet) {
      bottomSheet.actionCallback?.apply {
        bottomSheet.requestCode
      }
      bottomSheet.dismiss()
    }

    private fun onSecondaryClick(bottomSheet: ActionBottomSheet) {
      // Closes the sheet without consulting actionCallback or the request code.
      bottomSheet.dismiss()
    }
  }
}
