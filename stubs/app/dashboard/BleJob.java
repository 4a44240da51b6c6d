// Adapter: app.dashboard.BleJob is kotlinx.coroutines.Job (BleManager's job / nextJob fields).
package app.dashboard;

public interface BleJob extends kotlinx.coroutines.Job {
}
