package startup

import android.app.Application

/** The application-wide start-up holder the injection graph provides (AppComponent2.appInitializer). */
class AppStartupInitializer(val application: Application)
