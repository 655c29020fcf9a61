/*
 * One class implements many interfaces, and the kind field picks the behaviour of createExecutor,
 * hasOptimizedPath and getInstanceFor. The secondary constructors fix kind to 1, 22 or 14, or map
 * a two-argument form onto 25 to 29. Most other overrides return fixed defaults or do nothing,
 * while logEvent and then write Crashlytics log messages. The companion builds default crash
 * settings that expire after one hour and looks up a session generator. fetchInstallationIdentity
 * gathers an installation id and a token, falling back to empty strings.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.io.File
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Provider
import java.util.concurrent.Executors
import javax.crypto.KeyAgreement
import org.json.JSONObject

open class CrashlyticsInstallationHelper(
    @JvmField var kind: Int
) : ValueMapper, InstanceSupplier, ValueSupplier, OptimizedPathCheck, CryptoEngineFactory, Continuation<Any?, Any?>, EventLogger, PropertyHandle, SettingsTransform {

    constructor() : this(1)

    // Only kinds 26 to 29 are taken as given; any other value becomes kind 25.
    constructor(kind: Int, extra: Int) : this(
        when (kind) {
            26 -> 26
            27 -> 27
            28 -> 28
            29 -> 29
            else -> 25
        }
    )

    /**
     * The appender is not kept. Kind 22, like 14 below, reaches only the default branch of each
     * when.
     */
    constructor(appender: TextAppender) : this(22)

    constructor(o: Any?) : this(14)

    override fun identity(i: Int): Int {
        return i;
    }

    /**
     * Kind 3 returns a ProvidedValue. Every other kind creates a new single-thread executor on
     * each call.
     */
    override fun createExecutor(): Any {
        when (kind) {
            3 -> return ProvidedValue()
            else -> {
                val service = Executors.newSingleThreadExecutor(SimpleThreadFactory(1));
                ObjectChecks.check(service);
                return service;
            }
        }
    }

    /**
     * Only kind 7 checks anything. It calls the static optimizedPathFor(File, File) on the
     * object's class by reflection and reports whether the returned path exists. Invocation
     * failures become ReflectiveCallException, and all other kinds report true.
     */
    override fun hasOptimizedPath(o: Any, file: File, file1: File): Boolean {
        when (kind) {
            7 -> {
                val c = o.javaClass;
                val method = CameraStateUtils.findMethod(
                    c,
                    "optimizedPathFor",
                    File::class.java,
                    File::class.java
                );
                val o1: Any?;
                try {
                    val os = arrayOf<Any?>(file, file1);
                    o1 = String::class.java.cast(method.invoke(null, *os));
                } catch (e: Exception) {
                    throw ReflectiveCallException(
                        EnumMappers.concatClass(
                            "Failed to invoke static method optimizedPathFor on type ",
                            c
                        ), e
                    );
                }
                val s = o1 as String;
                return File(s).exists();
            }

            else -> return true
        }
    }

    override fun reset() {
    }

    override fun getLevel(): LevelKind {
        return LevelKind.DEFAULT;
    }

    /**
     * Kind 17 yields a KeyAgreement, 18 a KeyPairGenerator and any other kind a MessageDigest for
     * algorithm s. The given provider is used when it is not null, and an unknown algorithm throws
     * NoSuchAlgorithmException.
     */
    override fun getInstanceFor(s: String, provider: Provider?): Any {
        return when (kind) {
            17 -> if (provider == null) KeyAgreement.getInstance(s) else KeyAgreement.getInstance(
                s,
                provider
            )

            18 -> if (provider == null) KeyPairGenerator.getInstance(s) else KeyPairGenerator.getInstance(
                s,
                provider
            )

            else -> if (provider == null) MessageDigest.getInstance(s) else MessageDigest.getInstance(
                s,
                provider
            )
        }
    }

    override fun getAppVersion(): String? {
        return null
    }

    override fun recordValue(s: String, l: Long) {
    }

    override fun getMappedValue(config: MappingConfig, type: Class<*>?): FormatValue {
        return FormatValue.EMPTY;
    }

    override fun getMember(): MemberRef? {
        return null;
    }

    override fun getMetadata(): PropertyMeta {
        return PropertyMeta.STANDARD;
    }

    override fun getName(): String {
        return "";
    }

    override fun getType(): ValueType {
        return TypeLookup.unknownType();
    }

    override fun getFieldValue(config: WriterConfig, type: Class<*>?): InclusionValue<*>? {
        return null;
    }

    /**
     * The skip message is written only when the FirebaseCrashlytics tag is loggable at debug
     * level, and the bundle is ignored.
     */
    override fun logEvent(bundle: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            val msg = "Skipping logging Crashlytics event to Firebase, no Firebase Analytics"
            Log.d("FirebaseCrashlytics", msg, null)
        }
    }

    /**
     * The json argument is ignored, so the settings come only from createSettings(md).
     */
    override fun buildSettings(md: TimeSource, json: JSONObject): CrashSettings {
        return CrashlyticsInstallationHelper.createSettings(md)
    }

    /**
     * A failed task is logged but not rethrown, and the continuation always yields null.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }
        return null;
    }

    open fun scaleFactor(f: Float, f1: Float): Float {
        return 1.0f
    }

    companion object {
        @JvmField
        var INSTANCE: CrashlyticsInstallationHelper? = null

        @JvmStatic
        fun getSessionGenerator(): SessionGenerator {
            return u54.y().b(SessionGenerator::class.java) as SessionGenerator
        }

        @JvmStatic
        fun createSettings(md: TimeSource): CrashSettings {
            val rq = SessionLimits(8, 4);
            val xf = FeatureFlags(true, false, false);
            // Expiry is one hour ahead: 3,600,000 ms added to the current time.
            val l = System.currentTimeMillis() + 3600000L;
            return CrashSettings(l, rq, xf, 10.0, 1.2, 60);
        }
    }

    /**
     * Each lookup has its own try, so a failed token fetch still lets the id be read. Either
     * missing value becomes an empty string in the returned f93.
     */
    suspend fun fetchInstallationIdentity(ub: ub2): f93 {
        var str = "";
        var token = ""
        try {
            token = (h06.y((ub as tb2).d()) as jy).a
        } catch (e2: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e2)
        }
        try {
            str = h06.y((ub as tb2).c()) as String
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", e)
        }
        return f93(str, token)
    }
}
