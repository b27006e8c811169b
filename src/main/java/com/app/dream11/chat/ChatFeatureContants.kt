/*
 * Converts chat message payloads and wraps channels. Reply messages go to and from JSON through
 * one lazily created Gson instance, and captions and GIF media types are read out of JSON message
 * text. A GroupChannel is wrapped as a one-to-one or a group channel. Each parsing helper catches
 * every exception and returns null or "" instead, so callers must read those values as "nothing
 * found" rather than as real data.
 */
package com.app.dream11.chat

import com.app.dream11.chat.models.GroupChatMessageConstants.GroupChatMessageContractConstant.FILE_CAPTION_KEY
import com.app.dream11.chat.models.GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_KEY
import com.app.dream11.chat.models.GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_TYPE_KEY
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.sendbird.BaseChatChannel
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel
import com.app.dream11.chat.sendbird.Dream11OneToOneChatChannel
import com.google.gson.Gson
import com.sendbird.android.GroupChannel
import org.json.JSONObject

object ChatFeatureContants {
    const val REPLY_MESSSAGE_SERIALIZATION_VERSION: Int = 1
    /**
     * Created on first use and shared by both reply-message helpers, so one Gson instance serves
     * every call.
     */
    private val gson by lazy { Gson() }

    @JvmStatic
    fun deserializeReplyMessageObject(data: String): ReplyMessage? {
        return try {
            // Malformed JSON throws inside Gson and is turned into null here.
            gson.fromJson(data, ReplyMessage::class.java)
        }catch (ex: Exception){
            null
        }
    }



    @JvmStatic
    fun extractFileMessageCaption(jsonObject: JSONObject) : String {
        return try{
            // A missing key makes getString throw JSONException, which is caught and returned as
            // "".
            jsonObject.getString(FILE_CAPTION_KEY)
        } catch (ex: Exception){
            ""
        }
    }


    @JvmStatic
    fun extractFileMessageCaption(messageData: String, customType: String): String {
        // For "FILE_IMAGE" the raw data is the caption. Any other type is read as JSON text, and
        // text that is not valid JSON gives "".
        return when(customType){
            "FILE_IMAGE" -> messageData
            else -> try { extractFileMessageCaption(JSONObject(messageData)) } catch (ex: Exception) { "" }
        }
    }


    @JvmStatic
    fun serializeReplyMessage(messageData: ReplyMessage): String?{
        return try{
            gson.toJson(messageData)
        }catch (ex: Exception){
            null
        }
    }

    @JvmStatic
    fun extractGIFMessageMediaType(messageData: String): String {
        return try{
            // Expects nesting of the form {GIF_STICKER_KEY: {GIF_STICKER_MEDIA_TYPE_KEY: value}};
            // invalid JSON or a missing level at either depth gives "".
            JSONObject(messageData).getJSONObject(GIF_STICKER_KEY).getString(GIF_STICKER_MEDIA_TYPE_KEY)
        }catch (ex: Exception){
            ""
        }
    }

    @JvmStatic
    fun getChannelFromGroupChannel(
        channel: GroupChannel,
        dataExtractor: ISendbirdDataExtractor,
    ): BaseChatChannel = when {
        // Either check selects the one-to-one wrapper, and any channel that fails both becomes a
        // group wrapper.
        channel.isOneOnOneChat() || channel.isOnOnOneGhostChannel() -> {
            Dream11OneToOneChatChannel(channel, dataExtractor)
        }
        else -> {
            Dream11GroupChatChannel(channel, dataExtractor)
        }
    }



}
