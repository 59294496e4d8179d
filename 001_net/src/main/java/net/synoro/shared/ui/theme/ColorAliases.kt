package net.synoro.shared.ui.theme

// The same colours under the lower-case names that some components import. A file of their own,
// since beside Color.kt their JVM getters would clash.
val honeySurface = HoneySurface
val honeycombCell = HoneycombCell
val honeycombStrokeActive = HoneycombStrokeActive
val honeyPrimary = HoneyPrimary
val honeyPrimaryDark = HoneyPrimaryDark
val honeySuccess = HoneySuccess
val honeyError = HoneyError
val honeyTextPrimary = HoneyTextPrimary
val honeyTextSecondary = HoneyTextSecondary
val honeyTextDisabled = HoneyTextDisabled
