package o;

/** The base class o.commitNow$default extends; it holds nothing of its own. */
class FragmentManagerKt {
}
