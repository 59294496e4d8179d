package net.synoro.shared.platform

/** A setting such as API_BASE_URL: a JVM system property overrides the environment variable. */
fun setting(name: String, default: String): String =
    System.getProperty(name) ?: System.getenv(name) ?: default
