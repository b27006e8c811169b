package com.app.dream11.pdfviewer

/** How a PDF's download ended. */
enum class PDFStatus {
    DOWNLOAD_SUCCESS,
    DOWNLOAD_FAILED,
}
