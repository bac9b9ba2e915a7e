/*
 * Activity that shows a two-tab report screen, with a tab strip labelled from string resources
 * over a pager whose pages come from the inner adapter: statistics at position 0 and comparison at
 * position 1. A page-change listener moves the tab strip when the pager is swiped, and an
 * anonymous tab listener moves the pager back the other way. attachBaseContext rebuilds the
 * context in the language stored in app preferences before onCreate runs. onCreate and finish add
 * matching enter and exit transitions.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutStatics;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.e0_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils;

import java.util.Locale;

public class TabRelatorioEstatisticas extends BaseActivity
{
    /**
     * Assigned in setupTabs and read by the anonymous tab listener, so it must be set before any
     * tab callback can fire.
     */
    ViewPager viewPager;
    TabsPagerAdapter adapter;


    private void setupToolbar()
    {
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.A(null);
        supportActionBar.C(getString(R.string.relatorio));
        supportActionBar.r(new ColorDrawable(ContextCompat.getColor(this, R.color.white)));

        StatusBarUtils.setStatusBarColor(this, R.color.white);
        // Gives the toolbar a white background with the primary text colour, matching the white
        // status bar set just above.
        StatusBarUtils.setToolbarColors((Toolbar) findViewById(R.id.toolbar),
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.colorPrimaryText));

        decor.DecorViewStyler.apply(getWindow().getDecorView(), this);
    }

    private void setupTabs()
    {
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);

        tabLayout.i(tabLayout.D().n(getString(R.string.estatisticas)));
        tabLayout.i(tabLayout.D().n(getString(R.string.comparativo)));

        tabLayout.P(ContextCompat.getColor(this, R.color.colorSecundaryText), ContextCompat.getColor(this, R.color.iconActive));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.iconActive));

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // The count is read after both tabs are added, so it is 2, which matches the two cases the
        // adapter can build.
        adapter = new TabsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        // Swipes on the pager update the selected tab; the listener added next handles the
        // opposite direction, so taps and swipes stay in sync.
        viewPager.c(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Only the second callback does anything; the other two are left empty.
        tabLayout.h(new TabLayout.d_2()
        {
            @Override
            public void a(TabLayout.Tab tab) {}

            @Override
            public void b(TabLayout.Tab tab)
            {
                viewPager.setCurrentItem(tab.g());
            }

            @Override
            public void c(TabLayout.Tab tab) {}
        });
        TabLayout.Tab tab = tabLayout.A(0);
        tab.l();
    }

    // Applies the app's chosen language to this activity's context
    @Override
    protected void attachBaseContext(Context base)
    {
        // This configuration object is changed in place and then used to create a new context.
        Configuration override = base.getResources().getConfiguration();
        // The locale is built from the language string stored in preferences. On API 24 and later,
        // the process-wide default LocaleList is also replaced, while older versions only set the
        // single locale.
        Locale appLoc = new Locale(new prefs.AppPreferences(base).getLanguage());

        if ( android.os.Build.VERSION.SDK_INT >= 24 )
        {
            override.setLocale(appLoc);
            final LocaleList newLocaleList = new LocaleList(appLoc);
            LocaleList.setDefault(newLocaleList);
            override.setLocales(newLocaleList);
            base = base.createConfigurationContext(override);
        }
        else
        {
            override.setLocale(appLoc);
            base = base.createConfigurationContext(override);
        }
        // The wrapped context is passed to super so resource lookups in this activity use the
        // chosen language.
        super.attachBaseContext(base);
    }

    @Override
    public void finish()
    {
        super.finish();
        // Called after super.finish so the exit animation replaces the default one, mirroring the
        // enter animation set in onCreate.
        overridePendingTransition(R.anim.fade_in, R.anim.exit_to_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter_from_right, R.anim.fade_out);

        setContentView(R.layout.activity_tab_relatorio_estatisticas);

        setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
        getSupportActionBar().t(true);

        setupTabs();
        setupToolbar();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        switch (item.getItemId()) {

            case android.R.id.home: {
                // The toolbar's home button acts as back, which finishes the activity and plays
                // the exit animation above.
                onBackPressed();
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    private class TabsPagerAdapter extends e0_2
    {
        /**
         * Fixed at construction, so the page count never changes while the adapter lives.
         */
        int tabCount;

        public TabsPagerAdapter(FragmentManager fm, int tabCount)
        {
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public int e()
        {
            return this.tabCount;
        }

        @Override
        public Parcelable n() {
            return null;
        }

        @Override
        public Fragment u(int position)
        {
            switch (position)
            {
                case 0:
                    return new statistics.StatisticsFragment();
                case 1:
                    return new comparison.ComparisonFragment();
            }
            // Any position other than 0 or 1 yields null. With a tab count of 2, the pager only
            // asks for those two positions.
            return null;
        }
    }
}
