package shared

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in its arguments under key, so it survives re-creation. Reads give
 * defaultValue while the key is absent.
 */
@Suppress("UNCHECKED_CAST")
fun <T> argument(key: String, defaultValue: T? = null): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            (thisRef.arguments?.get(key) ?: defaultValue) as T

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
            arguments.putAll(bundleOf(key to value))
        }
    }
