package common

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the image at url into the view (Glide); an empty url leaves the view as it is. */
fun loadImage(url: String?, view: ImageView) {
    if (url.isNullOrEmpty()) return
    Glide.with(view).load(url).into(view)
}
