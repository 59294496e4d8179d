package net.synoro.shared.ui.theme

import androidx.compose.ui.graphics.Color

// Dark amber palette: light text on dark brown, success, warning and error apart by hue.
val HoneyBackground = Color(0xFF14110A)
val HoneySurface = Color(0xFF221C10)
val HoneycombCell = Color(0xFF2E2614)
val HoneycombStrokeActive = Color(0xFF5C4A1E)
val HoneyPrimary = Color(0xFFFFB300)
val HoneyPrimaryDark = Color(0xFFC68400)
val HoneyOnPrimary = Color(0xFF1A1200)
val HoneyGlow = Color(0xFFFFD54F)
val HoneySuccess = Color(0xFF4CAF50)
val HoneySuccessGlow = Color(0xFF81C784)
val HoneyWarning = Color(0xFFFF7A1A)
val HoneyError = Color(0xFFE53935)
val HoneyTextPrimary = Color(0xFFFFF3D6)
val HoneyTextSecondary = Color(0xFFC9B58A)
val HoneyTextDisabled = Color(0xFF7D6E4F)
