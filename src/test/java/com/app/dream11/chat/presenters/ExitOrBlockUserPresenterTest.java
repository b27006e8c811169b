/*
 * Drives ExitOrBlockUserPresenter as a screen would. onResume registers the view-event sink that
 * records each event's type, onStart builds the page view model, and the three click callbacks on
 * that model post their codes. The inviter name set before onStart has to appear in the formatted
 * description string.
 */
package com.app.dream11.chat.presenters;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;

import common.ResourceProvider;
import common.SocialFeature;
import common.ViewEvent;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The group window's exit-or-block sheet: its wording and the codes its three options post. */
@RunWith(RobolectricTestRunner.class)
public class ExitOrBlockUserPresenterTest {

    @After
    public void tearDown() {
        // Undoes the IO scheduler override so later tests get RxJava's normal schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void sheetOptionsReachTheWindowAsViewEvents() {
        // Makes io-scheduled work run at once on the calling thread, so the description and posted
        // codes are ready when the next line reads them.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        // Answers TRUE for isHaptikSdkEnabled and null for every other SocialFeature call.
        SocialFeature socialFeature = (SocialFeature) Proxy.newProxyInstance(
                SocialFeature.class.getClassLoader(), new Class<?>[] {SocialFeature.class},
                (proxy, method, args) -> method.getName().equals("isHaptikSdkEnabled") ? Boolean.TRUE : null);
        ExitOrBlockUserPresenter presenter = new ExitOrBlockUserPresenter(new ResourceProvider(app), socialFeature);
        // This has to come before onStart, which uses the name in the description built below.
        presenter.setGroupInvitorName("Asha");
        List<Integer> codes = new ArrayList<>();
        presenter.onResume(flowState -> { }, vm -> { }, error -> { }, message -> { }, message -> { },
                progress -> { }, event -> codes.add(((ViewEvent) event).getType()));

        presenter.onStart(null);
        ExitOrBlockUserVM vm = presenter.getPageVM();
        // The description must equal the app's string resource formatted with "Asha".
        assertEquals(app.getString(com.app.dream11Pro.R.string.exit_and_block_description, "Asha"), vm.getDescription());

        vm.getExitAndBlockClicked().invoke();
        vm.getExitClicked().invoke();
        vm.getCancelClicked().invoke();
        // The codes arrive in click order, one for each click, which shows each option posts its
        // own constant synchronously.
        assertEquals(Arrays.asList(ExitOrBlockUserPresenter.ON_EXIT_BLOCK_CLICKED,
                ExitOrBlockUserPresenter.ON_EXIT_CLICKED, ExitOrBlockUserPresenter.ON_CANCEL_CLICKED), codes);
    }
}
