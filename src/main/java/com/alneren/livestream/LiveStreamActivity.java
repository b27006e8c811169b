package com.alneren.livestream;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.alneren.payment.paymentServices.FCPaymentAdapter;
import com.alneren.payment.paymentServices.PaymentServiceInput;
import com.alneren.payment.paymentServices.PaymentServiceResult;
import com.alneren.video.FCVideoPlayer;
import com.alneren.video.base.DAISDKType;
import com.alneren.video.base.VideoSource;
import com.alneren.video.controls.views.FCPlayerControls;
import com.alneren.video.models.PlayerType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import o.ExpressionChecks;
import shared.ActivityLiveStreamBinding;
import shared.BR;
import shared.CloseClickListener;
import shared.Logger;
import shared.MatchActionHandler;
import shared.MatchRepository;
import shared.PairCipherState;
import shared.R;
import shared.SessionConfig;
import shared.ToastUtils;
import shared.VideoRequest;

public final class LiveStreamActivity extends FragmentActivity implements FCPlayerControls.OnFullScreenModeChangedListener {
    private static char modulus = '\u0003';
    private static int counterA;
    private static int counterB = 1;
    private static char[] keyChars = {};
    public ActivityLiveStreamBinding binding;
    private VideoSource videoSource;
    public FCPlayerControls playerControls;
    public FCVideoPlayer fcVideoPlayer;
    private boolean videoShown;
    private final HashMap<String, Object> extraParams = new HashMap<>();
    private final float aspectRatio;
    private String matchId;
    private final String sessionId;
    private final String userId;
    private final ActivityResultLauncher<PaymentServiceInput> paymentLauncher;

    public LiveStreamActivity() {
        aspectRatio = 0.5625f;
        matchId = "0";
        this.sessionId = "";
        this.userId = "";
        ActivityResultLauncher<PaymentServiceInput> launcher = registerForActivityResult(new FCPaymentAdapter(), result -> {
            counterA = (counterB + 13) % 128;
            logPaymentResult(result);
            counterB = (counterA + 103) % 128;
            if (counterB % 2 == 0) {
                Object[] none = null;
                int length = none.length;
            }
        });
        ExpressionChecks.$values(launcher, "registerForActivityResul\u2026y::class.java))\n        }");
        paymentLauncher = launcher;
    }

    public static final VideoSource getVideoSource(LiveStreamActivity activity) {
        counterB = (counterA + 7) % 128;
        VideoSource source = activity.videoSource;
        if (counterB % 2 == 0) {
            int unused = 14 / 0;
        }
        return source;
    }

    public static final void showPlayerFor(LiveStreamActivity activity) {
        counterB = (counterA + 105) % 128;
        activity.showPlayer();
        counterA = (counterB + 73) % 128;
    }

    public static final ActivityResultLauncher getPaymentLauncher(LiveStreamActivity activity) {
        counterB = (counterA + 41) % 128;
        ActivityResultLauncher<PaymentServiceInput> launcher = activity.paymentLauncher;
        counterA = (counterB + 115) % 128;
        if (counterA % 2 != 0) {
            int unused = 67 / 0;
        }
        return launcher;
    }

