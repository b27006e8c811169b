/*
 * Shows a PDF, named by a URL taken from the flow state, as a vertical list of page images. On
 * each resume, once the presenter reports ready, the fragment asks for a stored copy and renders
 * it. If there is no stored file, it subscribes to download broadcasts and to the presenter's
 * status stream, then starts the download. Those subscriptions join the presenter's composite
 * disposable and are dropped on pause. The broadcast receiver stays registered from onCreate until
 * onDestroy.
 */
package com.app.dream11.pdfviewer

import android.app.DownloadManager
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.app.dream11.R
import com.app.dream11.databinding.FragmentPdfViewerBinding
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.pdfviewer.pdfdownload.PdfDownloadBroadcastReceiver
import common.BasePresenter
import common.hideKeyboard
import o.PdfFile
import shared.PdfViewerPresenter
import shared.PresenterInjector

class PdfViewerFragment : BaseFragmentMVP<Any?>() {
    companion object {
        val firstCode = 101
        val secondCode = 102
        val thirdCode = 103
    }

    private var fileName: String? = null
    private lateinit var pdfUrl: String
    private lateinit var binding: FragmentPdfViewerBinding

    private val downloadReceiver = PdfDownloadBroadcastReceiver()

    private val presenter: PdfViewerPresenter by lazy {
        PresenterInjector.createPresenterComponent().providePresenter()
    }

    override fun getPresenter(): BasePresenter<Any?> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing flow state fails fast here, because the lateinit pdfUrl is read later in
        // onResume and by the share action.
        val flowState = getFlowState() ?: throw IllegalStateException("FlowState cannot be null")
        pdfUrl = flowState.getString(PDFViewerActivity.getUrlKey())
        fileName = flowState.getString(PDFViewerActivity.getDecodedKey())
        setTitle(flowState.getString(PDFViewerActivity.getTitleKey()))

        // The receiver listens for both download-complete and notification-click broadcasts and is
        // registered once per fragment instance, so it lasts across pause and resume.
        context?.registerReceiver(downloadReceiver, IntentFilter().apply {
            addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
        })
        // This is needed so that onCreateOptionsMenu is called and the share item appears.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // renderPdf writes into this binding, so rendering has to wait until after this call;
        // onResume always runs later.
        binding = getRootBinding() as FragmentPdfViewerBinding
        // Returning false leaves the touch to the scroll view, so scrolling still works while the
        // keyboard is hidden.
        binding.pdfScroll.setOnTouchListener { _, _ ->
            hideKeyboard(requireContext(), binding.pdfScroll)
            false
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.getReadyState().subscribe {
            // A false ready state does nothing, so loading waits for a true emission.
            if (it) {
                val pdf = presenter.findPdf(pdfUrl)
                // A record found without a file is treated the same as no record and triggers a
                // fresh download.
                if (pdf?.file != null) {
                    renderPdf(pdf)
                } else {
                    // Both observers are attached before startDownload, so that the download's
                    // events reach them.
                    observeDownload()
                    observePdfStatus()
                    presenter.startDownload(pdfUrl)
                }
            }
        }
    }

    override fun onPause() {
        // The observers are added again on the next resume, which renders a download that ended
        // meanwhile from Downloads.
        presenter.unsubscribe()
        super.onPause()
    }

    private fun observeDownload() {
        presenter.getCompositeDisposable().add(downloadReceiver.observe().subscribe {
            // Each value from the receiver is handed to the presenter together with the URL this
            // fragment shows.
            presenter.downloadPdf(pdfUrl, it)
        })
    }

    private fun observePdfStatus() {
        // A null status stream means nothing is subscribed. Only success and failure act, and
        // success renders whatever loadPdf returns for the same URL.
        presenter.getDownloadStatus()?.subscribe { status ->
            when (status) {
                PDFStatus.DOWNLOAD_SUCCESS -> renderPdf(presenter.loadPdf(pdfUrl))
                PDFStatus.DOWNLOAD_FAILED -> showError(view, "", getString(R.string.pdf_not_found))
                else -> {
                    //no-op
                }
            }
        }?.let { presenter.getCompositeDisposable().add(it) }
    }

    private fun renderPdf(pdf: PdfFile?) {
        // The view is tracked before rendering, even when pdf is null or rendering later fails.
        presenter.trackView(fileName)
        try {
            // A null pdf or file renders nothing and reports no error.
            pdf?.file?.let { file ->
                val parcelFileDescriptor = ParcelFileDescriptor.open(
                        file,
                        ParcelFileDescriptor.MODE_READ_ONLY
                )
                // use closes the descriptor after the inner finally has closed the renderer.
                parcelFileDescriptor?.use {
                    val pdfRenderer = PdfRenderer(it)
                    try {
                    val pageCount = pdfRenderer.pageCount
                    // Clearing first keeps a repeat render from stacking duplicate pages.
                    binding.pdfContainer.removeAllViews()
                    (0 until pageCount)
                            .forEach { index ->
                                val page = pdfRenderer.openPage(index)
                                // PdfRenderer allows only one open page at a time, so each page is
                                // closed in finally before the next openPage.
                                try {
                                // At four bytes per pixel, a 612 by 792 page takes 612 × 792 × 4 =
                                // 1,938,816 bytes.
                                val bmp = Bitmap.createBitmap(
                                        page.width,
                                        page.height,
                                        Bitmap.Config.ARGB_8888
                                )
                                page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                val pageImage = ImageView(context)
                                pageImage.setImageBitmap(bmp)
                                // Together with MATCH_PARENT width and WRAP_CONTENT height, this
                                // keeps each page's aspect ratio.
                                pageImage.adjustViewBounds = true

                                binding.pdfContainer.run {
                                    addView(
                                            pageImage,
                                            LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                            )
                                    )
                                }
                                } finally {
                                page.close()
                                }
                            }
                    } finally {
                    pdfRenderer.close()
                    }
                }
            }
        } catch (throwable: Exception) {
            // Any exception, such as an unreadable file, gives one generic message, and pages
            // already added stay visible.
            presenter.reportError(getString(R.string.something_went_wrong))
        }
    }

    override fun onDestroy() {
        try {
            // This is wrapped in a try, since unregisterReceiver throws if the receiver was never
            // registered, for example when context was null in onCreate.
            context?.unregisterReceiver(downloadReceiver)
            downloadReceiver.complete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_pdf_viewer, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_pdf_share -> {
                // The item is consumed after asking the presenter to open the PDF and tracking the
                // share.
                presenter.openPdf(pdfUrl)
                presenter.trackAction("share")
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed(): Boolean {
        // The back action is tracked before the default handling decides the result.
        presenter.trackAction("back")
        return super.onBackPressed()
    }

    override fun getFragmentLayout(): Int = R.layout.fragment_pdf_viewer

    /**
     * Updates to the page view model are ignored.
     */
    override fun onPageVMUpdate(newVM: Any?) = Unit
}
