/*
 * Holds four untyped fields, dep1 to dep4, whose contents depend entirely on which constructor
 * built the instance; each method casts them back to the types its own constructor stored. The
 * methods fall into separate groups that share only these fields: hash-chain key computation over
 * WotsParameters, a task scheduler keyed by TaskPriority, four registries of parsers and
 * serializers, action-mode callback wrapping with cached wrappers, camera crop and zoom handling,
 * and builders that check required values before constructing a result. A method called on an
 * instance built for another group fails with ClassCastException or works on null fields.
 * getInstance keeps one shared instance holding four trackers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.util.Size;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;

import androidx.core.util.Pools;

import java.io.File;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Signature;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;

/**
 * Each interface method only works when the fields were filled by the constructor that stores the
 * types that method casts to.
 */
public final class ServiceContainer implements ActionModeCallback, TaskHost, ZoomHandler, SignatureSink, InstanceFactory, DependencyProvider, SplitInstallCallback, TaskListener, ResultCallback {
    /**
     * Written only by getInstance, under the class lock, and never cleared afterwards.
     */
    public static ServiceContainer instance;
    // What each field holds depends on the constructor that created the instance
    public Object dep1;
    public Object dep2;
    public Object dep3;
    public Object dep4;

    /**
     * Delegates with 24, so a default instance holds four int arrays of length 10.
     */
    public ServiceContainer() {
        this(24);
    }

    @Override
    public final Object get() {
        // The dep1 and dep3 providers are called right away, while dep2 is only wrapped in a lazy
        // holder, so its get runs later, when the bundle source first needs it.
        Object source = ((InstanceProvider) dep1).get();
        LazyInstance lazy = LazyFactory.lazy((InstanceProvider) dep2);
        LazyBundleSource lazySource = new LazyBundleSource(lazy);
        Object executor = ((InstanceProvider) dep3).get();
        return new ServiceBundle((BundleSource) source, lazySource, (BundleExecutor) executor);
    }

    // The number selects which set of fields this instance is built with
    public ServiceContainer(int i) {
        // Numbers not matched below fall to the default shape, whose CompactMap in dep2 is what
        // topologicalSort reads its dependency lists from.
        switch (i) {
            case 8:
                dep1 = new ValueMap();
                dep2 = new SparseArray<>();
                dep3 = new LongValueMap();
                dep4 = new ValueMap();
                break;
            case 12:
                dep1 = null;
                dep2 = new ArrayList<>();
                dep3 = null;
                dep4 = "";
                break;
            case 16:
                dep1 = null;
                dep2 = null;
                dep3 = null;
                // Only the variant is preset; buildParameters still throws until key size (dep1),
                // IV size (dep2) and tag size (dep3) are assigned.
                dep4 = AeadVariant.DEFAULT;
                break;
            case 17:
                // These four maps line up with registerSerializer (dep1), registerParser (dep2),
                // registerLegacySerializer (dep3) and registerLegacyParser (dep4).
                dep1 = new HashMap<>();
                dep2 = new HashMap<>();
                dep3 = new HashMap<>();
                dep4 = new HashMap<>();
                break;
            // Both numbers leave all four fields null.
            case 19:
            case 20:
                break;
            case 22: {
                // dep1 is a bare lock object; registerTask, unregisterTask and
                // dispatchPendingTasks all synchronize on it before touching the per-priority
                // lists in dep3.
                Object lock = dep1 = new Object();
                dep3 = new HashMap<>();
                dep4 = Collections.synchronizedList(new ArrayList<>());
                dep2 = new ProcessingThreads();
                synchronized (lock) {
                    // Every priority gets an empty list up front, so registerTask and
                    // unregisterTask find a list for any TaskPriority value.
                    for (final TaskPriority priority : TaskPriority.values()) {
                        ((Map) dep3).put(priority, new ArrayList<>());
                    }
                }
                break;
            }
            case 24:
                dep1 = new int[10];
                dep2 = new int[10];
                dep3 = new int[10];
                dep4 = new int[10];
                break;
            default:
                dep1 = new Pools.SimplePool<>(10);
                dep2 = new CompactMap();
                dep3 = new ArrayList<>();
                dep4 = new HashSet<>();
                break;
        }
    }

