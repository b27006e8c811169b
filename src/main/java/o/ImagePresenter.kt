package o

import com.app.dream11.chat.models.FullScreenImagePreviewData
import common.BasePresenter

/**
 * The full-screen image's presenter. Its page is the image its flow state names: the props the
 * screen was opened with (image URL, title, subtitle and caption), under the preview data's names.
 */
class ImagePresenter : BasePresenter<Any?>() {
    override fun initializeVM(): FullScreenImagePreviewViewModel {
        val state = flowState
        return FullScreenImagePreviewViewModel(
            FullScreenImagePreviewData(
                state?.getString("imageUrl"),
                state?.getString("title"),
                state?.getString("subTitle"),
                state?.getString("caption"),
            )
        )
    }
}
