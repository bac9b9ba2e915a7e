/*
 * One class plays several unrelated roles, picked by kind and fixed at construction: layout
 * bindings whose getRoot casts root per kind, a popup window setup over an inflated view, a
 * three-matrix point and path transformer, an annotation argument collector, and a holder of
 * executors. The eight untyped fields are reinterpreted for each role, so methods cast them and
 * throw ClassCastException when called on an instance of another kind. For the transformer,
 * setBoundsTransform and updateTranslation must fill root and container before any mapping. For
 * the collector, the visit methods fill the argument map and visitEnd turns it into a result
 * entry.
 */
package app.holder3

import android.content.Context
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DataHolder
import app.annotations.LoadedAnnotation
import app.binding.LayoutBinding
import androidx.viewbinding.ViewBinding
import app.config.KnownClassIds
import app.engine.EngineExecutor
import app.geometry.BoundsHolder
import app.geometry.PointHolder
import app.names.ClassIdHolder
import app.names.NameHolder
import app.pool.ObjectPool
import app.holder2.TaggedWrapper
import app.source.SourceElement2
import app.source.SourceProvider
import app.values.ConstantValue
import app.values.EnumArgument
import app.values.KClassArgument
import app.values.NestedAnnotationArgument
import app.values.PlainValue
import app.values.ScalarValue
import app.values.ValueArgument
import app.visitors.AnnotationArgumentVisitor
import app.visitors.ArrayArgumentVisitor
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import com.bumptech.glide.e_2
import com.bumptech.glide.load.engine.m
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault

class ItemBinding : ViewBinding, AnnotationArgumentVisitor {

    /**
     * The fields hold different objects per kind: container, for instance, is a Matrix in kind 3,
     * the argument HashMap in kind 6, the inflated popup view in kind 0 and the share row's card
     * in kind 7.
     */
    val root: Any
    val target: Any

    // Selects which of the merged roles this instance plays
    val kind: Int
    val container: Any
    var extra: Any
    val scratch: Any
    val buffer: Any
    val helper: Any

    // The form's NestedScrollView in the AddWorkoutDetailsFragment binding (kind 1).
    val scrollView: Any get() = extra

    // The views of AnnualPlanFragment's binding (kind 11) under the names it reads them by.
    val closeLayout: Any get() = container
    val ctaButton: Any get() = extra
    val progressCtaButton: Any get() = buffer
    val linkLater: Any get() = target

    // The share note row (kind 7) as WorkoutShareAdapter reads it: card, four texts, image.
    val bgCard: Any get() = container
    val time: Any get() = target
    val name: Any get() = extra
    val tvSerie: Any get() = scratch
    val txtIntensity: Any get() = buffer
    val mainPhoto: Any get() = helper

    /**
     * Arguments are not stored under their own names: the target argument lands in scratch,
     * scratch in buffer and the TextView buffer in target, and the getters above read these fields
     * as stored.
     */
    constructor(
        root: ViewGroup,
        container: ViewGroup,
        extra: ViewGroup,
        target: Any,
        scratch: View,
        buffer: TextView,
        helper: View,
        kind: Int,
    ) {
        this.kind = kind
        this.root = root
        this.container = container
        this.extra = extra
        this.scratch = target
        this.buffer = scratch
        this.target = buffer
        this.helper = helper
    }

    /**
     * Stores each argument under its own name; inflate uses this with kind 7, placing card, four
     * texts and image in container, target, extra, scratch, buffer and helper.
     */
    constructor(
        root: ConstraintLayout, container: ViewGroup, target: View,
        extra: View, scratch: TextView, buffer: TextView
        , helper: View, kind: Int
    ) {
        this.kind = kind
        this.root = root
        this.container = container
        this.target = target
        this.extra = extra
        this.scratch = scratch
        this.buffer = buffer
        this.helper = helper
    }

    /**
     * Builds the transformer (kind 3): root holds the value-to-pixel matrix set by
     * setBoundsTransform, container the offset set by updateTranslation, scratch the workspace for
     * inverses and buffer the two-float point used by mapPoint; target supplies the middle matrix
     * and the bounds.
     */
    constructor(binding: BoundsHolder) {
        kind = 3
        target = binding
        root = Matrix()
        extra = FloatArray(1)
        container = Matrix()
        scratch = Matrix()
        buffer = FloatArray(2)
        helper = Matrix()
        Matrix()
    }

