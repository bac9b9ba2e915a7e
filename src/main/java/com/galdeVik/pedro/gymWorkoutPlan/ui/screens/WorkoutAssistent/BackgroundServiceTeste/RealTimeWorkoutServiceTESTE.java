/*
 * Runs a workout session as a foreground service: it loads a workout's exercises and moves through
 * each series in phases of preparation, execution and rest, counting timers down on ticks from the
 * shared Ticker. Navigation comes from a bound activity or from notification actions in
 * onStartCommand, through goToNext and goToPrevious. Both call setExerciseAndSerie, which rebuilds
 * the current super set group and calls setSerie, which in turn calls advanceState to enter the
 * first phase. Each tick calls updateNotification, which saves a snapshot to WorkoutStateStore,
 * broadcasts the status on "SERVICE_RESULT" and redraws the notification. A pending workout is
 * restored from that snapshot. onCreate must run first, since it creates the notification,
 * broadcaster, database and sounds that every other method uses.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundServiceTeste;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import androidx.collection.ArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.data.local.database.ReminderStore;
import com.galdeVik.pedro.gymWorkoutPlan.data.local.database.model.ExerciseTiming;
import com.galdeVik.pedro.gymWorkoutPlan.data.local.database.model.UserExercise;
import com.galdeVik.pedro.gymWorkoutPlan.data.local.database.model.Workout;
import com.galdeVik.pedro.gymWorkoutPlan.data.local.database.model.WorkoutExercise;
import com.galdeVik.pedro.gymWorkoutPlan.data.catalog.exercise.AppExerciseLoader;
import com.galdeVik.pedro.gymWorkoutPlan.util.ExerciseImages;
import com.galdeVik.pedro.gymWorkoutPlan.util.TimeFormatter;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.ModoTreinoTESTEActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.ModoTreinoTESTEActivityBase;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.state.WorkoutStateStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements Ticker.TickListener, but ticks reach tick() through the separate listener registered
 * in subscribeToTicks.
 */
public class RealTimeWorkoutServiceTESTE extends Service implements Ticker.TickListener {
    /**
     * Means the current series has not entered any phase yet. advanceState starts a series from
     * this value and sets it again when the series cycle ends.
     */
    private final static int STATUS_NOT_CUSTOMIZED = -1;
    public static int defaultAnimation = 1;
    /**
     * Initial previousStatus. It differs from every real status, so the first tick always counts
     * as a status change.
     */
    private final static int STATUS_UNDEFINED = -10;
    private final static int STATUS_INICIANDO_TREINO = 9;

    /**
     * Each phase has three statuses: WITH_TIMER counts down, NO_TIMER keeps timer at -1 and waits
     * for the user, and END is entered only when a countdown expires while autoAdvance is off.
     */
    private static final int STATUS_ON_EXECUTION_WITH_TIMER = 0;
    private static final int STATUS_ON_EXECUTION_NO_TIMER = 1;
    private static final int STATUS_EXECUTION_END = 2;

    private static final int STATUS_ON_REST_WITH_TIMER = 3;
    private static final int STATUS_ON_REST_NO_TIMER = 4;
    private static final int STATUS_REST_END = 5;

    private static final int STATUS_ON_PREPARATION_WITH_TIMER = 6;
    private static final int STATUS_ON_PREPARATION_NO_TIMER = 7;
    private static final int STATUS_PREPARATION_END = 8;

    /**
     * timer is only ever stepped by this amount, so the exact comparisons in tick() need timer
     * values that are multiples of it. For example, 15000 reaches 0 after 15 decrements and -1000
     * on the 16th.
     */
    private static int tickIntervalMs = 1000; //Intervalo entre os ticks em milisegundos

    private Workout workout;
    /**
     * Filled in workout order by loadExercises; exerciseIndex indexes this list, and snapshot
     * finished flags follow the same order.
     */
    private ArrayList<ModoTreinoTESTEActivity.ExerciseEntry> exercises = new ArrayList<>();
    /**
     * Holds the contiguous linked run built by buildSuperSerie. It is empty when the current
     * exercise is not part of a group, and navigation code branches on that.
     */
    private ArrayList<ModoTreinoTESTEActivity.ExerciseEntry> superSerie = new ArrayList<>(); //Exercícios da super série atual
    private WorkoutNotification notification;
    private WorkoutSounds sounds;
    private LocalBroadcastManager broadcastManager;
    private ReminderStore database;
    /**
     * Values set by navigation: 1 simulated next, 2 real next, 3 back or simulated back, 4 real
     * back. They are sent with sendExerciseUpdate.
     */
    private int animation; //Define a animação para mover a tela da main exercise

    /**
     * Milliseconds spent in each phase. They are added per tick in accumulateTime, persisted in
     * the snapshot and restored with it.
     */
    private long executionTime = 0;
    private long restTime = 0;
    private long preparationTime = 0;

