package com.garmeza.feature.downloader

/** What a downloaded file is for; an INSTALL file is an app package the installer opens. */
enum class FileType {
  INSTALL
}