    /**
     * dep2 is sized from the digest, and dep3 and dep4 start as digest-sized buffers that setSeeds
     * replaces.
     */
    public ServiceContainer(WotsParameters h) {
        if (h == null) {
            throw new NullPointerException("params == null");
        }
        dep1 = h;
        dep2 = new KeyedHashFunctions(h.digestSize, h.digestType);
        dep3 = new byte[h.digestSize];
        dep4 = new byte[h.digestSize];
    }

    /**
     * Only the first call builds the instance; the context and executor passed on later calls are
     * ignored. The trackers receive the application context instead of the context passed in.
     */
    public static synchronized ServiceContainer getInstance(Context context, TrackerExecutor executor) {
        if (instance == null) {
            // The two-int constructor assigns nothing, so all four fields are filled right after.
            ServiceContainer container = new ServiceContainer(0, 0);
            Context applicationContext = context.getApplicationContext();
            container.dep1 = new ChargingTracker(applicationContext, executor);
            container.dep2 = new BatteryLevelTracker(applicationContext, executor);
            container.dep3 = new NetworkStatusTracker(applicationContext, executor);
            container.dep4 = new StorageTracker(applicationContext, executor);
            instance = container;
        }
        return instance;
    }

    public ServiceContainer(int i, int i1) {

    }

    /**
     * Only layer, tree and OTS addresses are copied; chain, hash and keyAndMask fields are left as
     * the new builder sets them, so the result depends on the OTS position alone and not on the
     * chain inside it.
     */
    public final byte[] deriveKey(byte[] data, HashAddress address) {
        HashAddressBuilder builder = new HashAddressBuilder();
        builder.layerAddress = address.layerAddress;
        builder.treeAddress = address.treeAddress;
        builder.otsAddress = address.otsAddress;
        HashAddress keyAddress = new HashAddress(builder);
        return ((KeyedHashFunctions) dep2).prf(data, keyAddress.toByteArray());
    }

    /**
     * Both seeds must be exactly digestSize bytes and are stored as given; generatePublicKey later
     * reads dep3 as the secret seed and computeChain reads dep4 as the public seed, so set them
     * before calling either.
     */
    public final void setSeeds(byte[] secretKeySeed, byte[] publicSeed) {
        if (secretKeySeed.length != ((WotsParameters) dep1).digestSize) {
            throw new IllegalArgumentException("size of secretKeySeed needs to be equal to size of digest");
        }
        if (publicSeed.length != ((WotsParameters) dep1).digestSize) {
            throw new IllegalArgumentException("size of publicSeed needs to be equal to size of digest");
        }
        dep3 = secretKeySeed;
        dep4 = publicSeed;
    }

    /**
     * Returns true when str was seen before and false when it is new. The first two distinct names
     * live in dep2 and dep3 with no set; e.g. "a" gives false, "a" again true, "b" false, "c"
     * builds the set {a, b} and adds c for false, then "c" gives true through the set.
     */
    public final boolean registerName(String str) {
        String str2 = (String) dep2;
        if (str2 == null) {
            dep2 = str;
            return false;
        }
        if (str.equals(str2)) {
            return true;
        }
        String str3 = (String) dep3;
        if (str3 == null) {
            dep3 = str;
            return false;
        }
        if (str.equals(str3)) {
            return true;
        }
        // The set is created only once a third distinct name arrives, and it is seeded with the
        // two names already held so later lookups cover them too.
        if ((HashSet<String>) dep4 == null) {
            HashSet<String> names = new HashSet<>(16);
            dep4 = names;
            names.add((String) dep2);
            ((HashSet<String>) dep4).add((String) dep3);
        }
        // HashSet.add returns false when the element is already present, so the negation reports a
        // duplicate.
        return !((HashSet<String>) dep4).add(str);
    }

