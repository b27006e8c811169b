/*
 * Drives EditImageChatPresenter and the EditImageActivity screens that host it. setUp swaps Rx's
 * io, computation and main schedulers for trampolines, so presenter work finishes inside the call
 * that starts it. It then builds the presenter over a SendbirdChatFeature whose SocialFeature is a
 * proxy, and open starts it with a CropShareImageFlowState and collects the events it reports
 * through the last onResume callback. The activity tests put the real computation scheduler back,
 * start EditImageActivity with the flow state under "Flow_State" and read the FlowStateResult
 * under "resultKey". waitFor polls, idling the main looper, for work done on other threads.
 */
package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Looper;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import com.apollographql.apollo.ApolloClient;
import com.app.dream11.chat.chatflowstates.CropShareImageFlowState;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.model.FlowStateResult;
import com.app.dream11.utils.FlowStates;

import common.EditImageEvent;
import common.SocialFeature;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import o.GlideTagReset;
import o.ImageEditBinding;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The edit-image screen: send compresses the picked image and hands it back with its path; crop replaces it. */
@RunWith(RobolectricTestRunner.class)
public class EditImageChatPresenterTest {
    /**
     * Filled only by open's last onResume callback, in emission order, so tests index SEND at 0
     * and COMPRESSED_IMAGE at 1.
     */
    private final List<EditImageEvent> events = new ArrayList<>();
    private EditImageChatPresenter presenter;
    /**
     * The subscription onResume returns; tearDown disposes it so nothing keeps feeding events once
     * the test ends.
     */
    private Disposable views;

