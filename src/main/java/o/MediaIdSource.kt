/*
 * Marker interface joining TypedContract over Any and Unit with BaseContract.
 */
package o

import kotlin.Unit as UnitValue

interface MediaIdSource : TypedContract<Any, UnitValue>, BaseContract {

    class Values
}
