// Renamed appcompat name: a popup's menu (MenuBuilder), used through the platform Menu interface.
package popup

typealias l_2 = android.view.Menu