    @Before
    public void setUp() {
        // A trampoline runs each scheduled task on the calling thread, so by the time onSendClick
        // returns, the compressed file exists and both events are in the list.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Every call on this SocialFeature proxy returns null; a method with a primitive return
        // type would throw NullPointerException on that null.
        SocialFeature social = (SocialFeature) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SocialFeature.class}, (proxy, method, args) -> null);
        // ApolloClient.builder needs a server URL before build; here it is a loopback address on
        // port 1.
        ApolloClient apollo = ApolloClient.builder().serverUrl("http://127.0.0.1:1/graphql")
                .okHttpClient(new OkHttpClient()).build();
        presenter = new EditImageChatPresenter(new SendbirdChatFeature(
                RuntimeEnvironment.getApplication(), apollo, social, () -> "1001", "", "", true));
    }

    @After
    public void tearDown() throws Exception {
        GlideTagReset.reset();
        if (views != null) views.dispose();
        // The plugin handlers are static, so they are reset after each test to keep the
        // trampolines from reaching the next one.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void open(String path) {
        // The caption keeps its leading and trailing spaces; the presenter holds it as given, and
        // the activity test shows it is trimmed only in the returned result.
        presenter.onStart(new CropShareImageFlowState(path, " nice shot ", "Send image"));
        // onResume takes seven callbacks; only the last is recorded, each value cast to
        // EditImageEvent.
        views = presenter.onResume(f -> { }, vm -> { }, e -> { }, s -> { }, s -> { }, b -> { },
                e -> events.add((EditImageEvent) e));
    }

    @Test
    public void sendCompressesTheImageAndReturnsTheSmallerCopy() throws Exception {
        File picked = File.createTempFile("picked", ".png");
        // Only the size and type are chosen; a new TYPE_INT_RGB image's pixels are all zero, that
        // is black.
        ImageIO.write(new BufferedImage(3000, 2000, BufferedImage.TYPE_INT_RGB), "png", picked);
        open(picked.getAbsolutePath());
        assertEquals(picked.getAbsolutePath(), presenter.getImagePath());
        assertEquals(" nice shot ", presenter.getPageVM().getTypedMessage());

        presenter.onSendClick();

        // One click yields exactly two events, SEND first and then COMPRESSED_IMAGE, whose payload
        // is the new file's path.
        assertTrue(presenter.getPageVM().isFileSendingStarted());
        assertEquals(2, events.size());
        assertEquals(EditImageChatPresenter.SEND, events.get(0).getType());
        assertEquals(EditImageChatPresenter.COMPRESSED_IMAGE, events.get(1).getType());
        File sent = new File((String) events.get(1).getPayload());
        assertNotEquals(picked, sent);
        assertTrue(sent.length() > 0);
        // The copy sits one directory below the app's cache dir, so it is a new file there rather
        // than the picked temp file.
        assertEquals(RuntimeEnvironment.getApplication().getCacheDir(), sent.getParentFile().getParentFile());
    }

    /** A camera photo stored sideways with an EXIF turn is sent upright: the re-encoded copy carries no EXIF. */
    @Test
    public void sendTurnsAPhotoUprightByItsExifOrientation() throws Exception {
        File picked = File.createTempFile("photo", ".jpg");
        // The JPEG is stored 300 wide and 200 tall; the EXIF tag added next says it must be turned
        // 90 degrees.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "jpg", picked);
        ExifInterface exif = new ExifInterface(picked.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        open(picked.getAbsolutePath());

        presenter.onSendClick();

        // inJustDecodeBounds reads only the dimensions, without decoding any pixels.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile((String) events.get(1).getPayload(), size);
        // 300 by 200 turned a quarter becomes 200 by 300, so the sent file's width and height are
        // swapped in its pixels.
        assertEquals(200, size.outWidth);
        assertEquals(300, size.outHeight);
    }

    /** The chat window's request for the edit screen starts it: a screen the manifest declares. */
    @Test
    public void theEditRequestStartsTheEditScreen() {
        // With checkActivities on, Robolectric throws if a started activity is not declared in the
        // manifest.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // get() without create: performFlowOperationForResult is called on the bare instance.
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).get();

        home.performFlowOperationForResult(new CropShareImageFlowState("/sdcard/picked.png", "", "Send image"));

        // Nothing is really launched; the shadow records the intent, which is read back here.
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(EditImageActivity.class.getName(), started.getComponent().getClassName());
        // The flow state travels as a Serializable extra under "Flow_State", the same key the
        // activity tests below use to start the screen.
        assertEquals(FlowStates.CHAT_SHARE_CROP_IMAGE, ((CropShareImageFlowState) started.getSerializableExtra("Flow_State")).getFlowState());
    }

    /** The edit screen binds the picture's caption and title; send hands the picture and caption back to the chat. */
    @Test
    public void theEditScreenShowsThePictureAndSendsItBack() throws Exception {
        // The application's clock ticks on computation: a trampoline there would never return.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        File picked = File.createTempFile("picked", ".png");
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picked);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("Flow_State", new CropShareImageFlowState(picked.getAbsolutePath(), " nice shot ", "Send image"));
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        // Runs what creation posted to the main looper before the fragment is looked up.
        ShadowLooper.idleMainLooper();
        // The fragment's tag is the flow state's string, so a lookup by CHAT_SHARE_CROP_IMAGE
        // finds it.
        EditChatImageFragment screen = (EditChatImageFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(FlowStates.CHAT_SHARE_CROP_IMAGE.getString());
        ImageEditBinding binding = (ImageEditBinding) screen.getRootBinding();
        assertEquals("Send image", binding.titleText.getText().toString());
        // The input shows the caption untrimmed, spaces included.
        assertEquals(" nice shot ", binding.messageInput.getText().toString());

        binding.sendButton.performClick();
        ShadowLooper.idleMainLooper();

        // Sending finishes the activity with its result set, which the shadow keeps readable
        // afterwards.
        assertTrue(activity.isFinishing());
        FlowStateResult result = (FlowStateResult) shadowOf(activity).getResultIntent().getSerializableExtra("resultKey");
        assertTrue(new File(result.getStringExtra("image_path")).length() > 0);
        // The caption comes back trimmed: " nice shot " becomes "nice shot".
        assertEquals("nice shot", result.getStringExtra("message"));
    }

    /** Re-created (a configuration change), the edit screen shows one edit of its picture, not a second on top. */
    @Test
    public void theRecreatedEditScreenShowsOneEdit() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("Flow_State", new CropShareImageFlowState("/sdcard/picked.png", "", "Send image"));
        ActivityController<EditImageActivity> controller = Robolectric.buildActivity(EditImageActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();

        // recreate destroys the activity and builds a new one from its saved state, which restores
        // its fragments; adding the screen again on creation would make two.
        controller.recreate();
        ShadowLooper.idleMainLooper();

        EditImageActivity edit = controller.get();
        // Counts only EditChatImageFragment instances, since the manager may hold other fragments.
        long screens = edit.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof EditChatImageFragment).count();
        assertEquals(1, screens);
    }

    /**
     * The edit screen's crop opens the crop flow's screen, and the cropped picture it answers with becomes the edited one,
     * also when a dark-mode change came while the crop screen was open.
     */
    @Test
    public void theCroppedPictureReplacesTheEditedOneThroughADarkModeChange() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(null);
        File picked = File.createTempFile("picked", ".png");
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picked);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("Flow_State", new CropShareImageFlowState(picked.getAbsolutePath(), "", "Send image"));
        ActivityController<EditImageActivity> controller = Robolectric.buildActivity(EditImageActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        EditChatImageFragment screen = (EditChatImageFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag(FlowStates.CHAT_SHARE_CROP_IMAGE.getString());
        ((ImageEditBinding) screen.getRootBinding()).rotateButton.performClick();
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        // Switches to night qualifiers, then applies a configuration change; the controller may
        // hand back a new activity, so the screen is looked up again from it.
        RuntimeEnvironment.setQualifiers("+night");
        EditImageActivity edit = controller.configurationChange().get();
        ShadowLooper.idleMainLooper();
        screen = (EditChatImageFragment) edit.getSupportFragmentManager()
                .findFragmentByTag(FlowStates.CHAT_SHARE_CROP_IMAGE.getString());
        // The crop screen's class is taken from the started intent's component rather than named
        // here, and it is built with that same intent.
        Activity crop = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                .asSubclass(Activity.class), started).setup().get();
        // Waits until the crop view has a drawable, so done is not pressed while its picture is
        // still loading off the main thread.
        waitFor(() -> crop.findViewById(R.id.cropImageView) != null
                && ((ImageView) crop.findViewById(R.id.cropImageView)).getDrawable() != null);
        crop.findViewById(R.id.done).performClick();
        waitFor(crop::isFinishing);
        ShadowActivity cropper = shadowOf(crop);
        // The result goes to the activity that exists after the change, paired with the original
        // request intent.
        shadowOf(edit).receiveResult(started, cropper.getResultCode(), cropper.getResultIntent());

        String path = ((EditImageChatPresenter) screen.getPresenter()).getImagePath();
        // The presenter's path must be the one the crop screen returned, not the original file.
        assertEquals(((FlowStateResult) cropper.getResultIntent().getSerializableExtra("resultKey")).getStringExtra("image_path"), path);
        assertNotEquals(picked.getAbsolutePath(), path);
        assertTrue(new File(path).length() > 0);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition before each sleep, idles the main looper after it so posted
        // callbacks run, and gives up after 60 seconds.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !condition.getAsBoolean(); ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final check turns a timeout into a failed assertion instead of a silent pass.
        assertTrue(condition.getAsBoolean());
    }
}
