package planstate

/** The user's plans with their days (WorkoutPlansViewModel.plansLiveData), as the day menu's copy action reads them. */
typealias PlansState = app.model4.TeldaVexDayBottomSheetState
