package app.task

import app.bmi.ImageModel

/** A photo row's click: the photo, its position, and whether it is the last row. */
typealias OpenPopupMenuReference = (ImageModel, Int, Boolean) -> Unit
