package com.app.dream11.chat.ui

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.dream11.BR

/** The footer loader of a paged list: shown while the next page loads. */
class PaginationVM : BaseObservable() {

    @get:Bindable
    var isLoading: Boolean = false
        @JvmName("updateLoading") set(value) {
            field = value
            notifyPropertyChanged(BR.loading)
        }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }
}
