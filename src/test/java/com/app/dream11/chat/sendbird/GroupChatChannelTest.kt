/*
 * Runs the group channel wrapper against SendBird in one process, with connect switching the
 * signed-in user between steps. Each wrapper is built or used after connecting as the user whose
 * view it represents. This matters because isCurrentUser, unread counts and operator rights depend
 * on who is connected. One test carries a message and a threaded reply between two members. The
 * other freezes a group and checks that a member's send and unfreeze fail while the operator can
 * still send.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.models.ChatType
import com.app.dream11.chat.models.TextMessage
import com.app.dream11.model.ErrorModel
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import common.MessageOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sending and receiving through the group chat channel the chat windows use. */
@RunWith(RobolectricTestRunner::class)
class GroupChatChannelTest {
    /**
     * One extractor converts both the wrappers' messages and those the channel handler receives.
     */
    private val extractor = SendbirdDataExtractor()

    @Before
    fun setUp() {
        // Initialises the SDK before any connect or channel call in each test.
        SendBird.init("chat-test", null)
    }

    private fun connect(userId: String) = SendBird.connect(userId) { _, e -> assertNull(e) }

    private fun newGroup(owner: String, member: String): GroupChannel {
        connect(owner)
        var created: GroupChannel? = null
        GroupChannel.createChannelWithUserIds(listOf(member), false, "Weekend League", "", "{}", ChatType.GROUP.name) { channel, e ->
            assertNull(e)
            created = channel
        }
        // created is read right after the call, so this relies on the callback having run by then;
        // otherwise !! throws.
        return created!!
    }

    @Test
    fun textMessageAndReplyTravelBetweenMembers() {
        val channel = newGroup("1001", "1002")
        val received = mutableListOf<IMessage>()
        connect("1002")
        // While 1002 is connected, this handler records what reaches them; it is removed under the
        // same id at the end.
        SendBird.addChannelHandler("window-1002", object : SendBird.ChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                received.add(extractor.getMessage(message))
            }
        })

        // Back as 1001, so the send comes from the owner and the sent message's sender is the
        // current user.
        connect("1001")
        val sent = Dream11GroupChatChannel(channel, extractor)
            .sendTextMessage("Who is playing tonight?", MessageOptions(), "chat_window")
            .blockingFirst()
        assertEquals(MessageEvent.SENT, sent.event)
        val mine = sent.message as TextMessage
        assertEquals(ChatMessageState.SENT, mine.messageState)
        assertTrue(mine.sender!!.isCurrentUser)
        assertEquals(listOf("Who is playing tonight?"), received.map { it.message })
        assertEquals("1001", received[0].senderId)

        connect("1002")
        val theirs = Dream11GroupChatChannel(channel, extractor)
        assertEquals("Weekend League", theirs.channelName)
        // The one unread message is 1001's, not yet read by 1002.
        assertEquals(1, theirs.unreadMessageCount)
        val history = theirs.fetchInitialMessages(true).blockingFirst()
        assertFalse(history.single().sender!!.isCurrentUser)
        theirs.markMessagesAsRead()
        assertEquals(0, theirs.unreadMessageCount)

        // The reply option is built from the single fetched message, which is read back below as
        // the parent.
        theirs.sendTextMessage("Me!", MessageOptions(replyMessage = history.single().convertToReplyMessage()), "chat_window")
            .blockingFirst()
        connect("1001")
        // last() assumes the history ends with the newest message, the reply.
        val reply = Dream11GroupChatChannel(channel, extractor).fetchInitialMessages(true).blockingFirst().last()
        assertEquals("Me!", reply.message)
        assertEquals("Who is playing tonight?", reply.parentMessage!!.messageText)
        assertEquals("1001", reply.parentMessage!!.senderReply.id)
        SendBird.removeChannelHandler("window-1002")
    }

    @Test
    fun frozenGroupRefusesMembersButNotAdmins() {
        val channel = newGroup("2001", "2002")
        val admin = Dream11GroupChatChannel(channel, extractor)
        assertTrue(admin.isUserOperator)
        admin.freezeChannel().blockingFirst()

        connect("2002")
        val member = Dream11GroupChatChannel(channel, extractor)
        assertTrue(member.isGroupFrozen)
        // A refused send still emits a FAILED event carrying an error instead of throwing, so
        // blockingFirst returns it.
        val failed = member.sendTextMessage("hello?", MessageOptions(), "chat_window").blockingFirst()
        assertEquals(MessageEvent.FAILED, failed.event)
        assertEquals("900050", failed.error!!.error.msgCode)
        // a member cannot unfreeze; the service's refusal reaches the caller as an ErrorModel
        assertTrue(member.unfreezeChannel().materialize().blockingFirst().error is ErrorModel)

        connect("2001")
        assertEquals(MessageEvent.SENT, admin.sendTextMessage("Back soon", MessageOptions(), "chat_window").blockingFirst().event)
    }
}
