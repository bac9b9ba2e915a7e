/*
 * Shows one workout category: its title, a collapsible description and its workouts in a
 * RecyclerView, sometimes grouped under section titles. onCreate reads the "idCategoria" intent
 * extra and resolves it through CategoryRepository. setupRecyclerView then creates the adapter and
 * posts bindCategoryData, which loads the workouts, applies the remote lock flag, fills the
 * description views and has buildCategoryItems fill categoryItems before the adapter is attached.
 * Adapter callbacks lead to the landing page, workout details or the all-workouts screen, and
 * onResume refreshes the adapter that setupRecyclerView must already have created.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutCatalog.Category;

import binding.ActivityWorkoutCategoryBinding;
import analytics.AnalyticsTracker;
import metaevents.MetaEventLogger;
import repository.CategoryRepository;
import repository.WorkoutListLoader;
import model.WorkoutCategory;
import model.WorkoutInfo;
import logging.ScreenLogger;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.AllWorkoutsActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.WorkoutDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both adapter interfaces so the adapter can call back into this screen; the navigation
 * methods below start the landing page, details and all-workouts activities.
 */
public class WorkoutCategoryActivity extends CategoryBaseActivity implements WorkoutCategoryAdapter.CategoryNavigationListener, WorkoutCategoryAdapter.CategoryAdapterCallback {

    ScreenLogger screenLogger;
    AnalyticsTracker analyticsTracker;
    MetaEventLogger eventTracker;

    public ActivityWorkoutCategoryBinding binding;
    private WorkoutCategoryAdapter categoryAdapter;
    public WorkoutCategory category;

    /**
     * Rows of mixed types for the adapter: String section titles, CategoryWorkoutItem rows and one
     * CategoryHeaderItem added last. It uses a raw type because the entries share no common type
     * here, and it is rebuilt from empty on every bindCategoryData call.
     */
    private ArrayList categoryItems = new ArrayList<>();
    /**
     * Workouts of the current category as returned by the loader, possibly with lock forced on;
     * buildCategoryItems reads this list, so it must be filled first.
     */
    private ArrayList<WorkoutInfo> workouts = new ArrayList<>();

    int spanCount = 1;


    private void checkCategoryType() {
        if (category.getId() != 19 && category.getId() != 20) {
            category.getId();
        }
    }

    /**
     * Rebuilds everything for the current category; clearing both lists first stops a repeated
     * call from duplicating rows. It needs category and categoryAdapter to be set, which onCreate
     * and setupRecyclerView do before this is posted.
     */
    private void bindCategoryData() {
        // Limpar listas
        categoryItems.clear();
        workouts.clear();

        // Carregar dados específicos da categoria selecionada
        WorkoutListLoader workoutListLoader = new WorkoutListLoader();
        workouts.addAll(workoutListLoader.getWorkoutsByCategory(category.getId()));

        // bloqueia todos os treinos do catálogo quando ativado na configuração remota
        if(FirebaseRemoteConfig.getInstance().getBoolean("lock_all_catalog_workouts") == true){

            // When the remote flag is true it overrides whatever lock state the loader set, and
            // every loaded workout becomes locked before the rows are built, so the lock state
            // copied into each row already reflects it.
            for(WorkoutInfo workout : workouts){
                workout.setLocked(true);
            }

        }
        // binding para título e descrição da categoria
        binding.categoryTitle.setText(category.getTitle());
        binding.categoryDescription.setText(category.getDescription());

        // Mostrar ou esconder botão "Ver Mais" dependendo da categoria
        if(category != null && category.getId() != -1){

            // Any id other than -1 starts collapsed at three lines with an ellipsis and shows the
            // toggle; id -1 keeps the layout's own line limit and hides the toggle.
            binding.categoryDescription.setMaxLines(3);
            binding.categoryDescription.setEllipsize(TextUtils.TruncateAt.END);

            binding.seeMoreButton.setVisibility(View.VISIBLE);

        }else{
            binding.seeMoreButton.setVisibility(View.GONE);
        }

        // Clique no botão "Ver a descrição completa"
        binding.seeMoreButton.setOnClickListener(new View.OnClickListener() {
            // The toggle reads its state from the view itself: exactly 3 max lines means collapsed
            // and any other value means expanded, so no separate flag is kept. When the button is
            // hidden this listener cannot fire.
            @Override
            public void onClick(View v) {

                         //ver mais
                        if(binding.categoryDescription.getMaxLines() == 3){

                            // Expanding uses 100 lines as the limit, so a description longer than
                            // that would still be cut; the label switches to see-less and the
                            // arrow turns to 0 degrees.
                            binding.categoryDescription.setMaxLines(100);
                            binding.categoryDescription.setText(category.getDescription());

                            binding.seeMoreText.setText(R.string.app_workout_category_activity_see_less);

                            // Rotacionar o ícone para indicar que "Ver menos" será exibido
                            binding.seeMoreArrow.setRotation(0f);

                        }else{

                            //ver menos
                            binding.categoryDescription.setMaxLines(3);
                            // Collapsing goes back to exactly 3 lines, the value the check above
                            // treats as collapsed; the label returns to see-more and the arrow to
                            // 180 degrees.
                            binding.categoryDescription.setText(category.getDescription());

                            binding.seeMoreText.setText(R.string.app_workout_category_activity_see_more);

                            // Rotacionar o ícone para indicar que "Ver mais" será exibido
                            binding.seeMoreArrow.setRotation(180f);
                        }

            }
        });

        // Adicionar os treinos como itens na lista categoryItems
        buildCategoryItems();


        // The header item is added after all section titles and workout rows, so it is always the
        // last entry in categoryItems.
        categoryItems.add(new WorkoutCategoryAdapter.CategoryHeaderItem());

        // Atualiza o RecyclerView
        categoryAdapter.refresh();
    }

