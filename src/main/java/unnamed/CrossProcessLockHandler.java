/*
 * Gathers several unrelated roles behind two untyped slots, primary and secondary. Each
 * constructor or factory fills the slots for one role: a file lock and its channel, a keystore or
 * two counters, a parsed command request, a decoded content tree, or a caller-supplied pair such
 * as a serializer and container, two config sources, two event receivers or a referrer callback
 * and fetcher. Every instance method casts the slots to the types its role needs, so a method
 * works only on an instance built for that role. The lock role needs acquireLock first and
 * releaseLock after.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.microsoft.appcenter.ingestion.models.LogContainer;
import com.microsoft.appcenter.ingestion.models.json.LogSerializer;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CrossProcessLockHandler implements InstanceProvider, SuccessContinuation, InstallReferrerStateListener, HttpCallTemplate {
   /**
    * Role-dependent slot whose runtime type is fixed by the constructor or factory that built the
    * instance; methods cast it directly.
    */
   public Object primary;
   public Object secondary;

   public CrossProcessLockHandler() {
   }

   /**
    * Mode 6 creates two fresh counters and mode 7 leaves both slots null. Any other mode loads the
    * Android keystore into secondary and turns any security or I/O failure into
    * IllegalStateException.
    */
   public CrossProcessLockHandler(int mode) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
      if (mode != 6) {
         if (mode == 7) {
            return;
         }

         this.primary = null;
         this.secondary = null;
         Object lock = KeyStoreGuard.LOCK;

         try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            this.secondary = keyStore;
            // A KeyStore must be loaded before use, and the Android keystore takes no load
            // parameter, hence null.
            keyStore.load(null);
         } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
         }
      } else {
         this.primary = new AtomicInteger();
         this.secondary = new AtomicInteger();
      }
   }

   /**
    * Parses a command URL. The command id is the lowercased text from index 10 up to "?request="
    * or the end, and the optional request is URL-decoded JSON. The result is a CommandRequest in
    * secondary. A null or non-matching URL, or an empty or invalid id, throws
    * IllegalArgumentException, and malformed JSON throws JSONException.
    */
   public CrossProcessLockHandler(CommandBridge bridge, String url) throws JSONException {
      if (url != null && CommandUrls.URL_PATTERN.matcher(url).matches()) {
         JSONObject request;
         label41: {
            int queryIndex = url.indexOf("?request=");
            if (queryIndex == -1) {
               this.primary = url.substring(10).toLowerCase(Locale.ROOT);
               request = null;
            } else {
               this.primary = url.substring(10, queryIndex).toLowerCase(Locale.ROOT);
               // Adding 9, the length of "?request=", starts the encoded request right after the
               // marker; a marker at index 20 puts it at 29.
               String encodedRequest = url.substring(queryIndex + 9);

               String decodedRequest;
               try {
                  decodedRequest = URLDecoder.decode(encodedRequest, "UTF-8");
               } catch (UnsupportedEncodingException e) {
                  throw new RuntimeException(e);
               }

               // An empty request becomes an empty object, so config and payload both resolve to
               // null instead of failing the JSON parse.
               if (decodedRequest.length() == 0) {
                  request = new JSONObject();
                  break label41;
               }

               request = new JSONObject(decodedRequest);
            }
         }

         String commandId = (String)this.primary;
         // The id must be non-empty and contain only word characters and hyphens.
         if (commandId != null && commandId.length() != 0 && Pattern.matches("^[\\w-]*$", commandId)) {
            String responseId = null;
            JSONObject payload;
            if (request == null) {
               payload = null;
            } else {
               // response_id is read only from a config object; without one, or without any
               // request JSON, it stays null.
               JSONObject config = request.optJSONObject("config");
               if (config != null) {
                  responseId = config.optString("response_id", null);
               }

               payload = request.optJSONObject("payload");
            }

            commandId = (String)this.primary;
            this.secondary = new CommandRequest(bridge, commandId, responseId, payload);
         } else {
            throw new IllegalArgumentException("The command id provided by the request is not a valid command id.");
         }
      } else {
         throw new IllegalArgumentException("Given url must not be null.");
      }
   }

   /**
    * Fills both slots as given, in argument order.
    */
   public CrossProcessLockHandler(Object primary, Object secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Decodes an encoded content tree. Primary holds the content's encoding as EncodedBytes and
    * secondary the parts read from its sequence; both are null when the wrapper has no content.
    */
   public CrossProcessLockHandler(byte[] data) throws IOException {
      EncodedWrapper wrapper = new EncodedWrapper(data);
      ContentNode content = wrapper.getContent();
      byte[] encoded = content == null ? null : content.getEncoded();
      this.primary = encoded == null ? null : new EncodedBytes(encoded);
      if (content != null) {
         encoded = content.getEncoded();
         ParsedContent parsed = new ParsedContent();
         Enumeration elements = SequenceNode.of(encoded).getObjects();

         // Each element kind fills one field of ParsedContent, so a later element of the same kind
         // overwrites an earlier one, and other kinds are ignored.
         while(elements.hasMoreElements()) {
            EncodableNode element = (EncodableNode)elements.nextElement();
            if (element instanceof SequenceNode) {
               parsed.sequence = SequenceNode.of(element);
            } else if (element instanceof TaggedNode) {
               parsed.taggedSequence = SequenceNode.ofTagged((TaggedNode)element, false);
            } else if (element instanceof ValueNode) {
               ValueNode valueNode;
               if (element != null && !(element instanceof ValueNode)) {
                  if (((Object)element) instanceof byte[]) {
                     try {
                        valueNode = (ValueNode)PrimitiveNode.fromBytes((byte[])(Object)element);
                     } catch (Exception e) {
                        StringBuilder message = new StringBuilder();
                        message.append("encoding error in getInstance: ");
                        message.append(e.toString());
                        throw new IllegalArgumentException(message.toString());
                     }
                  } else {
                     StringBuilder message = new StringBuilder();
                     message.append("illegal object in getInstance: ");
                     message.append(element.getClass().getName());
                     throw new IllegalArgumentException(message.toString());
                  }
               } else {
                  valueNode = (ValueNode)element;
               }

               parsed.value = valueNode.getValue();
            }
         }

         this.secondary = parsed;
      } else {
         this.secondary = null;
      }

   }

   /**
    * Takes its arguments in reverse order, secondary first; variant has no effect on the result.
    */
   public CrossProcessLockHandler(Object secondary, Object primary, int variant) {
      this.secondary = secondary;
      this.primary = primary;
   }

   // Returns null when the lock file cannot be opened or locked.
   public static CrossProcessLockHandler acquireLock(Context context) {
      // Opens or creates generatefid.lock in the app's files directory; its exclusive file lock
      // serializes callers across processes that share that directory.
      FileChannel channel = null;
      FileLock lock = null;

      try {
         File lockFile = new File(context.getFilesDir(), "generatefid.lock");
         channel = (new RandomAccessFile(lockFile, "rw")).getChannel();
         // Blocks until no other process holds the lock; a second lock attempt from this same JVM
         // throws OverlappingFileLockException instead.
         lock = channel.lock();
         // The channel goes into primary and the lock into secondary, the layout releaseLock
         // expects.
         return new CrossProcessLockHandler(channel, lock);
      } catch (IOException | Error | OverlappingFileLockException e) {
         Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
         // On failure, anything already opened is released and closed, with each step ignoring its
         // own I/O error, so nothing stays open before null is returned.
         if (lock != null) {
            try {
               lock.release();
            } catch (IOException ignored) {
            }
         }

         if (channel != null) {
            try {
               channel.close();
            } catch (IOException ignored) {
            }
         }

         return null;
      }
   }

   /**
    * At log level 2 or below, logs the URL and the headers. The App-Secret value is masked in a
    * copy of the map, so the map passed in is left unchanged.
    */
   @Override
   public final void onBeforeCalling(URL url, Map headers) {
      if (BitmapUtils.logLevel <= 2) {
         StringBuilder callMessage = new StringBuilder();
         callMessage.append("Calling ");
         callMessage.append(url);
         callMessage.append("...");
         BitmapUtils.verbose(callMessage.toString());
         HashMap maskedHeaders = new HashMap(headers);
         String secret = (String)maskedHeaders.get("App-Secret");
         if (secret != null) {
            Class[] types = HttpHelper.TYPES;
            byte visibleLength;
            // Secrets of 8 or more characters keep their last 8 visible and shorter ones are
            // masked entirely. A 20-character secret becomes 12 asterisks plus its final 8
            // characters, and a 5-character one becomes 5 asterisks.
            if (secret.length() < 8) {
               visibleLength = 0;
            } else {
               visibleLength = 8;
            }

            int maskedLength = secret.length() - visibleLength;
            char[] mask = new char[maskedLength];
            Arrays.fill(mask, '*');
            StringBuilder maskedSecret = new StringBuilder();
            maskedSecret.append(new String(mask));
            maskedSecret.append(secret.substring(maskedLength));
            maskedHeaders.put("App-Secret", maskedSecret.toString());
         }

         StringBuilder headersMessage = new StringBuilder();
         headersMessage.append("Headers: ");
         headersMessage.append(maskedHeaders);
         BitmapUtils.verbose(headersMessage.toString());
      }
   }

   /**
    * Serializes the log container in secondary with the serializer in primary.
    */
   @Override
   public final String buildRequestBody() throws JSONException {
      return ((LogSerializer)this.primary).serializeContainer((LogContainer)this.secondary);
   }

   /**
    * Builds one rollout assignment per entry of the snapshot's rollout metadata, each stamped with
    * the snapshot's template version. A parameter's value comes from the primary source's cached
    * snapshot, then the secondary's, and otherwise is the empty string. Any JSON error in the
    * metadata aborts the whole parse with RemoteConfigException.
    */
   public final RolloutsSnapshot parseRolloutsState(RemoteConfigSnapshot snapshot) throws RemoteConfigException {
      JSONArray rollouts = snapshot.rolloutMetadata;
      long templateVersion = snapshot.templateVersion;
      HashSet assignments = new HashSet();

      for(int index = 0; index < rollouts.length(); ++index) {
         try {
            JSONObject rollout = rollouts.getJSONObject(index);
            String rolloutId = rollout.getString("rolloutId");
            JSONArray parameterKeys = rollout.getJSONArray("affectedParameterKeys");
            // Only the first affected key is kept, so extra keys produce a warning only.
            if (parameterKeys.length() > 1) {
               StringBuilder warning = new StringBuilder();
               warning.append("Rollout has multiple affected parameter keys.");
               warning.append("Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s");
               Log.w("FirebaseRemoteConfig", String.format(warning.toString(), rolloutId, parameterKeys));
            }

            // An empty key array yields an empty parameter key, not an error.
            String parameterKey = parameterKeys.optString(0, "");
            RemoteConfigSnapshot cached = ((CachedConfigSource)this.primary).getCached();
            String parameterValue;
            if (cached != null) {
               try {
                  // A key missing from the cached configs throws JSONException, which is caught
                  // and treated as no value, so the lookup moves on to the next source.
                  parameterValue = cached.configs.getString(parameterKey);
               } catch (JSONException ignored) {
                  parameterValue = null;
               }
            } else {
               parameterValue = null;
            }

            String defaultValue;
            // The secondary source is consulted only when the primary gave no value.
            if (parameterValue == null) {
               cached = ((CachedConfigSource)this.secondary).getCached();
               if (cached != null) {
                  try {
                     defaultValue = cached.configs.getString(parameterKey);
                  } catch (JSONException ignored) {
                     defaultValue = null;
                  }
               } else {
                  defaultValue = null;
               }

               if (defaultValue != null) {
                  parameterValue = defaultValue;
               } else {
                  parameterValue = "";
               }
            }

            int recordType = RolloutRecord.TYPE;
            RolloutRecordBuilder builder = new RolloutRecordBuilder();
            if (rolloutId == null) {
               throw new NullPointerException("Null rolloutId");
            } else {
               builder.rolloutId = rolloutId;
               String variantId = rollout.getString("variantId");
               if (variantId == null) {
                  throw new NullPointerException("Null variantId");
               } else {
                  builder.variantId = variantId;
                  if (parameterKey == null) {
                     throw new NullPointerException("Null parameterKey");
                  } else {
                     builder.parameterKey = parameterKey;
                     builder.parameterValue = parameterValue;
                     builder.templateVersion = templateVersion;
                     builder.setFlags = (byte)(builder.setFlags | 1);
                     assignments.add(builder.build());
                  }
               }
            }
         } catch (JSONException e) {
            throw new RemoteConfigException(0, "Exception parsing rollouts metadata to create RolloutsState.", e);
         }
      }

      return new RolloutsSnapshot(assignments);
   }

   /**
    * Logs every incoming event, then forwards named events to one of two receivers; events without
    * a name are dropped after logging.
    */
   public final void handleAnalyticsEvent(int id, Bundle extras) {
      Locale locale = Locale.US;
      StringBuilder messageBuilder = new StringBuilder();
      messageBuilder.append("Analytics listener received message. ID: ");
      messageBuilder.append(id);
      messageBuilder.append(", Extras: ");
      messageBuilder.append(extras);
      String message = messageBuilder.toString();
      String tag = "FirebaseCrashlytics";
      // Priority 2 is Android's verbose level, so the message is always built but is written only
      // when verbose logging is enabled for the tag.
      if (Log.isLoggable(tag, 2)) {
         Log.v(tag, message, null);
      }

      String name = extras.getString("name");
      if (name != null) {
         Bundle params = extras.getBundle("params");
         Bundle eventParams = params;
         // A missing params bundle is replaced by an empty one, so neither the origin check nor
         // the receiver sees null.
         if (params == null) {
            eventParams = new Bundle();
         }

         AnalyticsEventReceiver receiver;
         // Events whose _o parameter equals "clx" go to primary and all others go to secondary; a
         // null receiver drops the event silently.
         if ("clx".equals(eventParams.getString("_o"))) {
            receiver = (AnalyticsEventReceiver)this.primary;
         } else {
            receiver = (AnalyticsEventReceiver)this.secondary;
         }

         if (receiver != null) {
            receiver.onEvent(eventParams, name);
         }

      }
   }

   /**
    * The lock is released before its channel is closed. A failure in either step is logged and
    * ignored, and a failed release skips the close.
    */
   public final void releaseLock() {
      try {
         ((FileLock)this.secondary).release();
         ((FileChannel)this.primary).close();
      } catch (IOException e) {
         Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
      }
   }

   /**
    * A disconnect ends the fetch with status 1 through the shared finish path.
    */
   @Override
   public final void onInstallReferrerServiceDisconnected() {
      ReferrerFetcher.LOGGER.log("Referrer client disconnected");
      ReferrerFetcher.finish((ReferrerFetcher)this.secondary, (ReferrerCallback)this.primary, 1);
   }

   @Override
   public final void onInstallReferrerSetupFinished(int responseCode) {
      try {
         ReferrerFetcher fetcher = (ReferrerFetcher)this.secondary;
         String tag = ReferrerFetcher.TAG;
         fetcher.getClass();
         // Maps the referrer client response code to an internal status.
         int status;
         // Unknown codes fall through to 11; for example, code 3 gives status 5 and code 4 gives
         // 8.
         if (responseCode == -1) {
            status = 1;
         } else if (responseCode == 0) {
            status = 2;
         } else if (responseCode == 1) {
            status = 3;
         } else if (responseCode == 2) {
            status = 4;
         } else if (responseCode == 3) {
            status = 5;
         } else if (responseCode == 4) {
            status = 8;
         } else {
            status = 11;
         }

         ReferrerFetcher.LOGGER.log("Referrer client setup finished with status ".concat(CommonUtils.getErrorName(status)));
         // Only status 2, from response code 0, reads the referrer; every other status ends the
         // fetch with that status.
         if (status == 2) {
            Object lock = ReferrerFetcher.LOCK;
            // Holding the fetcher-wide lock keeps the client check, read, disconnect and delivery
            // together, so other threads that use the same lock cannot interleave.
            synchronized(lock) {
               Object current = this.secondary;
               // A client that is already cleared ends the fetch with status 7 instead of reading.
               if (((ReferrerFetcher)current).referrerClient == null) {
                  ReferrerFetcher.finish((ReferrerFetcher)current, (ReferrerCallback)this.primary, 7);
                  return;
               }

               ReferrerFetcher currentFetcher = (ReferrerFetcher)current;
               ReferrerDetailsData details = ReferrerFetcher.readReferrer(currentFetcher, currentFetcher.referrerClient);
               ((ReferrerFetcher)this.secondary).endConnection();
               ((ReferrerFetcher)this.secondary).deliver(ReferrerResult.of(details));
            }
         } else {
            ReferrerFetcher.finish((ReferrerFetcher)this.secondary, (ReferrerCallback)this.primary, status);
         }
      } catch (Throwable e) {
         // Any failure, including one thrown while reading under the lock, ends the fetch with
         // status 7.
         ReferrerFetcher.LOGGER.log("Unable to read the referrer: " + e.getMessage());
         ReferrerFetcher.finish((ReferrerFetcher)this.secondary, (ReferrerCallback)this.primary, 7);
      }
   }

   /**
    * Runs once app settings are available and returns a completed task with a null result in both
    * branches.
    */
   @Override
   public final Task then(Object settings) {
      Task result;
      if ((AppSettings)settings == null) {
         Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
         result = Tasks.forResult(null);
      } else {
         // The controller is prepared first, then pending reports are sent on the executor in
         // primary, and only then is unsentReportsHandled completed; trySetResult leaves an
         // already completed task as it is.
         CrashReportController.prepareForSending((CrashReportController)((ReportTaskPair)((MultiTaskCallable)this.secondary).source).controller);
         ((CrashReportController)((ReportTaskPair)((MultiTaskCallable)this.secondary).source).controller).reportingCoordinator.sendReports(null, (Executor)this.primary);
         ((CrashReportController)((ReportTaskPair)((MultiTaskCallable)this.secondary).source).controller).unsentReportsHandled.trySetResult(null);
         result = Tasks.forResult(null);
      }

      return result;
   }

   /**
    * Delegates to the provider in secondary and rejects a null instance with NullPointerException.
    */
   @Override
   public final Object get() {
      ProvidedInstance instance = (ProvidedInstance)((InstanceProvider)this.secondary).get();
      if (instance == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return instance;
      }
   }
}
