/*
 * Exposes a pull-to-refresh container to React Native as a native view manager named
 * SmartRefreshLayout. Each layout gets a classic header that hides the last-update time, and
 * over-scroll bounce is turned off. A user pull sends an onRefresh direct event to JavaScript for
 * that view's id, and setting the refreshing prop to false ends the animation. Event names come
 * from one enum, so registration and emission use the same string.
 */
package com.garrenex.android.modules.localSdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Map;

public class ViewSmartRefresh extends ViewGroupManager<SmartRefreshLayout> {
    private static final String TAG = "SmartRefreshLayout";
    private static final String REACT_CLASS = "SmartRefreshLayout";
    private RCTEventEmitter mEventEmitter;

    @NonNull
    @Override
    protected SmartRefreshLayout createViewInstance(@NonNull ThemedReactContext reactContext) {
        // Stored in a shared field on each view creation; the refresh listener reads it, so it
        // must be set before any refresh fires.
        mEventEmitter = reactContext.getJSModule(RCTEventEmitter.class);
        SmartRefreshLayout smartRefreshLayout = new SmartRefreshLayout(reactContext);
        ClassicsHeader classicsHeader = new ClassicsHeader(reactContext);
        classicsHeader.setEnableLastTime(false);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setEnableOverScrollBounce(false);
        return smartRefreshLayout;
    }

    @Nullable
    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        MapBuilder.Builder builder = MapBuilder.builder();
        // For ONREFRESH this builds {"onRefresh": {"registrationName": "onRefresh"}}, so
        // JavaScript receives the event through an onRefresh prop.
        for (Events event : Events.values()) {
            builder.put(event.toString(), MapBuilder.of("registrationName", event.toString()));
        }
        return builder.build();
    }

    @Override
    protected void addEventEmitters(@NonNull final ThemedReactContext reactContext, @NonNull final SmartRefreshLayout view) {
        super.addEventEmitters(reactContext, view);
        view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                WritableMap event = Arguments.createMap();
                mEventEmitter.receiveEvent(view.getId(), Events.ONREFRESH.toString(), event);
                // End the refresh animation after 5 seconds if JS hasn't ended it sooner
                view.finishRefresh(5000);
            }
        });
    }

    /**
     * With a default of true, an omitted or reset prop does nothing; only false finishes the
     * refresh, and true never starts one.
     */
    @ReactProp(name = "refreshing", defaultBoolean = true)
    public void setRefreshing(SmartRefreshLayout view, boolean refreshing) {
        if (!refreshing) {
            view.finishRefresh();
        }
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * toString gives the JavaScript-facing name, used both for the exported constants and for
     * receiveEvent.
     */
    private enum Events {
        ONREFRESH("onRefresh");
        private final String mName;

        Events(final String name) {
            mName = name;
        }

        @NonNull
        @Override
        public String toString() {
            return mName;
        }
    }
}
