package shared

import android.os.Bundle
import com.facebook.react.bridge.Arguments

/** Puts a React route and its props in the extras a React activity starts with. */
object RouteBundleFactory {
  fun create(args: ReactRouteArgs): Bundle = Bundle().apply {
    putString("route", args.route)
    putBundle("initialProps", Arguments.toBundle(Arguments.makeNativeMap(args.params)))
  }
}
