/*
 * Gives services a start path that first makes sure the SDK is initialized, then passes the intent
 * and start id to the subclass's onSDKInitialized. If initialization fails, the service stops
 * itself. START_NOT_STICKY keeps the system from recreating the service after it is killed.
 */
package co.braviria.sdk.common;

import android.app.Service;
import android.content.Intent;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;

public abstract class VMobService extends Service {

    public abstract void onSDKInitialized(Intent intent, int startId);

    final String mTag = getClass().getName();

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        if (!VMob.isInitialized()) {
            VMob.init(getApplication(), new VMob.ResultCallback<Void>() {
                @Override
                public void onSuccess(Void blob) {

                    onSDKInitialized(intent, startId);
                }

                @Override
                public void onFailure(VMobException vme) {
                    // Failed initialization ends the service without calling onSDKInitialized.
                    stopSelf();
                }
            });
        } else {
            onSDKInitialized(intent, startId);
        }
        return START_NOT_STICKY;
    }

}
