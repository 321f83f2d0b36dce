/*
 * Robolectric tests of ZWSdk's ad entry points and exit. Each test drives the placeholder views in
 * a real activity, taps them with performClick, advances the main looper for the timers, and
 * compares the callback sequence that Recorder collected. The banner and exit cases also count
 * reflection-error log lines.
 */
package com.zw.fuse;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zw.fuse.callback.BannerCallback;
import com.zw.fuse.callback.ExitCallback;
import com.zw.fuse.callback.InterstitialCallback;
import com.zw.fuse.callback.RewardCallback;
import com.zw.fuse.callback.SplashCallback;
import com.zw.fuse.utils.Debug;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private final ZWSdk sdk = ZWSdk.getInstance();
    private final Recorder recorder = new Recorder();
    private Activity activity;
    private ViewGroup content;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every ad except the banner is added here, so the child count shows whether one is on
        // screen.
        content = activity.findViewById(android.R.id.content);
    }

    @Test
    public void splashClosesOnceOnTapOrAfterThreeSeconds() {
        sdk.splashAd(activity, recorder);
        assertEquals(1, content.getChildCount());
        content.getChildAt(0).performClick();
        // Advancing 3 s after the tap lets the splash timer fire too; the single expected close
        // shows that its second close run is ignored.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(0, content.getChildCount());
        recorder.expect("show", "close");

        sdk.splashAd(activity, recorder);
        assertEquals(1, content.getChildCount());
        // With no tap, the 3 s timer alone removes the view and calls onClose.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(0, content.getChildCount());
        recorder.expect("show", "close");
    }

    @Test
    public void rewardRewardsThenClosesOnTap() {
        sdk.rewardAd(activity, recorder);
        recorder.expect("show");
        content.getChildAt(0).performClick();
        assertEquals(0, content.getChildCount());
        recorder.expect("reward", "close");
    }

    @Test
    public void interstitialClosesOnTap() {
        sdk.interstitialAd(activity, recorder);
        recorder.expect("show");
        content.getChildAt(0).performClick();
        assertEquals(0, content.getChildCount());
        recorder.expect("close");
    }

    @Test
    public void bannerShowsInGivenFrameAndNullFrameIsOnlyLogged() {
        // A detached FrameLayout is enough, since Placeholder only adds views to the parent and
        // removes them.
        FrameLayout frame = new FrameLayout(activity);
        sdk.bannerAd(activity, recorder, frame);
        recorder.expect("show");
        frame.getChildAt(0).performClick();
        assertEquals(0, frame.getChildCount());
        recorder.expect("close");

        sdk.bannerAd(activity, recorder, null);
        // With a null frame no callback fires, and the failure is expected as exactly one
        // reflection-error log line.
        recorder.expect();
        assertEquals(1, reflectionErrors());
    }

    @Test
    public void exitInBaseChannelIsNoOp() {
        sdk.exit(activity, recorder);
        recorder.expect();
        assertEquals(0, reflectionErrors());
    }

    private static long reflectionErrors() {
        // Counts the lines under Debug.TAG whose message starts with the prefix expected for
        // failed reflective calls.
        return ShadowLog.getLogsForTag(Debug.TAG).stream().filter(l -> l.msg.startsWith("反射报错")).count();
    }

    /**
     * One object serves every callback type; onShow and onClose each satisfy several interfaces,
     * so events read the same whichever ad sent them.
     */
    private static class Recorder implements SplashCallback, RewardCallback, InterstitialCallback,
            BannerCallback, ExitCallback {
        private final List<String> events = new ArrayList<>();

        void expect(String... expected) {
            // Compares the whole list since the last check, then clears it, so each expect covers
            // only the events in between.
            assertEquals(Arrays.asList(expected), events);
            events.clear();
        }

        @Override
        public void onShow() {
            events.add("show");
        }

        @Override
        public void onReward() {
            events.add("reward");
        }

        @Override
        public void onClose() {
            events.add("close");
        }

        @Override
        public void onExit() {
            events.add("exit");
        }
    }
}