    /**
     * Works in two phases: candidates are collected while holding the dep1 lock, then each is
     * started while holding only its own lock, so posting or submitting never happens under the
     * shared lock. Readiness is checked again in the second phase because a task can change state
     * between the phases.
     */
    public final void dispatchPendingTasks() {
        ArrayList<ScheduledTask> arrayList = new ArrayList<>();
        synchronized (dep1) {
            for (Map.Entry<TaskPriority, List<ScheduledTask>> entry : ((Map<TaskPriority, List<ScheduledTask>>) dep3).entrySet()) {
                final TaskPriority key = entry.getKey();
                for (final ScheduledTask task : entry.getValue()) {
                    if (task.isReady()) {
                        arrayList.add(task);
                    }
                    // For a serial priority only the head of its list is examined, so at most one
                    // task of that priority starts per pass, and only if the head is ready; a
                    // ready task behind an unready head waits.
                    if (key.serial) {
                        break;
                    }
                }
            }
        }
        for (final ScheduledTask task2 : arrayList) {
            synchronized (task2.lock) {
                if (task2.isReady()) {
                    // The state is changed to 4 while the task lock is held, before the runnable
                    // is handed off.
                    task2.state = 4;
                    // UI tasks go to the main handler, Primary tasks to the primary handler, and
                    // every other priority to the executor.
                    if (task2.priority == TaskPriority.UI) {
                        task2.mainHandler.post(task2.runnable);
                    } else if (task2.priority == TaskPriority.Primary) {
                        task2.primaryHandler.post(task2.runnable);
                    } else {
                        // Only the executor path keeps a Future on the task; handler posts leave
                        // the future field untouched.
                        task2.future = task2.executor.submit(task2.runnable);
                    }
                }
            }
        }
    }

    /**
     * The task is appended under the lock, then a dispatch pass runs, so a task that is ready on
     * arrival can start at once.
     */
    public final void registerTask(ScheduledTask task) {
        synchronized (dep1) {
            final List<ScheduledTask> list = (List<ScheduledTask>) ((Map) dep3).get(task.priority);
            if (list != null) {
                list.add(task);
            }
        }
        dispatchPendingTasks();
    }

    /**
     * Removal uses the list's equality lookup under the lock and is followed by a dispatch pass.
     */
    public final void unregisterTask(ScheduledTask task) {
        synchronized (dep1) {
            final List<ScheduledTask> list = (List<ScheduledTask>) ((Map) dep3).get(task.priority);
            if (list != null) {
                list.remove(task);
            }
        }
        dispatchPendingTasks();
    }

    public final void handleUncaughtException(Thread thread, Throwable th) {
        ArrayList<UncaughtExceptionListener> listeners = FlowCacheUtils.copyList((List) dep4);
        // Nothing is logged when there are no listeners.
        if (listeners.isEmpty()) {
            return;
        }
        // Each listener leads to one log of the thread name and the throwable through the static
        // logger, and anything thrown while logging is caught, so this handler never throws.
        try {
            for (final UncaughtExceptionListener listener : listeners) {
                final String message = "UncaughtException, " + thread.getName();
                final EventLogger logger = ExceptionLogListener.logger;
                logger.logMessage(message);
                logger.logThrowable(th);
            }
        } catch (final Throwable t) {}
    }

    /**
     * Parsers are keyed by serialization class and object identifier in dep2. Registering an equal
     * parser again does nothing, while a different parser under the same key throws; equality is
     * checked in both directions, so a one-sided equals does not pass.
     */
    public final void registerParser(KeyParser parser) throws GeneralSecurityException {
        final ParserIndex index = new ParserIndex(parser.serializationClass, parser.objectIdentifier);
        if (((Map) dep2).containsKey(index)) {
            final KeyParser existing = (KeyParser) ((Map) dep2).get(index);
            if (!existing.equals(parser) || !parser.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: ".concat(String.valueOf(index)));
            }
        } else {
            ((Map) dep2).put(index, parser);
        }
    }

    /**
     * Same rule as registerParser, for serializers keyed by key class and serialization class in
     * dep1.
     */
    public final void registerSerializer(KeySerializer serializer) throws GeneralSecurityException {
        final SerializerIndex index = new SerializerIndex(serializer.keyClass, serializer.serializationClass);
        if (((Map) dep1).containsKey(index)) {
            final KeySerializer existing = (KeySerializer) ((Map) dep1).get(index);
            if (!existing.equals(serializer) || !serializer.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: ".concat(String.valueOf(index)));
            }
        } else {
            ((Map) dep1).put(index, serializer);
        }
    }

    /**
     * Same rule as registerParser, for parameters parsers stored in dep4.
     */
    public final void registerLegacyParser(ParametersParser parser) throws GeneralSecurityException {
        final ParserIndex index = new ParserIndex(parser.serializationClass, parser.objectIdentifier);
        if (((Map) dep4).containsKey(index)) {
            final ParametersParser existing = (ParametersParser) ((Map) dep4).get(index);
            if (!existing.equals(parser) || !parser.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: ".concat(String.valueOf(index)));
            }
        } else {
            ((Map) dep4).put(index, parser);
        }
    }

