package o

import o.FragmentController
import o.`Fragment$OnStartEnterTransitionListener`
import o.`ICustomTabsService$Stub`
import o.`INotificationSideChannel$Stub$Proxy`
import o.`IPostMessageService$Default`
import o.notifyNotificationWithChannel
import o.postMessage
import o.validateRelationship

fun <K, A> k(source: Map<K, A>): postMessage<K, A> = postMessage(source)

/**
 * Without an else branch, this when compiles only if these two types cover every
 * `ICustomTabsService$Stub`.
 */
fun <K, A> k(source: `ICustomTabsService$Stub`<notifyNotificationWithChannel<K, A>>): postMessage<K, A> = when (source) {
    is `IPostMessageService$Default` -> {
        k(`INotificationSideChannel$Stub$Proxy`.Instrument(source.`$values`()))
    }
    is validateRelationship -> {
        k(FragmentController.Instrument<K, A>())
    }
}

/**
 * Entries are converted one by one in list order before they are combined.
 */
fun <K, A> k(source: List<Map.Entry<K, A>>): postMessage<K, A> =
        k(FragmentController.valueOf(source.map({ entry ->
            `Fragment$OnStartEnterTransitionListener`.Instrument(entry.key, entry.value)
        })))

/**
 * options[key] returns null both for a missing key and for a key mapped to null, so the two cases
 * look the same.
 */
fun <K, A> getOption(options: Map<K, A>, key: K): `ICustomTabsService$Stub`<A> =
        `ICustomTabsService$Stub`.`$values`(options[key])

fun <K, A> withEntry(updated: postMessage<K, A>, key: K, value: A): postMessage<K, A> =
        k(FragmentController.values(updated, `Fragment$OnStartEnterTransitionListener`.Instrument(key, value)))
