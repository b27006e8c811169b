/*
 * Declares the phonebook sync calls: each takes phone numbers and returns an RxJava Observable of
 * the Apollo response to its mutation.
 */
package app

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhoneBookSyncV2Mutation
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhonebookSyncMutation
import io.reactivex.Observable

/** The social operations the repositories send to the backend. */
interface SocialApi {
    fun syncPhonebook(phoneNumbers: List<String>): Observable<Response<PhonebookSyncMutation.Data>>

    /**
     * Takes the same input, but is answered with PhoneBookSyncV2Mutation's data.
     */
    fun syncPhonebookV2(phoneNumbers: List<String>): Observable<Response<PhoneBookSyncV2Mutation.Data>>
}