    /**
     * Builds the popup role (kind 0): root is the context, container the inflated view, target a
     * TextView found inside it and extra the window layout parameters filled below; scratch and
     * the two int arrays are only allocated here.
     */
    constructor(context: Context) {
        kind = 0
        extra = WindowManager.LayoutParams()
        scratch = Rect()
        buffer = IntArray(2)
        helper = IntArray(2)
        root = context
        val layoutInflater = LayoutInflater.from(context)
        // With a null parent nothing is attached, and no parent supplies layout params for the
        // inflated root.
        container = layoutInflater.inflate(2131558427, null)

        target = container.findViewById<TextView>(2131363386)

        val params = (extra as WindowManager.LayoutParams)
        // The window title is the class's simple name, ItemBinding, and the package name is the
        // context's own.
        params.title = ItemBinding::class.java.simpleName
        params.packageName = context.packageName
        params.type = 1002
        params.width = -2
        params.height = -2
        params.format = -3
        params.windowAnimations = 2132082694
        params.flags = 24
    }

    /**
     * Kind 10 keeps the button in target, the divider in container, the two lists in extra and
     * scratch, the title in buffer and the toolbar in helper.
     */
    constructor(
        root: ConstraintLayout, button: CompCtaButtonDefault, divider: View,
        firstList: RecyclerView, secondList: RecyclerView, title: MaterialTextView, toolbar: MaterialToolbar
    ) {
        kind = 10
        this.root = root
        target = button
        container = divider
        extra = firstList
        scratch = secondList
        buffer = title
        helper = toolbar
    }

    /**
     * Kind 5 keeps the first and second texts in target and extra and the four views in container,
     * scratch, buffer and helper.
     */
    constructor(
        root: ConstraintLayout, firstText: MaterialTextView, secondText: MaterialTextView,
        thirdText: MaterialTextView, firstView: View, secondView: View, thirdView: View, fourthView: View
    ) {
        kind = 5
        this.root = root
        target = firstText
        extra = secondText
        container = firstView
        scratch = secondView
        buffer = thirdView
        helper = fourthView
    }

    /**
     * Builds the annotation collector (kind 6): the loader is kept in both root and target, extra
     * is the source provider, scratch the annotation's class id, buffer the result list visitEnd
     * appends to, and container a fresh map of arguments by name.
     */
    constructor(
        loader: LayoutBinding, source: SourceProvider, annotationClassId: ClassIdHolder,
        result: MutableList<LoadedAnnotation>, sourceElement: SourceElement2
    ) {
        kind = 6
        target = loader
        extra = source
        scratch = annotationClassId
        buffer = result
        helper = sourceElement
        root = loader
        container = HashMap<NameHolder?, ValueArgument>()
    }

    /**
     * Executors go to root, container, target and extra and the two callbacks to scratch and
     * buffer; helper is created first and is handed this before the other fields are set.
     */
    constructor(
        firstExecutor: EngineExecutor, secondExecutor: EngineExecutor, thirdExecutor: EngineExecutor,
        fourthExecutor: EngineExecutor, firstCallback: m, secondCallback: m
    ) {
        kind = 8
        helper = ObjectPool.create(150, TaggedWrapper(this, 10))
        root = firstExecutor
        container = secondExecutor
        target = thirdExecutor
        extra = fourthExecutor
        scratch = firstCallback
        buffer = secondCallback
    }