    /**
     * Same rule as registerSerializer, for parameters serializers keyed by parameters class in
     * dep3.
     */
    public final void registerLegacySerializer(ParametersSerializer serializer) throws GeneralSecurityException {
        final SerializerIndex index = new SerializerIndex(serializer.parametersClass, serializer.serializationClass);
        if (((Map) dep3).containsKey(index)) {
            final ParametersSerializer existing = (ParametersSerializer) ((Map) dep3).get(index);
            if (!existing.equals(serializer) || !serializer.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: ".concat(String.valueOf(index)));
            }
        } else {
            ((Map) dep3).put(index, serializer);
        }
    }

    public ServiceContainer(Object obj) {
        dep1 = obj;
    }

    /**
     * Each map goes into a new HashMap, so registering on this instance adds entries to these new
     * maps and not to the ones held by the registry passed in.
     */
    public ServiceContainer(SerializationRegistry servletComponent) {
        dep1 = new HashMap<>(servletComponent.keySerializers);
        dep2 = new HashMap<>(servletComponent.keyParsers);
        dep3 = new HashMap<>(servletComponent.parametersSerializers);
        dep4 = new HashMap<>(servletComponent.parametersParsers);
    }

    /**
     * The atomic getAndSet makes the retry run start on the first call only; every call, including
     * the first, still posts a TaskRunnable to the main executor.
     */
    public final void scheduleRefresh() {
        final RetryState retryState = (RetryState) dep1;
        if (!retryState.started.getAndSet(true)) {
            retryState.run(new TaskRunnable(retryState, 18), new IndexedCallback(2));
        }
        FlowCacheUtils.mainExecutor().execute(new TaskRunnable(this, 20));
    }

    /**
     * The first argument goes to dep4, not dep1; the other three fill dep1 to dep3 in order.
     */
    public ServiceContainer(Object obj4, Object obj1, Object obj2, Object obj3) {
        dep4 = obj4;
        dep1 = obj1;
        dep2 = obj2;
        dep3 = obj3;
    }

    /**
     * Assigns the four objects in parameter order.
     */
    public ServiceContainer(Object obj1, Object obj2, Object obj3, Object obj4, int i) {
        dep1 = obj1;
        dep2 = obj2;
        dep3 = obj3;
        dep4 = obj4;
    }

    /**
     * Runs on the main handler of the ProcessingThreads in dep2, after wrapping through
     * wrapRunnable.
     */
    public final void postToMainThread(final Runnable runnable) {
        ((ProcessingThreads) dep2).mainHandler.post(wrapRunnable(runnable));
    }

    public final MultiTaskRunnable wrapRunnable(final Runnable runnable) {
        return new MultiTaskRunnable(5, this, runnable);
    }

    /**
     * Mirroring, crop, shutter flag and aspect-ratio flag come from the entry's key, the
     * resolution from cacheEntry's spec, and the camera handle is passed only when useCameraHandle
     * is set. Must run on the main thread with an unclosed consumer; linked is set before the
     * async chain starts, so a second call fails its state check. The surface future is then
     * transformed by LinkSurfaceFunction and reported to IndexedFutureCallback, both on the main
     * executor.
     */
    public final void linkConsumer(final CacheEntry cacheEntry, final Map.Entry entry) {
        final CacheEntry key = (CacheEntry) entry.getValue();
        final Size downsampleSize = cacheEntry.spec.resolution;
        final int mirroring = ((OutputKey) entry.getKey()).mirroring;
        final Rect crop = ((OutputKey) entry.getKey()).crop;
        final int shutterSoundEnabled = ((OutputKey) entry.getKey()).shutterSoundEnabled;
        final boolean aspectRatioMatchUpToCrop = ((OutputKey) entry.getKey()).aspectRatioMatchUpToCrop;
        final CameraHandle camera;
        if (cacheEntry.useCameraHandle) {
            camera = (CameraHandle) dep2;
        } else {
            camera = null;
        }
        CoroutineBuilders.checkMainThread();
        key.checkNotClosed();
        CameraUtils.checkState("Consumer can only be linked once.", !key.linked);
        key.linked = true;
        final Resettable k = key.output;
        EmptyFactory.addCallback(EmptyFactory.transformAsync(k.getFuture(), new LinkSurfaceFunction(key, k, mirroring, downsampleSize, crop, shutterSoundEnabled, aspectRatioMatchUpToCrop, camera), FlowCacheUtils.mainExecutor()), new IndexedFutureCallback(this, 6), FlowCacheUtils.mainExecutor());
    }