    /**
     * The adapter is created at once so onResume can refresh it, while loading the data and
     * attaching the adapter happen later in a posted runnable.
     */
    private void setupRecyclerView() {

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        categoryAdapter = new WorkoutCategoryAdapter(this, categoryItems,  this, this);

        // Carrega os dados e define o adapter na próxima execução da fila de mensagens da view
       recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Data is bound before setAdapter, so the adapter starts with the filled list.
                bindCategoryData();
                recyclerView.setAdapter(categoryAdapter);
            }
        }, 0);

    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The title is left empty; the category name is shown in the categoryTitle view
            // instead.
            getSupportActionBar().setTitle("");
        }
    }


    /**
     * Turns workouts into adapter rows in one of three layouts chosen by the category id. Ids 7 to
     * 11 and 19 to 21 group by subcategories 13 to 15, ids 13 to 15 group by subcategories 7 to
     * 11, and every other id gets a flat list in loader order. A section title is added only when
     * its group has workouts, and each group keeps the order of the workouts list.
     */
    private void buildCategoryItems() {

        //criarei um objeto para nos retornar os dados das categorias
        CategoryRepository categoryRepository = new CategoryRepository();

        // One buffer is reused for each workout's category titles: it is cleared per workout and
        // copied into each row. Without the copy, every row would share one list holding only the
        // last workout's titles.
        List<String> workoutCategoryItem = new ArrayList<>();

        // Categorias cujos treinos são agrupados pelas subcategorias 13, 14 e 15
        if (category.getId() == 7 ||  category.getId() == 8 ||  category.getId() == 9 || category.getId() == 10 || category.getId() == 11 || category.getId() == 20 || category.getId() == 19 || category.getId() == 21) {

            //criar uma lista para cada subcategoria
            List<WorkoutInfo> warmupCategory_1 = new ArrayList<>();
            List<WorkoutInfo> warmupCategory_2 = new ArrayList<>();
            List<WorkoutInfo> warmupCategory_3 = new ArrayList<>();

            // A workout joins every group whose id appears in its categoryIds, so a workout tagged
            // 13 and 14 appears twice, and a workout with none of 13 to 15 is left out of this
            // layout. Example: for category 8 with A=[8,13] and B=[8,14,13], group 13 gets A and B
            // and group 14 gets B, which gives the rows title_14, A, B, title_15, B.
            for (WorkoutInfo workout : workouts) {

                ArrayList<Integer> categoryIds = workout.getCategoryIds(); // Acessa a lista de categoryIds

                    for (int id : categoryIds) {
                        if (id == 13) {
                            warmupCategory_1.add(workout);
                        }

                        if (id == 14) {
                            warmupCategory_2.add(workout);
                        }

                        if (id == 15) {
                            warmupCategory_3.add(workout);
                        }

                    }
            }

            // Cria uma lista temporária para armazenar os títulos e treinos combinados
            List<Object> combinedItems = new ArrayList<>();

            if (!warmupCategory_1.isEmpty()) {
                combinedItems.add(getString(R.string.categoria_titulo_14));
                combinedItems.addAll(warmupCategory_1);
            }
            if (!warmupCategory_2.isEmpty()) {
                combinedItems.add(getString(R.string.categoria_titulo_15));
                combinedItems.addAll(warmupCategory_2);
            }
            if (!warmupCategory_3.isEmpty()) {
                combinedItems.add(getString(R.string.categoria_titulo_16));
                combinedItems.addAll(warmupCategory_3);
            }


            // Adiciona os itens combinados na ordem correta à categoryItems
            for (Object item : combinedItems) {
                // Strings are section titles and go in unchanged; each WorkoutInfo becomes a
                // CategoryWorkoutItem holding its id, resolved name, image, lock state and the
                // titles of all its categories.
                if (item instanceof String) {
                    categoryItems.add(item); // Adiciona o título
                } else if (item instanceof WorkoutInfo) {
                    WorkoutInfo workout = (WorkoutInfo) item;
                    workoutCategoryItem.clear();
                    ArrayList<Integer> categoryIds = workout.getCategoryIds();
                    for (int id : categoryIds) {
                        // Each of the workout's category ids is looked up in the repository and
                        // its title resource turned into text, in categoryIds order.
                        WorkoutCategory categoryItem = categoryRepository.getCategory(id);
                        workoutCategoryItem.add(getString(categoryItem.getTitle()));
                    }
                    categoryItems.add(new WorkoutCategoryAdapter.CategoryWorkoutItem(
                            workout.getId(),
                            getString(workout.getName()),
                            workout.getImage(),
                            workout.isLocked(),
                            new ArrayList<>(workoutCategoryItem)
                    ));
                }
            }

        }else if(category.getId() == 13 || category.getId() == 14 || category.getId() == 15){

            //criar uma lista para cada subcategoria
            List<WorkoutInfo> warmupCategory_7 = new ArrayList<>();
            List<WorkoutInfo> warmupCategory_8 = new ArrayList<>();
            List<WorkoutInfo> warmupCategory_9 = new ArrayList<>();
            List<WorkoutInfo> warmupCategory_10 = new ArrayList<>();
            List<WorkoutInfo> warmupCategory_11 = new ArrayList<>();

            // Works like the first branch with the roles swapped: workouts of categories 13 to 15
            // are split into groups 7 to 11, titled categoria_titulo_8 to categoria_titulo_12 in
            // that order.
            for (WorkoutInfo workout : workouts) {

                ArrayList<Integer> categoryIds = workout.getCategoryIds(); // Acessa a lista de categoryIds

                for (int id : categoryIds) {
                    if (id == 7) {
                        warmupCategory_7.add(workout);
                    }

                    if (id == 8) {
                        warmupCategory_8.add(workout);
                    }

                    if (id == 9) {
                        warmupCategory_9.add(workout);
                    }

                    if (id == 10) {
                        warmupCategory_10.add(workout);
                    }

                    if (id == 11) {
                        warmupCategory_11.add(workout);
                    }

                }
            }

            // Cria uma lista temporária para armazenar os títulos e treinos combinados
            List<Object> combinedItems = new ArrayList<>();

            if (!warmupCategory_7.isEmpty()) {
                combinedItems.add(getString(R.string.categoria_titulo_8));
                combinedItems.addAll(warmupCategory_7);
            }
            if (!warmupCategory_8.isEmpty()) {
                combinedItems.add(getString(R.string.categoria_titulo_9));
                combinedItems.addAll(warmupCategory_8);
            }
            if (!warmupCategory_9.isEmpty()) {
                combinedItems.add(getString(R.string.categoria_titulo_10));
                combinedItems.addAll(warmupCategory_9);
            }
            if (!warmupCategory_10.isEmpty()) {
                combinedItems.add(getString(R.string.categoria_titulo_11));
                combinedItems.addAll(warmupCategory_10);
            }
            if (!warmupCategory_11.isEmpty()) {
                combinedItems.add(getString(R.string.categoria_titulo_12));
                combinedItems.addAll(warmupCategory_11);
            }

            // Adiciona os itens combinados na ordem correta à categoryItems
            for (Object item : combinedItems) {
                if (item instanceof String) {
                    categoryItems.add(item); // Adiciona o título
                } else if (item instanceof WorkoutInfo) {
                    WorkoutInfo workout = (WorkoutInfo) item;
                    workoutCategoryItem.clear();
                    ArrayList<Integer> categoryIds = workout.getCategoryIds();
                    for (int id : categoryIds) {
                        WorkoutCategory categoryItem = categoryRepository.getCategory(id);
                        workoutCategoryItem.add(getString(categoryItem.getTitle()));
                    }
                    categoryItems.add(new WorkoutCategoryAdapter.CategoryWorkoutItem(
                            workout.getId(),
                            getString(workout.getName()),
                            workout.getImage(),
                            workout.isLocked(),
                            new ArrayList<>(workoutCategoryItem)
                    ));
                }
            }

        }else{

            // Flat layout with one row per workout and no section titles, in loader order.
            for (WorkoutInfo workout : workouts) {
                workoutCategoryItem.clear();
                ArrayList<Integer> categoryIds = workout.getCategoryIds(); // Acessa a lista de categoryIds

                for (int id : categoryIds) {
                    WorkoutCategory categoryItem = categoryRepository.getCategory(id);
                        workoutCategoryItem.add(getString(categoryItem.getTitle()));
                }

                categoryItems.add(new WorkoutCategoryAdapter.CategoryWorkoutItem(
                        workout.getId(),
                        getString(workout.getName()),
                        workout.getImage(),
                        workout.isLocked(),
                        new ArrayList<>(workoutCategoryItem)));
            }

        }
    }

    /**
     * Called from the adapter; no extras are passed.
     */
    @Override
    public void openLandingPage(){
        startActivity(new Intent(this, LandingPageActivity.class));
    }

    /**
     * Sends the given id as the "idPlanoTreino" extra; the view argument is not used.
     */
    @Override
    public void openWorkoutDetails(View view, int categoryId) {

        Intent intentWorkoutDetails = new Intent(this, WorkoutDetailsActivity.class);
        intentWorkoutDetails.putExtra("idPlanoTreino", categoryId);
        startActivity(intentWorkoutDetails);

    }

    @Override
    public void openAllWorkouts(){
        startActivity(new Intent(getApplicationContext(), AllWorkoutsActivity.class));
    }

    // Metodo para exibir os dados, após o método onCreate()
    @Override
    protected void onResume() {
        // categoryAdapter is created in setupRecyclerView during onCreate, so it exists by the
        // first resume. This only refreshes the adapter and does not rebuild categoryItems.
        super.onResume();
        categoryAdapter.refresh();
    }

    // onCreate - metodo
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(this, R.color.surface_neutral);
        // Slide animation for entering this screen from the right.
        overridePendingTransition(R.anim.enter_from_right,R.anim.exit_to_left);

        // binding
        binding = ActivityWorkoutCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //analytics, eventos, logs
        analyticsTracker.trackScreen("workout_category_screen");
        eventTracker.trackScreen("workout_category_screen");
        screenLogger.logScreen("workout_category_screen");

        //métodos
        setupToolbar();

        // Obter o ID da categoria selecionada
        int idCategoria = getIntent().getIntExtra("idCategoria", 0);

        // Carregar a categoria a partir do repositório
        CategoryRepository repository = new CategoryRepository();
        // A missing extra gives id 0, which is looked up like any other id. category must be set
        // before setupRecyclerView because the posted bind reads it.
        category = repository.getCategory(idCategoria);

        // Verificar o tipo da categoria
        checkCategoryType();
        // This comes last because the posted work needs both binding and category in place.
        setupRecyclerView();

    }

    // Método onOptionSelected, para o item selecionado pelo cliente
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Every menu item, including the up arrow enabled in setupToolbar, is handed to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

}
