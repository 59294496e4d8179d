package net.synoro.shared.platform

/** Platform contract for keeping the session token between starts; null when none is kept. */
interface TokenStorage {
    fun getToken(): String?
    fun saveToken(token: String)
    fun clearToken()
}
