// Adapter: platform.SdkVersion.value is the stdlib's Android SDK version (JDK8PlatformImplementations.ReflectSdkVersion).
package platform;

public final class SdkVersion {
    public static final Integer value = android.os.Build.VERSION.SDK_INT;
}
