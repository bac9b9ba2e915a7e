package N1;

import androidx.databinding.DataBindingComponent;

/** The data-binding component under the short name the app.phase and app.binding2 bindings take. */
public interface b_2 extends DataBindingComponent {
}
