package shared

import com.app.dream11.dream11.DreamApplication

/** Builds the PDF viewer's presenter on the application's context. */
object PresenterInjector {
    @JvmStatic
    fun createPresenterComponent(): PresenterInjector = this

    fun providePresenter(): PdfViewerPresenter = PdfViewerPresenter(DreamApplication.getInstance())
}
