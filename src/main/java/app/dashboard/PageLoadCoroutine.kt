/*
 * Forwards the page key to CarViewModel.lookupVehicle.
 */
package app.dashboard

suspend fun pageLoadCoroutine(viewModel: CarViewModel, key: String) {
    CarViewModel.lookupVehicle(viewModel, key)
}
