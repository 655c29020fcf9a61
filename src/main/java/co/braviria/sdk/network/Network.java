/*
 * Owns the Volley request queue and gates requests on SDK initialization status. initialize
 * creates the queue once, optionally with a TLS stack that trusts only the certificate in raw
 * resource plexure_ssl_1. sendRequest dispatches at once when allowsRedirect is true or the init
 * status is anything other than NOT_STARTED, IN_PROGRESS or FAIL. It queues the request while init
 * is NOT_STARTED or IN_PROGRESS and fails it with a conflict error after FAIL. sendPendingRequests
 * or failPendingRequests later empty that queue.
 */
package co.braviria.sdk.network;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import co.braviria.sdk.VMob;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.network.error.ServerApiException;
import co.braviria.sdk.network.error.ServerError;
import co.braviria.sdk.network.request.BaseRequest;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class Network {
    private static final String logTag = Network.class.getName();
    private static RequestQueue requestQueue;
    /**
     * Holds requests until init settles; only synchronized methods touch it, so the class lock
     * guards it.
     */
    private static final ArrayList<BaseRequest> pendingRequests = new ArrayList<>();

    public synchronized static void sendPendingRequests() {
        drainPendingRequests(true);
    }

    public static void initialize(Context context) {
        HttpStack customStack = null;
        if (ConfigurationUtils.isSSLPinningEnabled()) {
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                int certResId = 0;
                Resources res = context.getResources();
                // Only plexure_ssl_1 is looked up; getIdentifier returns 0 when no such resource
                // exists, which triggers the exception below.
                certResId = context.getResources().getIdentifier("plexure_ssl_1", "raw", context.getPackageName());
                if (certResId <= 0) {
                    throw new IllegalStateException("Unable to load SSL certificate. Please place the correct certificate(s) with the name either 'plexure_ssl_1' or 'plexure_ssl_2' into app project's res/raw folder.");
                }
                InputStream caInput = res.openRawResource(certResId);
                BufferedInputStream bis = new BufferedInputStream(caInput);
                Certificate ca;
                try {
                    ca = cf.generateCertificate(bis);
                } finally {
                    // Closing in finally releases the resource stream even when certificate
                    // parsing throws.
                    bis.close();
                }

                String keyStoreType = KeyStore.getDefaultType();
                KeyStore keyStore = KeyStore.getInstance(keyStoreType);
                // The key store starts empty and holds only this certificate, so the trust manager
                // accepts only chains that lead to it.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", ca);

                String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
                tmf.init(keyStore);

                SSLContext customSSLContext = SSLContext.getInstance("TLS");
                customSSLContext.init(null, tmf.getTrustManagers(), null);
                SSLSocketFactory customSSLSocketFactory = customSSLContext.getSocketFactory();
                customStack = new HurlStack(null, customSSLSocketFactory);
            } catch (CertificateException | IOException | KeyStoreException | NoSuchAlgorithmException | KeyManagementException e) {
                e.printStackTrace();
                // Any setup failure is rethrown unchecked, so initialization stops instead of
                // falling back to default trust.
                throw new RuntimeException("Exception occurred.");
            }
        }

        // The queue is created only on the first call; later calls still build a pinned stack, but
        // the existing queue keeps its original one.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context, customStack);
        }
    }

    private static void dispatchRequest(BaseRequest request) {
        Log.d(logTag, "Sending request: " + request.getClass().getSimpleName());
        if (request.requiresAuthorization()) {
            // The token is read at dispatch time, so a queued request gets the token that is
            // current when it is released, not when it was queued.
            request.setAuthorization(AccessTokenUtils.getCurrentToken());
        }
        requestQueue.add(request);
    }

    synchronized public static void sendRequest(final BaseRequest request, VMob.ResultCallback listener) {
        request.setResultCallback(listener);
        if (request.allowsRedirect() == false) {
            switch (VMob.getInitStatus()) {
                case NOT_STARTED:
                case IN_PROGRESS: {
                    Log.d(logTag, "SDK not initialized, so queueing request: " + request.getClass().getSimpleName());
                    pendingRequests.add(request);
                    return;
                }
                case FAIL: {
                    Log.w(logTag, "SDK initialization failed, so returning an error to the request: " +
                            request.getClass().getSimpleName());
                    if (listener != null) {
                        // With a null listener, the request is dropped without any report.
                        listener.onFailure(createInitFailedError());
                    }

                    return;
                }
                default:
                    break;
            }
        }

        dispatchRequest(request);
    }

    private static void drainPendingRequests(boolean send) {
        // Either sends every pending request or reports the init error to each callback, then
        // clears the list. Both callers hold the class lock, so no request is added during the
        // loop.
        for (BaseRequest pendingRequest : pendingRequests) {
            if (send) {
                dispatchRequest(pendingRequest);
            } else {
                VMob.ResultCallback callback = pendingRequest.getResultCallback();
                if (callback != null) {
                    callback.onFailure(createInitFailedError());
                }
            }
        }
        pendingRequests.clear();
    }

    synchronized public static void failPendingRequests() {
        drainPendingRequests(false);
    }

    private static ServerApiException createInitFailedError() {
        return new ServerApiException(ServerError.CONFLICT, "SDK initialization failed");
    }
}
