/*
 * Holds the root AppComponent2 and a ScopedComponent given at construction, and exposes the root
 * under several field names for code that reads it. Its one method, buildMap, builds a fixed table
 * of 42 string keys that all map to true. It presents that table as a map keyed by Class and
 * returns it inside two nested WrapperHandler objects that also carry both components. The long
 * list of implemented interfaces adds no method bodies here, so one instance can be handed out
 * under any of those types.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;

import app.ui.actions.Flagged;
import app.ui.actions.Marked;
import app.ui.actions.Labeled;
import actions.ActionItem;
import app.ui.actions.Tagged;

import evrotix.DeleteSeriesTutorialEvent;

import app.exercise.listeners.EmptyMarker;
import exerciselist.ExerciseAction;
import exerciselist.ExerciseListener;
import exerciselist.ExerciseSelectListener;
import exerciselist.ExerciseTapListener;

import share.OpenClickListener;

import core.ApplySuggestionCoroutine;
import core.BaseOfferFragment;
import core.CoreCallback;
import core.CoreHandler;
import core.CoreItem;
import core.CoreListener;
import core.CoreMarker;
import core.ExpandToggleClickListener;

import assistant.FocusHelper;

import login.ComponentHolder;
import login.LoginCallback;
import login.LoginHandler;
import login.LoginListener;

import app.analytics.WrapperHandler;
import app.url.UnitPreferences;

import checks.ArgumentChecks;

public class AppComponent implements stats.StatsListener, evrotix.EvroTixListener, evrotix.EvroTixItem, evrotix.EvroTixCallback, DeleteSeriesTutorialEvent, exercise.ExerciseCallback, exercise.ExerciseItem, exercise.ExerciseHolder, ExerciseListener, ExerciseTapListener, ExerciseSelectListener, EmptyMarker, ExerciseAction, freestyle.FreestyleListener, LoginListener, LoginCallback, LoginHandler, ComponentHolder, news.NewsItem, news.NewsListener, callbacks.CallbackHandler, app.workouts.actions.WorkoutDayListComponent, retrospective.RetrospectiveListener, CoreListener, CoreCallback, CoreHandler, CoreItem, CoreMarker, ExpandToggleClickListener, ApplySuggestionCoroutine, BaseOfferFragment, tools.ToolsListener, hooks.ActivityHook, actions.ActionKey, actions.ActionOption, Labeled, ActionItem, Tagged, Flagged, Marked, Fb.LifetimeObserver, journal.JournalListener, library.LibraryListener, backpress.BackPressListener, plans.PlansListener, subscription.SubscriptionListener, upgrade.UpgradeListener, main.MainListener, statistics.StatisticsListener, profile.ProfileListener, reminder.ReminderListener, splash.SplashListener, retrospectivedetail.RetrospectiveDetailListener, quickstart.QuickStartListener, quickstart.QuickStartCallback, FocusHelper, welcome.WelcomeListener, settings.SettingsListener, providers.ProvidedListener, injection.ComponentContextHolder, injector.ServiceInjector, OpenClickListener, app.splash.SplashComponent, app.core.OnboardingComponent, app.evrotix.ui.EvroTixComponent, app.exercise.listeners.ExerciseDetails3DComponent, app.exercise.listeners.ExerciseDetailsComponent, app.freestyle.ui.FreestyleWorkoutComponent, app.listeners.WorkoutAssistantComponent, app.retrospective.RetrospectiveComponent, retrospective.StatisticsRetrospectiveEntryPoint, app.subscription.SubscriptionComponent, dranenia.LandingPageComponent, app.evrotix.ui.CustomPlanInfoComponent, faq.FaqComponent, app.ui.actions.ChartMetric, app.ui.actions.ChartValueFormatter2, app.ui.actions.ChipSection, app.workout.assistant2.ScopeMarker, app.lifetime.BaseOfferFragment, app.ui.callbacks.WorkoutExerciseListComponent, defaultscreen.ComponentOwner {
    // Points back at this same instance; field initializers run before the constructor body, so it
    // is already set while the constructor runs.
    public final AppComponent self = this;
    // Same object as singletonComponent and appComponent; buildMap reads the root through this
    // field.
    public final AppComponent2 appModule;
    // Passed unchanged to the inner WrapperHandler that buildMap creates.
    public final ScopedComponent parentComponent;

    // The root component under the other names the injectors read it by.
    public final AppComponent2 singletonComponent, appComponent;

    // Stores both references as given, with no null checks, so a null argument only surfaces where
    // a field is later used.
    public AppComponent(AppComponent2 rootComponent, ScopedComponent scopedComponent) {
        this.appModule = rootComponent;
        // The chained assignment gives both names the very same reference.
        this.singletonComponent = this.appComponent = rootComponent;
        this.parentComponent = scopedComponent;
    }

    // Builds a new map and new handlers on each call; nothing is cached between calls.
    public final WrapperHandler buildMap() {
        // The 42 here matches the size hint on the next line and the 42 put calls below; keep all
        // three in step when keys are added or removed.
        ArgumentChecks.checkCount(42, "expectedSize");
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(42);
        // One shared Boolean.TRUE is the value for every entry, so the map only records which keys
        // are present.
        Boolean bool = Boolean.TRUE;
        // Keys must stay distinct, because ImmutableMap.Builder.build throws
        // IllegalArgumentException on a duplicate key; the keys are case-sensitive, so la.g and
        // la.G count as two.
        builder.put("zc.a", bool);
        builder.put("zc.b", bool);
        builder.put("ua.a", bool);
        builder.put("za.a", bool);
        builder.put("pb.d", bool);
        builder.put("la.g", bool);
        builder.put("R9.e", bool);
        builder.put("Ib.b", bool);
        builder.put("Z9.a", bool);
        builder.put("Ac.b", bool);
        builder.put("la.z", bool);
        builder.put("la.G", bool);
        builder.put("zc.k", bool);
        builder.put("ua.h", bool);
        builder.put("ua.j", bool);
        builder.put("Sb.d", bool);
        builder.put("za.s", bool);
        builder.put("za.t", bool);
        builder.put("zc.l", bool);
        builder.put("zc.m", bool);
        builder.put("zc.n", bool);
        builder.put("ua.k", bool);
        builder.put("Ja.e", bool);
        builder.put("Cc.e", bool);
        builder.put("Xa.d", bool);
        builder.put("pb.j", bool);
        builder.put("vc.a", bool);
        builder.put("za.v", bool);
        builder.put("bb.e", bool);
        builder.put("la.L", bool);
        builder.put("jh.n", bool);
        builder.put("zc.r", bool);
        builder.put("pb.k", bool);
        builder.put("jc.c", bool);
        builder.put("Fb.y", bool);
        builder.put("Z9.b", bool);
        builder.put("Na.a", bool);
        builder.put("zc.s", bool);
        builder.put("zc.t", bool);
        builder.put("Xa.f", bool);
        builder.put("Xa.g", bool);
        builder.put("pb.l", bool);
        // The built map cannot be changed and keeps the insertion order of the puts above.
        ImmutableMap<String, Boolean> build = builder.build();
        // LazyClassKeyMap serves this string-keyed table as a map keyed by Class, looking a class
        // up by its name instead of loading every listed class up front.
        java.util.Map<Class<?>, Boolean> mapProvider = LazyClassKeyMap.of(build);
        ScopedComponent scopedComponent = this.parentComponent;
        AppComponent2 rootComponent = this.appModule;
        // The inner handler pairs the root and scoped components; the outer one wraps the class
        // map together with that inner handler.
        return new WrapperHandler(27, mapProvider, new WrapperHandler(24, rootComponent, scopedComponent));
    }
}
