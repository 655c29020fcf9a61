package co.braviria.sdk;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import co.braviria.sdk.activity.ActivityTracker;
import co.braviria.sdk.activity.ActivityUtils;
import co.braviria.sdk.activity.IActivityTracker;
import co.braviria.sdk.activity.model.ActivityFactory;
import co.braviria.sdk.authentication.AuthenticationManager;
import co.braviria.sdk.authentication.IAuthenticationManager;
import co.braviria.sdk.authentication.network.SignUpRequest;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.configuration.model.ServerConfiguration;
import co.braviria.sdk.consumer.model.SignUpInfo;
import co.braviria.sdk.consumer.model.SignUpType;
import co.braviria.sdk.fcm.FCMManager;
import co.braviria.sdk.fcm.FCMUtils;
import co.braviria.sdk.fcm.IFCMManager;
import co.braviria.sdk.gcm.GCMManager;
import co.braviria.sdk.gcm.IGCMManager;
import co.braviria.sdk.location.beacon.BeaconScannerManager;
import co.braviria.sdk.network.AccessTokenUtils;
import co.braviria.sdk.network.Network;
import co.braviria.sdk.network.model.AccessToken;
import co.braviria.sdk.util.ContextUtils;
import co.braviria.sdk.util.SharedPreferencesUtils;
import co.braviria.sdk.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the SDK: initialisation (local config, network, server config, device account),
 * its status, the result callback type and the manager getters.
 */
public final class VMob {

    private static final String TAG = VMob.class.getName();

    public enum InitStatus {
        NOT_STARTED,
        IN_PROGRESS,
        FAIL,
        SUCCESS
    }

    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onFailure(VMobException error);
    }

    private static VMob instance;
    private static volatile InitStatus initStatus = InitStatus.NOT_STARTED;
    private static final List<ResultCallback<Void>> initCallbacks = new ArrayList<>();

    private final IActivityTracker activityTracker = new ActivityTracker();
    private final IAuthenticationManager authenticationManager = new AuthenticationManager();
    private final IFCMManager fcmManager = new FCMManager();
    private final IGCMManager gcmManager = new GCMManager();

    private VMob() {
    }

    public static synchronized VMob getInstance() {
        if (instance == null) {
            instance = new VMob();
        }
        return instance;
    }

    public static InitStatus getInitStatus() {
        return initStatus;
    }

    public static boolean isInitialized() {
        return initStatus == InitStatus.SUCCESS;
    }

    public static void init(Application application) {
        init(application, null);
    }

    /**
     * Callers arriving while an init runs are told its outcome; after a success the callback is
     * answered at once. A failed init may be started again.
     */
    public static void init(Application application, ResultCallback<Void> callback) {
        synchronized (initCallbacks) {
            if (initStatus == InitStatus.SUCCESS) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
                return;
            }
            if (callback != null) {
                initCallbacks.add(callback);
            }
            if (initStatus == InitStatus.IN_PROGRESS) {
                return;
            }
            initStatus = InitStatus.IN_PROGRESS;
        }
        try {
            ContextUtils.setApplication(application);
            ConfigurationUtils.loadLocalConfig(application);
            AccessTokenUtils.loadTokensFromDisk();
            Network.initialize(application);
        } catch (RuntimeException e) {
            Log.e(TAG, "VMob SDK local configuration failed", e);
            finishInit(new VMobException(e.getMessage(), e));
            return;
        }
        ConfigurationUtils.loadServerConfig(false, new ResultCallback<ServerConfiguration>() {
            @Override
            public void onSuccess(ServerConfiguration result) {
                registerDevice();
            }

            @Override
            public void onFailure(VMobException error) {
                // A configuration saved by an earlier run is enough to go on.
                if (ConfigurationUtils.getServerConfigCached() != null) {
                    registerDevice();
                } else {
                    finishInit(error);
                }
            }
        });
    }

    /**
     * Signs the device up once (its token is kept); the current token falls back to the device one.
     */
    private static void registerDevice() {
        if (!TextUtils.isEmpty(AccessTokenUtils.getDeviceToken())) {
            finishInit(null);
            return;
        }
        SignUpInfo deviceInfo = new SignUpInfo.Builder(SignUpType.DEVICE)
                .setUsername(Utils.getEncryptedDeviceUsername())
                .setPassword(Utils.getEncryptedDevicePassword())
                .create();
        Network.sendRequest(new SignUpRequest(deviceInfo), new ResultCallback<AccessToken>() {
            @Override
            public void onSuccess(AccessToken result) {
                AccessTokenUtils.updateDeviceToken(result.getAccessToken());
                if (TextUtils.isEmpty(AccessTokenUtils.getCurrentToken())) {
                    AccessTokenUtils.updateCurrentToken(result.getAccessToken());
                }
                finishInit(null);
            }

            @Override
            public void onFailure(VMobException error) {
                finishInit(error);
            }
        });
    }

    private static void finishInit(VMobException error) {
        List<ResultCallback<Void>> callbacks;
        synchronized (initCallbacks) {
            initStatus = error == null ? InitStatus.SUCCESS : InitStatus.FAIL;
            callbacks = new ArrayList<>(initCallbacks);
            initCallbacks.clear();
        }
        if (error == null) {
            Log.d(TAG, "VMob SDK initialized");
            Network.sendPendingRequests();
            startBackgroundServices();
            for (ResultCallback<Void> callback : callbacks) {
                callback.onSuccess(null);
            }
        } else {
            Log.e(TAG, "VMob SDK initialization failed", error);
            Network.failPendingRequests();
            for (ResultCallback<Void> callback : callbacks) {
                callback.onFailure(error);
            }
        }
    }

    /**
     * Starts what the enable flags ask for, logs the one-time install activity and links push.
     */
    private static void startBackgroundServices() {
        Application application = ContextUtils.getApplication();
        if (!SharedPreferencesUtils.getBoolean(SharedPreferencesUtils.Key.APP_INSTALL_ACTIVITY, false)) {
            SharedPreferencesUtils.write(SharedPreferencesUtils.Key.APP_INSTALL_ACTIVITY, true);
            ActivityUtils.logActivity(ActivityFactory.appInstall());
        }
        if (ConfigurationUtils.isActivitiesTrackingEnabled()) {
            ConfigurationUtils.setActivitiesTrackingAlarm();
            application.registerActivityLifecycleCallbacks(ActivityLifecycleManager.getInstance());
        }
        if (ConfigurationUtils.isGeofencesMonitoringEnabled()) {
            ConfigurationUtils.startGeofencesUpdating();
        }
        if (ConfigurationUtils.isBeaconsMonitoringEnabled()) {
            BeaconScannerManager.controlService(application, "vmob.beacon_service.start");
        }
        FCMUtils.registerFcmAndLinkToVMob(null);
    }

    public IActivityTracker getActivityTracker() {
        return activityTracker;
    }

    public IAuthenticationManager getAuthenticationManager() {
        return authenticationManager;
    }

    public IFCMManager getFCMManager() {
        return fcmManager;
    }

    public IGCMManager getGCMManager() {
        return gcmManager;
    }
}