    /**
     * When false, an expired countdown moves to the matching END status and waits for goToNext
     * instead of going straight to the next phase.
     */
    private boolean autoAdvance = true; //Define automaticamente a avançar para o próximo status sem parar esperando uma ação do usuário
    private boolean hasPreparation = true; //(Setting de configurações do app) Verifica se o usuário definiu um timer de preparação
    /**
     * loadSettings overwrites this with the configured seconds times 1000.
     */
    private long preparationDuration = 15000; //(Setting de configurações do app) Duração do timer de preparação em milisegundos

    /**
     * A value of -1 means no countdown; tick() only decrements while the timer is zero or more.
     */
    private long timer = 0; //Valor em milisegundos do timer de contagem
    private int exerciseIndex; //Index do exercício atual em relação a exercises
    /**
     * Inside a super set this is the round number shared by all group members, not a count private
     * to one exercise.
     */
    private int serieIndex; //Index da série atual em relação ao exerciseatual
    private int status; //Status atual do exercicio
    private int previousStatus = STATUS_UNDEFINED; //Armazena o status anterior para detectar mudança e apenas fazer RENDER quando necessário

    /**
     * Sent as showOnlyStatusTitle, so receivers can tell a bare phase change from a timer update.
     */
    private boolean statusTitleOnly = false; //Utilizado para atualizar a UI somente responsável pelo status (Evitar atualizações desnecessárias)
    private boolean paused = false; //Pausa o timer
    private final IBinder binder = new LocalBinder();
    /**
     * Set by stopService so onDestroy does not repeat the teardown.
     */
    private boolean stoppedByUser = false; //Determina se o serviço foi parado pelo usuário ou pelo próprio sistema

    /**
     * Lets an in-process client that binds to the service call its public methods directly.
     */
    public class LocalBinder extends Binder {
        public RealTimeWorkoutServiceTESTE getService() {
            return RealTimeWorkoutServiceTESTE.this;
        }
    }

    //=============================================================================================
    //========================================Tick=================================================
    //=============================================================================================
    private void subscribeToTicks(){
        // Each call registers another listener with the singleton Ticker. onStartCommand calls
        // this when a new workout starts and when a saved one is restored.
        Ticker.getInstance().subscribe(new Ticker.TickListener() {
            @Override
            public void onTick() {
                tick();
            }
        });
    }

    /**
     * When paused, it only refreshes the notification, which also saves and broadcasts, and no
     * time is counted. On the first tick after a status change it only broadcasts the title and
     * does not decrement. For example, a 3000 ms preparation runs: change tick, then 2000, 1000
     * and 0 with countdown beeps, then -1000 with the end sound and goToNext.
     */
    private void tick(){
        if(paused){
            this.updateNotification();
            return;
        }

        if(previousStatus != status){
            previousStatus = status;
            statusTitleOnly = true;
            this.updateNotification();
        }else {
            statusTitleOnly = false;
            this.updateNotification();

            accumulateTime();
            if(timer>=0){
                timer-=tickIntervalMs;
                // This exact value is hit once per countdown. If autoAdvance is off, the timer
                // stays at -1000 in the END status, so later ticks skip the decrement. NO_TIMER
                // phases keep -1 and never advance on their own.
                if(timer == -tickIntervalMs){ //O tempo acabou: avança para o próximo status
                    sounds.playStatusEnd(status);
                    goToNext();
                }else if(timer == 2000 || timer == 1000 || timer == 0){
                    sounds.playCountdown();
                }
            }
        }
    }

    /**
     * END statuses are counted too, so waiting after an expired countdown adds to that phase.
     * STATUS_NOT_CUSTOMIZED and any other value add nothing.
     */
    private void accumulateTime(){
        if(status == STATUS_ON_EXECUTION_WITH_TIMER ||
           status == STATUS_ON_EXECUTION_NO_TIMER ||
           status == STATUS_EXECUTION_END){
            executionTime += tickIntervalMs;
        }else if(status == STATUS_ON_REST_WITH_TIMER ||
                 status == STATUS_ON_REST_NO_TIMER ||
                 status == STATUS_REST_END){
            restTime += tickIntervalMs;
        }else if(status == STATUS_ON_PREPARATION_WITH_TIMER ||
                 status == STATUS_ON_PREPARATION_NO_TIMER ||
                 status == STATUS_PREPARATION_END){
            preparationTime += tickIntervalMs;
        }
    }

    //=============================================================================================
    //===================================Para o Assistente =======================================================
    //=============================================================================================

