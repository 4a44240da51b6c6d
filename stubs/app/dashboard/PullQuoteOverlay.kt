// Adapter: app.dashboard.PullQuoteOverlay.replayOutcome is DataStore's DataMigrationInitializer.runMigrations
// (migrations, api), run through the public initializer block that calls it (s3.r_2.initializer).
package app.dashboard

object PullQuoteOverlay {
    @Suppress("UNCHECKED_CAST")
    suspend fun replayOutcome(migrations: List<Any>, api: s3.r_2) {
        (s3.r_2.initializer(migrations) as suspend (Any?) -> Unit)(api.real)
    }
}
