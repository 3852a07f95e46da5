/*
 * Registers one view manager and no native modules with React Native; each call to
 * createViewManagers makes a new ViewSmartRefresh, so separate contexts never share a manager
 * instance.
 */
package com.garrenex.android.modules.localSdk;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * The module's start: hands React Native the SmartRefreshLayout view manager.
 */
public class LocalSdkPackage implements ReactPackage {
    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // An empty immutable list tells React Native there is nothing to register here.
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.singletonList(new ViewSmartRefresh());
    }
}