    private boolean advanceState(){
        // Stops any alarm still playing from the phase being left.
        sounds.stop();
        statusTitleOnly = true;
        ModoTreinoTESTEActivity.ExerciseEntry currentExercise = exercises.get(exerciseIndex);
        if(status == STATUS_NOT_CUSTOMIZED && hasPreparation && preparationDuration > 0) { //Inicia o timer de preparação antes do exercício
            status = STATUS_ON_PREPARATION_WITH_TIMER;
            timer = preparationDuration;
            this.updateNotification();
        }else if(status == STATUS_NOT_CUSTOMIZED && hasPreparation && preparationDuration <= 0){
            status = STATUS_ON_PREPARATION_NO_TIMER;
            timer = -1;
            this.updateNotification();
        }else if(!autoAdvance && status == STATUS_ON_PREPARATION_WITH_TIMER && (timer<0)) {
            status = STATUS_PREPARATION_END;
            this.updateNotification();
        }else if(status == STATUS_NOT_CUSTOMIZED || status == STATUS_ON_PREPARATION_NO_TIMER || status == STATUS_ON_PREPARATION_WITH_TIMER || status == STATUS_PREPARATION_END) {
            // Treats the series entry as ExerciseTiming and converts it to milliseconds with the
            // exercise's time unit. Zero or a negative result gives an untimed execution.
            long time = ((ExerciseTiming) currentExercise.getSeries().get(serieIndex)).getTimeMilli(currentExercise.getTimeUnit());
            if (time > 0) { //EXERCICIO COM TIMER
                status = STATUS_ON_EXECUTION_WITH_TIMER;
                timer = time;
            } else { //EXERCICIO SEM TIMER
                status = STATUS_ON_EXECUTION_NO_TIMER;
                timer = -1;
            }
            this.updateNotification();
        }else if(!autoAdvance && status == STATUS_ON_EXECUTION_WITH_TIMER && timer < 0) { //EXERCICIO CHEGOU AO FIM
            status = STATUS_EXECUTION_END;
            this.updateNotification();
        }else if(status == STATUS_ON_EXECUTION_WITH_TIMER || status == STATUS_ON_EXECUTION_NO_TIMER || status == STATUS_EXECUTION_END) { //INICIANDO DESCANSO
            if (currentExercise.getRestSeconds() > 0) { //DESCANSO COM TIMER
                status = STATUS_ON_REST_WITH_TIMER;
                // Converts seconds to milliseconds, for example 90 to 90000.
                timer = (long) currentExercise.getRestSeconds() * 1000; //Tempo de descanso em segundos
            } else { //DESCANSO SEM TIMER
                status = STATUS_ON_REST_NO_TIMER;
                timer = -1;
            }
            this.updateNotification();
        }else if(!autoAdvance && status == STATUS_ON_REST_WITH_TIMER && timer<0) {
            status = STATUS_REST_END;
            this.updateNotification();
        }else { //Fim do ciclo da série: reinicia o status
            status = STATUS_NOT_CUSTOMIZED;
            return false;
        }
        return true;
    }

    //=============================================================================================
    //===================================Carregar Dados========================================
    //=============================================================================================
    private void loadExercises(Workout workout){
        List<WorkoutExercise> listExercises = database.getWorkoutExercises(workout.getId());
        this.exercises.clear();
        for (WorkoutExercise exercise : listExercises){
            Object exerciseMeta = null;
            if(!exercise.getId_user_exercise().equals("")){
                exerciseMeta = database.getUserExercise(exercise.getId_user_exercise());
            }else if(exercise.getTag_app_exercise() >= 0){
                exerciseMeta = AppExerciseLoader.getByTag(getApplicationContext(), exercise.getTag_app_exercise());
            }

            if(exerciseMeta != null) {
                ModoTreinoTESTEActivity.ExerciseEntry newExercise = new ModoTreinoTESTEActivity.ExerciseEntry(false, exercise, exerciseMeta);
                this.exercises.add(newExercise);
            }
        }
    }

    //=============================================================================================
    //===================================Broadcasts=================================
    //=============================================================================================
    private void sendStartBroadcast(){
        // All broadcasts share the "SERVICE_RESULT" action, and receivers tell them apart by which
        // extra is present.
        Intent intent = new Intent("SERVICE_RESULT");
        intent.putExtra("inicioDoTreino", true);
        broadcastManager.sendBroadcast(intent);
    }

