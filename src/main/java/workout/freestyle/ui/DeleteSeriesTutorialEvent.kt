package workout.freestyle.ui

/**
 * The base of ShowToast, the one freestyle event that the equipment options sheet handles
 * (app.equipment.OptionsEventHandler) apart from the sealed FreestyleEvent set.
 */
abstract class DeleteSeriesTutorialEvent
