/*
 * Checks view bindings against real inflated layouts. RetryBottomSheetBinding.inflate attaches its
 * root to the given parent and finds its retry button. bind on a view without that layout throws a
 * NullPointerException whose message names the missing id. VideoControlsBinding takes its views
 * from the controller layout by fixed numeric ids.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bindings find the views of the layouts they inflate, by the ids the code names. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {
    /**
     * The inflater works under a Material Components light theme rather than the bare application
     * context, so the inflated widgets get that theme's attributes.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light));

    @Test
    public void retrySheetInflatesItsButtons() {
        FrameLayout parent = new FrameLayout(inflater.getContext());
        RetryBottomSheetBinding binding = RetryBottomSheetBinding.inflate(inflater, parent, true);
        // With attachToParent true, the binding's root must be the parent's child at index 0.
        assertSame(binding.getRoot(), parent.getChildAt(0));
        assertSame(binding.btnActionRetry,
                binding.getRoot().findViewById(com.app.dream11Pro.R.id.btn_action_retry));
    }

    @Test
    public void bindingAViewWithoutTheLayoutNamesTheMissingId() {
        try {
            RetryBottomSheetBinding.bind(new FrameLayout(inflater.getContext()));
            fail();
        } catch (NullPointerException e) {
            // Only the ending is checked, the resource's id name, so whatever package prefix comes
            // before it in the message does not matter.
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/btn_action_later"));
        }
    }

    @Test
    public void videoControlsTakeViewsByTheNumbersTheBindingNames() {
        View root = inflater.inflate(
                com.app.dream11Pro.R.layout.brightcove_landscape_custom_media_controller, null);
        VideoControlsBinding binding = new VideoControlsBinding(null, root);
        assertSame(root.findViewById(2131363277), binding.castButton);
        assertEquals(2131363301, binding.controlsGroup.getId());
        assertSame(root, binding.rootLayout);
        // After the binding is built from this root, the root is expected to carry no tag.
        assertNull(root.getTag());
        binding.executePendingBindings();
    }
}