    private void sendFinishBroadcast(){
        Intent intent = new Intent("SERVICE_RESULT");
        intent.putExtra("finalizarTreino", true);
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * Maps a group position to its index in exercises by matching id; the first match wins.
     * Returns -1 when no id matches.
     */
    private int findExerciseIndex(int superSeriePosition){
        for(int i = 0; i < exercises.size(); i++){
            if(superSerie.get(superSeriePosition).getId().equals(exercises.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Steps backward in the group's round-robin order. It looks at earlier members in the same
     * round that have that series; if none, it takes the last member that has the previous round.
     * Example: A(3 series), B(2 series), current A round 2: no earlier member, so round 1, scanned
     * from the end, gives B round 1.
     */
    private Map<String, Integer> findPreviousPosition(){
        Map<String, Integer> returnMap = new ArrayMap<>();
        int exercisePosition = -1;
        int seriePosition = serieIndex;
        // Becomes -2 when the current exercise is not in the group, so the loop is skipped.
        int superSeriePosition = getSuperSeriePosition() - 1;
        while(superSeriePosition >= 0){ //Passando pelos exercises anteriores da super série
            if(seriePosition < superSerie.get(superSeriePosition).getSeries().size()){ //Verifica se a série atual passa em algum dos exercícios da super série
                exercisePosition = superSeriePosition; //Caso sim, atualiza o index do exercicio que será apresentado
                break;
            }
            superSeriePosition--;
        }
        if(exercisePosition == -1) { //Retrocede para a série anterior
            seriePosition--;
            if (seriePosition >= 0) {
                for(int i = superSerie.size()-1; i >= 0; i--){
                    if(seriePosition < superSerie.get(i).getSeries().size()){
                        exercisePosition = i;
                        break;
                    }
                }
            }
        }

        //Retornando dados
        int backExercisePosition = 0;
        int backSeriePosition = 0;
        if(exercisePosition != -1) {
            backExercisePosition = findExerciseIndex(exercisePosition);
            backSeriePosition = seriePosition;
            animation = 4; //Volta real
        }else{
            // Points at the exercise just before the group. This is -1 when the group starts the
            // workout; setExerciseAndSerie rejects it, which sends goToPrevious to the start
            // screen.
            backExercisePosition = findExerciseIndex(0) - 1; //Volta simulada
            backSeriePosition = -1;
            animation = 3; //Volta simulada
        }

        returnMap.put("backExercisePosition", backExercisePosition);
        returnMap.put("backSeriePosition", backSeriePosition);
        return returnMap;
    }

    /**
     * Preview of the next exercise for the UI. With a group, it asks findNextPosition with rising
     * series positions until the result is a different exercise. Example: A(3), B(1), current A
     * round 1 gives A at round 2, so it tries again and then gets the exercise after the group.
     * Returns null past the end.
     */
    private ModoTreinoTESTEActivity.ExerciseEntry findNextExercise(){
        int x = 0;
        if(superSerie.size() == 0){
            x = exerciseIndex + 1;
        }else{
            int nextExercisePosition = -1;
            int nextSeriePosition = serieIndex;
            do{
                Map<String, Integer> mapNextPosition = findNextPosition(nextSeriePosition);
                nextExercisePosition = mapNextPosition.get("nextExercisePosition");
                nextSeriePosition++;
            }while(nextExercisePosition == exerciseIndex); //Repete enquanto a próxima posição for o exercício atual

            x = nextExercisePosition;
        }
        if(x < exercises.size()) {
            return exercises.get(x);
        }else{
            return null;
        }
    }

    /**
     * Mirror of findPreviousPosition. It looks at later members in the same round, then at the
     * first member that has the next round, and otherwise at the index after the group with series
     * 0. Example: A(3), B(2): A round 1 gives B round 1; B round 1 gives A round 2; A round 2
     * gives the exercise after the group.
     */
    private Map<String, Integer> findNextPosition(int nextSeriePosition){
        Map<String, Integer> returnMap = new ArrayMap<>();
        int nextExercisePosition = -1;
        int seriePosition = nextSeriePosition;
        int superSeriePosition = getSuperSeriePosition() + 1;
        while(superSeriePosition < superSerie.size()){ //Passando pelos próximos exercises da super série
            if(seriePosition < superSerie.get(superSeriePosition).getSeries().size()){ //Verifica se a série atual passa em algum dos exercícios da super série
                nextExercisePosition = superSeriePosition; //Caso sim, atualiza o index do exercicio que será apresentado
                break;
            }
            superSeriePosition++;
        }
        if(nextExercisePosition == -1) { //Prosseguiu para a próxima série
            seriePosition++;
            //Verificando os exercícios para classificar posição
            for (int i = 0; i < superSerie.size(); i++) {
                if (seriePosition < superSerie.get(i).getSeries().size()) {
                    nextExercisePosition = i;
                    break;
                }
            }
        }

        if(nextExercisePosition != -1) {
            nextExercisePosition = findExerciseIndex(nextExercisePosition);
            // Returns the round that was found, not the position passed in.
            nextSeriePosition = seriePosition; //Armazena qual série deve ser refrerente a exerciseIndex
            animation = 2; //Próximo real
        }else{
            // This can equal exercises.size() when the group ends the workout; goToNext treats the
            // failed move as the end of the workout.
            nextExercisePosition = findExerciseIndex(superSerie.size() - 1) + 1; //Fim da super série
            nextSeriePosition = 0; //Armazena qual série deve ser refrerente a exerciseIndex
            animation = 1; //Próximo simulado
        }

        returnMap.put("nextExercisePosition", nextExercisePosition);
        returnMap.put("nextSeriePosition", nextSeriePosition);
        return returnMap;
    }

    public int getExerciseIndex(){
        return exerciseIndex;
    }

    public int getSerieIndex(){
        return serieIndex;
    }

    /**
     * A link value of 1 joins an exercise to the one after it. The group is the whole linked run
     * plus the first unlinked exercise that closes it. Example with links [0,1,1,0,0]: position 2
     * or 3 gives [1,2,3], and position 4 gives an empty group. A run that reaches the end gets no
     * closing exercise.
     */
    private void buildSuperSerie(int exercisePosition){
        superSerie.clear();
        if(exercises.get(exercisePosition).getSuperSetLink() == 1 ||
                (exercisePosition > 0 && exercises.get(exercisePosition-1).getSuperSetLink() == 1)){
            while(exercisePosition > 0 && exercises.get(exercisePosition-1).getSuperSetLink() == 1){
                exercisePosition--;
            }
            while(exercisePosition < exercises.size() && exercises.get(exercisePosition).getSuperSetLink() == 1){
                superSerie.add(exercises.get(exercisePosition));
                exercisePosition++;
            }

            if(exercisePosition < exercises.size() ){
                superSerie.add(exercises.get(exercisePosition)); //Add o exercício principal
            }
        }
    }

    //=============================================================================================
    //===================================Broadcasts / Database / Background Sounds=================================
    //=============================================================================================
    private void saveSnapshot(){
        // Runs on every updateNotification, so on every tick. Finished flags are stored in list
        // order and are matched by position when restored.
        ArrayList<Boolean> historic = new ArrayList<>();
        for(ModoTreinoTESTEActivity.ExerciseEntry exercise : exercises){
            historic.add(exercise.isFinished());
        }

        //Atualiza todas as informações do dispositivo local atual
        WorkoutStateStore.save(getApplicationContext(), new WorkoutStateStore.WorkoutStateSnapshot(
                                                    workout,
                                                    status,
                                                    timer,
                                                    serieIndex,
                                                    exerciseIndex,
                                                    historic,
                                                    executionTime,
                                                    restTime,
                                                    preparationTime));
    }

    /**
     * No broadcast is sent; the next tick notices the change through previousStatus.
     */
    public void setStatus(int status){
        this.status = status;
    }

    /**
     * The notification is refreshed before the flag is assigned, so the new pause state shows on
     * the next tick, which still refreshes while paused.
     */
    public void setPaused(boolean paused){
        sounds.stop(); //Para os sons de alarme
        updateNotification(); //Atualiza a notificação
        this.paused = paused;
    }

    /**
     * Calls stop on the singleton Ticker and removes the workout notification.
     */
    public void cancelTimer(){
        Ticker.getInstance().stop(); //Para o timer de execução
        notification.cancel(); //Remove a notificação
    }

    /**
     * Sets the flag before tearing down, so onDestroy skips doing it a second time.
     */
    public void stopService() {
        stoppedByUser = true;
        stopForeground(true);
        cancelTimer();
    }

    /**
     * Uses the public static defaultAnimation, which starts at 1.
     */
    public void refreshAnimation(){
        animation = defaultAnimation;
        sendExerciseUpdate();
    }

    public void sendStatusBroadcast(){
        Intent intent = new Intent("SERVICE_RESULT");
        intent.putExtra("currentStatus", status);
        intent.putExtra("currentStatusTimer", timer);
        intent.putExtra("showOnlyStatusTitle", statusTitleOnly);
        intent.putExtra("isPause", paused);
        broadcastManager.sendBroadcast(intent);
    }

    public void sendSerieBroadcast(){
        Intent intent = new Intent("SERVICE_RESULT");
        intent.putExtra("currentSeriePosition", serieIndex);
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * Returns early when there are no exercises, which also skips the snapshot and the status
     * broadcast. User exercises get an image URI looked up by name, and app exercises get a
     * resource id; the other value stays -1 or null. Timed statuses show the formatted remaining
     * timer plus a label, while untimed and END statuses show only the label.
     * STATUS_NOT_CUSTOMIZED leaves the second line empty.
     */
    public void updateNotification(){
        if(exercises.size() == 0){ //Não há exercicios pra mostrar na notificação
            return;
        }

        saveSnapshot();
        sendStatusBroadcast();
        String exerciseName = "";
        int exerciseId = -1;
        Uri uri = null;
        String exerciseSecondMainInfo = "";

        if(exercises.get(exerciseIndex).getExercise() instanceof UserExercise){
            exerciseName = ((UserExercise)exercises.get(exerciseIndex).getExercise()).getName();
            uri = ExerciseImages.getImageUri(getApplicationContext(), ((UserExercise)exercises.get(exerciseIndex).getExercise()).getName());
        }else if(exercises.get(exerciseIndex).getExercise() instanceof com.galdeVik.pedro.gymWorkoutPlan.data.catalog.exercise.AppExercise){
            exerciseName = ((com.galdeVik.pedro.gymWorkoutPlan.data.catalog.exercise.AppExercise)exercises.get(exerciseIndex).getExercise()).getName();
            exerciseId = ((com.galdeVik.pedro.gymWorkoutPlan.data.catalog.exercise.AppExercise)exercises.get(exerciseIndex).getExercise()).getImageResId();
        }

        if(status == STATUS_INICIANDO_TREINO){
            exerciseSecondMainInfo += getResources().getString(R.string.iniciando_treino);
        }else if(status == STATUS_ON_EXECUTION_WITH_TIMER){
            exerciseSecondMainInfo += TimeFormatter.format(timer) + "" +
                                      getResources().getString(R.string.em_execucao);
        }else if(status == STATUS_ON_EXECUTION_NO_TIMER){
            exerciseSecondMainInfo += exerciseSecondMainInfo += ""+
                                      getResources().getString(R.string.em_execucao);
        }else if(status == STATUS_EXECUTION_END){
            exerciseSecondMainInfo += exerciseSecondMainInfo += ""+
                                      getResources().getString(R.string.fim_execucao);
        }else if(status == STATUS_ON_REST_WITH_TIMER){
            exerciseSecondMainInfo += TimeFormatter.format(timer) + "" +
                    getResources().getString(R.string.em_descanso);
        }else if(status == STATUS_ON_REST_NO_TIMER){
            exerciseSecondMainInfo += exerciseSecondMainInfo += ""+
                                      getResources().getString(R.string.em_descanso);
        }else if(status == STATUS_REST_END){
            exerciseSecondMainInfo += exerciseSecondMainInfo += ""+
                                      getResources().getString(R.string.fim_do_descanso);
        }else if(status == STATUS_ON_PREPARATION_WITH_TIMER){
            exerciseSecondMainInfo += TimeFormatter.format(timer) + "" +
                                      getResources().getString(R.string.em_preparacao);
        }else if(status == STATUS_ON_PREPARATION_NO_TIMER){
            exerciseSecondMainInfo += exerciseSecondMainInfo += ""+
                                      getResources().getString(R.string.em_preparacao);
        }else if(status == STATUS_PREPARATION_END){
            exerciseSecondMainInfo += exerciseSecondMainInfo += ""+
                                      getResources().getString(R.string.fim_preparacao);
        }

        if(paused){
            exerciseSecondMainInfo += " (PAUSE)" ;
        }

        notification.update(exerciseName, exerciseSecondMainInfo, exerciseId, uri, WorkoutNotification.DEFAULT_STYLE);
    }

    /**
     * Full UI refresh payload. ExerciseEntry and the list go through putExtra, so their elements
     * must be Serializable or Parcelable.
     */
    public void sendExerciseUpdate() {
        if(exercises.size() == 0){
            return;
        }

        Intent intent = new Intent("SERVICE_RESULT");
        intent.putExtra("updateUIMainExercise", exercises.get(exerciseIndex));
        // Read before findNextExercise runs on the line below, which can change animation through
        // findNextPosition. The sent value is the one set by the last navigation.
        intent.putExtra("updateUIMainExerciseAnim", animation);
        intent.putExtra("updateUISuperSerie", superSerie);
        intent.putExtra("currentSuperSeriePosition", getSuperSeriePosition());
        intent.putExtra("currentSeriePosition", serieIndex);
        intent.putExtra("updateUIResumeNextExercise", findNextExercise());
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * Resets status first, so the target series restarts at its first phase when setSerie calls
     * advanceState. Without a group, it goes to the previous series, then to the last series of
     * the previous exercise, and otherwise back to the start screen at 0,0.
     */
    public void goToPrevious(){ //Retrocede para um exercício / série
        int previousExercisePosition;
        int previousSeriePosition;
        status = STATUS_NOT_CUSTOMIZED;
        if(superSerie.isEmpty()){
            animation = 3;
            if(!setSerie(serieIndex- 1)){ //Série anterior
                if(exerciseIndex != 0){//Passar para o exercicio anterior
                    int nextSeriePosition = exercises.get(exerciseIndex-1).getSeries().size()-1;
                    // If the previous exercise belongs to a group, setExerciseAndSerie builds that
                    // group here.
                    setExerciseAndSerie(exerciseIndex - 1, nextSeriePosition);
                }else{ //Já está no primeiro exercício: volta para a tela inicial
                    sounds.stop();
                    sendStartBroadcast();
                    setExerciseAndSerie(0, 0); //Ir para o início do treino
                }
            }
        }else{
            Map<String, Integer> newPosition = findPreviousPosition();
            previousExercisePosition = newPosition.get("backExercisePosition");
            previousSeriePosition = newPosition.get("backSeriePosition");
            // A simulated back: moving to the exercise before the group with series -1 changes
            // only the exercise and group, because setSerie(-1) fails.
            if(previousSeriePosition < 0){
                if(setExerciseAndSerie(previousExercisePosition, -1)){
                    if(superSerie.size()>0){
                        //Procurando exercício/série a serem exibidos
                        int superSeriePreviousPosition = -1;
                        int superSeriePraviousIndex = -1;
                        // Picks the member with the most series; ties keep the first one because
                        // the comparison is strict. Example: group A(3), B(2) lands on A series 2,
                        // the final round of that group.
                        for (int i = 0; i < superSerie.size(); i++){
                            if(superSeriePreviousPosition < superSerie.get(i).getSeries().size()){
                                superSeriePraviousIndex = i;
                                superSeriePreviousPosition = superSerie.get(i).getSeries().size();
                            }
                        }

                        int exercisePreviousIndex = findExerciseIndex(superSeriePraviousIndex);
                        setExerciseAndSerie(exercisePreviousIndex, exercises.get(exercisePreviousIndex).getSeries().size() - 1);
                    }else{
                        setSerie( exercises.get(exerciseIndex).getSeries().size() - 1);
                    }
                }else{
                    sounds.stop();
                    sendStartBroadcast();
                    setExerciseAndSerie(0, 0); //Ir para o início do treino
                }
            }else{
                setExerciseAndSerie(previousExercisePosition, previousSeriePosition);
            }
        }
    }

    //Define o exercício e a série atuais
    public boolean setExerciseAndSerie(int exercisePosition, int seriesTargetPosition) {
        if(exercisePosition >= exercises.size() || exercisePosition < 0){
            return false;
        }

        int previousExerciseIndex = exerciseIndex;
        exerciseIndex = exercisePosition;
        buildSuperSerie(exerciseIndex);

        setSerie(seriesTargetPosition);

        if(exercisePosition != previousExerciseIndex){ //Renderiza a tela novamente para criar as modificações no exercício principal, super série e resumo do próximo seção da super série
            sendExerciseUpdate();
        }

        return true;
    }

    /**
     * On success it broadcasts the series and enters its first phase through advanceState. Callers
     * need status at STATUS_NOT_CUSTOMIZED beforehand, as goToPrevious sets it and a false
     * advanceState leaves it; otherwise the current phase would just continue.
     */
    public boolean setSerie(int seriesTargetPosition) { //Ajusta o temporizador de acordo com o número selecionado
        if(seriesTargetPosition >= exercises.get(exerciseIndex).getSeries().size() || seriesTargetPosition < 0){
            return false;
        }

        serieIndex = seriesTargetPosition;
        sendSerieBroadcast();
        advanceState();
        return true;
    }

    public long getExecutionTime(){
        return executionTime;
    }

    public long getPreparationTime(){
        return preparationTime;
    }

    public long getRestTime(){
        return restTime;
    }

    /**
     * Finds the current exercise's position in the group by id. Returns -1 when the group is empty
     * or does not contain it.
     */
    public int getSuperSeriePosition(){
        int x = -1;
        while(x+1 < superSerie.size()){
            x++;
            if (superSerie.get(x).getId().equals(exercises.get(exerciseIndex).getId()))
            {
                return x;
            }
        }
        return -1;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate(){
        // Goes to the foreground right away with the freshly built notification. Settings are read
        // only here, so later changes need another loadSettings call.
        super.onCreate();
        //Cria a notificação
        notification = new WorkoutNotification(this);
        notification.create();
        startForeground(10143, notification.getBuilder().build());
        broadcastManager = LocalBroadcastManager.getInstance(this);
        database = new ReminderStore(getApplicationContext());
        loadSettings();
    }

    @Override
    public void onDestroy(){
        // Only tears down when stopService has not already done it.
        if(!stoppedByUser) {
            stopForeground(true);
            cancelTimer();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        if(intent.getSerializableExtra(ModoTreinoTESTEActivityBase.WORKOUT_DAY_EXTRA) != null && !intent.getBooleanExtra(ModoTreinoTESTEActivityBase.IS_PENDING_WORKOUT_EXTRA, false)) { //Passa um novo workout para o serviço executar
            Workout workout = (Workout) intent.getSerializableExtra(ModoTreinoTESTEActivityBase.WORKOUT_DAY_EXTRA);
            this.workout = workout;
            if(this.workout != null) { //Verifica se o treino foi passado com sucesso
                loadExercises(this.workout);
                exerciseIndex = 0; //Indica qual é o indice do exercício atual do treino
                serieIndex = 0; //Indica qual é o indice da série do exercício atual de forma relativa em realção a super série.
                // Starting at STATUS_NOT_CUSTOMIZED with timer -1 lets setSerie's advanceState
                // enter preparation or execution. With no exercises, setExerciseAndSerie(0, 0)
                // fails and nothing starts.
                status = STATUS_NOT_CUSTOMIZED;
                timer = -1;
                subscribeToTicks();
                setExerciseAndSerie(exerciseIndex, serieIndex);
            }
        }else if(intent.getBooleanExtra(ModoTreinoTESTEActivityBase.IS_PENDING_WORKOUT_EXTRA, false)) { //Ao conectar carregar do último status salvo
            WorkoutStateStore.WorkoutStateSnapshot snapshot = WorkoutStateStore.load(getApplicationContext());

            //Restaura o último estado salvo e o remove da memória
            if(snapshot != null){
                // Cleared right after loading; the next updateNotification saves a fresh snapshot.
                WorkoutStateStore.clear(getApplicationContext());
                this.workout = snapshot.getWorkout();
                this.exerciseIndex = snapshot.getExerciseIndex();
                this.serieIndex = snapshot.getSerieIndex();
                this.status = snapshot.getStatus();
                this.timer = snapshot.getTimer();
                executionTime = snapshot.getExecutionTime();
                preparationTime = snapshot.getPreparationTime();
                restTime = snapshot.getRestTime();
                loadExercises(this.workout);
                // Flags are applied only when the counts match, since loadExercises may now
                // resolve a different number of exercises.
                if(exercises.size() == snapshot.getFinishedFlags().size()) {
                    for (int i = 0; i < exercises.size(); i++) {
                        exercises.get(i).setFinished((Boolean) snapshot.getFinishedFlags().get(i));
                    }
                }
                if(!exercises.isEmpty()){
                    // Rebuilds the group without calling advanceState, so the restored status and
                    // timer continue. previousStatus is still undefined, so the first tick only
                    // broadcasts and does not decrement.
                    buildSuperSerie(exerciseIndex); //Reconstrói a super série do exercício restaurado
                }

                subscribeToTicks(); //Garante que o serviço vai rodar e enviar o temporizador por broadcast
                refreshAnimation();//Define o padrão de animação e a renderiza novamente
            }
        }else if(intent.getStringExtra("notificationAction") != null){
            String action = intent.getStringExtra("notificationAction");
            // Notification buttons run the same navigation as the bound UI. "FINALIZAR" does
            // nothing here.
            if(action.equals("AVANCAR")) {
                goToNext();
            }else if(action.equals("VOLTAR")) {
                goToPrevious();
            }else if(action.equals("FINALIZAR")) {
                //Nenhuma ação
            }
        }

        return Service.START_NOT_STICKY;
    }

    public ArrayList<ModoTreinoTESTEActivity.ExerciseEntry> getExercises(){
        return exercises;
    }

    public ArrayList<ModoTreinoTESTEActivity.ExerciseEntry> getSuperSerie(){
        return superSerie;
    }

    /**
     * Creates sounds from the same settings object; preparation seconds become milliseconds, for
     * example 10 becomes 10000.
     */
    public void loadSettings(){
       WorkoutSettings workoutSettings = new WorkoutSettings(getApplicationContext());
       sounds = new WorkoutSounds(getApplicationContext(), workoutSettings);
       hasPreparation = workoutSettings.isPreparationEnabled();
       preparationDuration = workoutSettings.getPreparationSeconds()*1000;
       autoAdvance = workoutSettings.isAutoAdvance();
    }

    public Workout getWorkout(){
        return workout;
    }

    /**
     * Every call first steps the phase. The position changes only when advanceState reports the
     * series cycle is over, for example after rest.
     */
    public void goToNext(){
        if(exercises.isEmpty()){ //Não há exercicios pra trabalhar no treino
            return;
        }

        Map<String, Integer> newPosition;
        int nextExercisePosition;
        int nextSeriePosition;

        ModoTreinoTESTEActivity.ExerciseEntry currentExercise = exercises.get(exerciseIndex);
        // Marks the exercise finished whenever its last series is current, in any phase, before
        // the phase step.
        if((currentExercise.getSeries().size()-1) == serieIndex){ //ENCERRA O EXERCÍCIO ATUAL
            exercises.get(exerciseIndex).setFinished(true);
        }

        if(!advanceState()){
            if(superSerie.isEmpty()){
                animation = 1;
                if(!setSerie( serieIndex + 1)){ //Exercício com série simples
                    // Failing to enter the next exercise means the last one is done, so the finish
                    // broadcast is sent.
                    if(!setExerciseAndSerie(exerciseIndex+1, 0)){ // YOU ARE DONE
                        sendFinishBroadcast();
                    }
                } //Move para a próxima série
            }else{
                newPosition = findNextPosition(serieIndex);
                nextExercisePosition = newPosition.get("nextExercisePosition");
                nextSeriePosition = newPosition.get("nextSeriePosition");
                // Fails when the position after the group is past the end of exercises, which ends
                // the workout.
                if(!setExerciseAndSerie(nextExercisePosition, nextSeriePosition)){
                    sendFinishBroadcast();
                }
            }
        }
    }

    /**
     * Ticks are handled by the listener registered in subscribeToTicks, which calls tick().
     */
    @Override
    public void onTick() {

    }
}
