// Set-up of the real MSAL library (com.microsoft.identity) for runs on this machine against the
// sign-in stand-in of BackendServer; the tests and the start command run it before the app starts
// (it is not app code). MSAL asks a fixed Microsoft host for its cloud metadata: that answer comes
// from the stand-in instead. The stand-in's host serves the B2C authorities the app's MSAL
// configuration names. And the token cache, which keeps its key in Android's key store on a
// device, gets a key of its own here, where the JVM has no such store.
package au.com.jalreto.stubs;

import com.microsoft.identity.common.adal.internal.AuthenticationSettings;
import com.microsoft.identity.common.java.authorities.Authority;
import com.microsoft.identity.common.java.authorities.AzureActiveDirectoryB2CAuthority;
import com.microsoft.identity.common.java.providers.microsoft.azureactivedirectory.AzureActiveDirectory;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

public final class MsalSettings {
    private MsalSettings() {
    }

    public static void apply(BackendServer server) throws Exception {
        Map<String, Object> discovery;
        try (InputStream in = new URL(server.baseUrl() + "common/discovery/instance").openStream()) {
            @SuppressWarnings("unchecked")
            Map<String, Object> answer = (Map<String, Object>) BackendServer.Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            discovery = answer;
        }
        AzureActiveDirectory.initializeCloudMetadata(
            new URL(server.baseUrl()).getHost(),
            Map.of(
                "tenant_discovery_endpoint", String.valueOf(discovery.get("tenant_discovery_endpoint")),
                "metadata", BackendServer.Json.write(discovery.get("metadata"))));
        Authority.addKnownAuthorities(List.of(new AzureActiveDirectoryB2CAuthority(server.baseUrl())));
        AuthenticationSettings.INSTANCE.setSecretKey(
            MessageDigest.getInstance("SHA-256").digest("jalreto-stand-in-token-cache".getBytes(StandardCharsets.UTF_8)));
    }
}
