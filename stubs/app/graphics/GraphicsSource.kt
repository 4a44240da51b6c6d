// Adapter: app.graphics.GraphicsSource is Compose UI's GraphicsLayer (real).
package app.graphics

typealias GraphicsSource = androidx.compose.ui.graphics.layer.GraphicsLayer
