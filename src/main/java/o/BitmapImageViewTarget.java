package o;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapImageViewTarget extends setSplashScreenParams {
    /**
     * The resource must be a Bitmap; anything else throws ClassCastException.
     */
    @Override // o.setSplashScreenParams
    protected void $values(Object resource) {
        setImage((Bitmap) resource);
    }

    public BitmapImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    /**
     * Subclasses can override this to change how the bitmap is applied.
     */
    protected void setImage(Bitmap bitmap) {
        ((ImageView) this.valueOf).setImageBitmap(bitmap);
    }
}
