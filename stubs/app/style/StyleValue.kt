// Adapter: app.style.StyleValue is Compose's TextStyle (real).
package app.style

typealias StyleValue = androidx.compose.ui.text.TextStyle
