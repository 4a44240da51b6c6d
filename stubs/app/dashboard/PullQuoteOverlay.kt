// Adapter: PullQuoteOverlay.replayOutcome is androidx.datastore.core.DataMigrationInitializer's runMigrations
// (run the data migrations through the initializer API), reached through its getInitializer (s3.r_2).
package app.dashboard

object PullQuoteOverlay {
    @Suppress("UNCHECKED_CAST")
    suspend fun replayOutcome(replays: List<Any>, controller: s3.r_2) =
        (s3.r_2.initializer(replays) as suspend (Any?) -> Unit)(controller.real)
}
