package au.com.jalreto

import android.app.Application
import android.content.Context
import au.com.jalreto.boost.JniBridge
import au.com.jalreto.data.adapters.DateJsonAdapter
import au.com.jalreto.data.models.users.SvUserCommPreferences
import au.com.jalreto.exceptions.MaintenanceException
import au.com.jalreto.stubs.BackendServer
import com.squareup.moshi.Moshi
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ApiServiceSelector
import unnamed.BackendUrls
import unnamed.ConfigLoader
import unnamed.JniBridgeHolder
import unnamed.MsalAuthManager
import unnamed.NetworkModule
import unnamed.ResourceProvider2
import unnamed.ResourceUtils
import unnamed.SessionCookieJar
import unnamed.SharedPrefsHolder
import unnamed.SharedPrefsStore
import unnamed.SignedRequestInterceptor
import unnamed.SyviRiaApi
import unnamed.UuidStore

/**
 * The API client against the backend stand-in: requests signed by the native library are accepted,
 * what the app sends is kept and read back, and an error answer becomes the app's exception.
 */
@RunWith(NativeLibraryTestRunner::class)
@Config(application = Application::class)
class ApiClientTest {
    companion object {
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendServer.start(0, Paths.get("stubs/backend/data.json"))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    private lateinit var api: SyviRiaApi

    @Before
    fun buildClient() {
        System.setProperty(BackendUrls.PROPERTY, server.baseUrl())
        server.setSwitch("maintenance", false)
        val context: Context = RuntimeEnvironment.getApplication()
        val moshi = Moshi.Builder().add(DateJsonAdapter()).build()
        val prefs = SharedPrefsStore(context.getSharedPreferences("api_client_test", Context.MODE_PRIVATE))
        val signing = SignedRequestInterceptor(
            moshi,
            JniBridgeHolder(JniBridge()),
            UuidStore(prefs),
            ResourceProvider2(context),
            ApiServiceSelector(ConfigLoader(context, prefs, moshi, ResourceUtils(context))),
            MsalAuthManager(context, SharedPrefsHolder(prefs)),
        )
        val client = OkHttpClient.Builder().addInterceptor(signing).cookieJar(SessionCookieJar()).build()
        val retrofit = retrofit2.Retrofit.Builder()
            .baseUrl(BackendUrls.resolve("https://app.api.example/"))
            .client(client)
            .addConverterFactory(NetworkModule().provideMoshiConverterFactory(moshi))
            .build()
        api = retrofit.create(SyviRiaApi::class.java)
    }

    @Test
    fun signedRequestIsAcceptedAndAnsweredFromTheDataFile() = runBlocking {
        val summary = api.getStoreLocationsV3()
        assertEquals(3, summary.storeLocations.size)
        assertEquals(2, summary.mcoStoreCount)
    }

    @Test
    fun profileChangeIsStoredAndReadBack() = runBlocking {
        val before = api.getUserProfile()
        val updated = api.updateCommPreferences(SvUserCommPreferences(bulkEmailConsent = true, textConsent = false, version = before.version))
        assertEquals(true, updated.bulkEmailConsent)
        val after = api.getUserProfile()
        assertEquals(true, after.bulkEmailConsent)
        assertEquals(before.version!! + 1, after.version)
    }

    @Test
    fun maintenanceAnswerBecomesTheAppsException() {
        server.setSwitch("maintenance", true)
        try {
            runBlocking { api.getSystemAlert() }
            fail("expected MaintenanceException")
        } catch (e: MaintenanceException) {
            assertEquals(503, e.httpErrorCode)
            assertTrue(e.messagingModel != null)
        }
    }
}
