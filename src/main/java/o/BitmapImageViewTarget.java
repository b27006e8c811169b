/*
 * Glide target that shows a loaded resource in its ImageView by casting it to Bitmap and passing
 * it to setImageBitmap; a resource that is not a Bitmap throws ClassCastException.
 */
package o;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class BitmapImageViewTarget extends ImageViewTarget {
    @Override // ImageViewTarget
    protected void setResource(Object resource) {
        setImage((Bitmap) resource);
    }

    public BitmapImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    protected void setImage(Bitmap bitmap) {
        ((ImageView) this.view).setImageBitmap(bitmap);
    }
}
