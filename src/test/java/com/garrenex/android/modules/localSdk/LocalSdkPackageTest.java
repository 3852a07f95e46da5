/*
 * With the Choreographer paused, frames and delayed callbacks run only when advance() moves the
 * main looper's clock. setUp picks the manager by name, creates the layout with TAG as its id,
 * adds a ScrollView child and shows it. The tests then check the exported events, the header, the
 * onRefresh event and the refreshing prop.
 */
package com.garrenex.android.modules.localSdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ScrollView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays React Native's part: takes the view managers from the module's package and drives the
 * component through react-android's own createView, addView and updateProperties.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocalSdkPackageTest.ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")
public class LocalSdkPackageTest {
    /**
     * createView gives the layout this id, and every event must name it as its target.
     */
    private static final int TAG = 42;

    /** Stands in for the native map that Arguments.createMap() makes on a device. */
    @Implements(Arguments.class)
    public static class ShadowArguments {
        @Implementation
        protected static WritableMap createMap() {
            // JavaOnlyMap needs no native code and compares by contents, which lets a test match
            // an event's payload against an empty map.
            return new JavaOnlyMap();
        }
    }

    /** Stands in for the JS side: records each event that it receives. */
    private static class RecordingEmitter implements RCTEventEmitter {
        final List<Object[]> events = new ArrayList<>();
        /**
         * Simulated uptime of the latest event, used as the base for timing the refresh's
         * self-end.
         */
        long lastEventAt;

        @Override
        public void receiveEvent(int targetTag, String eventName, WritableMap event) {
            events.add(new Object[] {targetTag, eventName, event});
            lastEventAt = SystemClock.uptimeMillis();
        }

        @Override
        public void receiveTouches(String eventName, WritableArray touches, WritableArray changedIndices) {
        }
    }

    private final RecordingEmitter emitter = new RecordingEmitter();
    private ViewSmartRefresh manager;
    private SmartRefreshLayout layout;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext appContext = new ReactApplicationContext(activity);
        // Returns the recorder for RCTEventEmitter and null for any other interface, so events the
        // manager sends reach the test with no JS runtime.
        ThemedReactContext context = new ThemedReactContext(appContext, activity) {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
                return jsInterface == RCTEventEmitter.class ? (T) emitter : null;
            }
        };
        for (ViewManager viewManager : new LocalSdkPackage().createViewManagers(appContext)) {
            if (viewManager.getName().equals("SmartRefreshLayout")) {
                manager = (ViewSmartRefresh) viewManager;
            }
        }
        // If no manager matched the name, manager is still null and setUp fails here.
        layout = manager.createView(TAG, context, null, null, null);
        manager.addView(layout, new ScrollView(activity), 0);
        activity.setContentView(layout);
        // Attaching and advancing 100 ms lets the layout measure and run its first frames before
        // any test starts.
        advance(100);
    }

    @After
    public void tearDown() {
        ShadowChoreographer.setPaused(false);
    }

    private static void advance(long millis) {
        // Steps of 10 ms let each frame and delayed callback run at its own time; a count that
        // isn't a multiple of 10 rounds up, e.g. 95 runs ten steps, and zero or less runs none.
        for (long done = 0; done < millis; done += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void exportsOnRefreshAsDirectEvent() {
        // The event is exported under its own name as registration name, so JS receives it through
        // the onRefresh prop.
        assertEquals(MapBuilder.of("onRefresh", MapBuilder.of("registrationName", "onRefresh")),
                manager.getExportedCustomDirectEventTypeConstants());
    }

    @Test
    public void createViewMakesLayoutWithClassicsHeader() {
        assertEquals(TAG, layout.getId());
        assertTrue(layout.getRefreshHeader() instanceof ClassicsHeader);
        View lastTime = ((ClassicsHeader) layout.getRefreshHeader()).findViewById(ClassicsHeader.ID_TEXT_UPDATE);
        assertEquals(View.GONE, lastTime.getVisibility());
        // Over-scroll bounce is read from the layout's private field and must be off.
        assertFalse(ReflectionHelpers.<Boolean>getField(layout, "mEnableOverScrollBounce"));
    }

    @Test
    public void refreshSendsOnRefreshAndEndsItselfAfterFiveSeconds() {
        layout.autoRefresh(0);
        // One second lets the header reach the refreshing state and fire the event.
        advance(1000);

        assertEquals(1, emitter.events.size());
        Object[] event = emitter.events.get(0);
        assertEquals(TAG, event[0]);
        assertEquals("onRefresh", event[1]);
        assertEquals(new JavaOnlyMap(), event[2]);
        assertTrue(layout.isRefreshing());

        // Waits until 4900 ms after the event, e.g. event at 1150 and now 2150 gives 3900; the 200
        // ms that follow prove the refresh ended between 4900 and 5100 ms.
        advance(emitter.lastEventAt + 4900 - SystemClock.uptimeMillis());
        assertTrue(layout.isRefreshing());
        advance(200);
        assertFalse(layout.isRefreshing());
        assertEquals(1, emitter.events.size());
    }

    @Test
    public void refreshingFalseEndsRefreshAndTrueStartsNone() {
        layout.autoRefresh(0);
        advance(1000);
        assertTrue(layout.isRefreshing());

        // Wrapping the map as ReactStylesDiffMap hands the prop change through updateProperties
        // the way React Native would.
        manager.updateProperties(layout, new ReactStylesDiffMap(JavaOnlyMap.of("refreshing", false)));
        advance(500);
        assertFalse(layout.isRefreshing());
        advance(1500);
        assertEquals(RefreshState.None, layout.getState());

        manager.updateProperties(layout, new ReactStylesDiffMap(JavaOnlyMap.of("refreshing", true)));
        // Setting true starts nothing: the state stays None and no second event is sent.
        advance(1000);
        assertEquals(RefreshState.None, layout.getState());
        assertEquals(1, emitter.events.size());
    }
}
