/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plugin (retired, not in this
 * build) generates for layout activity_crop_image: each view id of the layout as a property of
 * the activity showing it.
 */
package kotlinx.android.synthetic.main.activity_crop_image

import android.app.Activity
import android.view.View
import com.app.dream11.R
import com.theartofdev.edmodo.cropper.CropImageView

val Activity.cropImageView: CropImageView
    get() = requireViewById(R.id.cropImageView)

val Activity.done: View
    get() = requireViewById(R.id.done)

val Activity.rotate: View
    get() = requireViewById(R.id.rotate)

val Activity.cancel: View
    get() = requireViewById(R.id.cancel)
