package app

import android.util.Base64
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhoneBookSyncV2Mutation
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhonebookSyncMutation
import io.reactivex.Observable
import o.ApolloRequestExecutor
import org.json.JSONArray

/**
 * The social operations over the app's GraphQL client, through its executor (an answer with errors
 * fails with a GraphQLError carrying the server's message). The V2 sync sends the numbers as one JSON
 * array text, Base64-encoded with its line breaks taken out.
 */
class GraphQLSocialApi(apolloClient: ApolloClient) : SocialApi {

    private val executor = ApolloRequestExecutor<Throwable>({ apolloClient }, { apolloClient }, { it })

    override fun syncPhonebook(phoneNumbers: List<String>): Observable<Response<PhonebookSyncMutation.Data>> =
        executor.mutate(PhonebookSyncMutation(Input.fromNullable(phoneNumbers)))

    override fun syncPhonebookV2(phoneNumbers: List<String>): Observable<Response<PhoneBookSyncV2Mutation.Data>> {
        val encodedMobiles = Base64.encodeToString(JSONArray(phoneNumbers).toString().toByteArray(), Base64.DEFAULT)
        return executor.mutate(PhoneBookSyncV2Mutation(encodedMobiles.replace("\n", "")))
    }
}
