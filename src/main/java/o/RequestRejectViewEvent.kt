package o

import com.app.dream11.chat.viewmodels.RequestCenterItemVM

/** The view confirms rejecting a request (id 1) before the presenter rejects it. */
class RequestRejectViewEvent(val id: Int, val item: RequestCenterItemVM)
