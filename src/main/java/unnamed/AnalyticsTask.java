/*
 * Runs one of two background jobs chosen by kind. Kind 0 drains work items from a JobEngine, sends
 * each item's analytics event as an HTTPS request and marks the item complete. Any other kind
 * finds a host and port, derives a hashed device id, builds an inspector URL and opens an
 * InspectorSession whose client connects at once. doInBackground always routes to performWork,
 * while onCancelled and onPostExecute skip the AsyncTask callbacks for kind 0.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import com.adyen.checkout.components.analytics.AnalyticsDispatcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;

public final class AnalyticsTask extends AsyncTask
{
    /**
     * 0 selects the analytics sender, any other value the inspector connection; it also decides
     * how target is cast.
     */
    public final int kind;
    /**
     * Must be a WorkSourceHolder when kind is 0 and a ServerConfig otherwise, or the cast in
     * performWork throws ClassCastException.
     */
    public final Object target;

    public AnalyticsTask(Object obj, int i)
    {
        super();
        kind = i;
        target = obj;
    }

    public final void performWork()
    {
        switch (kind) {
            case 0:
                // The only way out of this loop is the return taken when params is null or no work
                // item remains, so kind 0 never falls into the default branch.
                while (true) {
                    WorkSourceHolder holder = (WorkSourceHolder) target;
                    JobEngine engine = holder.source;
                    JobWorkItem item = null;
                    // params is read and dequeued under engine.lock, the same lock used when the
                    // item is completed at the end of each pass.
                    synchronized (engine.lock) {
                        JobParameters params = engine.params;
                        if (params != null) {
                            item = params.dequeueWork();
                        }
                    }
                    JobWork work = null;
                    if (item != null) {
                        // The class loader is set before the extras are read so the parcelable
                        // AnalyticsEvent can be rebuilt with the app's classes.
                        item.getIntent().setExtrasClassLoader(engine.context.getClassLoader());
                        work = new JobWork(engine, item);
                    }
                    if (work == null) {
                        return;
                    }
                    Intent intent = work.item.getIntent();
                    AnalyticsEvent analyticsEvent = (AnalyticsEvent) intent.getParcelableExtra("analytic_event");
                    String envUrl = intent.getStringExtra("env_url_key");
                    String tag = AnalyticsDispatcher.e;
                    // A missing event or URL is only logged, and the item is still completed below
                    // so it is not left pending.
                    if (analyticsEvent == null) {
                        Logger2.logError(tag, "Analytics event is null.");
                    } else if (envUrl == null) {
                        Logger2.logError(tag, "env url is null.");
                    } else {
                        Logger2.logDebug(tag, "Sending analytic event.");
                        HttpsURLConnection connection = null;
                        try {
                            connection = (HttpsURLConnection) analyticsEvent.createUrl(envUrl.concat("images/analytics.png"))
                                    .openConnection();
                            // Every analytics connection uses the shared SslSocketFactory.factory
                            // instead of the default socket factory.
                            connection.setSSLSocketFactory(SslSocketFactory.factory);
                            connection.connect();
                            try (InputStream inputStream = connection.getInputStream()) {
                                // Reading one byte makes the response actually arrive; the body
                                // itself is ignored.
                                inputStream.read();
                            }
                        } catch (IOException e) {
                            // Network failures are logged but not retried, and the item is
                            // completed anyway.
                            Logger2.logException(tag, "Failed to send analytics event.", e);
                        } finally {
                            if (connection != null) {
                                connection.disconnect();
                            }
                        }
                    }
                    // Completion runs after success and after failure alike, and is skipped when
                    // params has become null.
                    synchronized (work.engine.lock) {
                        JobParameters params = work.engine.params;
                        if (params != null) {
                            params.completeWork(work.item);
                        }
                    }
                }
            default: {
                ServerConfig config = (ServerConfig) target;
                // The port comes from an integer resource of the owner's context.
                int port = config.owner.context.getResources().getInteger(2131427409);
                String host;
                // Locking on Logger2.class makes the getprop lookup run at most once, because
                // success and failure both leave metroHost non-null.
                synchronized (Logger2.class) {
                    host = Logger2.metroHost;
                    if (host == null) {
                        // Reads the metro.host system property once and caches it
                        Process process = null;
                        BufferedReader reader = null;
                        try {
                            process = Runtime.getRuntime().exec(new String[]{"/system/bin/getprop", "metro.host"});
                            reader = new BufferedReader(new InputStreamReader(process.getInputStream(),
                                    Charset.forName("UTF-8")));
                            String line = "";
                            // Only the last line of output is kept; with no output, line stays "".
                            while (true) {
                                String next = reader.readLine();
                                if (next == null) {
                                    break;
                                }
                                line = next;
                            }
                            Logger2.metroHost = line;
                        } catch (Exception e) {
                            LogUtil.warn("gj", "Failed to query for metro.host prop:", e);
                            // Caching "" on failure stops later lookups and sends every later call
                            // to the emulator fallback below.
                            Logger2.metroHost = "";
                        } finally {
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (Exception ignored) {
                                }
                            }
                            if (process != null) {
                                process.destroy();
                            }
                        }
                        host = Logger2.metroHost;
                    }
                }
                if (host.equals("")) {
                    // Loopback address of the development machine as seen from an emulator
                    String fingerprint = Build.FINGERPRINT;
                    if (fingerprint.contains("vbox")) {
                        host = "10.0.3.2";
                    } else if (!fingerprint.contains("generic") && !fingerprint.startsWith("google/sdk_gphone")) {
                        host = "localhost";
                    } else {
                        host = "10.0.2.2";
                    }
                }
                String hostAndPort = host + ":" + port;
                String name = Uri.encode(Logger2.getDeviceName());
                String app = Uri.encode(config.appName);
                String deviceKey = StringBuilders.build(new StringBuilder("android-"), config.appName, "-android_id");
                Object[] hashBytes;
                MessageDigest digest;
                try {
                    // Only the first 20 of the 32 SHA-256 bytes are kept, boxed so String.format
                    // can take them as varargs; each Byte prints as two lower-case hex digits,
                    // giving a 40-character id.
                    hashBytes = new Object[20];
                    digest = MessageDigest.getInstance("SHA-256");
                } catch (NoSuchAlgorithmException e) {
                    // Every Java platform is required to provide SHA-256, so its absence is
                    // treated as impossible.
                    throw new AssertionError("Could not get standard SHA-256 algorithm", e);
                }
                digest.reset();
                byte[] hash;
                try {
                    hash = digest.digest(deviceKey.getBytes("UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new AssertionError("This environment doesn't support UTF-8 encoding", e);
                }
                for (int i = 0; i < 20; i++) {
                    hashBytes[i] = hash[i];
                }
                String device = Uri.encode(String.format("%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x",
                        hashBytes));
                // The name, app and device parts were URI-encoded above, so spaces or '&' in them
                // cannot break the query string.
                String url = TextJoiner.finish(StringBuilders.start("http://", hostAndPort, "/inspector/device?name=", name, "&app="),
                        app, "&device=", device);
                // The session is stored on config first and its client is then reached through the
                // target field, which refers to that same config.
                config.session = new InspectorSession(url, config.appName, config.callback);
                ((ServerConfig) target).session.client.connect();
                return;
            }
        }
    }

    /**
     * Both branches are the same; the real split by kind happens inside performWork.
     */
    @Override
    public final Object doInBackground(Object[] params)
    {
        switch (kind) {
            case 0:
                performWork();
                return null;
            default:
                performWork();
                return null;
        }
    }

    /**
     * For kind 0 the AsyncTask cancellation callback is not invoked at all.
     */
    @Override
    public final void onCancelled(Object result)
    {
        switch (kind) {
            case 0:
                return;
            default:
                super.onCancelled(result);
                return;
        }
    }

    /**
     * For kind 0 the AsyncTask completion callback is not invoked either.
     */
    @Override
    public final void onPostExecute(Object result)
    {
        switch (kind) {
            case 0:
                return;
            default:
                super.onPostExecute(result);
                return;
        }
    }
}
