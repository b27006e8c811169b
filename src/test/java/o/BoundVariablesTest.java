package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garmeza.design.textview.D11TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Variables set on a binding reach the views it binds once the binding executes. */
@RunWith(RobolectricTestRunner.class)
public class BoundVariablesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void titleSetByVariableIdReachesTheTextView() {
        LinearLayout root = new LinearLayout(context);
        root.setTag("layout/title_text_0");
        D11TextView title = new D11TextView(context);
        title.setTag("binding_1");
        root.addView(title);

        TitleTextBinding binding = new TitleTextBinding(null, root);
        assertTrue(binding.setVariable(BR.obj, "Match centre"));
        assertFalse(binding.setVariable(BR.title, "ignored"));
        binding.executePendingBindings();

        assertEquals("Match centre", title.getText().toString());
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void drawableAndTextReachTheirViews() {
        ConstraintLayout root = new ConstraintLayout(context);
        root.setTag("layout/drawable_text_0");
        ImageView image = new ImageView(context);
        image.setTag("binding_1");
        TextView text = new TextView(context);
        text.setTag("binding_2");
        root.addView(image);
        root.addView(text);

        DrawableTextBinding binding = new DrawableTextBinding(null, root);
        ColorDrawable drawable = new ColorDrawable(0xff00ff00);
        binding.setVariable(BR.drawable, drawable);
        binding.setText("Verified");
        binding.executePendingBindings();

        assertSame(drawable, image.getDrawable());
        assertEquals("Verified", text.getText().toString());
    }

    @Test
    public void aChangeInsideTheBoundItemRebindsItsView() {
        RelativeLayout root = new RelativeLayout(context);
        root.setTag("layout/label_0");
        TextView title = new TextView(context);
        title.setTag("binding_1");
        root.addView(title);

        LabelBinding binding = new LabelBinding(null, root);
        LabelItem label = new LabelItem("Captain");
        binding.setLabel(label);
        binding.executePendingBindings();
        label.setText("Vice captain");
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();

        assertEquals("Vice captain", title.getText().toString());
    }

    @Test
    public void aTapOnTheBoundViewReachesTheViewModelsHandler() {
        LinearLayoutCompat root = new LinearLayoutCompat(context);
        root.setTag("layout/theme_0");
        ImageView action = new ImageView(context);
        action.setTag("binding_1");
        root.addView(action);

        ThemeBinding binding = new ThemeBinding(null, root);
        int[] taps = new int[1];
        binding.setViewModel(new ThemeViewModel(() -> taps[0]++));
        binding.executePendingBindings();
        action.performClick();

        assertEquals(1, taps[0]);
    }

    @Test
    public void aLoadingFlagShowsTheShimmerAndRunsItsEffect() {
        ShimmerFrameLayout root = new ShimmerFrameLayout(context);
        root.setTag("layout/shimmer_0");

        ShimmerLayoutBinding binding = new ShimmerLayoutBinding(null, root);
        binding.setLoading(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, root.getVisibility());
        assertTrue(root.isShimmerStarted());

        binding.setLoading(null);
        binding.executePendingBindings();
        assertEquals(View.GONE, root.getVisibility());
        assertFalse(root.isShimmerStarted());
    }
}
