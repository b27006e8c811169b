/*
 * Inflates the exit-or-block sheet layout through DataBindingUtil and binds a view model whose
 * handler writes each callback's name into a list. The test checks that the heading names the
 * inviter, then clicks the exit view, the root layout's third child and the cancel view in that
 * order, and the recorded list must follow the same order.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.app.dream11.BR;
import com.app.dream11.R;
import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;

import common.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The exit-or-block sheet's layout, inflated through the app mapper: it names the inviter and passes each option to the handler. */
@RunWith(RobolectricTestRunner.class)
public class ExitOrBlockUserBindingTest {
    @Test
    public void sheetShowsInviterAndPassesOptionsToHandler() {
        // An ordered log of handler calls, compared at the end against exit, block, cancel.
        List<String> calls = new ArrayList<>();
        ExitOrBlockUserVM vm = new ExitOrBlockUserVM(new ExitOrBlockUserVM.ExitOrBlockUserHandler() {
            @Override public void onExitClicked() { calls.add("exit"); }
            @Override public void onExitBlockClicked() { calls.add("block"); }
            @Override public void onCancelClicked() { calls.add("cancel"); }
        }, new ResourceProvider(RuntimeEnvironment.getApplication()), "Asha", true);

        ExitOrBlockUserBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.bottom_sheet_exit_or_block_user, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        // setVariable only schedules the binding; executePendingBindings applies it now, so the
        // heading text and click listeners are in place before the checks below.
        binding.setVariable(BR.pageVm, vm);
        binding.executePendingBindings();

        assertTrue(((TextView) binding.rootLayout.getChildAt(0)).getText().toString().contains("block Asha?"));
        binding.exitView.performClick();
        // The block option has no named field in the binding, so it is reached by position as the
        // root layout's child at index 2; a layout change that moves it breaks this line.
        binding.rootLayout.getChildAt(2).performClick();
        binding.cancelView.performClick();
        assertEquals(List.of("exit", "block", "cancel"), calls);
    }
}
