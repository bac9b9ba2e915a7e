package network.connectivity

/** The device's connectivity as ConnectivityCallback reports it: a usable network, or none. */
enum class NetworkState {
    Available,
    Lost
}
