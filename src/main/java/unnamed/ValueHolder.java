/*
 * Holds one untyped value whose runtime type depends on the constructor or initializer used. Its
 * many unrelated callbacks and builders each cast that value to the type they need. Each instance
 * therefore serves only the methods that match its value, such as a preview config, an ICU
 * collator, a layout, an owner thread, a key set builder, a byte stream or a listener set.
 */
package unnamed;

import android.icu.text.Collator;
import android.icu.text.RuleBasedCollator;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.app.ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

public class ValueHolder implements InstanceFactory, AttributeSource, CountProvider, WindowInsetsListener, ViewCommand, ConfigBuilder, CollatorBuilder, ValueResolver, PaddingInsetsListener, PageChangeListener, FutureCallback {
    public Object value;

    /**
     * Stores the config and requires any existing target class to be Preview. It then sets the
     * target class to Preview, adds a generated target name if none exists, and sets the output
     * mode option to 2.
     */
    private void initConfig(MutableConfig config) {
        Class cls;
        this.value = config;
        ConfigOption targetClassOption = TargetConfig.TARGET_CLASS;
        Object existingName = null;
        // An IllegalArgumentException from the lookup is treated as no class being set.
        try {
            cls = (Class) config.retrieveOption(targetClassOption);
        } catch (IllegalArgumentException e) {
            cls = null;
        }
        if (cls != null && !cls.equals(Preview.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
        }
        ((MutableConfig) this.value).insertOption(TargetConfig.TARGET_CLASS, Preview.class);
        ConfigBundle bundle = (MutableConfig) this.value;
        ConfigOption targetNameOption = TargetConfig.TARGET_NAME;
        bundle.getClass();
        try {
            existingName = bundle.retrieveOption(targetNameOption);
        } catch (IllegalArgumentException e2) {
        }
        // An existing name is kept, so only configs without one get the Preview canonical name
        // plus "-" and a random UUID.
        if (existingName == null) {
            ((MutableConfig) this.value).insertOption(TargetConfig.TARGET_NAME, Preview.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
        config.insertOption(LiveDataUtils.OUTPUT_MODE, 2);
    }

    public ValueHolder() {
        this.value = null;
    }

    // The kind selects which backing object this holder wraps.
    private void initKind(int i) {
        // Example: kind 23 gives a ByteArrayOutputStream for writeInt and writeBytes, 17 a
        // HashSet, 13 a SparseIntArray and 5 a fresh Preview config. Any other kind gives the
        // RegisteredFeature from FeatureRegistry.
        switch (i) {
            case 5:
                initConfig(MutableConfig.create());
                return;
            case 13:
                this.value = new SparseIntArray();
                return;
            case 17:
                this.value = new HashSet();
                return;
            case 23:
                this.value = new ByteArrayOutputStream();
                return;
            default:
                initValue((RegisteredFeature) FeatureRegistry.INSTANCE.get(RegisteredFeature.class));
                return;
        }
    }

    public ValueHolder(int i) {
        initKind(i);
    }

    private void initValue(Object obj) {
        this.value = obj;
    }

    public ValueHolder(Object obj) {
        initValue(obj);
    }

    public ValueHolder(MutableConfig config) {
        initConfig(config);
    }

    /**
     * Branches on the CaseFirst ordinal: 0 puts upper case first, 1 puts lower case first, and any
     * other ordinal restores the default case order.
     */
    @Override
    public final CollatorBuilder setCaseFirst(CaseFirst caseFirst) {
        Object obj;
        int ordinal = caseFirst.ordinal();
        if (ordinal == 0) {
            obj = this.value;
            ((RuleBasedCollator) obj).setUpperCaseFirst(true);
        } else if (ordinal != 1) {
            obj = this.value;
            ((RuleBasedCollator) obj).setCaseFirstDefault();
        } else {
            obj = this.value;
            ((RuleBasedCollator) obj).setLowerCaseFirst(true);
        }
        return this;
    }

    /**
     * Ordinals map to ICU strengths: 0 to primary, 1 to secondary, 2 to primary with case level
     * on, and 3 to tertiary. Any other ordinal leaves the collator unchanged.
     */
    @Override
    public final CollatorBuilder setSensitivity(Sensitivity sensitivity) {
        int ordinal = sensitivity.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        ((RuleBasedCollator) this.value).setStrength(2);
                    }
                    return this;
                }
                ((RuleBasedCollator) this.value).setStrength(0);
                ((RuleBasedCollator) this.value).setCaseLevel(true);
                return this;
            }
            ((RuleBasedCollator) this.value).setStrength(1);
            return this;
        }
        ((RuleBasedCollator) this.value).setStrength(0);
        return this;
    }

    @Override
    public final void onPageScrolled(float f, int i) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    /**
     * Always returns an empty attribute array, and addAttribute below discards whatever it is
     * given.
     */
    @Override
    public final JsonAttributes[] getAttributes() {
        return new JsonAttributes[0];
    }

    @Override
    public final void addAttribute(JsonAttributes jsonAttributes) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public final int getCount() {
        return 0;
    }

    /**
     * Only true changes the collator; false leaves any earlier shifted setting in place.
     */
    @Override
    public final CollatorBuilder setIgnorePunctuation(boolean z) {
        if (z) {
            ((RuleBasedCollator) this.value).setAlternateHandlingShifted(true);
        }
        return this;
    }

    /**
     * Adds the bottom inset to the padding's bottom, and adds the side insets to start and end
     * according to layout direction. It mutates the given padding, applies it to the view and
     * returns the insets unconsumed.
     */
    @Override
    public final InsetsCompat onApplyInsets(View view, InsetsCompat insets, RelativePadding padding) {
        padding.bottom = insets.getInsetBottom() + padding.bottom;
        WeakHashMap viewState = ViewCompatState.VIEW_STATE;
        boolean isRtl = ViewLayoutCompat.getLayoutDirection(view) == 1;
        int left = insets.getInsetLeft();
        int right = insets.getInsetRight();
        // Example: in right-to-left layout with left inset 10 and right inset 20, start grows by
        // 20 and end grows by 10.
        padding.start += isRtl ? right : left;
        padding.end += isRtl ? left : right;
        ViewLayoutCompat.setPaddingRelative(view, padding.start, padding.top, padding.end, padding.bottom);
        return insets;
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        boolean drawStatusBar;
        boolean willNotDraw;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.value;
        // Work happens only when the insets differ from those stored on the layout, so a repeated
        // identical dispatch skips the relayout.
        if (!ObjectsCompat.equals(coordinatorLayout.m, insets)) {
            coordinatorLayout.m = insets;
            if (insets.getInsetTop() > 0) {
                drawStatusBar = true;
            } else {
                drawStatusBar = false;
            }
            coordinatorLayout.n = drawStatusBar;
            // The layout skips drawing only when there is no top inset and no background.
            if (!drawStatusBar && coordinatorLayout.getBackground() == null) {
                willNotDraw = true;
            } else {
                willNotDraw = false;
            }
            coordinatorLayout.setWillNotDraw(willNotDraw);
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap viewState = ViewCompatState.VIEW_STATE;
                    if (ViewFitCompat.getFitsSystemWindows(childAt) && ((CoordinatorLayoutParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Closes the view when it is a drawer whose lock mode is not 2, and returns whether it did so.
     */
    @Override
    public final boolean perform(View view) {
        ((DrawerContainer) this.value).getClass();
        if (!DrawerContainer.isDrawerView(view) || ((DrawerContainer) this.value).getDrawerLockMode(view) == 2) {
            return false;
        }
        ((DrawerContainer) this.value).closeDrawer(view);
        return true;
    }

    public ValueHolder(int i, int i2) {
    }

    /**
     * The first call binds the holder to the calling thread, and later calls from any other thread
     * fail checkState; value must be null or a Thread.
     */
    public final void checkOwnerThread() {
        Thread currentThread = Thread.currentThread();
        if (((Thread) this.value) == null) {
            this.value = currentThread;
        }
        CameraUtils.checkState(((Thread) this.value) == currentThread);
    }

    /**
     * Replaces value with a new collator for the locale, so this must run before the collator
     * setters that cast value to RuleBasedCollator.
     */
    public final CollatorBuilder applyLocale(LocaleSpec locale) throws RequestException {
        IcuLocaleSpec icuLocale = (IcuLocaleSpec) locale;
        icuLocale.ensureLocale();
        RuleBasedCollator collator = (RuleBasedCollator) Collator.getInstance(icuLocale.locale);
        this.value = collator;
        collator.setDecomposition(17);
        return this;
    }

    @Override
    public final void onFailure(Throwable error) {
        BaseRepository.logError("ProcessingCaptureSession", "open session failed ", error);
        ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0.m(this.value);
        throw null;
    }

    @Override
    public final void onSuccess(Object obj) {
        Void unused = (Void) obj;
    }

    /**
     * Returns the held config itself, so changes made through it land in this holder.
     */
    @Override
    public final Config getMutableConfig() {
        return (MutableConfig) this.value;
    }

    @Override
    public final PreviewConfig getUseCaseConfig() {
        return new PreviewConfig(ConfigBundle.from((MutableConfig) this.value));
    }

    public final synchronized KeySetHandle getKeySetHandle() throws GeneralSecurityException {
        // Builds the current key set from the builder and wraps it in a handle, under the same
        // lock as the methods that add keys.
        return KeySetHandle.fromKeySet((KeySet) ((KeySetBuilder) this.value).build());
    }

    public final synchronized boolean containsKeyId(int keyId) {
        // Scans the builder's current key list one entry at a time, comparing ids.
        for (Iterator it = Collections.unmodifiableList(((KeySet) ((KeySetBuilder) this.value).instance).getKeyList()).iterator(); it.hasNext();) {
            KeyEntry key = (KeyEntry) it.next();
            if (key.getKeyId() == keyId) {
                return true;
            }
        }
        return false;
    }

    public final KeyEntry createKey(KeyData keyData, OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        KeyEntry key;
        synchronized (this) {
            int keyId;
            synchronized (this) {
                // Draw ids until one is not yet used in the key set.
                for (keyId = KeyIdGenerator.newKeyId(); containsKeyId(keyId); keyId = KeyIdGenerator.newKeyId()) {
                }
            }
            // The prefix type is checked only after an unused id has been drawn.
            if (outputPrefixType == OutputPrefixType.UNKNOWN_PREFIX) {
                throw new GeneralSecurityException("unknown output prefix type");
            }
            // Each setter is preceded by copyOnWrite, and the built entry is enabled with the
            // drawn id, data and prefix type; it is not added to the key set here.
            MessageBuilder builder = KeyEntry.newBuilder();
            builder.copyOnWrite();
            KeyEntry.setKeyData((KeyEntry) builder.instance, keyData);
            builder.copyOnWrite();
            KeyEntry.setKeyId((KeyEntry) builder.instance, keyId);
            builder.copyOnWrite();
            KeyEntry.setEnabled((KeyEntry) builder.instance);
            builder.copyOnWrite();
            KeyEntry.setOutputPrefixType((KeyEntry) builder.instance, outputPrefixType);
            key = (KeyEntry) builder.build();
        }
        return key;
    }

    public final synchronized void addNewKey(KeyTemplate template) throws GeneralSecurityException {
        // This method is synchronized, so no other synchronized caller can add a key between
        // createKey finding an unused id and this insert; this keeps ids unique.
        KeyEntry createKey = createKey(KeyRegistry.newKeyData(template), template.getOutputPrefixType());
        MessageBuilder builder = (KeySetBuilder) this.value;
        builder.copyOnWrite();
        KeySet.addKey((KeySet) builder.instance, createKey);
    }

    @Override
    public final Object resolve(ResolveRequest request) {
        // Forwards the request to the delegate of the held resolver host.
        return ((ResolverHost) this.value).delegate.resolve(request);
    }

    public final synchronized void dispatchEvent(PageLoadResult processSession) {
        // The held value must be a set of listeners, and each listener receives the same result.
        for (DynamicInstallListener installListener : (Set<DynamicInstallListener>) this.value) {
            ((DynamicInstallStatusListener) installListener).onSessionStateChanged(processSession);
        }
    }

    @Override
    public final Object get() {
        // A null service becomes a NullPointerException instead of being returned.
        ProvidedService service = ProvidedService.from(((ProviderModule) this.value).source);
        if (service != null) {
            return service;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Writes the int as four big-endian bytes; for example, 258 becomes 00 00 01 02.
     */
    public final void writeInt(int v) {
        ((ByteArrayOutputStream) this.value).write((v >>> 24) & 255);
        ((ByteArrayOutputStream) this.value).write((v >>> 16) & 255);
        ((ByteArrayOutputStream) this.value).write((v >>> 8) & 255);
        ((ByteArrayOutputStream) this.value).write(v & 255);
    }

    public final void writeBigInteger(BigInteger bi) {
        // The BigInteger's minimal two's-complement bytes get a length prefix; for example, 255
        // gives 00 FF, so the output is 00 00 00 02 00 FF.
        writeBytes(bi.toByteArray());
    }

    public final void writeBytes(byte[] bytes) {
        writeInt(bytes.length);
        // The checked IOException from the stream write is rethrown unchecked as
        // IllegalStateException.
        try {
            ((ByteArrayOutputStream) this.value).write(bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public final CollatorBuilder setNumeric(boolean z) {
        // Only true changes the collator, turning on numeric ordering so that "2" sorts before
        // "10".
        if (z) {
            ((RuleBasedCollator) this.value).setNumericCollation(true);
        }
        return this;
    }
}
