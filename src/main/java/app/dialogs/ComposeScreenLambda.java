/*
 * Draws the Compose content of one of four screens, and mode picks which: 0 a
 * DownloadSheetFragment sheet, 1 a StatisticsFragment week selector, 2 a HistoricFragment calendar
 * card, and any other value a StatisticsRetrospectiveActivity workout calendar. Each render method
 * first checks the changed flags and may call composer.L() instead of drawing. Paths 1, 2 and the
 * default read a view-model holder through d_2.t and draw from its current value. Paths 0 to 2
 * keep a callback in the composer and rebuild it only when the owner changes.
 */
package app.dialogs;

import androidx.compose.runtime.T_2;
import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;

import app.activity.ActivityFragmentViewState;
import app.ui.actions.DeferredAction;
import app.ui.actions.ScreenEventHandler;
import app.historic.ui.BodyCalendarCallback;
import app.historic.ui.HistoricFragment;
import app.history.calendar.HistoricCalendarState;
import app.statistics2.MonthlyStatistics;
import app.statistics2.StatisticsState;
import app.ui.calendarcard.CalendarCardKt;
import app.ui.weekselector.WeekSelectorBarKt;
import app.ui.workoutcalendar.WorkoutCalendarCardKt;
import ui.statistics.StatisticsFragment;

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.StatisticsRetrospective.StatisticsRetrospectiveActivity;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2 {
   public final int mode;
   /**
    * The fragment or activity that the selected path casts and draws; an owner whose type does not
    * match mode fails with ClassCastException when invoke runs.
    */
   public final Object owner;

   public ComposeScreenLambda(Object owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      p_2 composer = (p_2) composerArg;
      int changed = ((Number) changedArg).intValue();
      switch (this.mode) {
         case 0:
            return this.renderDownloadSheet(composer, changed);
         case 1:
            return this.renderWeekSelector(composer, changed);
         case 2:
            return this.renderHistoricCalendar(composer, changed);
         default:
            return this.renderRetrospectiveCalendar(composer, changed);
      }
   }

   public Unit renderDownloadSheet(p_2 composer, int changed) {
      T_2 empty = k_2.a;
      // Skip when nothing changed and the composer allows skipping
      if ((changed & 3) == 2 && composer.x()) {
         composer.L();
      } else {
         // The value from composer.G() is reused unless composer.h(fragment) reports a different
         // fragment or the slot still holds the k_2.a marker; in that case a new
         // ScreenEventHandler is built and stored with composer.Z. The Q call and the p(false)
         // call bracket this lookup.
         composer.Q(5004770);
         final DownloadSheetFragment fragment = (DownloadSheetFragment) this.owner;
         boolean ownerChanged = composer.h(fragment);
         Object remembered = composer.G();
         if (ownerChanged || remembered == empty) {
            remembered = new ScreenEventHandler(fragment, 9);
            composer.Z(remembered);
         }

         Function1 callback = (Function1) remembered;
         composer.p(false);
         fragment.Content(callback, composer, 0);
      }

      return Unit.INSTANCE;
   }

   public Unit renderWeekSelector(p_2 composer, int changed) {
      T_2 empty = k_2.a;
      // Example: changed 6 gives 6 & 3 = 2, so nothing is drawn when composer.x() is true; changed
      // 3 gives 3, which always draws.
      if ((changed & 3) == 2 && composer.x()) {
         composer.L();
      } else {
         final StatisticsFragment fragment = (StatisticsFragment) this.owner;
         // The historicDays passed below come from the current value of this holder, read on each
         // draw.
         W0_2 state = d_2.t(fragment.getStatisticsViewModel().viewState, composer);
         composer.Q(5004770);
         boolean ownerChanged = composer.h(fragment);
         Object remembered = composer.G();
         if (ownerChanged || remembered == empty) {
            remembered = new DeferredAction(fragment, 23);
            composer.Z(remembered);
         }

         Function0 onClick = (Function0) remembered;
         composer.p(false);
         WeekSelectorBarKt.WeekSelectorBar(onClick, ((ActivityFragmentViewState) state.getValue()).historicDays, composer, 0);
      }

      return Unit.INSTANCE;
   }

   public Unit renderHistoricCalendar(p_2 composer, int changed) {
      T_2 empty = k_2.a;
      if ((changed & 3) == 2 && composer.x()) {
         composer.L();
      } else {
         final HistoricFragment fragment = (HistoricFragment) this.owner;
         W0_2 state = d_2.t(fragment.getHistoricViewModel().calendarState, composer);
         composer.Q(5004770);
         boolean ownerChanged = composer.h(fragment);
         Object remembered = composer.G();
         if (ownerChanged || remembered == empty) {
            remembered = new BodyCalendarCallback(fragment, 5);
            composer.Z(remembered);
         }

         Function1 onDaySelected = (Function1) remembered;
         composer.p(false);
         // Today's day of month is computed on each draw from the device clock and the default
         // time zone, so it moves forward when the date changes and the card is drawn again.
         long now = System.currentTimeMillis();
         Calendar today = Calendar.getInstance();
         today.setTimeInMillis(now);
         // Field 5 is Calendar.DAY_OF_MONTH, giving 1 to 31.
         int dayOfMonth = today.get(5);
         CalendarCardKt.CalendarCard(null, onDaySelected, dayOfMonth, ((HistoricCalendarState) state.getValue()).historicDays, composer, 0);
      }

      return Unit.INSTANCE;
   }

   public Unit renderRetrospectiveCalendar(p_2 composer, int changed) {
      if ((changed & 3) == 2 && composer.x()) {
         composer.L();
      } else {
         W0_2 state = d_2.t(((StatisticsRetrospectiveActivity) this.owner).getViewModel().statisticsState, composer);
         MonthlyStatistics statistics = ((StatisticsState) state.getValue()).monthlyStatistics;
         ArrayList calendarData;
         // Without monthly statistics the card still draws, with an empty list and a total of 0;
         // month and year come straight from the state.
         if (statistics != null) {
            calendarData = statistics.calendarData;
         } else {
            calendarData = new ArrayList();
         }

         MonthlyStatistics currentStatistics = ((StatisticsState) state.getValue()).monthlyStatistics;
         int totalWorkouts;
         if (currentStatistics != null) {
            totalWorkouts = currentStatistics.totalWorkouts;
         } else {
            totalWorkouts = 0;
         }

         WorkoutCalendarCardKt.WorkoutCalendarCard(null, calendarData, totalWorkouts,
                 ((StatisticsState) state.getValue()).month, ((StatisticsState) state.getValue()).year, composer, 0);
      }

      return Unit.INSTANCE;
   }

}
