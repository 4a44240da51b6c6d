// Adapter: app.menu.MenuState holds a Compose State (real) of the menu's visibility.
package app.menu

import androidx.compose.runtime.State

class MenuState(@JvmField val visibility: State<Any?>)
