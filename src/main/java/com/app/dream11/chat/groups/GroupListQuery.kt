/*
 * Turns a channel list query into an Observable that emits one INSERT batch of channels per
 * subscription. In automator builds, the batch comes from a lazily built MobitoSendbird instead of
 * the query.
 */
package com.app.dream11.chat.groups

import com.app.dream11.chat.ChatFeatureContants
import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.MobitoSendbird
import com.app.dream11.chat.interfaces.IChatGroupList
import com.sendbird.android.GroupChannelListQuery
import common.BuildFlags
import io.reactivex.Observable as EventStream
import common.MobitoConfig

class GroupListQuery(private val query: GroupChannelListQuery?,private val dataExtractor: ISendbirdDataExtractor) :
    IChatGroupList {

    private val mobitoSendbird by lazy {
        MobitoSendbird(MobitoConfig.DEFAULT,dataExtractor)
    }

    override fun fetchGroupList(): EventStream<ChannelData> {
        return EventStream.create { emitter ->

            if (BuildFlags.isAutomatorBuild) {
                emitter.onNext(ChannelData(mobitoSendbird.getChatList(),ChannelEvent.INSERT))
            } else {
                // Each subscription calls next, which advances the query, so repeated
                // subscriptions fetch successive pages; hasMoreGroups reports whether another page
                // remains.
                query?.next { list, e ->
                    if (!emitter.isDisposed) {
                        if (e == null) {
                            if (!emitter.isDisposed) {
                                emitter.onNext(ChannelData(list.map {
                                    ChatFeatureContants.getChannelFromGroupChannel(it,dataExtractor)
                                }, ChannelEvent.INSERT))
                            }
                        } else {
                            if (!emitter.isDisposed) {
                                emitter.onError(dataExtractor.mapErrorFromSendbird(e))
                            }
                        }
                        // After onError the emitter reports disposed, so only the success path
                        // reaches onComplete.
                        if (!emitter.isDisposed) {
                            emitter.onComplete()
                        }
                    }
                }
            }
        }
    }


    /**
     * A null query reports no more groups.
     */
    override fun hasMoreGroups() = query?.hasNext() == true
}