    /**
     * Fills the shape used by linkConsumer (camera in dep2) and scheduleRefresh (retry state in
     * dep1).
     */
    public ServiceContainer(CameraHandle googlePlayServices, RetryState retryState) {
        dep2 = googlePlayServices;
        dep1 = retryState;
    }

    /**
     * Applies the chain step steps times by recursion, so steps must be between 0 and w - 1; with
     * 0 the input array itself is returned. Step k uses hashAddress k - 1: a key (keyAndMask 0)
     * and a bitmask (keyAndMask 1) come from the public seed in dep4, the previous value is XORed
     * with the bitmask and hashed with the key. For example, steps = 2 computes step 1 with
     * hashAddress 0, then hashes that result with hashAddress 1.
     */
    public final byte[] computeChain(byte[] startHash, int steps, HashAddress address) {
        if (startHash.length != ((WotsParameters) dep1).digestSize) {
            throw new IllegalArgumentException(StringConcat.joinWithNumber("startHash needs to be ", ((WotsParameters) dep1).digestSize, "bytes"));
        }
        address.toByteArray();
        if (steps > ((WotsParameters) dep1).winternitzParameter - 1) {
            throw new IllegalArgumentException("max chain length must not be greater than w");
        }
        if (steps == 0) {
            return startHash;
        }
        byte[] previous = computeChain(startHash, steps - 1, address);
        HashAddressBuilder keyBuilder = new HashAddressBuilder();
        keyBuilder.layerAddress = address.layerAddress;
        keyBuilder.treeAddress = address.treeAddress;
        keyBuilder.otsAddress = address.otsAddress;
        keyBuilder.chainAddress = address.chainAddress;
        keyBuilder.hashAddress = steps - 1;
        keyBuilder.keyAndMask = 0;
        HashAddress keyAddress = new HashAddress(keyBuilder);
        byte[] chainKey = ((KeyedHashFunctions) dep2).prf((byte[]) dep4, keyAddress.toByteArray());
        // The mask address copies every field of the key address and changes only keyAndMask, so
        // the key and the bitmask of one step differ only in that field.
        HashAddressBuilder maskBuilder = new HashAddressBuilder();
        maskBuilder.layerAddress = keyAddress.layerAddress;
        maskBuilder.treeAddress = keyAddress.treeAddress;
        maskBuilder.otsAddress = keyAddress.otsAddress;
        maskBuilder.chainAddress = keyAddress.chainAddress;
        maskBuilder.hashAddress = keyAddress.hashAddress;
        maskBuilder.keyAndMask = 1;
        HashAddress maskAddress = new HashAddress(maskBuilder);
        byte[] bitmask = ((KeyedHashFunctions) dep2).prf((byte[]) dep4, maskAddress.toByteArray());
        // XOR runs over digestSize bytes, which the length check on startHash guarantees previous
        // holds, since each step returns a digest.
        byte[] masked = new byte[((WotsParameters) dep1).digestSize];
        for (int i = 0; i < ((WotsParameters) dep1).digestSize; i++) {
            masked[i] = (byte) (previous[i] ^ bitmask[i]);
        }
        KeyedHashFunctions hash = (KeyedHashFunctions) dep2;
        if (chainKey.length != hash.digestSize) {
            throw new IllegalArgumentException("wrong key length");
        }
        if (startHash.length != hash.digestSize) {
            throw new IllegalArgumentException("wrong in length");
        }
        return hash.coreDigest(0, chainKey, masked);
    }

