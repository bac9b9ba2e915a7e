/*
 * Links an object to the components it was made from. It keeps the root AppComponent2 and the
 * AppComponent passed in as scoped, and publishes the root under four more field names. All fields
 * are final and set once in the constructor, so these links cannot change later. The many
 * implemented listener, callback and injector interfaces get no method bodies here, so one
 * instance can be handed out under any of those types while callers reach both components through
 * the public fields.
 */
package app.di;

import actions.ActionHandler;

import lanvonia.ComponentHolder;
import app.lanvonia.InjectableHost;

import editor.DeleteSeriesTutorialEvent;
import editor.EditorCallback;
import editor.EditorListener;

import permission.DialogCallback;
import permission.DialogListener;
import app.ui.dialogs.DialogMarker;
import permission.ConfirmMarker;
import permission.NoticeMarker;
import permission.RationaleMarker;
import permission.SettingsPromptMarker;
import permission.ExpandToggleClickListener;
import app.ui.dialogs.NotificationPermissionEntryPoint;

import teldavex.TeldaVexMarker;

import suggestions.ApplySuggestionCoroutine;

import editexercise.EditExerciseCallback;

import exerciseui.ExerciseUiMarker;
import exerciseui.ExerciseUiCallback;
import exerciseui.ExerciseUiHandler;
import exerciseui.ExerciseUiItem;

import workoutui.WorkoutUiMarker;
import workoutui.WorkoutUiCallback;
import workoutui.WorkoutUiItem;

import onboarding.CreateNoteCallback;
import onboarding.ShowTooltipCoroutine;
import onboarding.OnboardingMarker;

import freestyle.FreestyleCallback;

import assistant.AssistantHandler;
import app.workout.assistant2.ConfigMarker;
import app.workout.assistant2.StateMarker;
import assistant.TemplateFactory;

import equipment.EquipmentCallback;

/**
 * Not final, unlike AppHolder and ScopedComponent, so it can be subclassed.
 */
public class SubComponent implements DialogListener, DialogCallback, ExpandToggleClickListener, DialogMarker, permission.PromptMarker, NoticeMarker, NotificationPermissionEntryPoint, RationaleMarker, SettingsPromptMarker, permission.InfoMarker, ConfirmMarker, EditorListener, EditorCallback, DeleteSeriesTutorialEvent, customfragment.CustomFragmentListener, exercisedetail.ExerciseDetailListener, exercisedetail.ExerciseDetailItem, discovery.DiscoveryListener, muscles.MuscleMarker, workout.WorkoutListener, editexercise.EditExerciseListener, editexercise.EditExerciseHandler, editexercise.EditExerciseMarker, EditExerciseCallback, exerciseui.ExerciseUiListener, ExerciseUiCallback, ExerciseUiHandler, ExerciseUiItem, ExerciseUiMarker, workoutui.WorkoutUiListener, WorkoutUiCallback, WorkoutUiItem, WorkoutUiMarker, workoutui.WorkoutUiHandler, FreestyleCallback, equipment.EquipmentListener, EquipmentCallback, bmi.BmiListener, bmi.BmiMarker, bmi.BmiCallback, tabs.TabsListener, lanvonia.LanvoNiaListener, lanvonia.LanvoNiaCallback, InjectableHost, ComponentHolder, teldavex.TeldaVexListener, teldavex.TeldaVexCallback, teldavex.TeldaVexItem, TeldaVexMarker, teldavex.TeldaVexHandler, screens.ScreenListener, screens.ScreenCallback, fragments.FragmentListener, fragments.FragmentCallback, fragments.FragmentItem, fragments.FragmentMarker, fragments.FragmentHandler, fragments.FragmentAction, fragments.FragmentTag, dialog.DialogHandler, onboarding.OnboardingCallback, onboarding.OnboardingEntry, OnboardingMarker, CreateNoteCallback, ShowTooltipCoroutine, ActionHandler, Fb.LifetimeMarker, dialogs.DialogsListener, dialogs.DialogsCallback, dialogs.DialogsItem, app.dialogs.DialogEntryPoint, app.dialogs.FragmentEntryPoint, app.dialogs.MarkerInterface, braravik.BraraVikHandler, statistics.StatisticsItem, statistics.StatisticsCallback, historic.HistoricListener, statistics.StatisticsMarker, suggestions.StatisticsHandler, ApplySuggestionCoroutine, ui.UiListener, ui.UiCallback, reminder.ReminderHandler, chronometer.ChronometerListener, app.chronometer.ui.Marker, chronometer.ChronometerItem, chronometer.ChronometerCallback, popup.PopupHandler, TemplateFactory, AssistantHandler, ConfigMarker, StateMarker, settings.SettingsCallback, providers.ProvidedHandler, injector.ServiceInjector, editing.EditingListener, share.ShareHandler, share.ShareCallback, imageeditor.ImageEditorListener, imageeditor.ImageEditorCallback, app.settings.ui.LoadingDialogFragmentInjector, app.dialogs.ToolbarDialogInjector, app.workout.assistant2.WorkoutExercisesSheetInjector, app.workout.ui2.FragmentInjector, app.onboarding.MuscleSelectionFragmentInjector, app.exercise.tabs.MyBodyFragmentInjector, app.exercise.ui.StatisticsFragmentInjector, app.ui.dialogs.RemoveExerciseEntryPoint, ui.statistics.StatisticsDetailsInjector, app.editexercise.GoogleFitLogHolder, app.ui.dialogs.ReminderFragmentEntryPoint, app.teldavex.EditWorkoutExerciseFragmentInjector, app.equipment.PurchaseDialogFragmentInjector, app.ui.dialogs.EditMuscleFatigueFragmentInjector, app.editexercise.EditExerciseHistoricDialogInjector, app.ui.dialogs.TranslateHelpDialogInjector, app.exercise.ui.Params, app.exercise.detail.PremiumClickListener, app.lanvonia.ComponentHolder {
    // Same reference as the four alias fields below, so all five names always agree.
    public final AppComponent2 appModule;
    // The AppComponent passed in as scoped; it holds its own root and ScopedComponent, so the
    // chain from here to AppComponent to ScopedComponent can be walked through public fields.
    public final AppComponent component;
    // The root component under the other names the fragment injectors read it by.
    public final AppComponent2 singletonComponent, appComponent, applicationComponent, constraintViewM;

    // Nothing checks that rootComponent is the same object as scoped.appModule; if they differ,
    // the root read through this object and the root read through component.appModule are
    // different objects.
    public SubComponent(AppComponent2 rootComponent, AppComponent scoped) {
        this.appModule = rootComponent;
        this.component = scoped;
        // One chained assignment, evaluated right to left from rootComponent, gives all four names
        // the same reference.
        this.singletonComponent = this.appComponent = this.applicationComponent = this.constraintViewM = rootComponent;
    }
}
