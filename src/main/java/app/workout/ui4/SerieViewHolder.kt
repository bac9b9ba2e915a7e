/*
 * Holds a row binding, its owning adapter and a mode number, which SerieEditorActionListener uses
 * to pick the binding type. The edit constructor sets TYPE_DEFAULT, and the detail constructor
 * sets 1.
 */
package app.workout.ui4

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding2.ExerciseDetailBinding
import app.binding2.ExerciseEditBinding

class SerieViewHolder : RecyclerView.ViewHolder {

    var mode: Int = TYPE_NONE
    var owner: SerieAdapter2? = null
    /**
     * This stays null, and mode stays TYPE_NONE, when only the base constructor is used.
     */
    @JvmField var binding: ViewBinding? = null

    constructor(view: ViewBinding) : super(view.root)
    constructor(owner: SerieAdapter2, binding: ExerciseEditBinding) : this(binding) {
        this.mode = TYPE_DEFAULT
        this.owner = owner
        this.binding = binding
    }
    constructor(owner: SerieAdapter2, binding: ExerciseDetailBinding) : this(binding) {
        this.mode = 1
        this.owner = owner
        this.binding = binding
    }

    companion object {
        const val TYPE_NONE: Int = 0
        const val TYPE_DEFAULT: Int = 0
    }
}
