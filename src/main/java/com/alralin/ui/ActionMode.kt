package com.alralin.ui

/** How ActionBottomSheet shows its buttons: SINGLE_ACTION shows the primary one alone. */
enum class ActionMode {
    SINGLE_ACTION
}
