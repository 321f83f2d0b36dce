/*
 * Robolectric tests of ZWSdk's lifecycle forwarding, its startup and delayed reports and the
 * ad-click upload, run against a local ZWServer that records every POST. Plugin is the third
 * plugin under test: usePlugins writes its class name straight into InitConfig's list, and the
 * tests read its recorded calls through Plugin.last. Reports go out on their own threads, so await
 * polls the server's records.
 */
package com.zw.fuse.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;

import com.zw.fuse.ZWApplication;
import com.zw.fuse.ZWSdk;
import com.zw.fuse.bean.AppInfo;
import com.zw.fuse.bean.ZWConfig;
import com.zw.fuse.utils.Debug;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import server.ZWServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Runs against the stand-in server on the port that channel.properties names. */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    private static ZWServer server;
    private final ZWSdk sdk = ZWSdk.getInstance();
    private Activity activity;

    /** A third plugin, and a channel subclass that uploads ad clicks. */
    public static class Plugin extends BaseChannel {
        /**
         * Set by every constructor, so it points at the instance created most recently, whoever
         * created it.
         */
        static Plugin last;
        /**
         * Only the overridden callbacks add entries; the rest keep the inherited bodies and leave
         * no trace here.
         */
        final List<String> calls = new ArrayList<>();

        public Plugin() {
            last = this;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            calls.add("onActivityResult " + requestCode + " " + resultCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            calls.add("onRequestPermissionsResult " + requestCode + " " + permissions[0] + " " + grantResults[0]);
        }

        @Override
        public void onAppCreate(Application application) {
            calls.add("onAppCreate");
        }

        @Override
        public void onAppTerminate() {
            calls.add("onAppTerminate");
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ZWServer(8090);
        usePlugins(Plugin.class.getName());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        server.received.clear();
        // init is expected to keep an aid that is already set (see the a1/a2 test), so an aid left
        // over from another test would leak into the reports.
        ZWConfig.mAid = null;
        SdkManager.getInstance().index = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Each app start must read third_plugins again and drop what a test set. */
    @After
    public void tearDown() {
        usePlugins(Plugin.class.getName());
    }

    @Test
    public void appStartsAndForwardsItsLifecycle() {
        ZWApplication app = (ZWApplication) RuntimeEnvironment.getApplication();
        // Robolectric created this application, and its attachBaseContext ran InitConfig.init;
        // null here shows that the start reread channel.properties and dropped the list that the
        // previous tearDown set.
        assertNull(InitConfig.getThirdPlugins());
        assertFalse(AppInfo.hasChannel);
        usePlugins(Plugin.class.getName());
        app.onCreate();
        // Plugin does not override onAppConfigurationChanged, so this call leaves no entry, yet it
        // must not log a reflection error either.
        app.onConfigurationChanged(new Configuration());
        app.onTerminate();
        assertEquals(Arrays.asList("onAppCreate", "onAppTerminate"), Plugin.last.calls);
        // No errors also confirms that onAppTerminate is reached with no arguments.
        assertTrue(logs("反射报错").isEmpty());
    }

    @Test
    public void activityLifecycleReachesChannelAndPlugins() {
        // The missing class comes first, to show that one failing plugin does not stop the next
        // from being called.
        usePlugins("com.example.Missing", Plugin.class.getName());
        sdk.onCreate(activity);
        sdk.onResume(activity);
        sdk.onPause(activity);
        sdk.onStop(activity);
        sdk.onActivityResult(1, 2, null);
        sdk.onRequestPermissionsResult(3, new String[]{"p"}, new int[]{0});
        sdk.onDestroy(activity);
        assertSame(activity, Plugin.last.mActivity);
        assertEquals(Arrays.asList("onActivityResult 1 2", "onRequestPermissionsResult 3 p 0"), Plugin.last.calls);
        List<String> errors = logs("反射报错");
        // Seven calls above, one error each, all naming the missing class.
        assertEquals(7, errors.size());
        assertTrue(errors.stream().allMatch(e -> e.contains("com.example.Missing")));
    }

    @Test
    public void initStoresConfigAndReportsStartup() throws Exception {
        sdk.init(activity, "a1", "m1", "k1");
        sdk.init(activity, "a2", "m2", "k2");
        // The second init is expected to keep the first aid but overwrite mark with m2.
        assertEquals("a1", ZWConfig.mAid);
        assertEquals("m2", ZWConfig.mMark);
        // Each report has its own thread, so the two may arrive in either order.
        JSONObject body = await("/startup", 2).stream().filter(b -> b.optString("mark").equals("m1")).findFirst().get();
        assertEquals("a1", body.getString("aid"));
        assertEquals("m1", body.getString("mark"));
        assertEquals("k1", body.getString("key"));
        assertFalse(ZWApplication.mOaid.isEmpty());
        assertEquals(ZWApplication.mOaid, body.getString("oaid"));
    }

    @Test
    public void threeDelayedReportsAfterOnCreate() throws Exception {
        sdk.init(activity, "a1", "m1", "k1");
        sdk.onCreate(activity);
        // Twenty seconds of main-looper time covers all three delayed posts; if fewer than three
        // arrive within await's 5 s, the size check fails.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        List<JSONObject> reports = await("/delay", 3);
        assertEquals(3, reports.size());
        assertEquals("a1", reports.get(2).getString("aid"));
        assertEquals(ZWApplication.mOaid, reports.get(2).getString("oaid"));
        // Destroying the activity is expected to cancel pending posts, so none lands in a later
        // test.
        sdk.onDestroy(activity);
    }

    @Test
    public void onDestroyCancelsDelayedReports() throws Exception {
        sdk.onCreate(activity);
        // A second activity is created before the first is destroyed, and destroying the first is
        // still expected to leave no delayed report.
        sdk.onCreate(Robolectric.buildActivity(Activity.class).setup().get());
        sdk.onDestroy(activity);
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        // await with count 0 returns at once, so this sleep first gives any report thread time to
        // reach the server.
        Thread.sleep(500);
        assertTrue(await("/delay", 0).isEmpty());
    }

    @Test
    public void channelUploadsAdClick() throws Exception {
        sdk.init(activity, "a1", "m1", "k1");
        usePlugins(Plugin.class.getName());
        sdk.onCreate(activity);
        Plugin.last.uploadAdClick("http://ad", "unique", "source", "click");
        // Keys follow the insertion order of ZWServerHelper.uploadAdData, and Android's org.json
        // writes "/" as "\/", hence the escaped url.
        assertEquals("{\"aid\":\"a1\",\"souceAdsId\":\"source\",\"third_id\":\"0\",\"thirdUnique\":\"unique\","
                + "\"url\":\"http:\\/\\/ad\",\"type\":\"click\"}", await("/adData", 1).get(0).toString());
        sdk.onDestroy(activity);
    }

    @Test
    public void reportToStoppedServerIsOnlyLogged() throws Exception {
        server.stop();
        try {
            sdk.init(activity, "a1", "m1", "k1");
            // Polls up to 50 times at 100 ms for the failure line, which the report thread writes.
            for (int i = 0; i < 50 && logs("上报失败 /startup").isEmpty(); i++) {
                Thread.sleep(100);
            }
            assertEquals(1, logs("上报失败 /startup").size());
        } finally {
            // Restarted on the same port so that later tests and stopServer have a live server.
            server = new ZWServer(8090);
        }
    }

    private static void usePlugins(String... names) {
        // This test shares InitConfig's package, so it writes the list directly instead of going
        // through channel.properties.
        InitConfig.sThirdPlugins = names;
        if (Plugin.last != null) {
            // Cleared so that each test sees only the calls it made itself.
            Plugin.last.calls.clear();
        }
    }

    /** The bodies received on path, once count of them have come or 5 s have passed. */
    private static List<JSONObject> await(String path, int count) throws Exception {
        // Runs up to 51 passes with 100 ms sleeps, about 5 s; a count of 0 returns on the first
        // pass.
        for (int i = 0; ; i++) {
            List<JSONObject> bodies = new ArrayList<>();
            for (String[] request : server.received) {
                if (request[0].equals(path)) {
                    bodies.add(new JSONObject(request[1]));
                }
            }
            if (bodies.size() >= count || i == 50) {
                return bodies;
            }
            Thread.sleep(100);
        }
    }

    private static List<String> logs(String prefix) {
        return ShadowLog.getLogsForTag(Debug.TAG).stream().map(l -> l.msg)
                .filter(m -> m.startsWith(prefix)).collect(Collectors.toList());
    }
}
