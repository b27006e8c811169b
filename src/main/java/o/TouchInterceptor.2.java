package o;

import android.view.MotionEvent;
import android.view.ViewGroup;

public interface TouchInterceptor {

    boolean intercept(ViewGroup viewGroup, MotionEvent event);
}
