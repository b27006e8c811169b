package com.app.dream11.chat.groups

import androidx.databinding.BaseObservable

/**
 * One row of the group bottom sheet (a GroupSection holds a list of them). A click on the row goes
 * to its handler with the row itself.
 */
class GroupBottomSheetItemVM(val handler: Handler?) : BaseObservable() {

   interface Handler {
      fun onItemClicked(item: GroupBottomSheetItemVM)
   }
}