    /**
     * Builds one chain per index in 0..len-1: the address gets that chain index, the chain's
     * secret comes from the secret seed in dep3 and the index, and the chain runs its full length
     * of w - 1 steps. The loop reassigns address, so the hash and keyAndMask fields of the
     * caller's address carry into every chain.
     */
    public final ValueHolder generatePublicKey(HashAddress address) {
        byte[][] publicKey = new byte[((WotsParameters) dep1).len][];
        for (int chainIndex = 0; chainIndex < ((WotsParameters) dep1).len; chainIndex++) {
            HashAddressBuilder builder = new HashAddressBuilder();
            builder.layerAddress = address.layerAddress;
            builder.treeAddress = address.treeAddress;
            builder.otsAddress = address.otsAddress;
            builder.chainAddress = chainIndex;
            builder.hashAddress = address.hashAddress;
            builder.keyAndMask = address.keyAndMask;
            address = new HashAddress(builder);
            if (chainIndex < 0 || chainIndex >= ((WotsParameters) dep1).len) {
                throw new IllegalArgumentException("index out of bounds");
            }
            byte[] secretKey = ((KeyedHashFunctions) dep2).prf((byte[]) dep3, ContextUtils.toBytesBigEndian(32, chainIndex));
            publicKey[chainIndex] = computeChain(secretKey, ((WotsParameters) dep1).winternitzParameter - 1, address);
        }
        // The checks below require exactly len entries, none null and each digestSize bytes,
        // before the array is stored in the holder.
        ValueHolder valueHolder = new ValueHolder(0, 0);
        WotsParameters h = (WotsParameters) dep1;
        if (h == null) {
            throw new NullPointerException("params == null");
        }
        for (byte[] chain : publicKey) {
            if (chain == null) {
                throw new NullPointerException("publicKey byte array == null");
            }
        }
        if (publicKey.length != h.len) {
            throw new IllegalArgumentException("wrong publicKey size");
        }
        for (byte[] chain : publicKey) {
            if (chain.length != h.digestSize) {
                throw new IllegalArgumentException("wrong publicKey format");
            }
        }
        valueHolder.value = ContextUtils.cloneArray(publicKey);
        return valueHolder;
    }

    @Override
    public final void sendVerificationBroadcast() {
        // The extra marks the intent, so it is broadcast at most once; a call on an already marked
        // intent logs an error through the dispatcher's logger instead of sending again.
        if (!((Intent) dep2).getBooleanExtra("triggered_from_app_after_verification", false)) {
            ((Intent) dep2).putExtra("triggered_from_app_after_verification", true);
            ((Context) dep3).sendBroadcast((Intent) dep2);
            return;
        }
        ((PlayLogger) ((SplitInstallEventDispatcher) dep4).logger).error("Splits copied and verified more than once.");
    }

    @Override
    public final void onCaptureCompleted(final TotalCaptureResult totalCaptureResult) {
        // The pending completer in dep3 succeeds only when a capture's request reports the same
        // crop region as the one waited for in dep4. A result with no request gives a null region,
        // which never matches. Both fields are cleared afterwards so later results cannot complete
        // it again.
        if (dep3 != null) {
            final CaptureRequest request = totalCaptureResult.getRequest();
            final Rect cropRegion = (request == null) ? null : request.get(CaptureRequest.SCALER_CROP_REGION);
            final Object pendingRegion = dep4;
            if (pendingRegion != null && ((Rect) pendingRegion).equals(cropRegion)) {
                ((FutureCompleter) dep3).set(null);
                dep3 = null;
                dep4 = null;
            }
        }
    }

    @Override
    public final boolean onActionItemClicked(final SupportActionMode mode, final MenuItem menuItem) {
        // Like the other action-mode callbacks, it converts the support mode through getWrapper
        // and forwards to the platform callback held in dep1.
        return ((ActionMode.Callback) dep1).onActionItemClicked(getWrapper(mode), new MenuItemWrapper((Context) dep2, (CompatMenuItem) menuItem));
    }

