package au.com.jalreto.stubs.playservices;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import java.util.Base64;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import static org.robolectric.Shadows.shadowOf;

/**
 * Google Play services on the stand-in device, as a phone that runs this app has them: the
 * packages that GoogleApiAvailability's check reads (play-services-basement 18.9.0,
 * GooglePlayServicesUtilLight.isGooglePlayServicesAvailable), in the device's package manager.
 * That check reads Google Play services (com.google.android.gms: enabled, a version code at least
 * the one the library asks for, signed with Google's certificate) and, on a phone, the Play Store
 * (com.android.vending, signed with the same certificate). The packages hold nothing else: no
 * service, activity or provider of Play services is claimed, so a bind to the one service of theirs
 * that the app's libraries ask for here (the advertising id, play-services-ads-identifier) fails as
 * it would on such a device (Robolectric would connect any bind). The tests' runner installs them
 * for every test, after the application is set up.
 */
public final class PlayServicesDevice {

    /**
     * Google's certificate that signs Google Play services and the Play Store on a phone (public; the
     * first of the certificates play-services-basement accepts for them).
     */
    private static final String GOOGLE_CERTIFICATE =
            "MIIEQzCCAyugAwIBAgIJAMLgh0ZkSjCNMA0GCSqGSIb3DQEBBAUAMHQxCzAJBgNVBAYTAlVTMRMwEQYDVQQIEwpDYWxpZm9y"
            + "bmlhMRYwFAYDVQQHEw1Nb3VudGFpbiBWaWV3MRQwEgYDVQQKEwtHb29nbGUgSW5jLjEQMA4GA1UECxMHQW5kcm9pZDEQMA4G"
            + "A1UEAxMHQW5kcm9pZDAeFw0wODA4MjEyMzEzMzRaFw0zNjAxMDcyMzEzMzRaMHQxCzAJBgNVBAYTAlVTMRMwEQYDVQQIEwpD"
            + "YWxpZm9ybmlhMRYwFAYDVQQHEw1Nb3VudGFpbiBWaWV3MRQwEgYDVQQKEwtHb29nbGUgSW5jLjEQMA4GA1UECxMHQW5kcm9p"
            + "ZDEQMA4GA1UEAxMHQW5kcm9pZDCCASAwDQYJKoZIhvcNAQEBBQADggENADCCAQgCggEBAKtWLgDYO6IIrgqWbxJOKdoR8qtW"
            + "0I9Y4sypEwPpt1TTcvZApxsdyxMJZ2JORland2qSGT2y5b+3JKkedxiLDmpHpDsz2WCbdxgxRczfey5YZnTJ4VZbH0xqWVW/"
            + "8lGmPav5xVwnIiJS6HXk+BVKZF+JcWjAsb/GEuq/eFdpuzSqeYTcfi6idkyugwfYwXFU1+5fZKUaRKYCwkkFQVfcAs1fXA5V"
            + "+++FGfvjJ/CxURaSxaBvGdGDhfXE28LWuT9ozCl5xw4Yq5OGazvV24mZVSoOO0yZ31j7kYvtwYK6NeADwbSxDdJEqO4k//0z"
            + "OHKrUiGYXtqw/A0LFFtqoZKFjnkCAQOjgdkwgdYwHQYDVR0OBBYEFMd9jMIhF1Ylmn/Tgt9r45jk14alMIGmBgNVHSMEgZ4w"
            + "gZuAFMd9jMIhF1Ylmn/Tgt9r45jk14aloXikdjB0MQswCQYDVQQGEwJVUzETMBEGA1UECBMKQ2FsaWZvcm5pYTEWMBQGA1UE"
            + "BxMNTW91bnRhaW4gVmlldzEUMBIGA1UEChMLR29vZ2xlIEluYy4xEDAOBgNVBAsTB0FuZHJvaWQxEDAOBgNVBAMTB0FuZHJv"
            + "aWSCCQDC4IdGZEowjTAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBAUAA4IBAQBt0lLO74UwLDYKqs6Tm8/yzKkEu116FmH4"
            + "rkaymUIE0P9KaMftGlMexFlaYjzmB2OxZyl6euNXEsQH8gjwyxCUKRJNexBiGcCEyj6z+a1fuHHvkiaai+KL8W1EyNmgjmyy"
            + "8AW7P+LLlkR+ho5zEHatRbM/YAnqGcFh5iZBqpknHf1SKMXFh4dd239FJ1jWYfbMDMy3NS5CTMQ2XFI1MvcyUTdZPErjQfTb"
            + "Qe3aDQsQcafEQPD+nqActifKZ0Np0IS9L9kR/wbNvyz6ENwPiTrjV2KRkEjH78ZMcUQXg0L3BYHJ3lc69Vs5Ddf9uUGGMYld"
            + "X3WfMBEmh/9iFBDAaTCK";

    private PlayServicesDevice() {}

    public static void install() {
        // First: the app's start may already be asking for the advertising id, and a bind made
        // before this line is connected with no service.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        Signature google = new Signature(Base64.getDecoder().decode(GOOGLE_CERTIFICATE));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(
                signedPackage("com.google.android.gms", GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE, google));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(
                signedPackage("com.android.vending", 1, google));
    }

    private static PackageInfo signedPackage(String name, int versionCode, Signature signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.enabled = true;
        info.signatures = new Signature[] {signature};
        info.signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(info.signingInfo).setSignatures(info.signatures);
        return info;
    }
}
