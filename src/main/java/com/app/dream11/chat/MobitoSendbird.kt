/*
 * Rebuilds Sendbird SDK objects from JSON held in ChatDataStore. Each getter reads a stored value,
 * converts its JSON text through toBase64, and passes the bytes to the matching SDK
 * buildFromSerializedData method. Chat-list channels are then wrapped with dataExtractor.
 */
package com.app.dream11.chat

import android.util.Base64
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.models.ChatUser
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel
import com.app.dream11.chat.sendbird.Dream11OneToOneChatChannel
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.User
import common.ChatDataStore
import kotlin.experimental.xor

class MobitoSendbird (
  private val mobitoSendbird: ChatDataStore,
  private val dataExtractor: ISendbirdDataExtractor
) {

  /**
   * Falls back to AnonymousChatUser when no "user" object is stored.
   */
  fun getUser(): IChatUser = ChatDataStore.getObjectOrNull("user")?.run {
    ChatUser(toString().toBase64().run {
      User.buildFromSerializedData(this)
    }, null, null, false)
  } ?: AnonymousChatUser()

  // Base64-encodes the string and XORs every byte with its index; the result is
  // what the SDK's buildFromSerializedData methods are given.
  private fun String.toBase64(): ByteArray = Base64.encode(toByteArray(), Base64.DEFAULT).run {
    // Byte 0 stays as is, byte 1 is XORed with 1, and byte 2 with 2; indices past 127 wrap when
    // converted to Byte.
    for (i in indices)
      this[i] = (this[i] xor i.toByte())
    this
  }

  /**
   * Unlike getUser, there is no fallback here for a missing key.
   */
  fun getChannelInfo(key: String): BaseChannel = ChatDataStore.getObject(key).toString().run {
    toBase64().run {
      BaseChannel.buildFromSerializedData(this)
    }
  }

  /**
   * Builds one message per array element, in order; an empty array gives an empty list.
   */
  fun getChatMessages(key: String): List<BaseMessage> = ChatDataStore.getArray(key).run {
    arrayListOf<BaseMessage>().apply {
      for (i in 0 until size()) {
        val message = this@run.get(i).asObject().toString().toBase64().run {
          BaseMessage.buildFromSerializedData(this)
        }
        add(message)
      }
    }
  }

  fun getChatList(): List<IChatChannel> = ChatDataStore.getArray("chat_list").run {
    arrayListOf<IChatChannel>().apply {
      for (i in 0 until size()) {
        val map = this@run.get(i).asObject()
        // URLs containing "sendbird_group_channel" become one-to-one wrappers and all others
        // become group wrappers; both rebuild a GroupChannel.
        if (map.get("channel_url").asString()
            .contains("sendbird_group_channel")
        ) {
          add(
            Dream11OneToOneChatChannel(
              map.toString().toBase64().run {
                GroupChannel.buildFromSerializedData(this) as GroupChannel
              },
              dataExtractor
            )
          )
        } else {
          add(
            Dream11GroupChatChannel(
              this@run.get(i).toString().toBase64().run {
                GroupChannel.buildFromSerializedData(this) as GroupChannel
              },
              dataExtractor
            )
          )
        }
      }
    }
  }
}