    @Override
    public final float getMaxZoom() {
        // The result is never below 1.0: a missing value or, say, 0.5 gives 1.0, while 4.0 is
        // returned as is.
        final Float maxZoom = (Float) ((CameraCharacteristicsWrapper) dep1).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoom == null) {
            return 1.0f;
        }
        if (maxZoom < 1.0f) {
            return 1.0f;
        }
        return maxZoom;
    }

    @Override
    public final float getMinZoom() {
        return 1.0f;
    }

    @Override
    public final void onDestroyActionMode(final SupportActionMode mode) {
        ((ActionMode.Callback) dep1).onDestroyActionMode(getWrapper(mode));
    }

    @Override
    public final boolean onCreateActionMode(final SupportActionMode mode, final SupportMenuBuilder menu) {
        return ((ActionMode.Callback) dep1).onCreateActionMode(getWrapper(mode), getMenu(menu));
    }

    @Override
    public final byte[] sign() {
        try {
            // A SignatureException is rethrown as SigningException with code 2, keeping the
            // original as the cause.
            return ((Signature) dep2).sign();
        }
        catch (final SignatureException ex) {
            throw new SigningException(2, "exception obtaining signature: " + ex.getMessage(), ex);
        }
    }

    @Override
    public final void notifyStateChanged() {
        SplitInstallEventDispatcher splitInstallEventDispatcher = (SplitInstallEventDispatcher) dep4;
        final SplitInstallState state = (SplitInstallState) dep1;
        // The dispatch runs on the dispatcher's handler thread; onSplitStatus posts the same kind
        // of runnable with a different first argument and the status value.
        splitInstallEventDispatcher.handler.post(new DispatchRunnable(5, 0, 2, splitInstallEventDispatcher, state));
    }

    @Override
    public final void onSuccess(final Object o) {
        final Surface surface = (Surface) o;
        // The surface itself is not used; success only propagates the result of the future in dep1
        // into the completer in dep2.
        EmptyFactory.propagate(true, (CancellableFuture) dep1, (FutureCompleter) dep2, FlowCacheUtils.directExecutor());
    }

    @Override
    public final OutputStream getOutputStream() {
        return (OutputStream) dep1;
    }

    @Override
    public final boolean onPrepareActionMode(final SupportActionMode mode, final SupportMenuBuilder menu) {
        return ((ActionMode.Callback) dep1).onPrepareActionMode(getWrapper(mode), getMenu(menu));
    }

    @Override
    public final void onFailure(final Throwable t) {
        if (!(t instanceof CancellationException)) {
            ((FutureCompleter) dep2).set(null);
        } else {
            CameraUtils.checkState(null, ((FutureCompleter) dep2).setException(new CancelledOperationException(StringConcat.buildString(new StringBuilder(), (String) dep3, " cancelled."), t)));
        }
    }

    @Override
    public final void applyCropRegion(final ReactPackageDelegate nz) {
        // The crop region is applied only while one is set; reset clears it.
        final Rect cropRegion = (Rect) dep2;
        if (cropRegion != null) {
            nz.setCaptureRequestOption(CaptureRequest.SCALER_CROP_REGION, cropRegion);
        }
    }

    @Override
    public final AlgorithmId getSession() {
        return (AlgorithmId) dep3;
    }

    /**
     * Clears the awaited and applied regions, then fails any pending completer with
     * RequestException and drops it, so a completer is failed at most once and onCaptureCompleted
     * stops checking.
     */
    @Override
    public final void reset() {
        dep4 = null;
        dep2 = null;
        final FutureCompleter completer = (FutureCompleter) dep3;
        if (completer != null) {
            completer.setException(new RequestException("Camera is not active.", 0, 0));
            dep3 = null;
        }
    }

    /**
     * Checks run in a fixed order (key size, IV size, variant, tag size) and the first missing
     * value determines the message.
     */
    public final AeadParameters buildParameters() throws GeneralSecurityException {
        final Integer keySize = (Integer) dep1;
        if (keySize == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (dep2 == null) {
            throw new GeneralSecurityException("IV size is not set");
        }
        if (dep4 == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        if (dep3 == null) {
            throw new GeneralSecurityException("Tag size is not set");
        }
        return new AeadParameters(keySize, (Integer) dep2, (Integer) dep3, (AeadVariant) dep4);
    }

    /**
     * One MenuWrapper per menu is cached in the CompactMap in dep4, so repeated callbacks for the
     * same menu receive the same wrapper.
     */
    public final Menu getMenu(final SupportMenuBuilder menu) {
        Menu wrapped = (Menu) ((CompactMap) dep4).getOrDefault(menu, null);
        if (wrapped == null) {
            wrapped = new MenuWrapper((Context) dep2, menu);
            ((CompactMap) dep4).put(menu, wrapped);
        }
        return wrapped;
    }

    public final ActionModeWrapper getWrapper(final SupportActionMode mode) {
        // Matches by reference on the wrapped mode; when none matches, a new wrapper is created
        // and added, so later calls for the same mode reuse it.
        for (int size = ((ArrayList) dep3).size(), i = 0; i < size; ++i) {
            final ActionModeWrapper wrapper = (ActionModeWrapper) ((ArrayList) dep3).get(i);
            if (wrapper != null && wrapper.mode == mode) {
                return wrapper;
            }
        }
        final ActionModeWrapper element = new ActionModeWrapper((Context) dep2, mode);
        ((ArrayList) dep3).add(element);
        return element;
    }

    /**
     * The executor is a static of ProcessingThreads; if it is null the task cannot be built and a
     * RuntimeException is thrown instead.
     */
    public final ScheduledTask createTask(final TaskPriority priority, final CrashFilePaths paths) {
        final ProcessingThreads threads = (ProcessingThreads) dep2;
        final Handler mainHandler = threads.mainHandler;
        final Handler primaryHandler = threads.primaryHandler;
        final ExecutorService executor = ProcessingThreads.executor;
        if (executor == null) {
            throw new RuntimeException("Failed to start threadpool");
        }
        return new ScheduledTask(mainHandler, primaryHandler, executor, priority, this, paths, null);
    }

    @Override
    public final void onSplitStatus(int i) {
        final SplitInstallEventDispatcher splitInstallEventDispatcher = (SplitInstallEventDispatcher) dep4;
        final SplitInstallState state = (SplitInstallState) dep1;
        splitInstallEventDispatcher.handler.post(new DispatchRunnable(6, i, 2, splitInstallEventDispatcher, state));
    }

    @Override
    public final Object createSplitStore() {
        // The context must be non-null; the file and metadata providers are called right away,
        // while dep4 is only wrapped in a lazy value.
        final Context context = ((ApplicationContextProvider) dep1).module.context;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        final File file = (File) ((DependencyProvider) dep2).createSplitStore();
        final SplitMetadata metadata = (SplitMetadata) ((DependencyProvider) dep3).createSplitStore();
        final LazyValue lazyValue = LazyProviders.lazy((DependencyProvider) dep4);
        return new SplitStore(context, file, metadata, lazyValue);
    }

    /**
     * Depth-first sort where arrayList collects finished nodes and hashSet holds the nodes on the
     * current path. Dependencies of obj, read from the CompactMap in dep2, are added before obj.
     * With a→[b] and b→[c], sorting a yields [c, b, a]. Meeting a node still on the path means a
     * cycle and throws.
     */
    public final void topologicalSort(Object obj, ArrayList arrayList, HashSet hashSet) {
        if (arrayList.contains(obj)) {
            return;
        }
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        ArrayList orDefault = (ArrayList) ((CompactMap) dep2).getOrDefault(obj, null);
        if (orDefault != null) {
            int size = orDefault.size();
            for (int i = 0; i < size; i++) {
                topologicalSort(orDefault.get(i), arrayList, hashSet);
            }
        }
        // The node leaves the path set only after its dependencies are done, so a node reached
        // through two branches is not taken for a cycle; the output list check skips it instead.
        hashSet.remove(obj);
        arrayList.add(obj);
    }

    /**
     * Every missing required property is added to one message before throwing, e.g. dep1 and dep3
     * null give "Missing required properties: baseAddress name". dep4 is not checked and may stay
     * null.
     */
    public final BinaryImage buildKey() {
        String string = "";
        if (dep1 == null) {
            string = "".concat(" baseAddress");
        }
        if (dep2 == null) {
            string = string.concat(" size");
        }
        if (dep3 == null) {
            string = TextUtil.concat(string, " name");
        }
        if (!string.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(string));
        }
        return new BinaryImage((Long) dep1, (Long) dep2, (String) dep3, (String) dep4);
    }

    /**
     * All four values are required; as in buildKey, every missing one is named in a single
     * exception.
     */
    public final RolloutAssignment buildConfig() {
        String string = "";
        if (dep1 == null) {
            string = "".concat(" rolloutVariant");
        }
        if (dep2 == null) {
            string = string.concat(" parameterKey");
        }
        if (dep3 == null) {
            string = TextUtil.concat(string, " parameterValue");
        }
        if (dep4 == null) {
            string = TextUtil.concat(string, " templateVersion");
        }
        if (!string.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(string));
        }
        return new RolloutAssignment((RolloutVariant) dep1, (String) dep2, (String) dep3, (Long) dep4);
    }

    /**
     * Only dep1 is carried over, as the same reference; the copy's other fields stay null.
     */
    public final ServiceContainer copy() {
        return new ServiceContainer(dep1);
    }

    /**
     * Fields dep2 to dep4 are set to null and only dep1 holds the source.
     */
    public ServiceContainer(BackingSource source) {
        dep2 = null;
        dep3 = null;
        dep4 = null;
        dep1 = source;
    }
}
