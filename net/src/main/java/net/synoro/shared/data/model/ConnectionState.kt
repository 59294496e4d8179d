/*
 * Lists the states a connection can be in as a sealed hierarchy, so a when over ConnectionState
 * can be checked for exhaustiveness at compile time.
 */
package net.synoro.shared.data.model

sealed class ConnectionState {
	data object Disconnected : ConnectionState()

	data object Registering : ConnectionState()
	data object LoadingRegions : ConnectionState()
	data class RegionsLoaded(val regions: List<Region>) : ConnectionState()
	data class FetchingConfig(val regionName: String) : ConnectionState()
	data class ValidatingConfig(val address: String) : ConnectionState()
	data class CheckingServer(val address: String) : ConnectionState()
	data class Connecting(val serverName: String) : ConnectionState()
	/**
	 * Connected is the only state that holds a VlessConfig as well as a server name.
	 */
	data class Connected(
		val serverName: String,
		val config: VlessConfig,
	) : ConnectionState()

	/**
	 * Error defaults to an empty detail and canRetry true, so a caller must pass false explicitly
	 * to mark a failure as not retryable.
	 */
	data class Error(
		val errorType: ErrorType,
		val detail: String = "",
		val canRetry: Boolean = true,
	) : ConnectionState()
}
