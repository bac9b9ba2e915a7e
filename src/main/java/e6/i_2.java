package e6;

import com.google.android.material.navigation.NavigationBarView;

/** Receives the bottom navigation's item selections (BaseMainActivity registers itself). */
public interface i_2 extends NavigationBarView.OnItemSelectedListener {
}
