package app.binding;

import androidx.databinding.DataBindingComponent;

/** The data-binding component the plan-card bindings take; none is set, so they get null. */
public interface BindingComponent extends DataBindingComponent {
}
