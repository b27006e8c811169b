/*
 * View model for a chat input bar that passes typing and button clicks to an optional handler and
 * derives button states from the connection stream and the typed text. Each assignment to
 * typedText notifies data binding, copies the value into typingTextField and reports the trimmed
 * text to the handler. typingTextField then feeds the combineLatest streams that enable sending
 * and the GIF option. Sending passes the trimmed text and any current URL preview, then clears the
 * text, which runs the setter again.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.ui.databinding.RxObservableField
import common.OnKeyboardBackListener as KeyListener
import io.reactivex.Observable

class ChatWindowInputBarVM constructor(
  private val shouldShowGifOption: Boolean,
  isConnectionEstablished: Observable<Boolean>,
  var chatInputBarHandler: IChatInputBarHandler? = null,
  val editTextKeyListener: KeyListener? = null
) : BaseObservable() {

  val currentUrlPreview: ObservableField<UrlPreviewVM> = ObservableField()//Url preview in message input space
  val currentReplyToMessage: RxObservableField<ReplyToMessageVM> = RxObservableField()//reply message in input space
  val isFileSendingEnabled: RxObservableField<Boolean> =
    RxObservableField(isConnectionEstablished.map { it }
    )
  val challengeCTATextVisibility = ObservableBoolean(true)

  @get:Bindable
  var typedText: String = ""
    set(value) {
      field = value
      notifyPropertyChanged(BR.typedText)
      // Mirrors the text into the Rx field so that isMessageSendingEnabled and isGifEnabled
      // recompute on every keystroke.
      typingTextField.set(field)
      chatInputBarHandler?.onUserMessageTyping(typedText.trim())

    }

  /**
   * Resetting typedText afterwards runs the setter, so the handler also receives an empty typing
   * update.
   */
  val onSendButtonClicked: () -> Unit = {

    chatInputBarHandler?.onSendTextMessageRequested(text = typedText.trim(), this@ChatWindowInputBarVM.currentUrlPreview.get()?.urlPreview)
    typedText = ""
  }
  val onAddImageClicked = {
    chatInputBarHandler?.onAddImageClick()
  }
  val onAddGifClicked = {
    chatInputBarHandler?.onAddGIFClick()
  }
  val onCreateContestClicked = {
    chatInputBarHandler?.onCreateContestClick()
  }

  val typingTextField = RxObservableField(this@ChatWindowInputBarVM.typedText)
  /**
   * Sending is enabled only when connected and the text has a non-blank character, so "  " stays
   * disabled; combineLatest emits nothing until both sources have emitted.
   */
  val isMessageSendingEnabled: RxObservableField<Boolean> = RxObservableField(
    Observable.combineLatest(isConnectionEstablished, typingTextField.asObservable()
    ) { viewCreate: Boolean, message: String ->
        message.isNotBlank() && viewCreate
      }
  )
  val isInputReplyPreviewVisible = RxObservableField(false)
  /**
   * Uses isEmpty, not isBlank, so a single typed space already hides the GIF option; a visible
   * reply preview or a false shouldShowGifOption also hides it.
   */
  val isGifEnabled = RxObservableField(
    Observable.combineLatest(typingTextField.asObservable(), isInputReplyPreviewVisible.asObservable()
        , isConnectionEstablished
    ) { message: String, previewVisibility: Boolean, viewCreate: Boolean ->
        message.isEmpty() && !previewVisibility && viewCreate && shouldShowGifOption
      }
  )

  /**
   * Clears the reply model and its visibility flag together so isGifEnabled sees the preview as
   * gone.
   */
  fun resetReplyMessage() {
    currentReplyToMessage.set(null)
    isInputReplyPreviewVisible.set(false)
  }

  fun onMessageTextFocusChanged(hasFocus: Boolean) {
    // The CTA text shows only when the field is unfocused and empty; losing focus with "hi" typed
    // keeps it hidden.
    challengeCTATextVisibility.set(hasFocus.not() && typedText.isEmpty())
  }
}
