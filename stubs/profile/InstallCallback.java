// Adapter: profile.InstallCallback is androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback
// under the member names the code implements.
package profile;

import androidx.profileinstaller.ProfileInstaller;

public interface InstallCallback extends ProfileInstaller.DiagnosticsCallback {
    void logDiagnostic();

    void onInstallResult(int resultCode, Object data);

    @Override
    default void onDiagnosticReceived(int code, Object data) {
        logDiagnostic();
    }

    @Override
    default void onResultReceived(int code, Object data) {
        onInstallResult(code, data);
    }
}
