package app.freestyle.ui

/**
 * The freestyle tab's answer to its muscle-focus sheet (MenuClickListener kind 2 hands it over as kind 3):
 * FreestyleEventHandler, whose kinds above 2 make the chosen muscles the session's focus.
 */
typealias FreestyleFragmentCallback = FreestyleEventHandler