    public static final void setVideoSource(LiveStreamActivity activity, VideoSource source) {
        counterB = (counterA + 45) % 128;
        activity.videoSource = source;
        if (counterB % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    public final void setFcVideoPlayer(FCVideoPlayer player) {
        counterB = (counterA + 97) % 128;
        ExpressionChecks.InstrumentAction(player, "<set-?>");
        fcVideoPlayer = player;
        if (counterB % 2 == 0) {
            int unused = 48 / 0;
        }
    }

    public final FCVideoPlayer getFcVideoPlayer() {
        counterA = (counterB + 95) % 128;
        FCVideoPlayer player = fcVideoPlayer;
        if (player != null) {
            counterB = (counterA + 23) % 128;
            if (counterB % 2 == 0) {
                int unused = 43 / 0;
            }
            return player;
        }
        ExpressionChecks.$values("fcVideoPlayer");
        return null;
    }

    public final FCPlayerControls getPlayerControls() {
        counterB = (counterA + 23) % 128;
        FCPlayerControls controls = playerControls;
        if (counterB % 2 == 0) {
            ((Object) null).hashCode();
        }
        if (controls == null) {
            ExpressionChecks.$values("fcPlayerControls");
            return null;
        }
        counterA = (counterB + 47) % 128;
        if (counterA % 2 != 0) {
            int unused = 31 / 0;
        }
        counterA = (counterB + 71) % 128;
        if (counterA % 2 != 0) {
            int unused = 45 / 0;
        }
        return controls;
    }

    public final void setPlayerControls(FCPlayerControls controls) {
        counterB = (counterA + 87) % 128;
        ExpressionChecks.InstrumentAction(controls, "<set-?>");
        playerControls = controls;
        if (counterB % 2 == 0) {
            int unused = 34 / 0;
        }
    }

    public final ActivityLiveStreamBinding getBinding() {
        counterA = (counterB + 101) % 128;
        ActivityLiveStreamBinding current = binding;
        if (counterA % 2 != 0) {
            ((Object) null).hashCode();
        }
        if (current != null) {
            return current;
        }
        ExpressionChecks.$values("binding");
        counterB = (counterA + 99) % 128;
        if (counterB % 2 == 0) {
            ((Object) null).hashCode();
        }
        return null;
    }

    public final void setBinding(ActivityLiveStreamBinding newBinding) {
        counterA = (counterB + 67) % 128;
        ExpressionChecks.InstrumentAction(newBinding, "<set-?>");
        binding = newBinding;
        if (counterA % 2 != 0) {
            ((Object) null).hashCode();
        }
        counterB = (counterA + 39) % 128;
    }

    private static final void logPaymentResult(PaymentServiceResult result) {
        counterA = (counterB + 31) % 128;
        boolean odd = counterA % 2 != 0;
        Logger.debug(String.valueOf(result));
        if (odd) {
            ((Object) null).hashCode();
        }
        counterA = (counterB + 109) % 128;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        matchId = String.valueOf(getIntent().getStringExtra("matchId"));
        requestWindowFeature(1);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView((Activity) this, R.layout.activity_live_stream);
        ExpressionChecks.$values(contentBinding, "setContentView(this, R.l\u2026out.activity_live_stream)");
        setBinding((ActivityLiveStreamBinding) contentBinding);
        setupMatchObserver();
        getBinding().setVariable(BR.loading, true);
        getBinding().ivClose.setOnClickListener(new CloseClickListener(this));
        FCPlayerControls controls = getBinding().playerComponent;
        ExpressionChecks.$values(controls, "binding.playerComponent");
        setPlayerControls(controls);
        FCVideoPlayer player = getBinding().alnerenVideoView;
        ExpressionChecks.$values(player, "binding.alnerenVideoView");
        setFcVideoPlayer(player);
        resizePlayerViews();
        getPlayerControls().setPlayer(getFcVideoPlayer());
        getPlayerControls().setOnFullScreenModeChangedListener((FCPlayerControls.OnFullScreenModeChangedListener) this);
        getFcVideoPlayer().initialize();
        extraParams.put("appName", "PartnerSDK");
        extraParams.put("screenName", "PartnerSDK");
        extraParams.put("appVersion", "PartnerSDK");
        extraParams.put(decode(new char[]{}, (byte) (getApplicationInfo().targetSdkVersion + 37),
                MotionEvent.axisFromString("") + 7).intern(), "PartnerSDK");
        extraParams.put("userId", "");
        SessionConfig config = new SessionConfig.Builder(userId, sessionId).build();
        MatchRepository.Companion companion = MatchRepository.Companion;
        companion.getInstance().setSessionConfig(config);
        counterB = (counterA + 49) % 128;
    }

    private static final void hidePlayerControls(LiveStreamActivity activity) {
        counterA = (counterB + 77) % 128;
        if (counterA % 2 != 0) {
            ExpressionChecks.InstrumentAction(activity, "");
            activity.getPlayerControls().hideControls();
            ((Object) null).hashCode();
        } else {
            ExpressionChecks.InstrumentAction(activity, "");
            activity.getPlayerControls().hideControls();
        }
        counterB = (counterA + 55) % 128;
    }

    private final void setupMatchObserver() {
        LiveStreamActivity activity = this;
        getBinding().setVariable(BR.matchLiveViewModel, new MatchActionHandler() {
            @Override
            public void onGetLiveStreamPass() {
                Logger.debug("getLiveStreampass");
                MatchRepository.Companion companion = MatchRepository.Companion;
                MatchResponseQuery.Match match = companion.getInstance().getCurrentMatch();
                if (match != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("matchId", match.matchId);
                    params.put("tourId", match.tour.tourId);
                    params.put("sessionID", "");
                    params.put("siteType", "fc_sdk");
                    LiveStreamActivity.getPaymentLauncher(activity)
                            .launch(new PaymentServiceInput(match.matchId, (Serializable) params, false, 4, null));
                }
            }

            @Override
            public void onStartMatch() {
                Logger.debug("start match");
                LiveStreamActivity.showPlayerFor(activity);
            }
        });
        counterA = (counterB + 55) % 128;
        if (counterA % 2 != 0) {
            Object[] none = null;
            int length = none.length;
        }
    }

    private final void fetchMatchData() {
        getBinding().setVariable(BR.loading, true);
        int id = Integer.parseInt(matchId);
        String adType = DAISDKType.IMA_DAI_CORE.name();
        Map<String, Object> params = extraParams;
        VideoRequest request = new VideoRequest(id, true, adType, params, null, null, null, false, false, false,
                null, 2032);
        MatchRepository.Companion companion = MatchRepository.Companion;
        companion.getInstance().fetchMatch(request, new LiveStreamMatchDataCallback(this));
        counterA = (counterB + 65) % 128;
    }

    private final void showPlayer() {
        counterB = (counterA + 19) % 128;
        VideoSource current = videoSource;
        if (counterB % 2 == 0) {
            ((Object) null).hashCode();
        }
        if (current == null) {
            ToastUtils.showResource((Context) this, R.string.live_stream_unavailable);
            return;
        }
        counterB = (counterA + 105) % 128;
        videoShown = true;
        getBinding().setVariable(BR.videoPlaying, true);
        getBinding().ytPlayerView.setVisibility(View.VISIBLE);
        getBinding().imLiveTag.setVisibility(View.INVISIBLE);
        getBinding().videoTimerLayout.setVisibility(View.GONE);
        getBinding().bannerAd.setVisibility(View.GONE);
        getBinding().smartLoader.setVisibility(View.GONE);
        getBinding().tvWebFallback.setVisibility(View.GONE);
        getBinding().internetLayout.setVisibility(View.GONE);
        getBinding().adPlaceholderView.setVisibility(View.GONE);
        VideoSource source = videoSource;
        ExpressionChecks.InstrumentAction(source);
        source.setPlayerType(PlayerType.ALNEREN);
        FCVideoPlayer player = getFcVideoPlayer();
        VideoSource playable = videoSource;
        ExpressionChecks.InstrumentAction(playable);
        player.play(playable);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        counterB = (counterA + 119) % 128;
        ExpressionChecks.InstrumentAction(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == 2) {
            counterB = (counterA + 121) % 128;
            if (counterB % 2 == 0) {
                hideSystemUi();
                resizePlayerViews();
                int unused = 60 / 0;
            } else {
                hideSystemUi();
                resizePlayerViews();
            }
        } else {
            resizePlayerViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getFcVideoPlayer().onHostResume();
        if (!videoShown) {
            counterA = (counterB + 77) % 128;
            fetchMatchData();
        }
        counterB = (counterA + 43) % 128;
    }

    @Override
    public void onPause() {
        counterA = (counterB + 83) % 128;
        if (counterA % 2 != 0) {
            super.onPause();
            getFcVideoPlayer().onHostPause();
            int unused = 20 / 0;
        } else {
            super.onPause();
            getFcVideoPlayer().onHostPause();
        }
    }

    @Override
    public void onDestroy() {
        counterA = (counterB + 61) % 128;
        if (counterA % 2 != 0) {
            super.onDestroy();
            getFcVideoPlayer().release();
            ((Object) null).hashCode();
        } else {
            super.onDestroy();
            getFcVideoPlayer().release();
        }
    }

    @Override
    public void onFullScreenModeChanged(boolean entersFullScreen) {
        counterA = (counterB + 117) % 128;
        int orientation = counterA % 2 != 0 ? (entersFullScreen ? 1 : 0) : (entersFullScreen ? 0 : 1);
        setRequestedOrientation(orientation);
    }

    private final void hideSystemUi() {
        counterA = (counterB + 13) % 128;
        View decorView = getWindow().getDecorView();
        int flags = counterA % 2 != 0 ? 14313 : 5895;
        decorView.setSystemUiVisibility(flags);
        counterA = (counterB + 47) % 128;
    }

    private final void resizePlayerViews() {
        counterA = (counterB + 39) % 128;
        View player = getFcVideoPlayer();
        ViewGroup.LayoutParams layoutParams = getFcVideoPlayer().getLayoutParams();
        layoutParams.height = (int) (getScreenWidth(getFcVideoPlayer().getContext()) * aspectRatio);
        player.setLayoutParams(layoutParams);
        View controls = getPlayerControls();
        ViewGroup.LayoutParams controlsParams = getFcVideoPlayer().getLayoutParams();
        controlsParams.height = (int) (getScreenWidth(getFcVideoPlayer().getContext()) * aspectRatio);
        controls.setLayoutParams(controlsParams);
        counterB = (counterA + 123) % 128;
    }

    private static float getScreenWidth(Context context) {
        if (context != null) {
            counterA = (counterB + 49) % 128;
            if (counterA % 2 != 0) {
                Resources resources = context.getResources();
                float width = resources.getDisplayMetrics().widthPixels;
                ((Object) null).hashCode();
                return width;
            }
            return context.getResources().getDisplayMetrics().widthPixels;
        }
        counterA = (counterB + 39) % 128;
        return 0.0f;
    }

    // Pair-substitution decoding over the key table, followed by an XOR mask on every char.
    private static String decode(char[] chars, byte offset, int length) {
        String result;
        synchronized (PairCipherState.lock) {
            char[] table = keyChars;
            char size = modulus;
            char[] decoded = new char[length];
            int pairEnd;
            if (length % 2 != 0) {
                pairEnd = length - 1;
                decoded[pairEnd] = (char) (chars[pairEnd] - offset);
            } else {
                pairEnd = length;
            }
            int position = 0;
            if (pairEnd > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < pairEnd) {
                    PairCipherState.first = chars[PairCipherState.index];
                    PairCipherState.second = chars[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        decoded[PairCipherState.index] = (char) (PairCipherState.first - offset);
                        decoded[PairCipherState.index + 1] = (char) (PairCipherState.second - offset);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / size;
                        PairCipherState.firstCol = PairCipherState.first % size;
                        PairCipherState.secondRow = PairCipherState.second / size;
                        PairCipherState.secondCol = PairCipherState.second % size;
                        if (PairCipherState.firstCol == PairCipherState.secondCol) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                            PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                            int firstPos = PairCipherState.firstRow * size + PairCipherState.firstCol;
                            int secondPos = PairCipherState.secondRow * size + PairCipherState.secondCol;
                            decoded[PairCipherState.index] = table[firstPos];
                            decoded[PairCipherState.index + 1] = table[secondPos];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstCol = (PairCipherState.firstCol + size - 1) % size;
                            PairCipherState.secondCol = (PairCipherState.secondCol + size - 1) % size;
                            int firstPos = PairCipherState.firstRow * size + PairCipherState.firstCol;
                            int secondPos = PairCipherState.secondRow * size + PairCipherState.secondCol;
                            decoded[PairCipherState.index] = table[firstPos];
                            decoded[PairCipherState.index + 1] = table[secondPos];
                        } else {
                            int firstPos = PairCipherState.firstRow * size + PairCipherState.secondCol;
                            int secondPos = PairCipherState.secondRow * size + PairCipherState.firstCol;
                            decoded[PairCipherState.index] = table[firstPos];
                            decoded[PairCipherState.index + 1] = table[secondPos];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            for (; position < length; position++) {
                decoded[position] ^= 0x359a;
            }
            result = new String(decoded);
        }
        return result;
    }

    public static void hidePlayerControlsFor(LiveStreamActivity activity) {
        counterA = (counterB + 35) % 128;
        if (counterA % 2 != 0) {
            hidePlayerControls(activity);
            Object[] none = null;
            int length = none.length;
        } else {
            hidePlayerControls(activity);
        }
        counterA = (counterB + 3) % 128;
    }
}