    companion object {
        /**
         * Inflates the share row without attaching it, so the caller, such as a RecyclerView
         * adapter, adds it later. Every listed view ID is required: a null result throws
         * NullPointerException naming the resource, even for views that are checked and then
         * dropped. Only the card, four texts and image are kept, passed with kind 7.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ItemBinding {
            val root = inflater.inflate(
                2131559041,
                parent,
                false
            )

            val cardView =
                e_2.o(root, 2131362219) as MaterialCardView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(2131362219)
                    )

            e_2.o(root, 2131362655) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(2131362655)
                )

            val firstText = e_2.o(root, 2131362656) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(2131362656)
                )

            e_2.o(root, 2131362657) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(2131362657)
                )

            val secondText = e_2.o(root, 2131362658) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(2131362658)
                )

            val thirdText = e_2.o(root, 2131362661) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(2131362661)
                )

            e_2.o(root, 2131362666) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(2131362666)
                )

            val fourthText = e_2.o(root, 2131362667) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(2131362667)
                )

            val image = e_2.o(root, 2131362830) as ShapeableImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(2131362830)
                )

            e_2.o(root, 2131363161) as LinearLayoutCompat?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131363161))

            e_2.o(root, 2131363269) as LinearLayoutCompat?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131363269))

            e_2.o(root, 2131363272) as LinearLayoutCompat?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131363272))

            e_2.o(root, 2131363287) as LinearLayoutCompat?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(2131363287)
                )

            // The inflated root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return ItemBinding(
                root as ConstraintLayout, cardView, firstText,
                secondText, thirdText, fourthText, image, 7
            )
        }

    }

    /**
     * Maps a pixel point back to values through invertPoints using the shared two-float buffer, so
     * the result is copied into outputPoint before another call can overwrite it; with scale 20
     * and no offsets, sx 100 gives x 5.
     */
    fun mapPoint(sx: Float, sy: Float, outputPoint: PointHolder) {
        val point = this.buffer as FloatArray
        point[0] = sx
        point[1] = sy
        invertPoints(point)
        outputPoint.x = point[0]
        outputPoint.y = point[1]
    }

    /**
     * Casts root to the layout type recorded for each kind; kinds above 10, such as 11, fall to
     * the CoordinatorLayout branch, and a root of another type throws ClassCastException.
     */
    override fun getRoot(): View {
        when (this.kind) {
            0 -> return root as CoordinatorLayout
            1 -> return root as ConstraintLayout
            2 -> return root as ConstraintLayout
            3 -> return root as CoordinatorLayout
            4 -> return root as ConstraintLayout
            5 -> return root as ConstraintLayout
            6 -> return root as CoordinatorLayout

            7 -> return root as ConstraintLayout
            8 -> return root as CoordinatorLayout
            9 -> return root as RelativeLayout
            10 -> return root as ConstraintLayout
            else -> return root as CoordinatorLayout
        }
    }

    /**
     * Applies the same three matrices as mapPoints2, in the same order, to a path; a null path
     * throws NullPointerException from the !! check.
     */
    fun transformPath(path: Path?) {
        path!!.transform(this.root as Matrix)
        path.transform((this.target as BoundsHolder).matrix)
        path.transform((this.container as Matrix))
    }

    /**
     * Undoes mapPoints2 by applying the inverses in reverse order: container, then target's
     * matrix, then root. scratch is reused for each inverse, so each invert must be followed by
     * its mapPoints before the next invert overwrites it.
     */
    fun invertPoints(points: FloatArray) {
        val matrix = this.scratch as Matrix
        matrix.reset()
        (this.container as Matrix).invert(matrix)
        matrix.mapPoints(points)
        (this.target as BoundsHolder).matrix.invert(matrix)
        matrix.mapPoints(points)
        (this.root as Matrix).invert(matrix)
        matrix.mapPoints(points)
    }

    /**
     * Maps values to pixels: root shifts and scales with y flipped, target's matrix comes next,
     * and container shifts by the bounds' left and bottom.
     */
    fun mapPoints2(points: FloatArray) {
        (this.root as Matrix).mapPoints(points)
        (this.target as BoundsHolder).matrix.mapPoints(points)
        (this.container as Matrix).mapPoints(points)
    }

    fun updateTranslation() {
        val matrix = this.container as Matrix
        matrix.reset()
        val binding = this.target as BoundsHolder
        val bounds = binding.rect
        // The y term reduces to bounds.bottom: offset 50 and bottom 300 give 50 - (50 - 300) =
        // 300, so the negative y values from root are measured upward from the bottom edge.
        matrix.postTranslate(
            bounds.left,
            binding.offset - (binding.offset - bounds.bottom)
        )
    }


    /**
     * Runs once all arguments are read. An annotation whose class is a container annotation is
     * skipped, and so is the value annotation when its value argument is a class literal naming a
     * container annotation; any other annotation is built from the provider's source, the argument
     * map and the source element and appended to buffer.
     */
    override fun visitEnd() {
        val arguments = this.container as HashMap<NameHolder?, ValueArgument>
        val sourceProvider = this.extra as SourceProvider
        val annotationClassId = this.scratch as ClassIdHolder
        var isValueContainer = false
        if (annotationClassId == KnownClassIds.VALUE_ANNOTATION) {
            // Only a class literal stored through visitClassLiteral matches here; a missing value
            // argument or any other kind of value leaves argument null, so the check falls through
            // to the annotation's own class.
            val argument = (arguments.get(NameHolder.identifier("value")) as? ScalarValue)?.value as? KClassArgument
            if (argument != null) {
                isValueContainer = sourceProvider.hasContainerAnnotation(argument.value.classId)
            }
        }
        if (isValueContainer || sourceProvider.hasContainerAnnotation(annotationClassId)) {
            return
        }

        val annotation = LoadedAnnotation((this.extra as SourceProvider).getSource(), arguments, this.helper as SourceElement2)
        (this.buffer as MutableList<LoadedAnnotation>).add(annotation)
    }

    /**
     * Enum values are stored as EnumArgument directly, without the ScalarValue wrapper used for
     * constants.
     */
    override fun visitEnum(name: NameHolder?, enumClassId: ClassIdHolder, enumEntryName: NameHolder) {
        this.putArgument(
            name, EnumArgument(enumClassId, enumEntryName)
        )
    }

    /**
     * Any raw value, including null, is wrapped in PlainValue and then in ScalarValue.
     */
    override fun visit(name: NameHolder?, value: Any?) {
        this.putArgument(name, ScalarValue(PlainValue(value)))
    }

    /**
     * Class literals keep only the class id, wrapped so that visitEnd can read it back from the
     * value argument.
     */
    override fun visitClassLiteral(name: NameHolder?, value: ClassLiteralValue) =
        addPrimitive(name, KClassArgument(KClassArgument.Value(value.classId)))

    fun addPrimitive(name: NameHolder?, value: ConstantValue) {
        this.putArgument(
            name, ScalarValue(value)
        )
    }

    /**
     * Sets root to translate by (-minX, -minY) and then scale by the bounds' size over each range,
     * with y negated. For example minX 0, rangeX 10 and width 200 give scale 20, so x 5 maps to
     * 100; minY 0, rangeY 100 and height 400 give -4, so y 25 maps to -100 before
     * updateTranslation shifts it.
     */
    fun setBoundsTransform(minX: Float, rangeX: Float, rangeY: Float, minY: Float) {
        val binding = this.target as BoundsHolder
        var boundsX = binding.rect.width() / rangeX
        var boundsY = binding.rect.height() / rangeY
        // A zero range with a non-zero size divides to infinity, which is replaced by 0 so the
        // axis collapses instead of producing infinite coordinates.
        if (boundsX.isInfinite()) {
            boundsX = 0f
        }

        if (boundsY.isInfinite()) {
            boundsY = 0f
        }

        val matrix = this.root as Matrix
        matrix.reset()
        matrix.postTranslate(-minX, -minY)
        matrix.postScale(boundsX, -boundsY)
    }

    // Array arguments are not collected by this stand-in.
    override fun visitArray(name: NameHolder?): ArrayArgumentVisitor? = null

    /**
     * Null names are allowed as keys, and a repeated name replaces the earlier value, so the last
     * one read wins.
     */
    fun putArgument(name: NameHolder?, value: ValueArgument) {
        val arguments = this.container as HashMap<NameHolder?, ValueArgument>
        arguments.put(name, value)
    }

    override fun visitAnnotation(classId: ClassIdHolder, name: NameHolder?): AnnotationArgumentVisitor {
        val arguments = ArrayList<LoadedAnnotation>()
        // The nested annotation is collected by a new kind 6 instance that shares this loader and
        // source provider but writes into its own list and has no source element.
        val annotationVisitor = ItemBinding(target as LayoutBinding, extra as SourceProvider, classId, arguments, SourceElement2.NO_SOURCE)
        // The nested annotation becomes this one's argument once its own arguments are read.
        return object : AnnotationArgumentVisitor by annotationVisitor {
            override fun visitEnd() {
                annotationVisitor.visitEnd()
                // single() expects exactly one entry; when the nested visitEnd skipped a container
                // annotation the list is empty and single throws NoSuchElementException.
                putArgument(name, NestedAnnotationArgument(arguments.single()))
            }
        }
    }
}
