/*
 * Lists every catalog workout, ranked by how well its tags match up to four filter selections,
 * with at most one tag chosen from each of four tag groups. A chip click toggles that group's
 * selected* field and calls updateChipColors. That method repaints the chips, fills the summary
 * bar and then calls rebuildWorkoutList. rebuildWorkoutList scores each workout by summing four
 * group scorers over its tags, drops negative scores down to a floor of ten entries, sorts by
 * score and refills resultTitles, the list handed to WorkoutCatalogAdapter. onCreate must create
 * the binding, tagRegistry and adapter before its first updateChipColors call, because that call
 * reaches adapter.refreshItems.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutCatalog.All;

import viewbinding.AllWorkoutsBinding;
import analytics.AnalyticsTracker;
import metaevents.MetaEventLogger;
import workoutcatalog.CategoryRepository;
import workoutcatalog.WorkoutListLoader;
import workoutdata.WorkoutInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.WorkoutDetailsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Screen activity that also acts as the adapter's callback target, for both the landing-page row
 * and workout clicks; setupRecycler passes this instance twice to the adapter constructor.
 */
public class AllWorkoutsActivity extends BaseWorkoutActivity implements
        WorkoutCatalogAdapter.OnLandingListener,
        WorkoutCatalogAdapter.OnWorkoutClickListener {
    /**
     * Injected field, used in onCreate, so it must be populated before onCreate's first use of it.
     */
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    MetaEventLogger screenTracker;
    /**
     * These four hold color resource ids, not color values; each use resolves them through
     * getResources().getColor.
     */
    private int defaultCardColor = R.color.surface_primary;
    private int defaultTextColor = R.color.text_tertiary_on_primary_surface;
    private int selectedCardColor = R.color.surface_accent;
    private int selectedTextColor = R.color.white;
    /**
     * Chosen tag id for each filter group, or -1 when nothing in that group is selected. First
     * takes 7 to 11, Second takes 13 to 15, Third takes 19 to 21, and Fourth takes 0 to 6 or 16.
     * The chip listeners, the clear button and the scorers all read or write these four fields.
     */
    int selectedFirst = -1;
    int selectedSecond = -1;
    int selectedThird = -1;
    int selectedFourth = -1;
    /**
     * Created in onCreate; every UI method here dereferences it, so none of them may run before
     * onCreate inflates it.
     */
    public AllWorkoutsBinding binding;
    /**
     * Maps a tag id to its name resource, both for the summary chips and for the tag names shown
     * on each list item; a null from findTag for an unknown id would throw here.
     */
    private CategoryRepository tagRegistry;
    public WorkoutCatalogAdapter adapter;
    /**
     * Raw list holding mixed types: index 0 is always the header string and each later entry is a
     * CatalogItem in score order. The same list object is passed to the adapter and is cleared and
     * refilled in place by rebuildWorkoutList.
     */
    private ArrayList resultTitles = new ArrayList();
    /**
     * Display names of the current selections in group order, first to fourth, rebuilt by
     * updateChipColors and read by the filter header listener to decide whether the summary bar
     * may show.
     */
    private ArrayList selectedLabels = new ArrayList();
    /**
     * Scratch list of the current ranking, cleared at the start of every rebuild.
     */
    private ArrayList<ScoredWorkout> scoredWorkouts = new ArrayList<>();

    /**
     * Pairs a list item with its computed relevance so the list can be sorted before only the
     * items are copied into resultTitles.
     */
    class ScoredWorkout {
        private WorkoutCatalogAdapter.CatalogItem item;
        private int score;

        public ScoredWorkout(WorkoutCatalogAdapter.CatalogItem item, int score) {
            this.item = item;
            this.score = score;
        }

        public WorkoutCatalogAdapter.CatalogItem getItem() {
            return this.item;
        }

        public int getScore() {
            return this.score;
        }
    }

    /**
     * Resets every chip to the default colors, then highlights at most one chip per group, so a
     * chip deselected or replaced within its group loses its highlight without extra bookkeeping.
     */
    private void updateChipColors() {
        this.binding.filterOptions.tag7Card.setCardBackgroundColor(getResources().getColor(this.defaultCardColor));
        this.binding.filterOptions.tag8Card.setCardBackgroundColor(getResources().getColor(this.defaultCardColor));
        this.binding.filterOptions.tag9Card.setCardBackgroundColor(getResources().getColor(this.defaultCardColor));
        this.binding.filterOptions.tag10Card.setCardBackgroundColor(getResources().getColor(this.defaultCardColor));
        this.binding.filterOptions.tag11Card.setCardBackgroundColor(getResources().getColor(this.defaultCardColor));
        this.binding.filterOptions.tag7Label.setTextColor(getResources().getColor(this.defaultTextColor));
        this.binding.filterOptions.tag8Label.setTextColor(getResources().getColor(this.defaultTextColor));
        this.binding.filterOptions.tag9Label.setTextColor(getResources().getColor(this.defaultTextColor));
        this.binding.filterOptions.tag10Label.setTextColor(getResources().getColor(this.defaultTextColor));
        this.binding.filterOptions.tag11Label.setTextColor(getResources().getColor(this.defaultTextColor));
        this.binding.filterOptions.tag13Card.setCardBackgroundColor(getResources().getColor(this.defaultCardColor));
        this.binding.filterOptions.tag14Card.setCardBackgroundColor(getResources().getColor(this.defaultCardColor));
        this.binding.filterOptions.tag15Card.setCardBackgroundColor(getResources().getColor(this.defaultCardColor));
        this.binding.filterOptions.tag13Label.setTextColor(getResources().getColor(this.defaultTextColor));
        this.binding.filterOptions.tag14Label.setTextColor(getResources().getColor(this.defaultTextColor));
        this.binding.filterOptions.tag15Label.setTextColor(getResources().getColor(this.defaultTextColor));
        this.binding.filterOptions.tag19Card.setCardBackgroundColor(getResources().getColor(this.defaultCardColor));
        this.binding.filterOptions.tag20Card.setCardBackgroundColor(getResources().getColor(this.defaultCardColor));
        this.binding.filterOptions.tag21Card.setCardBackgroundColor(getResources().getColor(this.defaultCardColor));
        this.binding.filterOptions.tag19Label.setTextColor(getResources().getColor(this.defaultTextColor));
        this.binding.filterOptions.tag20Label.setTextColor(getResources().getColor(this.defaultTextColor));
        this.binding.filterOptions.tag21Label.setTextColor(getResources().getColor(this.defaultTextColor));
        this.binding.filterOptions.tag0Card.setCardBackgroundColor(getResources().getColor(this.defaultCardColor));
        this.binding.filterOptions.tag1Card.setCardBackgroundColor(getResources().getColor(this.defaultCardColor));
        this.binding.filterOptions.tag2Card.setCardBackgroundColor(getResources().getColor(this.defaultCardColor));
        this.binding.filterOptions.tag3Card.setCardBackgroundColor(getResources().getColor(this.defaultCardColor));
        this.binding.filterOptions.tag4Card.setCardBackgroundColor(getResources().getColor(this.defaultCardColor));
        this.binding.filterOptions.tag6Card.setCardBackgroundColor(getResources().getColor(this.defaultCardColor));
        this.binding.filterOptions.tag5Card.setCardBackgroundColor(getResources().getColor(this.defaultCardColor));
        this.binding.filterOptions.tag16Card.setCardBackgroundColor(getResources().getColor(this.defaultCardColor));
        this.binding.filterOptions.tag0Label.setTextColor(getResources().getColor(this.defaultTextColor));
        this.binding.filterOptions.tag1Label.setTextColor(getResources().getColor(this.defaultTextColor));
        this.binding.filterOptions.tag2Label.setTextColor(getResources().getColor(this.defaultTextColor));
        this.binding.filterOptions.tag3Label.setTextColor(getResources().getColor(this.defaultTextColor));
        this.binding.filterOptions.tag4Label.setTextColor(getResources().getColor(this.defaultTextColor));
        this.binding.filterOptions.tag6Label.setTextColor(getResources().getColor(this.defaultTextColor));
        this.binding.filterOptions.tag5Label.setTextColor(getResources().getColor(this.defaultTextColor));
        this.binding.filterOptions.tag16Label.setTextColor(getResources().getColor(this.defaultTextColor));
        // Each switch ignores values outside its group, so -1 leaves that whole group
        // unhighlighted.
        switch (this.selectedFirst) {
            case 7:
                this.binding.filterOptions.tag7Card.setCardBackgroundColor(getResources().getColor(this.selectedCardColor));
                this.binding.filterOptions.tag7Label.setTextColor(getResources().getColor(this.selectedTextColor));
                break;
            case 8:
                this.binding.filterOptions.tag8Card.setCardBackgroundColor(getResources().getColor(this.selectedCardColor));
                this.binding.filterOptions.tag8Label.setTextColor(getResources().getColor(this.selectedTextColor));
                break;
            case 9:
                this.binding.filterOptions.tag9Card.setCardBackgroundColor(getResources().getColor(this.selectedCardColor));
                this.binding.filterOptions.tag9Label.setTextColor(getResources().getColor(this.selectedTextColor));
                break;
            case 10:
                this.binding.filterOptions.tag10Card.setCardBackgroundColor(getResources().getColor(this.selectedCardColor));
                this.binding.filterOptions.tag10Label.setTextColor(getResources().getColor(this.selectedTextColor));
                break;
            case 11:
                this.binding.filterOptions.tag11Card.setCardBackgroundColor(getResources().getColor(this.selectedCardColor));
                this.binding.filterOptions.tag11Label.setTextColor(getResources().getColor(this.selectedTextColor));
                break;
        }
        switch (this.selectedSecond) {
            case 13:
                this.binding.filterOptions.tag13Card.setCardBackgroundColor(getResources().getColor(this.selectedCardColor));
                this.binding.filterOptions.tag13Label.setTextColor(getResources().getColor(this.selectedTextColor));
                break;
            case 14:
                this.binding.filterOptions.tag14Card.setCardBackgroundColor(getResources().getColor(this.selectedCardColor));
                this.binding.filterOptions.tag14Label.setTextColor(getResources().getColor(this.selectedTextColor));
                break;
            case 15:
                this.binding.filterOptions.tag15Card.setCardBackgroundColor(getResources().getColor(this.selectedCardColor));
                this.binding.filterOptions.tag15Label.setTextColor(getResources().getColor(this.selectedTextColor));
                break;
        }
        switch (this.selectedThird) {
            case 19:
                this.binding.filterOptions.tag19Card.setCardBackgroundColor(getResources().getColor(this.selectedCardColor));
                this.binding.filterOptions.tag19Label.setTextColor(getResources().getColor(this.selectedTextColor));
                break;
            case 20:
                this.binding.filterOptions.tag20Card.setCardBackgroundColor(getResources().getColor(this.selectedCardColor));
                this.binding.filterOptions.tag20Label.setTextColor(getResources().getColor(this.selectedTextColor));
                break;
            case 21:
                this.binding.filterOptions.tag21Card.setCardBackgroundColor(getResources().getColor(this.selectedCardColor));
                this.binding.filterOptions.tag21Label.setTextColor(getResources().getColor(this.selectedTextColor));
                break;
        }
        switch (this.selectedFourth) {
            case 0:
                this.binding.filterOptions.tag0Card.setCardBackgroundColor(getResources().getColor(this.selectedCardColor));
                this.binding.filterOptions.tag0Label.setTextColor(getResources().getColor(this.selectedTextColor));
                break;
            case 1:
                this.binding.filterOptions.tag1Card.setCardBackgroundColor(getResources().getColor(this.selectedCardColor));
                this.binding.filterOptions.tag1Label.setTextColor(getResources().getColor(this.selectedTextColor));
                break;
            case 2:
                this.binding.filterOptions.tag2Card.setCardBackgroundColor(getResources().getColor(this.selectedCardColor));
                this.binding.filterOptions.tag2Label.setTextColor(getResources().getColor(this.selectedTextColor));
                break;
            case 3:
                this.binding.filterOptions.tag3Card.setCardBackgroundColor(getResources().getColor(this.selectedCardColor));
                this.binding.filterOptions.tag3Label.setTextColor(getResources().getColor(this.selectedTextColor));
                break;
            case 4:
                this.binding.filterOptions.tag4Card.setCardBackgroundColor(getResources().getColor(this.selectedCardColor));
                this.binding.filterOptions.tag4Label.setTextColor(getResources().getColor(this.selectedTextColor));
                break;
            case 5:
                this.binding.filterOptions.tag5Card.setCardBackgroundColor(getResources().getColor(this.selectedCardColor));
                this.binding.filterOptions.tag5Label.setTextColor(getResources().getColor(this.selectedTextColor));
                break;
            case 6:
                this.binding.filterOptions.tag6Card.setCardBackgroundColor(getResources().getColor(this.selectedCardColor));
                this.binding.filterOptions.tag6Label.setTextColor(getResources().getColor(this.selectedTextColor));
                break;
            case 16:
                this.binding.filterOptions.tag16Card.setCardBackgroundColor(getResources().getColor(this.selectedCardColor));
                this.binding.filterOptions.tag16Label.setTextColor(getResources().getColor(this.selectedTextColor));
                break;
        }
        // Labels are collected in group order, skipping unselected groups, so a selection in
        // groups two and four alone fills summary slots one and two.
        this.selectedLabels.clear();
        int firstTag = this.selectedFirst;
        if (firstTag != -1) {
            this.selectedLabels.add(getString(this.tagRegistry.findTag(firstTag).getNameResId()));
        }
        int secondTag = this.selectedSecond;
        if (secondTag != -1) {
            this.selectedLabels.add(getString(this.tagRegistry.findTag(secondTag).getNameResId()));
        }
        int thirdTag = this.selectedThird;
        if (thirdTag != -1) {
            this.selectedLabels.add(getString(this.tagRegistry.findTag(thirdTag).getNameResId()));
        }
        int fourthTag = this.selectedFourth;
        if (fourthTag != -1) {
            this.selectedLabels.add(getString(this.tagRegistry.findTag(fourthTag).getNameResId()));
        }
        // Everything in the summary is hidden first, so after this block only the slots for
        // current labels are visible.
        this.binding.selectedFiltersBar.setVisibility(View.GONE);
        this.binding.selectedFilter1.setVisibility(View.GONE);
        this.binding.selectedFilter2.setVisibility(View.GONE);
        this.binding.selectedFilter3.setVisibility(View.GONE);
        this.binding.selectedFilter4.setVisibility(View.GONE);
        this.binding.clearFiltersButton.setVisibility(View.GONE);
        // While the panel is expanded the chips themselves show the choice, so the summary bar
        // appears only when the panel is collapsed; the clear button shows in both cases.
        if (!this.selectedLabels.isEmpty()) {
            this.binding.clearFiltersButton.setVisibility(View.VISIBLE);
            if (!this.binding.filterPanel.isExpanded()) {
                this.binding.selectedFiltersBar.setVisibility(View.VISIBLE);
            }
            // Slots are filled by position in selectedLabels, not by group; at most four labels
            // exist because there are four selected* fields.
            for (int labelIndex = 0; labelIndex < this.selectedLabels.size(); labelIndex++) {
                if (labelIndex == 0) {
                    this.binding.selectedFilter1.setVisibility(View.VISIBLE);
                    this.binding.selectedFilter1.setText((CharSequence) this.selectedLabels.get(labelIndex));
                } else if (labelIndex == 1) {
                    this.binding.selectedFilter2.setVisibility(View.VISIBLE);
                    this.binding.selectedFilter2.setText((CharSequence) this.selectedLabels.get(labelIndex));
                } else if (labelIndex == 2) {
                    this.binding.selectedFilter3.setVisibility(View.VISIBLE);
                    this.binding.selectedFilter3.setText((CharSequence) this.selectedLabels.get(labelIndex));
                } else if (labelIndex == 3) {
                    this.binding.selectedFilter4.setVisibility(View.VISIBLE);
                    this.binding.selectedFilter4.setText((CharSequence) this.selectedLabels.get(labelIndex));
                }
            }
        }
        // Every selection change ends here, so the ranking always reflects the chip colors just
        // painted.
        rebuildWorkoutList();
    }

    // Relevance of a workout tag against the selected tag of the first filter group (tags 7 to 11)
    private int scoreGroupOnePair(int selTag, int pairTag) {
        // An exact match scores 1800 and outranks any other group's match. Neighbouring tags score
        // 600 or 700, and the table is not symmetric: with 8 selected, tag 9 earns 600, but with 9
        // selected, tag 8 earns 700.
        if (selTag == pairTag) {
            return 1800;
        }
        // Checked after the equality test, so with nothing selected in this group every tag adds 0
        // and the group does not affect ranking.
        if (selTag == -1) {
            return 0;
        }
        if (selTag == 7 && pairTag == 8) {
            return 700;
        }
        if (selTag == 8) {
            if (pairTag == 7) {
                return 700;
            }
            if (pairTag == 9) {
                return 600;
            }
        }
        if (selTag == 9) {
            if (pairTag == 8) {
                return 700;
            }
            if (pairTag == 10) {
                return 700;
            }
        }
        if (selTag == 10) {
            if (pairTag == 9) {
                return 700;
            }
            if (pairTag == 11) {
                return 600;
            }
        }
        if (selTag == 11 && pairTag == 10) {
            return 700;
        }
        return 0;
    }

    // Fourth filter group: non-matching tags are penalised, except tag 5
    private int scoreGroupFourPair(int selTag, int pairTag) {
        // Applied to every tag of a workout, including tags from other groups. So when a
        // fourth-group tag is selected, each non-matching tag other than 5 subtracts 300. For
        // example, with 2 selected and tags {7, 2, 5}, this scorer contributes -300 + 1500 + 800 =
        // 2000.
        if (selTag == pairTag) {
            return 1500;
        }
        if (selTag == -1) {
            return 0;
        }
        // This negative branch is the only source of scores below zero, which the removal loop in
        // rebuildWorkoutList relies on.
        return pairTag == 5 ? 800 : -300;
    }

    /**
     * Same shape as the third group: an exact match scores 1000, the middle tag 14 favours 15
     * (500) over 13 (300), and tags 13 and 15 each reward only 14. With nothing selected, or with
     * tags from other groups, it adds 0.
     */
    private int scoreGroupTwoPair(int selTag, int pairTag) {
        if (selTag == pairTag) {
            return 1000;
        }
        if (selTag == -1) {
            return 0;
        }
        if (selTag == 13 && pairTag == 14) {
            return 500;
        }
        if (selTag == 14) {
            if (pairTag == 15) {
                return 500;
            }
            if (pairTag == 13) {
                return 300;
            }
        }
        if (selTag == 15 && pairTag == 14) {
            return 500;
        }
        return 0;
    }

    /**
     * Mirrors scoreGroupTwoPair for tags 19 to 21, with 20 as the middle tag: it favours 19 at 500
     * over 21 at 300.
     */
    private int scoreGroupThreePair(int selTag, int pairTag) {
        if (selTag == pairTag) {
            return 1000;
        }
        if (selTag == -1) {
            return 0;
        }
        if (selTag == 19 && pairTag == 20) {
            return 500;
        }
        if (selTag == 20) {
            if (pairTag == 19) {
                return 500;
            }
            if (pairTag == 21) {
                return 300;
            }
        }
        if (selTag == 21 && pairTag == 20) {
            return 500;
        }
        return 0;
    }

    /**
     * Arguments are reversed, so sorting with this comparator puts the highest score first.
     */
    private static int compareByScore(ScoredWorkout a, ScoredWorkout b) {
        return Integer.compare(b.getScore(), a.getScore());
    }

    /**
     * Rebuilds the list and only then attaches the adapter to the RecyclerView; setupRecycler
     * defers this call, and it is the only place the adapter is attached.
     */
    private void reloadAdapter() {
        rebuildWorkoutList();
        this.binding.workoutList.setAdapter(this.adapter);
    }

    /**
     * Public entry that rebuilds the ranking from the current selections without touching chip
     * colors or attaching the adapter.
     */
    public void prepareList() {
        rebuildWorkoutList();
    }

    /**
     * Requires adapter and tagRegistry to be set, since both are dereferenced below. Each call
     * reloads the full workout list through a new WorkoutListLoader and recomputes every score
     * from the four selected* fields, so no score carries over between calls.
     */
    private void rebuildWorkoutList() {
        this.scoredWorkouts.clear();
        this.resultTitles.clear();
        // The header string always occupies index 0, so list position n in the adapter corresponds
        // to ranked workout n - 1.
        this.resultTitles.add(getString(R.string.resultados_mais_relevantes));
        List<String> tagNames = new ArrayList<>();
        // The -1 argument is passed unchanged to loadWorkouts; every workout it returns is scored.
        for (WorkoutInfo workout : new WorkoutListLoader().loadWorkouts(-1)) {
            int score = 0;
            // Read for each workout; when the remote flag is true every workout is marked locked
            // before its item is built, otherwise each keeps the lock state it was loaded with.
            if (FirebaseRemoteConfig.getInstance().getBoolean("lock_all_catalog_workouts")) {
                workout.setLocked(true);
            }
            // Every tag is passed to all four scorers and the results are summed. Worked example
            // with selectedFirst = 8, selectedFourth = 2 and tags {7, 2, 5}: tag 7 gives 700 -
            // 300, tag 2 gives 0 + 1500 and tag 5 gives 0 + 800, for a total of 2700.
            Iterator<Integer> it = workout.getTags().iterator();
            while (it.hasNext()) {
                int tag = it.next().intValue();
                score = score + scoreGroupOnePair(this.selectedFirst, tag) + scoreGroupTwoPair(this.selectedSecond, tag) + scoreGroupThreePair(this.selectedThird, tag) + scoreGroupFourPair(this.selectedFourth, tag);
            }
            // tagNames is reused across workouts, so it is cleared here and copied into a new list
            // for each item below; without the copy all items would share and overwrite one list.
            tagNames.clear();
            Iterator<Integer> tagNameIterator = workout.getTags().iterator();
            while (tagNameIterator.hasNext()) {
                int tagId = tagNameIterator.next().intValue();
                tagNames.add(getString(this.tagRegistry.findTag(tagId).getNameResId()));
            }
            // The item snapshots id, name, image, lock state and tag names now, so later changes
            // to the WorkoutInfo are not reflected until the next rebuild.
            this.scoredWorkouts.add(new ScoredWorkout(new WorkoutCatalogAdapter.CatalogItem(workout.getId(), getString(workout.getNameRes()), workout.getImage(), workout.isLocked(), new ArrayList(tagNames)), score));
        }
        // Drop negatively scored workouts, stopping once at most ten remain
        int x = 0;
        // When an entry is removed, x steps back so the element shifted into slot x is still
        // examined. For example, with 12 workouts of which three are negative, the first two
        // removals leave 10 entries and the loop stops, so the third negative entry stays and
        // sorts to the bottom. A list already at 11 or fewer stops after a single removal.
        while (x < this.scoredWorkouts.size()) {
            if (this.scoredWorkouts.get(x).getScore() < 0) {
                this.scoredWorkouts.remove(x);
                x--;
                if (this.scoredWorkouts.size() <= 10) {
                    break;
                }
            }
            x++;
        }
        // Collections.sort is stable, so workouts with equal scores keep the order the loader
        // returned them in; with no filters selected, every score is 0 and the list stays in load
        // order.
        Collections.sort(this.scoredWorkouts, (a, b) -> compareByScore(a, b));
        // Only the items go into resultTitles; the scores are dropped after ordering.
        Iterator<ScoredWorkout> scoredIterator = this.scoredWorkouts.iterator();
        while (scoredIterator.hasNext()) {
            ScoredWorkout scoredWorkout = scoredIterator.next();
            this.resultTitles.add(scoredWorkout.getItem());
        }
        // Notifies the adapter that resultTitles changed; this also runs in onCreate before the
        // adapter is attached.
        this.adapter.refreshItems();
    }

    /**
     * Creates the adapter over resultTitles but does not attach it; attachment waits for
     * reloadAdapter.
     */
    private void setupRecycler() {
        this.binding.workoutList.setLayoutManager(new LinearLayoutManager(this));
        // This activity is passed as the context and as both listeners, which is why it implements
        // both adapter interfaces.
        this.adapter = new WorkoutCatalogAdapter(this, this.resultTitles, this, this);
        // A zero-delay post runs after the current message completes, so reloadAdapter executes
        // after onCreate has finished, including its updateChipColors call, and the list is
        // rebuilt once more just before being attached.
        this.binding.workoutList.postDelayed(() -> reloadAdapter(), 0L);
    }

    /**
     * Registers the clear button, one toggle per chip and the panel header. Every chip handler
     * changes only its own group's field and then calls updateChipColors, so choosing a second
     * chip in a group replaces the first.
     */
    private void setupListeners() {
        // Clears all four groups, then reopens the panel with the arrow at 0 degrees, the same
        // state onCreate starts in. The summary bar is hidden again after updateChipColors, which
        // decides its visibility from the panel state before expand runs.
        this.binding.clearFiltersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AllWorkoutsActivity.this.selectedFirst = -1;
                AllWorkoutsActivity.this.selectedSecond = -1;
                AllWorkoutsActivity.this.selectedThird = -1;
                AllWorkoutsActivity.this.selectedFourth = -1;
                AllWorkoutsActivity.this.updateChipColors();
                AllWorkoutsActivity.this.binding.selectedFiltersBar.setVisibility(View.GONE);
                AllWorkoutsActivity.this.binding.filterPanel.expand();
                AllWorkoutsActivity.this.binding.filterArrow.setRotation(0.0f);
            }
        });
        // Tapping the selected chip again deselects it (-1); tapping any other chip in the group
        // makes it the selection. The same pattern repeats for every chip below.
        this.binding.filterOptions.tag7Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AllWorkoutsActivity.this.selectedFirst == 7) {
                    AllWorkoutsActivity.this.selectedFirst = -1;
                } else {
                    AllWorkoutsActivity.this.selectedFirst = 7;
                }
                AllWorkoutsActivity.this.updateChipColors();
            }
        });
        this.binding.filterOptions.tag8Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AllWorkoutsActivity.this.selectedFirst == 8) {
                    AllWorkoutsActivity.this.selectedFirst = -1;
                } else {
                    AllWorkoutsActivity.this.selectedFirst = 8;
                }
                AllWorkoutsActivity.this.updateChipColors();
            }
        });
        this.binding.filterOptions.tag9Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AllWorkoutsActivity.this.selectedFirst == 9) {
                    AllWorkoutsActivity.this.selectedFirst = -1;
                } else {
                    AllWorkoutsActivity.this.selectedFirst = 9;
                }
                AllWorkoutsActivity.this.updateChipColors();
            }
        });
        this.binding.filterOptions.tag10Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AllWorkoutsActivity.this.selectedFirst == 10) {
                    AllWorkoutsActivity.this.selectedFirst = -1;
                } else {
                    AllWorkoutsActivity.this.selectedFirst = 10;
                }
                AllWorkoutsActivity.this.updateChipColors();
            }
        });
        this.binding.filterOptions.tag11Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AllWorkoutsActivity.this.selectedFirst == 11) {
                    AllWorkoutsActivity.this.selectedFirst = -1;
                } else {
                    AllWorkoutsActivity.this.selectedFirst = 11;
                }
                AllWorkoutsActivity.this.updateChipColors();
            }
        });
        this.binding.filterOptions.tag13Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AllWorkoutsActivity.this.selectedSecond == 13) {
                    AllWorkoutsActivity.this.selectedSecond = -1;
                } else {
                    AllWorkoutsActivity.this.selectedSecond = 13;
                }
                AllWorkoutsActivity.this.updateChipColors();
            }
        });
        this.binding.filterOptions.tag14Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AllWorkoutsActivity.this.selectedSecond == 14) {
                    AllWorkoutsActivity.this.selectedSecond = -1;
                } else {
                    AllWorkoutsActivity.this.selectedSecond = 14;
                }
                AllWorkoutsActivity.this.updateChipColors();
            }
        });
        this.binding.filterOptions.tag15Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AllWorkoutsActivity.this.selectedSecond == 15) {
                    AllWorkoutsActivity.this.selectedSecond = -1;
                } else {
                    AllWorkoutsActivity.this.selectedSecond = 15;
                }
                AllWorkoutsActivity.this.updateChipColors();
            }
        });
        this.binding.filterOptions.tag19Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AllWorkoutsActivity.this.selectedThird == 19) {
                    AllWorkoutsActivity.this.selectedThird = -1;
                } else {
                    AllWorkoutsActivity.this.selectedThird = 19;
                }
                AllWorkoutsActivity.this.updateChipColors();
            }
        });
        this.binding.filterOptions.tag20Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AllWorkoutsActivity.this.selectedThird == 20) {
                    AllWorkoutsActivity.this.selectedThird = -1;
                } else {
                    AllWorkoutsActivity.this.selectedThird = 20;
                }
                AllWorkoutsActivity.this.updateChipColors();
            }
        });
        this.binding.filterOptions.tag21Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AllWorkoutsActivity.this.selectedThird == 21) {
                    AllWorkoutsActivity.this.selectedThird = -1;
                } else {
                    AllWorkoutsActivity.this.selectedThird = 21;
                }
                AllWorkoutsActivity.this.updateChipColors();
            }
        });
        this.binding.filterOptions.tag0Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AllWorkoutsActivity.this.selectedFourth == 0) {
                    AllWorkoutsActivity.this.selectedFourth = -1;
                } else {
                    AllWorkoutsActivity.this.selectedFourth = 0;
                }
                AllWorkoutsActivity.this.updateChipColors();
            }
        });
        this.binding.filterOptions.tag1Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AllWorkoutsActivity.this.selectedFourth == 1) {
                    AllWorkoutsActivity.this.selectedFourth = -1;
                } else {
                    AllWorkoutsActivity.this.selectedFourth = 1;
                }
                AllWorkoutsActivity.this.updateChipColors();
            }
        });
        this.binding.filterOptions.tag2Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AllWorkoutsActivity.this.selectedFourth == 2) {
                    AllWorkoutsActivity.this.selectedFourth = -1;
                } else {
                    AllWorkoutsActivity.this.selectedFourth = 2;
                }
                AllWorkoutsActivity.this.updateChipColors();
            }
        });
        this.binding.filterOptions.tag3Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AllWorkoutsActivity.this.selectedFourth == 3) {
                    AllWorkoutsActivity.this.selectedFourth = -1;
                } else {
                    AllWorkoutsActivity.this.selectedFourth = 3;
                }
                AllWorkoutsActivity.this.updateChipColors();
            }
        });
        this.binding.filterOptions.tag4Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AllWorkoutsActivity.this.selectedFourth == 4) {
                    AllWorkoutsActivity.this.selectedFourth = -1;
                } else {
                    AllWorkoutsActivity.this.selectedFourth = 4;
                }
                AllWorkoutsActivity.this.updateChipColors();
            }
        });
        this.binding.filterOptions.tag6Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AllWorkoutsActivity.this.selectedFourth == 6) {
                    AllWorkoutsActivity.this.selectedFourth = -1;
                } else {
                    AllWorkoutsActivity.this.selectedFourth = 6;
                }
                AllWorkoutsActivity.this.updateChipColors();
            }
        });
        this.binding.filterOptions.tag5Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AllWorkoutsActivity.this.selectedFourth == 5) {
                    AllWorkoutsActivity.this.selectedFourth = -1;
                } else {
                    AllWorkoutsActivity.this.selectedFourth = 5;
                }
                AllWorkoutsActivity.this.updateChipColors();
            }
        });
        this.binding.filterOptions.tag16Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AllWorkoutsActivity.this.selectedFourth == 16) {
                    AllWorkoutsActivity.this.selectedFourth = -1;
                } else {
                    AllWorkoutsActivity.this.selectedFourth = 16;
                }
                AllWorkoutsActivity.this.updateChipColors();
            }
        });
        // Toggles the filter panel. Collapsed is shown by a 180-degree arrow, and expanded by 0
        // degrees.
        this.binding.filterHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On collapse, the summary bar appears only if some filter is chosen, matching the
                // rule in updateChipColors.
                if (AllWorkoutsActivity.this.binding.filterPanel.isExpanded()) {
                    if (AllWorkoutsActivity.this.selectedLabels.isEmpty()) {
                        AllWorkoutsActivity.this.binding.selectedFiltersBar.setVisibility(View.GONE);
                    } else {
                        AllWorkoutsActivity.this.binding.selectedFiltersBar.setVisibility(View.VISIBLE);
                    }
                    AllWorkoutsActivity.this.binding.filterPanel.collapse();
                    AllWorkoutsActivity.this.binding.filterArrow.setRotation(180.0f);
                    return;
                }
                // On expand, the summary bar is always hidden, because the chips show the
                // selection.
                AllWorkoutsActivity.this.binding.filterPanel.expand();
                AllWorkoutsActivity.this.binding.selectedFiltersBar.setVisibility(View.GONE);
                AllWorkoutsActivity.this.binding.filterArrow.setRotation(0.0f);
            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(this.binding.toolbar);
    }

    @Override
    public void openLandingPage() {
        startActivity(new Intent(this, LandingPageActivity.class));
    }

    /**
     * The View argument is not read; only the plan id is forwarded.
     */
    @Override
    public void openWorkoutDetails(View v, int planId) {
        Intent intent = new Intent(this, WorkoutDetailsActivity.class);
        // The details screen receives the id under this extra key, so a change to the key must be
        // mirrored wherever that extra is read.
        intent.putExtra("idPlanoTreino", planId);
        startActivity(intent);
    }

    /**
     * Order matters here: the binding must exist before setupToolbar and setupRecycler, and
     * tagRegistry and the adapter must exist before updateChipColors.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same screen name goes to both trackers.
        this.analyticsTracker.logScreen("all_workouts_screen");
        this.screenTracker.logScreen("all_workouts_screen");
        StatusBarUtils.setStatusBarColor(this, R.color.surface_neutral);
        // Sets the slide animation used when this screen is entered.
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        AllWorkoutsBinding viewBinding = AllWorkoutsBinding.inflate(getLayoutInflater());
        this.binding = viewBinding;
        setContentView(viewBinding.getRoot());
        this.tagRegistry = new CategoryRepository();
        setupToolbar();
        // The panel starts expanded, so the first updateChipColors keeps the summary bar hidden.
        this.binding.filterPanel.expand();
        setupRecycler();
        setupListeners();
        // Paints the initial all-default chips and builds the first, unfiltered ranking, in which
        // every score is 0.
        updateChipColors();
    }

    /**
     * Only notifies the adapter to redraw current items; scores and lock states are not recomputed
     * here. The adapter always exists by now because onCreate created it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.adapter.refreshItems();
    }
}
