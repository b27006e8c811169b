package com.alralin.ui

/** A screen that opens an ActionBottomSheet as its child and hears the sheet's buttons. */
interface ActionCallback
