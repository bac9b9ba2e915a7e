/*
 * Groups a MaterialCardView root with a PieChart, thirteen StatEntry objects and thirteen
 * ConstraintLayout panels so callers reach them through one object. The constructor only stores
 * what it is given; nothing here creates or checks the views, so whoever builds the binding must
 * supply every reference. getRoot then returns the card.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;

import app.holder3.StatEntry;
import app.viewbinding.ViewBinding;

/**
 * Fields are declared with the chart first and the stat entries in text order (stat1, stat10 to
 * stat13, then stat2 onward), which differs from the constructor's numeric order; match fields by
 * name.
 */
public final class StatsBinding implements ViewBinding {
    public final PieChart pieChart;
    public final MaterialCardView root;
    public final StatEntry stat1;
    public final StatEntry stat10;
    public final StatEntry stat11;
    public final StatEntry stat12;
    public final StatEntry stat13;
    public final StatEntry stat2;
    public final StatEntry stat3;
    public final StatEntry stat4;
    public final StatEntry stat5;
    public final StatEntry stat6;
    public final StatEntry stat7;
    public final StatEntry stat8;
    public final StatEntry stat9;
    public final ConstraintLayout panel1;
    public final ConstraintLayout panel2;
    public final ConstraintLayout panel3;
    public final ConstraintLayout panel4;
    public final ConstraintLayout panel5;
    public final ConstraintLayout panel6;
    public final ConstraintLayout panel7;
    public final ConstraintLayout panel8;
    public final ConstraintLayout panel9;
    public final ConstraintLayout panel10;
    public final ConstraintLayout panel11;
    public final ConstraintLayout panel12;
    public final ConstraintLayout panel13;

    /**
     * Takes root, stat1 to stat13, panel1 to panel13, and the chart last. The StatEntry and
     * ConstraintLayout parameters form same-typed runs, so swapping two numbers still compiles and
     * binds the wrong entry or panel; no argument is checked for null.
     */
    public StatsBinding(MaterialCardView root, StatEntry stat1, StatEntry stat2, StatEntry stat3, StatEntry stat4, StatEntry stat5, StatEntry stat6, StatEntry stat7, StatEntry stat8, StatEntry stat9, StatEntry stat10, StatEntry stat11, StatEntry stat12, StatEntry stat13, ConstraintLayout panel1, ConstraintLayout panel2, ConstraintLayout panel3, ConstraintLayout panel4, ConstraintLayout panel5, ConstraintLayout panel6, ConstraintLayout panel7, ConstraintLayout panel8, ConstraintLayout panel9, ConstraintLayout panel10, ConstraintLayout panel11, ConstraintLayout panel12, ConstraintLayout panel13, PieChart pieChart) {
        this.root = root;
        this.stat1 = stat1;
        this.stat2 = stat2;
        this.stat3 = stat3;
        this.stat4 = stat4;
        this.stat5 = stat5;
        this.stat6 = stat6;
        this.stat7 = stat7;
        this.stat8 = stat8;
        this.stat9 = stat9;
        this.stat10 = stat10;
        this.stat11 = stat11;
        this.stat12 = stat12;
        this.stat13 = stat13;
        this.panel1 = panel1;
        this.panel2 = panel2;
        this.panel3 = panel3;
        this.panel4 = panel4;
        this.panel5 = panel5;
        this.panel6 = panel6;
        this.panel7 = panel7;
        this.panel8 = panel8;
        this.panel9 = panel9;
        this.panel10 = panel10;
        this.panel11 = panel11;
        this.panel12 = panel12;
        this.panel13 = panel13;
        this.pieChart = pieChart;
    }

    @Override
    public final View getRoot() {
        // Returns the card passed as root, never the chart or a panel.
        return this.root;
    }
}
