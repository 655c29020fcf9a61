// Members of MultiTypeHolder that no code of this app in the build constructs or calls: R8 merged
// copies of library classes (CameraX, Tink, Play split install, menus, input content, ...) into it;
// they reach members and classes that don't exist here. Kept as they were; this file stays out of
// the build.
package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.content.res.Resources;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.inputmethod.InputContentInfo;
import android.widget.TextView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public final class MultiTypeHolderUnbuilt
    implements InputContentInfoImpl,
    MenuHoverCallback,
    ResultCallback,
    FutureResolver,
    LifecycleCallbacks,
    MenuItemListener,
    InstanceProvider,
    SplitErrorTask,
    FileVisitCallback,
    EngineFactory,
    Continuation,
    KeyParser {

  public MultiTypeHolder() {
    this((CommonUtils) null);
  }

  /**
   * Type 5 builds a fresh config and pins its target. Every other type looks up a QuirkEntry from
   * the registry.
   */
  public MultiTypeHolder(int type) {
    this.type = type;
    if (type != 5) {
      this.payload = (QuirkEntry) FeatureRegistry.registry.get(QuirkEntry.class);
    } else {
      this.payload = MutableConfig.create();
      applyTargetConfig((MutableConfig) this.payload);
    }
  }

  @Override
  public final void onRegistered(LifecycleSource source) {
    ((LifecycleTarget) this.payload).getClass();
  }

  /**
   * The argument is ignored. Only type is set, and payload stays null.
   */
  public MultiTypeHolder(CommonUtils k) {
    this.type = 14;
  }

  public MultiTypeHolder(EngineWrapper engineWrapper) {
    this(engineWrapper, 19);
  }

  public MultiTypeHolder(KeyFactorySource keyFactorySource) {
    this(keyFactorySource, 24);
  }


  /**
   * The bundle is copied, so keys the caller adds or removes later are not seen here.
   */
  public MultiTypeHolder(Bundle payload) {
    this.type = 21;
    this.payload = new Bundle(payload);
  }

  public MultiTypeHolder(TextView textView) {
    this.type = 9;
    ResultEmitter.checkNotNull(textView, "textView cannot be null");
    this.payload = new TextViewHelper(textView);
  }

  /**
   * Throws ClassCastException unless payload is an InputContentInfo or null.
   */
  public MultiTypeHolder(Object payload) {
    this.type = 8;
    this.payload = (InputContentInfo) payload;
  }

  public MultiTypeHolder(MutableConfig config) {
    this.type = 5;
    this.payload = config;
    applyTargetConfig(config);
  }

  // Pins the target class and fills in a unique target name when none is set.
  private void applyTargetConfig(MutableConfig config) {
    // A lookup that throws IllegalArgumentException is treated as no value set.
    ConfigOption servicePropertyKey = TargetOptions.TARGET_CLASS;
    Object targetObject = null;
    try {
      targetObject = config.retrieveOption(servicePropertyKey);
    }
    catch (IllegalArgumentException ignored) {
    }
    Class targetClass = (Class) targetObject;
    // A target class other than TargetUseCase is rejected. An unset or matching class passes.
    if (targetClass != null && !targetClass.equals(TargetUseCase.class)) {
      throw new IllegalArgumentException(
          "Invalid target class configuration for " + this + ": " + targetClass);
    }
    ((MutableConfig) this.payload).insertOption(TargetOptions.TARGET_CLASS, TargetUseCase.class);
    ReadableConfig serviceConfig = (MutableConfig) this.payload;
    ConfigOption clientIdKey = TargetOptions.TARGET_NAME;
    Object clientId = null;
    try {
      clientId = serviceConfig.retrieveOption(clientIdKey);
    }
    catch (IllegalArgumentException ignored) {
    }
    if (clientId == null) {
      // Gives a name like the canonical class name plus "-" plus a random UUID, fresh on each
      // call.
      String targetName = TargetUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
      ((MutableConfig) this.payload).insertOption(TargetOptions.TARGET_NAME, targetName);
    }
  }

  /**
   * True when "gcm.n.e" or its long form "gcm.notification.e" is exactly "1". Any other value, or
   * no key, gives false.
   */
  public static boolean isNotification(Bundle messageData) {
    String notificationTaggedKey = "gcm.n.e";
    boolean notificationTagged = "1".equals(messageData.getString(notificationTaggedKey));
    if (!notificationTagged) {
      String firebaseNotificationTaggedKey =
          notificationTaggedKey.replace("gcm.n.", "gcm.notification.");
      notificationTagged = "1".equals(messageData.getString(firebaseNotificationTaggedKey));
      if (!notificationTagged) {
        return false;
      }
    }
    return true;
  }

  /**
   * Under 500 chars BigDecimal parses directly. Longer input is parsed in chunks of at most
   * length/10 digits, e.g. 1200 chars gives chunks of 120.
   */
  public static BigDecimal parseBigDecimal(char[] digits) {
    int length = digits.length;
    BigDecimal bigDecimal = null;
    try {
      if (length < 500) {
        bigDecimal = new BigDecimal(digits);
        return bigDecimal;
      }
      MultiTypeHolder k = new MultiTypeHolder(digits, 13);
      int i2 = length / 10;
      bigDecimal = k.parseNumber(i2);
      return bigDecimal;
    }
    catch (NumberFormatException e) {
      String origMsg = e.getMessage();
      if (origMsg == null) {
        origMsg = "Not a valid number representation";
      }
      int chars = digits.length;
      String desc;
      // The message quotes at most 1000 chars. Longer input shows the first 1000 plus the full
      // length.
      if (chars <= 1000) {
        desc = new String(digits);
      } else {
        int len = digits.length;
        desc = new String(Arrays.copyOfRange(digits, 0, 1000))
            + "(truncated, full length is "
            + len
            + " chars)";
      }
      throw new NumberFormatException(
          "Value \"" + desc + "\" can not be represented as `java.math.BigDecimal`, reason: " + origMsg);
    }
  }

  /**
   * Strips only the 6-char "gcm.n." prefix. "gcm.notification." keys come back unchanged.
   */
  public static String stripGcmPrefix(String str) {
    boolean startsWithNotificationPrefix = str.startsWith("gcm.n.");
    if (startsWithNotificationPrefix) {
      str = str.substring(6);
    }
    return str;
  }

  @Override
  public final void onAttach(LifecycleSource source) {
    ((LifecycleTarget) this.payload).getClass();
  }

  @Override
  public final void removeMessages(MenuModel menu, MenuItem menuItem) {
    // Removes only the callbacks posted with this menu as their token.
    Handler handler = ((HoverMenuPopup) this.payload).handler;
    handler.removeCallbacksAndMessages(menu);
  }

  @Override
  public final ParsedKeyPair createEcPrivateKey(byte[] bArr) {
    return parseEcPrivateKey(bArr);
  }

  @Override
  public final Uri getContentUri() {
    return ((InputContentInfo) payload).getContentUri();
  }

  @Override
  public final void requestContentPermission() {
    ((InputContentInfo) payload).requestPermission();
  }

  @Override
  public final Uri getLinkUri() {
    return ((InputContentInfo) payload).getLinkUri();
  }

  @Override
  public final ClipDescription getDescription() {
    return ((InputContentInfo) payload).getDescription();
  }

  @Override
  public final void installErrors()
      throws IOException, XmlPullParserException {
    SplitInstallStorage storage = (SplitInstallStorage) this.payload;
    storage.processDirectory("split-install-errors", new FontCompatHelper(storage));
  }

  /**
   * Every file is recorded. An unprocessed one clears allProcessed, and nothing here sets it back.
   */
  @Override
  public final void recordFile(FileSource callback, File file, boolean processed) {
    FileTracker tracker = (FileTracker) payload;
    Set set = (Set) tracker.files;
    set.add(file);
    if (processed) {
      return;
    }
    AtomicBoolean gotError = (AtomicBoolean) tracker.allProcessed;
    gotError.set(false);
  }

  @Override
  public final void onDetach(LifecycleSource source) {
    ((LifecycleTarget) this.payload).getClass();
  }

  @Override
  public final Object getInputContentInfo() {
    return (InputContentInfo) payload;
  }

  /**
   * Clears all pending callbacks, then posts one action 200 ms from now, tokened with the menu so
   * removeMessages can cancel it. A menu not in showingMenus posts nothing.
   */
  @Override
  public final void postDelayedResult(MenuModel menu, MenuEntry entry) {
    Handler handler = ((HoverMenuPopup) payload).handler;
    handler.removeCallbacksAndMessages(null);
    List menus = ((HoverMenuPopup) payload).showingMenus;
    int childCount = menus.size();
    int index = -1;
    for (int i = 0; i < childCount; i = i + 1) {
      List list = ((HoverMenuPopup) payload).showingMenus;
      ShownMenu shown = (ShownMenu) list.get(i);
      boolean match = menu == shown.menu;
      if (match) {
        index = i;
        break;
      }
    }
    if (index == -1) {
      return;
    }
    int i = index + 1;
    ShownMenu nextMenu = null;

    // nextMenu is the menu shown after this one, or null when this one is last.
    if (i < ((HoverMenuPopup) payload).showingMenus.size()) {
      List list = ((HoverMenuPopup) this.payload).showingMenus;
      nextMenu = (ShownMenu) list.get(i);
    }
    DelayedHoverAction listener = new DelayedHoverAction(0, this, nextMenu, entry, menu);
    long uptime = SystemClock.uptimeMillis();
    long delay = 200L;
    long nextEnterTime = uptime + delay;
    ((HoverMenuPopup) payload).handler.postAtTime(listener, menu, nextEnterTime);
  }

  /**
   * Throws if a completer was already set. The returned string is only a label.
   */
  @Override
  public final Object setFutureResult(Completer completer) {
    ListFuture fut = (ListFuture) payload;
    Object innerFuture = fut.completer;
    boolean notYetSet = innerFuture == null;
    ResultEmitter.checkState("The result can only set once!", notYetSet);
    ((ListFuture) this.payload).completer = completer;
    return "ListFuture[" + this + "]";
  }

  /**
   * Tries the named providers in order and skips any not installed. The first success returns. If
   * all fail, it falls back to a null provider, and any exception from that call propagates.
   */
  @Override
  public final Object createCipherWithProviders(String s) throws
      NoSuchAlgorithmException, NoSuchPaddingException {
    String[] names = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
    EngineFactories instance = EngineFactories.INSTANCE;
    ArrayList extended = new ArrayList<>();
    for (int p = 0; p < 2; p = p + 1) {
      Provider found = Security.getProvider(names[p]);
      if (found != null) {
        extended.add(found);
      }
    }
    Exception cause = null;
    for (Provider resolvedProvider : (ArrayList<Provider>) extended) {
      try {
        return ((EngineWrapper) this.payload).getInstance(s, resolvedProvider);
      }
      catch (Exception exception) {
        if (cause == null) {
          cause = exception;
        }
      }
    }
    return ((EngineWrapper) this.payload).getInstance(s, null);
  }

  /**
   * payload must be a non-null Context. Each factory takes providers built above it, so the build
   * order matters. The same eventStore provider object goes to every consumer.
   */
  public final TransportComponent buildComponent() {
    Context context = (Context) this.payload;
    if (context == null) {
      throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }
    TransportComponent component = new TransportComponent();
    component.executor = ProviderCache.of(ResultEmitter.executorFactory);
    if (context == null) {
      throw new NullPointerException("instance cannot be null");
    }
    InstanceFactory contextFactory = new InstanceFactory(context);
    component.context = contextFactory;
    ProviderFactory eventClock = ScaleType.eventClock;
    ProviderFactory uptimeClock = UptimeClocks.uptimeClock;
    TripleFactory creationContextFactory =
        new TripleFactory(contextFactory, eventClock, uptimeClock, 0);
    component.creationContext =
        ProviderCache.of(new BackendRegistryFactory(contextFactory, creationContextFactory));
    InstanceFactory componentContext = component.context;
    ProviderFactory dbName = DatabaseNames.dbName;
    ProviderFactory schemaVersion = SchemaVersions.schemaVersion;
    component.schemaFactory = new TripleFactory(componentContext, dbName, schemaVersion, 1);
    javax.inject.Provider packageName = component.packageName =
        ProviderCache.of(new SingleArgFactory(componentContext, 1));
    ProviderFactory storeConfig = StoreConfigs.storeConfig;
    TripleFactory schemaFactory = component.schemaFactory;
    javax.inject.Provider eventStore = ProviderCache.of(
        new CompositeFactory(eventClock, uptimeClock, storeConfig, schemaFactory, packageName, 2));
    component.eventStore = eventStore;
    SingleArgFactory clockConfig = new SingleArgFactory(eventClock, 0);
    InstanceFactory schedulerContext;
    InstanceFactory uploaderContext = schedulerContext = component.context;
    SchedulerFactory scheduler =
        new SchedulerFactory(schedulerContext, eventStore, clockConfig, uptimeClock, 0);
    javax.inject.Provider executor = component.executor;
    javax.inject.Provider creationContext = component.creationContext;
    CompositeFactory defaultScheduler =
        new CompositeFactory(executor, creationContext, scheduler, eventStore, eventStore, 1);
    UploaderFactory uploader = new UploaderFactory(uploaderContext, creationContext, eventStore,
        scheduler, executor, eventStore, eventStore);
    SchedulerFactory initializer =
        new SchedulerFactory(executor, eventStore, scheduler, eventStore, 1);
    component.runtime = ProviderCache.of(
        new CompositeFactory(eventClock, uptimeClock, defaultScheduler, uploader, initializer, 0));
    return component;
  }

  /**
   * An IOException is rethrown as is, and other failures are wrapped in KeyFormatException. The
   * pair's public part is null when the structure has no public key.
   */
  private final ParsedKeyPair parseEcPrivateKey(byte[] bArr) {
    try {
      try {
        EcPrivateKeyStructure instance = EcPrivateKeyStructure.getInstance(Asn1Reader.readFrom(bArr));
        AlgorithmId field =
            new AlgorithmId(X9ObjectIdentifiers.id_ecPublicKey, instance.getTaggedObject(0));
        EcPrivateKeyInfo ecPrivateKey = new EcPrivateKeyInfo(field, instance, null, null);
        boolean hasPublicKey = instance.getPublicKey() != null;
        if (hasPublicKey) {
          EcPublicKeyInfo params = new EcPublicKeyInfo(field, instance.getPublicKey().getBytes());
          return new ParsedKeyPair(params, ecPrivateKey);
        }
        return new ParsedKeyPair(null, ecPrivateKey);
      }
      catch (IOException e2) {
        throw e2;
      }
      catch (Exception e) {
        throw new KeyFormatException(3, "problem creating EC private key: " + e.toString(), e);
      }
    }
    catch (Throwable undeclared) {
      // Rethrows the original throwable unchanged, checked or not.
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public final Object createInstance() {
    ContextSource source = (ContextSource) this.payload;
    ContextHolder holder = (ContextHolder) source;
    Context context = holder.getContext();
    return new ContextBoundInstance(context);
  }

  /**
   * On a closed surface, finds the first attached config owning that surface and posts its first
   * error listener on the main thread. No match or no listeners does nothing.
   */
  @Override
  public final void onFailure(Throwable th) {
    boolean surfaceClosed = th instanceof SurfaceClosedException;
    SessionConfig failedConfig = null;
    if (surfaceClosed) {
      CameraImpl camera = (CameraImpl) this.payload;
      DeferredSurface surface = ((SurfaceClosedException) th).surface;
      for (SessionConfig config
          : (Collection<SessionConfig>) camera.attachState.getAttachedConfigs()) {
        if (config.getSurfaces().contains(surface)) {
          failedConfig = config;
          break;
        }
      }
      if (failedConfig != null) {
        CameraImpl owner = (CameraImpl) this.payload;
        SequentialExecutor threadPool = CameraExecutors.mainThreadExecutor();
        List list = failedConfig.errorListeners;
        if (!list.isEmpty()) {
          ErrorListener listener = (ErrorListener) list.get(0);
          owner.debugLog("Posting surface closed", new Throwable());
          threadPool.execute(new IndexedRunnable(8, listener, failedConfig));
        }
      }
      return;
    }
    if (th instanceof CancellationException) {
      ((CameraImpl) this.payload).debugLog("Unable to configure camera cancelled", null);
      return;
    }
    // Only in internal state 4 is the error pushed into the camera state. The type-specific
    // logging below runs either way.
    if (((CameraImpl) this.payload).internalState == 4) {
      ((CameraImpl) this.payload).setState(4, new StateError(4, th), true);
    }
    if (th instanceof CameraAccessException) {
      ((CameraImpl) this.payload).debugLog(
          "Unable to configure camera due to " + th.getMessage(), null);
    } else if (th instanceof TimeoutException) {
      String name = ((CameraImpl) this.payload).cameraInfo.cameraId;
      BaseRepository.error("Camera2CameraImpl", "Unable to configure camera " + name + ", timeout!");
    }
  }


  @Override
  public final void onSuccess(Object input) {
    CameraImpl camera = (CameraImpl) this.payload;
    // Moves to state 5 only when the session is in state 2 and the camera in state 4.
    if (camera.session.state == 2 && camera.internalState == 4) {
      ((CameraImpl) this.payload).moveToState(5);
    }
  }

  /**
   * "1" or "true" in any case gives true. null and anything else give false.
   */
  public final boolean getBooleanParam(String key) {
    String b = getParam(key);
    boolean c = "1".equals(b);
    if (c) {
      return true;
    }
    boolean parseBoolean = Boolean.parseBoolean(b);
    return parseBoolean;
  }

  /**
   * Returns null for a missing, empty or non-integer value. For example, "12x" is logged and
   * yields null.
   */
  public final Integer getIntParam(String param) {
    String b = getParam(param);
    boolean isEmpty = TextUtils.isEmpty(b);
    Integer result = null;
    if (!isEmpty) {
      try {
        return Integer.parseInt(b);
      }
      catch (NumberFormatException e) {
        String string = stripGcmPrefix(param);
        String str = "Couldn't parse value of " + string + "(" + b;
        String str1 = ") into an int";
        String next = str + str1;
        Log.w("NotificationParams", next);
      }
    }
    return result;
  }

  /**
   * Returns null when the value is missing, empty or malformed JSON.
   */
  public final JSONArray getJsonArrayParam(String param) {
    String b = getParam(param);
    boolean isEmpty = TextUtils.isEmpty(b);
    if (!isEmpty) {
      try {
        JSONArray result = new JSONArray(b);
        return result;
      }
      catch (JSONException e) {
        String baseKey = stripGcmPrefix(param);
        String str = "Malformed JSON for key " + baseKey + ": " + b;
        String str1 = ", falling back to default";
        String str2 = str + str1;
        Log.w("NotificationParams", str2);
      }
    }
    return null;
  }

  /**
   * Order: plain value first, then the resource named by key + "_loc_key" in package s2, formatted
   * with key + "_loc_args" when present. Unresolved names or missing format args give null.
   */
  public final String getLocalizedParam(Resources resource, String s2, String key) {
    String b = getParam(key);
    boolean keyExists = TextUtils.isEmpty(b);

    if (!keyExists) {
      return b;
    }
    String str = key.concat("_loc_key");
    String b1 = getParam(str);
    boolean result = !TextUtils.isEmpty(b1);
    String f = null;
    if (result) {
      int b2 = resource.getIdentifier(b1, "string", s2);
      // getIdentifier returns 0 when no such resource exists.
      if (b2 != 0) {
        JSONArray jsonParam = getJsonArrayParam(key.concat("_loc_args"));
        String[] list = null;
        boolean hasJsonArray = jsonParam != null;

        boolean anotherBool = true ^ hasJsonArray;
        if (!anotherBool) {
          int length = jsonParam.length();
          list = new String[length];
          for (int i = 0; i < length; ++i) {
            String item = jsonParam.optString(i);
            list[i] = item;
          }
        }
        if (list == null) {
          f = resource.getString(b2);
        } else {
          try {
            f = resource.getString(b2, list);
          }
          catch (MissingFormatArgumentException e) {
            String baseKey = stripGcmPrefix(key);
            String str1 = "Missing format argument for " + baseKey;
            String str2 = ": " + Arrays.toString(list);
            String str3 = " Default value will be used.";
            String str4 = str1 + str2 + str3;
            Log.w("NotificationParams", str4, e);
          }
        }
     } else {
        String str1 = key.concat("_loc_key");
        String baseKey = stripGcmPrefix(str1);
        String str2 = ": " + key;
        String str3 = baseKey + " resource not found";
        String str5 = " Default value will be used.";
        String string = str3 + str2 + str5;
        Log.w("NotificationParams", string);
      }
    }
    return f;
  }

  /**
   * A "gcm.n." key absent from the bundle falls back to its long form when present, e.g.
   * "gcm.n.title" to "gcm.notification.title". Returns null when neither exists.
   */
  public final String getParam(String key) {
    Bundle bundle = (Bundle) payload;
    if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
      String firebaseKey;
      if (!key.startsWith("gcm.n.")) {
        firebaseKey = key;
      } else {
        firebaseKey = key.replace("gcm.n.", "gcm.notification.");
      }
      boolean keyExists = ((Bundle) payload).containsKey(firebaseKey);
      if (keyExists) {
        key = firebaseKey;
      }
    }
    return bundle.getString(key);
  }

  @Override
  public final Object then(Task task) {
    return null;
  }

  /**
   * Keeps only "from" and "google.c.a." keys. Removal hits the copy while iteration walks the
   * original, so the iterator isn't disturbed.
   */
  public final Bundle filterBundle() {
    Bundle bundle = new Bundle((Bundle) payload);
    Set keys = ((Bundle) payload).keySet();
    Iterator iterator = keys.iterator();

    while (true) {
      if (!iterator.hasNext()) {
        return bundle;
      }
      String next = (String) iterator.next();
      boolean analyticsKey = next.startsWith("google.c.a.");
      if (!analyticsKey) {
        boolean matches = next.equals("from");
        if (!matches) {
          bundle.remove(next);
        }
      }
    }
  }

  /**
   * The first pass records sign, dot, exponent marker and fraction-digit count. Other characters
   * count as digits here and are left for BigDecimal to reject. For example, "-12.50e3" gives
   * offset 1, dot 3, scale 2 and exponent 3.
   */
  public final BigDecimal parseNumber(int expectedScale) {
    char[] array = (char[]) payload;
    int length = array.length;

    int exp = -1;
    int dot = -1;
    int scale = 0;
    int sawSign = 0;
    int sawExpSign = 0;
    int offset = 0;
    int negative = 0;
    for (int pos = 0; pos < length; pos++) {
      char peek = array[pos];
      if (peek != '+') {
        if (peek == 'E' || peek == 'e') {
          if (exp >= 0) {
            throw new NumberFormatException("Multiple exponent markers");
          }
          exp = pos;
          continue;
        }
        if (peek != '-') {
          if (peek != '.') {
            // Count fraction digits before any exponent.
            if (dot >= 0 && exp == -1) {
              scale++;
            }
            continue;
          }
          if (dot >= 0) {
            throw new NumberFormatException("Multiple decimal points");
          }
          dot = pos;
          continue;
        }
        if (exp < 0) {
          if (sawSign != 0) {
            throw new NumberFormatException("Multiple signs in number");
          }
          offset = pos + 1;
          sawSign = 1;
          negative = 1;
          continue;
        }
        if (sawExpSign != 0) {
          throw new NumberFormatException("Multiple signs in exponent");
        }
      } else {
        if (exp < 0) {
          if (sawSign != 0) {
            throw new NumberFormatException("Multiple signs in number");
          }
          offset = pos + 1;
          sawSign = 1;
          continue;
        }
        if (sawExpSign != 0) {
          throw new NumberFormatException("Multiple signs in exponent");
        }
      }
      sawExpSign = 1;
    }
    int exponent;
    if (exp >= 0) {
      exponent = Integer.parseInt(new String(array, exp + 1, length - exp - 1));
      long expValue = exponent;
      long adjusted = scale - expValue;
      // Computed in long so the subtraction can't wrap. For example, scale 1 with exponent
      // -2147483648 is rejected.
      if (adjusted > 2147483647L || adjusted < -2147483648L) {
        throw new NumberFormatException("Scale out of range: " + adjusted + " while adjusting scale "
            + scale + " to exponent " + expValue);
      }
      scale = (int) adjusted;
      // From here on, the digits end at the exponent marker.
      length = exp;
    } else {
      exponent = 0;
    }
    BigDecimal bigDecimal;
    if (dot >= 0) {
      BigDecimal firstHalf = parseRange(offset, dot - offset, exponent, expectedScale);
      int fractionLength = length - dot - 1;
      // The fraction digits are shifted down by their count. In "-12.50e3", 12 moves right 3 and
      // 50 moves right 1, giving 12000 + 500.
      bigDecimal = firstHalf.add(
          parseRange(dot + 1, fractionLength, exponent - fractionLength, expectedScale));
    } else {
      bigDecimal = parseRange(offset, length - offset, exponent, expectedScale);
    }
    // Restores the written scale that the chunk sums drop, e.g. scale 2-3 = -1 turns 12500 into
    // 1.250E+4.
    if (scale != 0) {
      bigDecimal = bigDecimal.setScale(scale);
    }
    return negative != 0 ? bigDecimal.negate() : bigDecimal;
  }

  /**
   * Ranges longer than maxChunk split in half. The head is shifted count-half extra places, e.g.
   * "12345" becomes 12 moved right 3, plus 345. An empty range gives zero.
   */
  public final BigDecimal parseRange(int start, int count, int shift, int maxChunk) {
    if (count > maxChunk) {
      int half = count / 2;
      BigDecimal head = parseRange(start, half, shift + count - half, maxChunk);
      BigDecimal tail = parseRange(start + half, count - half, shift, maxChunk);
      return head.add(tail);
    }
    if (count == 0) {
      return BigDecimal.ZERO;
    }
    return new BigDecimal((char[]) payload, start, count).movePointRight(shift);
  }

  /**
   * Never returns. The return type only lets callers write "throw sneakyThrow(...)".
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
