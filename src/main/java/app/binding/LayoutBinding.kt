/*
 * Holds six untyped slots and a variant number, and each constructor puts a different set of
 * objects in them: the views of one inflated screen, a scroll controller's delta function and
 * state, groups of drawable ids for tint lookup, the parts of a work runner, or the module, class
 * finder, memoized store and decoder of an annotation and constant loader. Every accessor and
 * interface method casts its slots back to the types its variant's constructor stored, so a call
 * on an instance of another variant can fail with a ClassCastException. The two static factories
 * check required child views one by one and build view variants. The loader methods turn a proto
 * into a member signature string, find the compiled class for its container, and read annotations
 * or constants stored under that signature. The remaining helpers build tint lists, color filters
 * and a layered bar drawable from theme attributes and resources.
 */
package app.binding

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import appcompatsupport.AnnotationArgumentsVisitor
import appcompatsupport.ColorFilters
import appcompatsupport.DrawableResources
import appcompatsupport.ThemeColors
import binaryclasses.AnnotationStore
import binaryclasses.BinarySource
import binaryclasses.ConstantPickers
import binaryclasses.LoaderVersions
import binaryclasses.MemberSig
import binaryclasses.PropertyElement
import bindings.RootViewHolder
import classfinders.BinaryClassFinder
import classfinding.ClassFinding
import classlookup.ClassLookup
import classnames.QualifiedClassId
import classnames.ShortName
import collectionutils.CollectionSizes
import collectionutils.NoItems
import androidx.core.graphics.ColorUtils
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import androidx.appcompat.content.res.AppCompatResources
import constants.ByteConstant
import constants.Constant
import constants.ConstantFactory
import constants.ErrorConstant
import constants.IntConstant
import constants.LongConstant
import constants.ShortConstant
import constants.UnsignedConstant
import containerclasses.ContainerClasses
import coroutinescopes.ScopeRunner
import deserializing.AnnotationAndConstantReader
import deserializing.AnnotationReader
import deserializing.CallableKind
import deserializing.ClassOwner
import descriptors.SourceOrigin
import includedviews.IncludedLayout
import javaclasses.JavaClasses
import jvmannotations.JvmAnnotationIds
import jvmmetadata.ClassDescriptors
import jvmmetadata.JvmMetaVersion
import jvmmetadata.JvmProtoUtils
import jvmprotos.JvmPropertySig
import jvmprotos.JvmProtoExtensions
import kotlin.jvm.internal.Ref
import kotlin.text.r_2
import lambdas.IndexedLambda
import loading.AnnotationDecoder
import loading.DependencySource
import loading.MissingClasses
import loading.VisitorCallback
import metadata.MetadataFlags
import metadata.StringResolver
import metadata.VersionBase
import modules.ModuleInfo
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.MutatePriority
import propertysignatures.PropertySignatures
import protocontainers.ProtoOwner
import protocore.ExtendableProto
import protos.AnnotationProto
import protos.ClassKindProto
import protos.ConstructorProto
import protos.EnumEntryProto
import protos.FunctionProto
import protos.PropertyProto
import protos.TypeParameterProto
import protos.TypeProto
import protos.ValueParameterProto
import reflectclasses.AnnotationSourceRef
import reflectclasses.ReflectBinaryClass
import reflectids.ReflectClassIds
import scrolling.DeltaScrollScope
import scrolling.ScrollController
import scrolling.ScrollTask
import signatureconversion.SignatureConversion
import signaturetext.SignatureText
import specialannotations.ContainerMarkerVisitor
import specialannotations.SpecialAnnotations
import storage.MemoFunction
import storage.StorageFactory
import textbuilders.TextBuilders
import typetables.ProtoTypeTable
import unsignedtypes.UnsignedTypeCheck
import workers.WorkCallback
import workers.WorkConfig
import workers.WorkProcessor
import workers.WorkRunnable
import worklambdas.WorkLambda

/**
 * Shared holder whose slots mean different things depending on [variant]: a view binding,
 * a scroll state, a tint color resolver or an annotation loader.
 */
class LayoutBinding : RootViewHolder, ScrollController, AnnotationReader, AnnotationAndConstantReader {
    /**
     * Tells which constructor filled the slots; rootView and the variant-11 accessors branch on
     * it, so variant 11 makes secondaryView read the fifth slot instead of the third. The fixed
     * constructors set 1 to 19 except 13, 14 and 18, while the two seven-argument constructors
     * store whatever value the caller passes.
     */
    @JvmField
    var variant: Int

    /**
     * No slot has a fixed type; each constructor decides what goes where and every reader casts
     * back to that type. The first slot, for example, is the root view for most layout variants,
     * the layout inside the root card for variants 8 and 15, the class finder for the loader (9),
     * the delta function for the scroller (1) and the dependency source for the work variant (16).
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    @JvmField
    var sixth: Any?

    // The option card's views as bind (variant 0) fills the slots, under the names the exercise
    // filter menu reads them by. secondaryView is the card (the third slot) there and in the CTA
    // button's layout (variant 7), and the sheet's header (the fifth) in the filter sheet (11).
    val cardOption: MaterialCardView get() = third as MaterialCardView
    /**
     * With bind's slots this is the title text, quantity is the detail text in the sixth slot, and
     * itemHeader is the inner ConstraintLayout that bind keeps second; on other variants these
     * casts may throw.
     */
    val item: TextView get() = fifth as TextView
    val itemHeader: View get() = second as View
    val quantity: TextView get() = sixth as TextView
    val secondaryView: View get() = (if (variant == 11) fifth else third) as View
    /** The option row's hint button (card_option_layout), looked up in its card (the row). */
    val expandButton: MaterialTextView get() = cardOption.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.expandButton)

    // The landing page's views (variant 19) under the names LandingPageActivity and
    // LandingObserver read them by: CTA container, plans card, divider and price text.
    val rootLayout: View get() = first as View
    /**
     * For variant 19 the second slot holds the inner ConstraintLayout and the fourth the CardView,
     * as the landing-page constructor assigns them.
     */
    val primaryView: View get() = second as View
    val tertiaryView: View get() = fourth as View
    // In the filter sheet (11) the fourth name is its "clear" label (the third slot) and the aux
    // name its close icon (the sixth).
    val quaternaryView: View get() = (if (variant == 11) third else sixth) as View
    val auxView: View get() = (if (variant == 11) sixth else fifth) as View
    /**
     * Outside the filter sheet, auxView and priceText both read the fifth slot, which is the label
     * TextView in variant 19.
     */
    val priceText: TextView get() = fifth as TextView
    // The body screens' names for the variant 0 views: the "show more" bar, the empty-state card,
    // the history list and its caption.
    val contentLayout: View get() = second as View
    /**
     * contentLayout and topLayout both return the second slot, bind's inner ConstraintLayout.
     */
    val topLayout: View get() = second as View
    val iconView: View get() = third as View
    /**
     * iconView and emptyLayout both return the third slot, which bind fills with the
     * MaterialCardView.
     */
    val emptyLayout: View get() = third as View
    /**
     * The RecyclerView that bind found, kept in the fourth slot.
     */
    val recyclerView: View get() = fourth as View
    val emptyText: View get() = sixth as View
    /**
     * emptyText and generateStateText both return the sixth slot, bind's detail MaterialTextView.
     */
    val generateStateText: View get() = sixth as View

    /** The root, as the CTA button and plan rows read it. */
    val rootView: View get() = rootView()

    /**
     * Stores each argument in the slot of the same name, whereas the fixed-layout constructors
     * reorder their arguments across the slots. The caller chooses variant, so the branch rootView
     * takes depends on that value.
     */
    constructor(
        root: ViewGroup,
        second: View,
        third: View,
        fourth: Any?,
        fifth: androidx.viewbinding.ViewBinding,
        sixth: ViewGroup,
        variant: Int
    ) {
        this.variant = variant
        first = root
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Static helpers: the two view factories, the tint and drawable builders, and the signature
     * and mask helpers that the loader methods call.
     */
    companion object {

        /**
         * Inflates the layout with no parent and without attaching it, then requires six child
         * views in a fixed order. missingId is advanced before each lookup, so when one returns
         * null it still names the absent view: if the header and CTA button are found but the
         * ConstraintLayout is not, missingId holds that third id and its resource name goes into
         * the NullPointerException. The ConstraintLayout is only checked; the other five views go
         * to the six-view constructor that sets variant 11.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LayoutBinding {
            val view = inflater.inflate(2131558610, null, false)
            var missingId = 2131361972
            // Only a null lookup falls through to the throw; a view of another type makes the
            // nullable cast throw ClassCastException instead.
            val headerText = com.bumptech.glide.e_2.o(view, 2131361972) as TextView?
            if (headerText != null) {
                missingId = 2131361971
                val ctaButton = com.bumptech.glide.e_2.o(view, 2131361971) as CompCtaButtonDefault?
                if (ctaButton != null) {
                    missingId = 2131362462
                    if (com.bumptech.glide.e_2.o(view, 2131362462) as ConstraintLayout? != null) {
                        missingId = 2131363646
                        val recyclerView = com.bumptech.glide.e_2.o(view, 2131363646) as RecyclerView?
                        if (recyclerView != null) {
                            missingId = 2131364320
                            val labelText = com.bumptech.glide.e_2.o(view, 2131364320) as TextView?
                            if (labelText != null) {
                                missingId = 2131364690
                                val imageView = com.bumptech.glide.e_2.o(view, 2131364690) as ImageView?
                                if (imageView != null) {
                                    // The inflated root must be a ConstraintLayout, or this cast
                                    // throws.
                                    return LayoutBinding(
                                        view as ConstraintLayout,
                                        headerText,
                                        ctaButton,
                                        recyclerView,
                                        labelText,
                                        imageView
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after some lookup returned null, and missingId then holds that lookup's
            // id.
            val name = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + name)
        }

        /**
         * mutate() comes before the filter is set so the tint stays on this drawable and does not
         * reach other drawables sharing its loaded state. A null tintMode falls back to
         * ColorFilters.DEFAULT_MODE, and ColorFilters.filterFor turns the color and mode into the
         * filter.
         */
        @JvmStatic
        fun setTint(drawable: Drawable, color: Int, tintMode: PorterDuff.Mode?) {
            drawable.mutate().colorFilter = ColorFilters.filterFor(
                color,
                tintMode ?: ColorFilters.DEFAULT_MODE
            )
        }

        /**
         * Builds a constant for an annotation argument against the module in the loader's third
         * slot, so loader must be the variant-9 instance. When the factory gives null for a value
         * it cannot represent, the result is an ErrorConstant whose message carries the argument
         * name, so the caller always gets a non-null Constant.
         */
        @JvmStatic
        fun createConstantValue(loader: LayoutBinding, name: ShortName, value: Any?): Constant {
            var constant: Constant? = ConstantFactory.INSTANCE.create(value, loader.third as ModuleInfo)
            if (constant == null) {
                val message = "Unsupported annotation argument: " + name
                constant = ErrorConstant(message)
            }
            return constant
        }

        /**
         * Linear scan over the array; an empty array gives false. resolveColor uses it to test a
         * drawable id against the id groups of the variant-17 instance.
         */
        @JvmStatic
        fun contains(variantType: Int, allTypesArray: IntArray): Boolean {
            return allTypesArray.any { it == variantType }
        }

        /**
         * Checks twelve child views in a fixed order and keeps five: the card, the inner
         * ConstraintLayout, the RecyclerView, the title text and the detail text. The other seven
         * must be present but are not stored. As in inflate, missingId is updated before every
         * lookup, so the exception names the first view that came back null. The result has
         * variant 0, which the option-card and body-screen accessors read.
         */
        @JvmStatic
        fun bind(view: View): LayoutBinding {
            var missingId = 2131362083
            val card = com.bumptech.glide.e_2.o(view, 2131362083) as MaterialCardView?
            if (card != null) {
                missingId = 2131362367
                if (com.bumptech.glide.e_2.o(view, 2131362367) as ConstraintLayout? != null) {
                    missingId = 2131362391
                    val layout = com.bumptech.glide.e_2.o(view, 2131362391) as ConstraintLayout?
                    if (layout != null) {
                        missingId = 2131362886
                        if (com.bumptech.glide.e_2.o(view, 2131362886) as AppCompatImageView? != null) {
                            missingId = 2131362981
                            if (com.bumptech.glide.e_2.o(view, 2131362981) as AppCompatImageView? != null) {
                                missingId = 2131363608
                                val recyclerView = com.bumptech.glide.e_2.o(view, 2131363608) as RecyclerView?
                                if (recyclerView != null) {
                                    missingId = 2131363920
                                    val titleText = com.bumptech.glide.e_2.o(view, 2131363920) as TextView?
                                    if (titleText != null) {
                                        missingId = 2131364038
                                        if (com.bumptech.glide.e_2.o(view, 2131364038) as MaterialTextView? != null) {
                                            missingId = 2131364083
                                            if (com.bumptech.glide.e_2.o(view, 2131364083) as TextView? != null) {
                                                missingId = 2131364236
                                                val detailText =
                                                    com.bumptech.glide.e_2.o(view, 2131364236) as MaterialTextView?
                                                if (detailText != null) {
                                                    missingId = 2131364256
                                                    if (com.bumptech.glide.e_2.o(view, 2131364256) as MaterialTextView?
                                                        != null
                                                    ) {
                                                        missingId = 2131364475
                                                        if (com.bumptech.glide.e_2.o(
                                                                view,
                                                                2131364475
                                                            ) as MaterialTextView? != null
                                                        ) {
                                                            // Resolves to the seven-argument constructor whose
                                                            // second parameter is a MaterialCardView: the card
                                                            // lands in the third slot, the layout in the second,
                                                            // the RecyclerView in the fourth, the title in the
                                                            // fifth and the detail in the sixth.
                                                            return LayoutBinding(
                                                                view as ConstraintLayout,
                                                                card,
                                                                layout,
                                                                recyclerView,
                                                                titleText,
                                                                detailText,
                                                                0
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val name = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + name)
        }

        /**
         * ColorStateList returns the color of the first state set that matches, so order matters
         * here. Disabled wins over pressed and focused, and EMPTY_STATES, which matches any state,
         * must come last as the default. Pressed and focused both get the theme highlight
         * composited over baseColor. With a baseColor of 0, which resolveColor passes for one
         * drawable, that composite is the highlight alone, since a fully transparent background
         * adds nothing.
         */
        @JvmStatic
        fun createColorStateList(baseColor: Int, context: Context): ColorStateList {
            val colors = IntArray(4)
            val highlight = ThemeColors.themeAttrColor(2130968868, context)
            // The disabled color comes from the disabled form of a theme attribute, not from
            // baseColor.
            colors[0] = ThemeColors.disabledThemeAttrColor(2130968865, context)
            colors[1] = ColorUtils.compositeColors(highlight, baseColor)
            colors[2] = ColorUtils.compositeColors(highlight, baseColor)
            colors[3] = baseColor
            val states = arrayOf(
                ThemeColors.DISABLED_STATES,
                ThemeColors.PRESSED_STATES,
                ThemeColors.FOCUSED_STATES,
                ThemeColors.EMPTY_STATES
            )
            return ColorStateList(states, colors)
        }

        /** Applies the defaults selected by the bits of [mask] before delegating. */
        @JvmStatic
        fun loadMemberAnnotationsWithDefaults(
            loader: LayoutBinding,
            container: ProtoOwner,
            signature: MemberSig,
            property: Boolean,
            isConst: Boolean?,
            isMovedFromInterfaceCompanion: Boolean,
            mask: Int
        ): List<*> {
            // Mask 60 (bits 4, 8, 16 and 32) forces property to false, isConst to null and
            // isMovedFromInterfaceCompanion to false, whatever the caller passed. Mask 8 touches
            // none of the three, so all of them pass through. Bit 8 itself is not read here. field
            // is always false on this path, so lookups that need it call loadMemberAnnotations
            // directly.
            return loader.loadMemberAnnotations(
                container,
                signature,
                if ((mask and 4) != 0) false else property,
                false,
                if ((mask and 0x10) != 0) null else isConst,
                if ((mask and 0x20) != 0) false else isMovedFromInterfaceCompanion
            )
        }

        /**
         * Turns a constructor, function or property proto into the signature string that keys a
         * class's member annotations. Constructors and functions go through JvmProtoUtils and
         * SignatureConversion, and a null JVM signature returns null. For a property, the kind's
         * ordinal picks what to build: ordinal 1 a property signature, ordinal 2 the getter method
         * when presence bit 4 is set, ordinal 3 the setter method when bit 8 is set. Any other
         * ordinal, a missing accessor or any other proto type leaves the result null.
         */
        @JvmStatic
        fun callableSignature(
            proto: ExtendableProto,
            nameResolver: StringResolver,
            typeTable: ProtoTypeTable,
            kind: CallableKind,
            fieldFlagSupported: Boolean
        ): MemberSig? {
            var signature: MemberSig? = null
            if (proto is ConstructorProto) {
                val jvmSignature = JvmProtoUtils.constructorSignature(proto, nameResolver, typeTable) ?: return null
                signature = SignatureConversion.toMemberSignature(jvmSignature)
            } else if (proto is FunctionProto) {
                val jvmSignature = JvmProtoUtils.functionSignature(proto, nameResolver, typeTable) ?: return null
                signature = SignatureConversion.toMemberSignature(jvmSignature)
            } else if (proto is PropertyProto) {
                val extension = JvmProtoExtensions.PROPERTY_SIGNATURE
                // An absent property-signature extension returns null before the kind is examined.
                val propertySignature = com.bumptech.glide.d_2.y(proto, extension) as JvmPropertySig? ?: return null
                val ordinal = kind.ordinal
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // Setter signature, present when bit 8 is set
                        if (ordinal == 3 && (propertySignature.presenceBits and 8) == 8) {
                            val setter = propertySignature.setter
                            // Both values are indices into the name resolver's strings, and
                            // SignatureText.method builds the method text from the resolved name
                            // and descriptor.
                            val name = nameResolver.getString(setter.nameIndex)
                            val desc = nameResolver.getString(setter.descIndex)
                            signature = MemberSig(SignatureText.method(name, desc))
                        }
                    } else if ((propertySignature.presenceBits and 4) == 4) {
                        // Getter signature, present when bit 4 is set
                        val getter = propertySignature.getter
                        val name = nameResolver.getString(getter.nameIndex)
                        val desc = nameResolver.getString(getter.descIndex)
                        signature = MemberSig(SignatureText.method(name, desc))
                    }
                } else {
                    // loadConstant supplies fieldFlagSupported from the class's metadata version;
                    // the annotation loaders pass false.
                    signature = PropertySignatures.of(proto, nameResolver, typeTable, true, true, fieldFlagSupported)
                }
            }
            return signature
        }

        /**
         * Builds a three-layer drawable for a bar whose height is the trackThickness dimension
         * resource in pixels. A source drawable is reused only when it is already a BitmapDrawable
         * exactly barThickness square; otherwise it is drawn into a new square ARGB_8888 bitmap of
         * that size. For example, with a 16px thickness and a 24 by 24 source, setBounds makes the
         * source draw into a 16 by 16 bitmap. A thickness of 0 makes Bitmap.createBitmap throw
         * IllegalArgumentException.
         */
        @JvmStatic
        fun createLayerDrawable(
            resourceManager: DrawableResources,
            context: Context,
            trackThickness: Int
        ): LayerDrawable {
            val barThickness = context.resources.getDimensionPixelSize(trackThickness)
            val trackDrawable = resourceManager.drawable(context, 2131230894)
            val trackBaseDrawable = resourceManager.drawable(context, 2131230895)

            val progressDrawableBase: BitmapDrawable
            val progressDrawable: BitmapDrawable
            if (trackDrawable is BitmapDrawable && trackDrawable.intrinsicWidth == barThickness && trackDrawable.intrinsicHeight == barThickness) {
                progressDrawableBase = trackDrawable
                // The progress layer gets its own BitmapDrawable over the same bitmap, so the tile
                // mode set below applies to it and not to the background layer.
                progressDrawable = BitmapDrawable(progressDrawableBase.bitmap)
            } else {
                val bitmap = Bitmap.createBitmap(barThickness, barThickness, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                trackDrawable.setBounds(0, 0, barThickness, barThickness)
                trackDrawable.draw(canvas)
                progressDrawableBase = BitmapDrawable(bitmap)
                progressDrawable = BitmapDrawable(bitmap)
            }

            // Repeating along x makes the square image repeat across the bar's width instead of
            // stretching; the other two layers keep the default tile mode.
            progressDrawable.setTileModeX(Shader.TileMode.REPEAT)

            val trackBaseBitmapDrawable: BitmapDrawable
            if (trackBaseDrawable is BitmapDrawable && trackBaseDrawable.intrinsicWidth == barThickness && trackBaseDrawable.intrinsicHeight == barThickness) {
                trackBaseBitmapDrawable = trackBaseDrawable
            } else {
                val bitmap = Bitmap.createBitmap(barThickness, barThickness, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                trackBaseDrawable.setBounds(0, 0, barThickness, barThickness)
                trackBaseDrawable.draw(canvas)
                trackBaseBitmapDrawable = BitmapDrawable(bitmap)
            }

            val layers = arrayOf<Drawable>(progressDrawableBase, trackBaseBitmapDrawable, progressDrawable)
            val layerDrawable = LayerDrawable(layers)
            // ProgressBar finds its background, secondary progress and progress layers in a
            // LayerDrawable by these ids, so each id must match its layer.
            layerDrawable.setId(0, android.R.id.background)
            layerDrawable.setId(1, android.R.id.secondaryProgress)
            layerDrawable.setId(2, android.R.id.progress)

            return layerDrawable
        }
    }

    /** Tells whether [classId] is a nested "Container" class carrying the container marker annotation. */
    fun isRepeatableContainer(classId: QualifiedClassId): Boolean {
        // Only a nested class whose short name is Container can qualify; a top-level class or any
        // other name returns false without a lookup. The class finder in the first slot and the
        // metadata version in the sixth are stored only by the loader constructor (variant 9).
        if (classId.outerClassId() != null && classId.shortName().asText() == "Container") {
            val version = sixth as JvmMetaVersion
            // A class the finder cannot resolve gives false.
            val binaryClass = ClassFinding.findBinaryClass(first as BinaryClassFinder, classId, version)
            if (binaryClass != null) {
                val found = Ref.BooleanRef()
                val visitor = ContainerMarkerVisitor(found)
                val klass = binaryClass.klass
                // Each declared annotation's Java class is mapped to a class id, and a match with
                // the container marker sets the flag. The visitor holds the same BooleanRef as
                // found, so setting visitor.found is what makes found.element true below.
                for (annotation in klass.declaredAnnotations) {
                    val annotationClassId =
                        ReflectClassIds.classIdOf(JavaClasses.toJava(JavaClasses.annotationKClass(annotation)))
                    if (annotationClassId == JvmAnnotationIds.CONTAINER_ANNOTATION) {
                        visitor.found.element = true
                    }
                }
                if (found.element) {
                    return true
                }
            }
            return false
        }
        return false
    }

    /**
     * Resolves the annotation class across the dependencies of the module in the third slot,
     * passing the fourth slot's MissingClasses, then gives the class, its id, result and source to
     * a new AnnotationArgumentsVisitor bound to this loader.
     */
    fun createAnnotationVisitor(
        annotationClassId: QualifiedClassId,
        source: SourceOrigin,
        result: List<*>
    ): AnnotationArgumentsVisitor {
        val annotationClass =
            ClassLookup.findAcrossDependencies(third as ModuleInfo, annotationClassId, fourth as MissingClasses)
        return AnnotationArgumentsVisitor(this, annotationClass, annotationClassId, result, source)
    }

    fun annotationVisitorFor(
        annotationClassId: QualifiedClassId,
        source: AnnotationSourceRef,
        result: List<*>
    ): AnnotationArgumentsVisitor? {
        // Ids in SpecialAnnotations.CLASS_IDS get no visitor, and loadClassAnnotations skips an
        // annotation when this returns null.
        if (SpecialAnnotations.CLASS_IDS.contains(annotationClassId)) {
            return null
        }
        return createAnnotationVisitor(annotationClassId, source, result)
    }

    /**
     * Finds the compiled class that holds the property, builds its signature, and lets function
     * pick a value from that class's memoized data. The class comes from ContainerClasses.find
     * with property and field both true. When that finds nothing, a ClassOwner whose source is a
     * BinarySource supplies its own class, and any other container returns null.
     * fieldFlagSupported is true when the class's metadata version is at least
     * LoaderVersions.FIELD_FLAG_VERSION; it affects only the property-signature branch of
     * callableSignature.
     */
    fun loadConstant(
        container: ProtoOwner,
        proto: PropertyProto,
        kind: CallableKind,
        expectedType: kotlin.reflect.jvm.internal.impl.types.y_2,
        function: Function2<Any?, Any?, Any?>
    ): Any? {
        val isConst: Boolean? = MetadataFlags.IS_CONST.get(proto.flags)
        val movedFromCompanion = JvmProtoUtils.isMovedFromInterfaceCompanion(proto)
        val version = sixth as JvmMetaVersion
        var binaryClass: ReflectBinaryClass? =
            ContainerClasses.find(container, true, true, isConst, movedFromCompanion, first as BinaryClassFinder, version)
        if (binaryClass == null) {
            if (container is ClassOwner) {
                val source = container.source as SourceOrigin
                val binarySource: BinarySource?
                if (source is BinarySource) {
                    binarySource = source
                } else {
                    binarySource = null
                }
                if (binarySource != null) {
                    binaryClass = binarySource.binaryClass
                } else {
                    binaryClass = null
                }
            } else {
                binaryClass = null
            }
        }
        if (binaryClass == null) {
            return null
        }
        // isAtLeast compares the class's version with the required major, minor and patch numbers.
        val classVersion: VersionBase = binaryClass.header.metadataVersion as JvmMetaVersion
        val requiredVersion: VersionBase = LoaderVersions.FIELD_FLAG_VERSION
        val fieldFlagSupported =
            classVersion.isAtLeast(requiredVersion.major, requiredVersion.minor, requiredVersion.patch)
        val signature = callableSignature(
            proto,
            container.nameResolver,
            container.typeTable,
            kind,
            fieldFlagSupported
        ) ?: return null
        // The second slot's memoized function maps the binary class to its stored data, which
        // function reads with the signature; a null pick returns null.
        var constant: Any = function.invoke((second as MemoFunction).invoke(binaryClass), signature) ?: return null
        // Integral constants of an unsigned expected type are wrapped as unsigned values
        if (UnsignedTypeCheck.isUnsigned(expectedType)) {
            // Each value is narrowed to its own width and keeps its bits, so an IntConstant
            // holding -1 becomes an UnsignedConstant with the Int -1. Constants of other kinds
            // pass through unchanged.
            constant = constant as Constant
            if (constant is ByteConstant) {
                constant = UnsignedConstant((constant.value as Number).toByte())
            } else if (constant is ShortConstant) {
                constant = UnsignedConstant((constant.value as Number).toShort())
            } else if (constant is IntConstant) {
                constant = UnsignedConstant((constant.value as Number).toInt())
            } else if (constant is LongConstant) {
                constant = UnsignedConstant((constant.value as Number).toLong())
            }
        }
        return constant
    }

    /**
     * For the property element, the signature from ofWithDefaults is looked up with mask 8, so
     * property is true while isConst and isMovedFromInterfaceCompanion pass through and field
     * stays false. For backing and delegate fields, a field signature is built and looked up with
     * property and field both true. A null signature returns NoItems.INSTANCE on both paths.
     */
    fun loadPropertyAnnotations(container: ProtoOwner, proto: PropertyProto, element: PropertyElement): List<*> {
        val isConst: Boolean = MetadataFlags.IS_CONST.get(proto.flags)
        val movedFromCompanion = JvmProtoUtils.isMovedFromInterfaceCompanion(proto)
        if (element == PropertyElement.PROPERTY) {
            val signature = PropertySignatures.ofWithDefaults(
                proto,
                container.nameResolver,
                container.typeTable,
                false,
                true,
                40
            ) ?: return NoItems.INSTANCE
            return loadMemberAnnotationsWithDefaults(this, container, signature, true, isConst, movedFromCompanion, 8)
        }
        val signature = PropertySignatures.ofWithDefaults(
            proto,
            container.nameResolver,
            container.typeTable,
            true,
            false,
            48
        ) ?: return NoItems.INSTANCE
        // The result of r_2.q on the signature text and "$delegate" must equal whether element is
        // DELEGATE_FIELD; when the two differ, the empty list is returned.
        if (r_2.q(signature.text, "\$delegate") != (element == PropertyElement.DELEGATE_FIELD)) {
            return NoItems.INSTANCE
        }
        return loadMemberAnnotations(container, signature, true, true, isConst, movedFromCompanion)
    }

    /**
     * Wraps this scroller, the priority and the block in a ScrollTask and hands it to
     * ScopeRunner.runInScope.
     */
    override suspend fun scroll(priority: MutatePriority, block: Function2<*, *, *>) {
        ScopeRunner.runInScope(ScrollTask(this, priority, block, null))
    }

    /**
     * Returns the slot that holds the root for each layout variant. Most variants use the first
     * slot, cast to the root's actual class: LinearLayout for 7, NestedScrollView for 10 and
     * RelativeLayout for 14. Variants 8 and 15 use the third slot, where their constructors put
     * the root card. Any variant not listed falls to a ConstraintLayout cast of the first slot.
     */
    override fun rootView(): View {
        return when (variant) {
            0 -> first as ConstraintLayout
            2 -> first as ConstraintLayout
            3 -> first as ConstraintLayout
            4 -> first as ConstraintLayout
            5 -> first as ConstraintLayout
            6 -> first as ConstraintLayout
            7 -> first as LinearLayout
            8 -> third as MaterialCardView
            10 -> first as NestedScrollView
            11 -> first as ConstraintLayout
            12 -> first as ConstraintLayout
            13 -> first as ConstraintLayout
            14 -> first as RelativeLayout
            15 -> third as MaterialCardView
            18 -> first as ConstraintLayout
            else -> first as ConstraintLayout
        }
    }

    /**
     * An enum entry is looked up as a field: its name, a '#', and the descriptor of the enum class
     * itself, since an enum constant's type is its own class. For an entry RED the key is RED#
     * followed by that descriptor. Mask 60 clears property, isConst and
     * isMovedFromInterfaceCompanion.
     */
    override fun loadEnumEntryAnnotations(container: ClassOwner, proto: EnumEntryProto): List<*> {
        val name = container.nameResolver.getString(proto.nameIndex)
        val desc = ClassDescriptors.descriptorOf(container.classId.asText())
        return loadMemberAnnotationsWithDefaults(this, container, MemberSig(name + "#" + desc), false, null, false, 60)
    }

    /**
     * Reads the fourth slot, the state that the scroller constructor (variant 1) creates from
     * false.
     */
    override fun isScrollInProgress(): Boolean {
        return (fourth as androidx.compose.runtime.f0_2<*>).value as Boolean
    }

    /**
     * Reads the type's annotation extension as a list of annotation protos and decodes each one,
     * in order, with the decoder in the fifth slot and the given name resolver. The capacity comes
     * from CollectionSizes.sizeOrDefault; an empty extension gives an empty list.
     */
    override fun loadTypeAnnotations(proto: TypeProto, nameResolver: StringResolver): ArrayList<Any?> {
        val extensionValue = proto.getExtension(JvmProtoExtensions.TYPE_ANNOTATION)
        val iterable = extensionValue as Iterable<*>
        val list = ArrayList<Any?>(CollectionSizes.sizeOrDefault(iterable))
        for (annotationProto in iterable) {
            list.add((fifth as AnnotationDecoder).decode(annotationProto as AnnotationProto, nameResolver))
        }
        return list
    }

    /**
     * A property's constant uses the PROPERTY kind and the PROPERTY_CONSTANT picker, unlike
     * loadAnnotationDefaultValue, which uses the getter kind.
     */
    override fun loadPropertyConstant(
        container: ProtoOwner,
        proto: PropertyProto,
        expectedType: kotlin.reflect.jvm.internal.impl.types.y_2
    ): Any? {
        return loadConstant(container, proto, CallableKind.PROPERTY, expectedType, ConstantPickers.PROPERTY_CONSTANT)
    }

    /**
     * Only classes read from a BinarySource can be loaded; any other source throws
     * IllegalStateException naming the class. The class's declared annotations are read by
     * reflection, and each is mapped to a class id and wrapped in an AnnotationSourceRef. The
     * VisitorCallback carries this loader and the result list. Each annotation that gets a visitor
     * is passed, with its Java class, to the call below.
     */
    override fun loadClassAnnotations(container: ClassOwner): ArrayList<Any?> {
        val source = container.source as SourceOrigin
        val isBinary = source is BinarySource
        var binaryClass: ReflectBinaryClass? = null
        val binarySource: BinarySource?
        if (isBinary) {
            binarySource = source
        } else {
            binarySource = null
        }
        if (binarySource != null) {
            binaryClass = binarySource.binaryClass
        }
        if (binaryClass == null) {
            throw IllegalStateException("Class for loading annotations is not found: " + container.classId.fqName())
        }
        val list = ArrayList<Any?>(1)
        val callback = VisitorCallback(18, this, list)
        val klass = binaryClass.klass
        for (annotation in klass.declaredAnnotations) {
            val annotationClass = JavaClasses.toJava(JavaClasses.annotationKClass(annotation))
            val classId = ReflectClassIds.classIdOf(annotationClass)
            val annotationSource = AnnotationSourceRef(annotation)
            val results = callback.results as ArrayList<*>
            // The callback's owner is this loader, so the visitor comes from annotationVisitorFor
            // and is null for the special annotation ids.
            val argumentsVisitor = (callback.owner as LayoutBinding).annotationVisitorFor(classId, annotationSource, results)
            if (argumentsVisitor != null) {
                com.bumptech.glide.e_2.U(argumentsVisitor, annotation, annotationClass)
            }
        }
        return list
    }

    override fun loadExtensionReceiverAnnotations(
        container: ProtoOwner,
        proto: ExtendableProto,
        kind: CallableKind
    ): List<*> {
        val signature = callableSignature(
            proto,
            container.nameResolver,
            container.typeTable,
            kind,
            false
        )
        if (signature != null) {
            return loadMemberAnnotationsWithDefaults(
                this,
                container,
                MemberSig(TextBuilders.append(StringBuilder(), signature.text, "@0")),
                false,
                null,
                false,
                60
            )
        }
        return NoItems.INSTANCE
    }

    override fun loadDelegateFieldAnnotations(container: ProtoOwner, proto: PropertyProto): List<*> {
        return loadPropertyAnnotations(container, proto, PropertyElement.DELEGATE_FIELD)
    }

    /**
     * Both directions always report true; no bound is tracked here.
     */
    override fun canScrollForward(): Boolean {
        return true
    }

    /**
     * An annotation parameter's default value is stored on its JVM getter method, so the signature
     * is built with PROPERTY_GETTER and the value is picked with ANNOTATION_DEFAULT.
     */
    override fun loadAnnotationDefaultValue(
        container: ProtoOwner,
        proto: PropertyProto,
        expectedType: kotlin.reflect.jvm.internal.impl.types.y_2
    ): Any? {
        return loadConstant(
            container,
            proto,
            CallableKind.PROPERTY_GETTER,
            expectedType,
            ConstantPickers.ANNOTATION_DEFAULT
        )
    }

    /**
     * Properties take the property path, with its own signature and mask. Other kinds build a
     * method or constructor signature without the field flag and use mask 60. A kind that
     * callableSignature cannot map gives the empty list.
     */
    override fun loadCallableAnnotations(container: ProtoOwner, proto: ExtendableProto, kind: CallableKind): List<*> {
        if (kind == CallableKind.PROPERTY) {
            return loadPropertyAnnotations(container, proto as PropertyProto, PropertyElement.PROPERTY)
        }
        val signature = callableSignature(
            proto,
            container.nameResolver,
            container.typeTable,
            kind,
            false
        ) ?: return NoItems.INSTANCE
        return loadMemberAnnotationsWithDefaults(this, container, signature, false, null, false, 60)
    }

    /**
     * Parameter annotations are keyed as signature@index, where index counts JVM parameters, so
     * implicit leading parameters shift it. A function or property with a receiver type, or with
     * bit 0x40 of its bitField, adds 1. An enum constructor adds 2 for the name and ordinal the
     * JVM passes first, and an inner class constructor adds 1 for the outer instance. A null
     * signature returns the empty list before any offset is worked out.
     */
    override fun loadValueParameterAnnotations(
        container: ProtoOwner,
        callableProto: ExtendableProto,
        kind: CallableKind,
        parameterIndex: Int,
        proto: ValueParameterProto
    ): List<*> {
        val nameResolver = container.nameResolver
        val typeTable = container.typeTable
        // Number of implicit leading parameters before the declared ones
        var offset = 0
        val signature = callableSignature(callableProto, nameResolver, typeTable, kind, false)
        if (signature != null) {
            if (callableProto is FunctionProto) {
                if (callableProto.hasReceiverType() || (callableProto.bitField and 0x40) == 64) {
                    offset = 1
                }
            } else if (callableProto is PropertyProto) {
                if (callableProto.hasReceiverType() || (callableProto.bitField and 0x40) == 64) {
                    offset = 1
                }
            } else {
                if (callableProto !is ConstructorProto) {
                    throw UnsupportedOperationException("Unsupported message: " + callableProto.javaClass)
                }
                val classContainer = container as ClassOwner
                val enumKind = ClassKindProto.ENUM_CLASS
                if (classContainer.kind == enumKind) {
                    offset = 2
                } else if (classContainer.isInner) {
                    offset = 1
                }
            }
            // For example, the first declared parameter (parameterIndex 0) of an enum constructor
            // is looked up as signature@2, and parameterIndex 1 of an extension function as
            // signature@2.
            val index = parameterIndex + offset
            return loadMemberAnnotationsWithDefaults(
                this,
                container,
                MemberSig(signature.text + "@" + index),
                false,
                null,
                false,
                60
            )
        }
        return NoItems.INSTANCE
    }

    override fun canScrollBackward(): Boolean {
        return true
    }

    override fun loadTypeParameterAnnotations(
        proto: TypeParameterProto,
        nameResolver: StringResolver
    ): ArrayList<Any?> {
        // Works like loadTypeAnnotations but reads the type-parameter annotation extension.
        val extensionValue = proto.getExtension(JvmProtoExtensions.TYPE_PARAMETER_ANNOTATION)
        val iterable = extensionValue as Iterable<*>
        val list = ArrayList<Any?>(CollectionSizes.sizeOrDefault(iterable))
        for (annotationProto in iterable) {
            list.add((fifth as AnnotationDecoder).decode(annotationProto as AnnotationProto, nameResolver))
        }
        return list
    }

    /**
     * Passes the delta to the function in the first slot (variant 1) and returns what it gives
     * back as a Float.
     */
    override fun dispatchRawDelta(delta: Float): Float {
        return ((first as (Float) -> Any?).invoke(delta) as Number).toFloat()
    }

    override fun loadBackingFieldAnnotations(container: ProtoOwner, proto: PropertyProto): List<*> {
        return loadPropertyAnnotations(container, proto, PropertyElement.BACKING_FIELD)
    }

    /**
     * Finds the compiled class for the container as loadConstant does, but with the caller's
     * property, field, isConst and moved flags. It then reads the memoized store for that class
     * and returns the annotations stored under signature. No class, or no entry for the signature,
     * gives NoItems.INSTANCE rather than null.
     */
    fun loadMemberAnnotations(
        container: ProtoOwner,
        signature: MemberSig,
        property: Boolean,
        field: Boolean,
        isConst: Boolean?,
        isMovedFromInterfaceCompanion: Boolean
    ): List<*> {
        val version = sixth as JvmMetaVersion
        var binaryClass: ReflectBinaryClass? = ContainerClasses.find(
            container,
            property,
            field,
            isConst,
            isMovedFromInterfaceCompanion,
            first as BinaryClassFinder,
            version
        )
        if (binaryClass == null) {
            if (container is ClassOwner) {
                val source = container.source as SourceOrigin
                val binarySource: BinarySource?
                if (source is BinarySource) {
                    binarySource = source
                } else {
                    binarySource = null
                }
                if (binarySource != null) {
                    binaryClass = binarySource.binaryClass
                } else {
                    binaryClass = null
                }
            } else {
                binaryClass = null
            }
        }
        if (binaryClass == null) {
            return NoItems.INSTANCE
        }
        // The memoized result is cast to AnnotationStore, and its memberAnnotations map is indexed
        // by the exact signature text. A key built in another form, such as one without the @index
        // suffix, finds nothing.
        val list = ((second as MemoFunction).invoke(binaryClass) as AnnotationStore).memberAnnotations.get(signature)
        return list ?: NoItems.INSTANCE
    }

    /**
     * Maps a drawable id to its tint list. A few single ids are matched first, then the id groups
     * in the second, fifth and sixth slots, then one last id; anything else returns null. The
     * slots must hold IntArrays, so this works only on the variant-17 instance built by the
     * no-argument constructor.
     */
    fun resolveColor(drawableId: Int, context: Context): ColorStateList? {
        if (drawableId == 2131230851) {
            return AppCompatResources.getColorStateList(context, 2131099669)
        }
        if (drawableId == 2131230897) {
            return AppCompatResources.getColorStateList(context, 2131099672)
        }
        if (drawableId == 2131230896) {
            // The three state sets go in order: disabled, checked, then the empty set that matches
            // anything. If the theme attribute resolves to a stateful list, its disabled-state
            // color and default color are reused; otherwise the disabled form and the plain theme
            // color stand in. Either way, the checked color comes from another theme attribute.
            val states = arrayOfNulls<IntArray>(3)
            val colors: IntArray
            val disabled = ThemeColors.themeAttrColorStateList(2130968919, context)
            if (disabled != null && disabled.isStateful) {
                states[0] = ThemeColors.DISABLED_STATES
                // getColorForState returns its default argument, 0 here, when the list has no
                // color for the disabled state.
                val color1 = disabled.getColorForState(states[0], 0)
                states[1] = ThemeColors.CHECKED_STATES
                val inverse = ThemeColors.themeAttrColor(2130968867, context)
                states[2] = ThemeColors.EMPTY_STATES
                val color2 = disabled.defaultColor
                colors = intArrayOf(color1, inverse, color2)
            } else {
                states[0] = ThemeColors.DISABLED_STATES
                val color1 = ThemeColors.disabledThemeAttrColor(2130968919, context)
                states[1] = ThemeColors.CHECKED_STATES
                val inverse = ThemeColors.themeAttrColor(2130968867, context)
                states[2] = ThemeColors.EMPTY_STATES
                val color2 = ThemeColors.themeAttrColor(2130968919, context)
                colors = intArrayOf(color1, inverse, color2)
            }

            return ColorStateList(states, colors)
        }
        if (drawableId == 2131230839) {
            return createColorStateList(
                ThemeColors.themeAttrColor(2130968865, context),
                context
            )
        }
        // A base of 0 is fully transparent, so pressed and focused get the bare highlight and the
        // default state stays transparent.
        if (drawableId == 2131230833) {
            return createColorStateList(
                0,
                context
            )
        }
        if (drawableId == 2131230838) {
            return createColorStateList(
                ThemeColors.themeAttrColor(2130968863, context),
                context
            )
        }
        if (drawableId == 2131230892 || drawableId == 2131230893) {
            return AppCompatResources.getColorStateList(context, 2131099671)
        }
        // The groups are matched with contains, in the order second, fifth, sixth, against the
        // arrays set by the no-argument constructor.
        if (contains(drawableId, second as IntArray)) {
            return ThemeColors.themeAttrColorStateList(2130968869, context)
        }
        if (contains(drawableId, fifth as IntArray)) {
            return AppCompatResources.getColorStateList(
                context,
                2131099668
            )
        }
        if (contains(drawableId, sixth as IntArray)) {
            return AppCompatResources.getColorStateList(
                context,
                2131099667
            )
        }
        return if (drawableId == 2131230889) {
            AppCompatResources.getColorStateList(context, 2131099670)
        } else null
    }

    /**
     * Used by bind for variant 0. The card goes to the third slot and the group to the second,
     * which is the order cardOption, itemHeader and the body-screen accessors expect.
     */
    constructor(
        root: ConstraintLayout,
        card: MaterialCardView,
        group: ViewGroup,
        fourth: Any?,
        label: TextView,
        detail: View,
        variant: Int
    ) {
        this.variant = variant
        first = root
        third = card
        second = group
        this.fourth = fourth
        fifth = label
        sixth = detail
    }

    /**
     * Builds the annotation and constant loader (variant 9). The slots hold, in order: the class
     * finder, a memoized function from the storage factory, the module, the missing-class set, an
     * AnnotationDecoder over the module and missing classes, and the current metadata version. The
     * loader methods, isRepeatableContainer and createConstantValue cast these slots back to
     * exactly these types.
     */
    constructor(
        module: ModuleInfo,
        missingClasses: MissingClasses,
        storage: StorageFactory,
        classFinder: BinaryClassFinder
    ) {
        variant = 9
        variant = 9
        first = classFinder
        // The IndexedLambda receives this loader. Its memoized result is what loadConstant and
        // loadMemberAnnotations get when they call the second slot with a binary class.
        second = storage.memoize(IndexedLambda(this, 20))
        third = module
        fourth = missingClasses
        fifth = AnnotationDecoder(module, missingClasses)
        sixth = JvmMetaVersion.CURRENT
    }

    /**
     * Variant 7 puts the LinearLayout root first, the two cards second and third, the frame
     * fourth, the label fifth and the content layout sixth. rootView returns the first slot as a
     * LinearLayout.
     */
    constructor(
        root: LinearLayout,
        firstCard: CardView,
        secondCard: CardView,
        frame: FrameLayout,
        content: LinearLayout,
        label: TextView
    ) {
        variant = 7
        first = root
        second = firstCard
        third = secondCard
        fourth = frame
        sixth = content
        fifth = label
    }

    /**
     * Variant 8 is rooted at a card: rootView returns the third slot, and the first slot holds the
     * ConstraintLayout inside it.
     */
    constructor(
        rootCard: MaterialCardView,
        layout: ConstraintLayout,
        card: MaterialCardView,
        title: MaterialTextView,
        subtitle: MaterialTextView,
        divider: View
    ) {
        variant = 8
        third = rootCard
        first = layout
        second = card
        sixth = title
        fourth = subtitle
        fifth = divider
    }

    /**
     * Variant 15 also puts the root card in the third slot, which rootView returns; the inner
     * layout goes first.
     */
    constructor(
        rootCard: MaterialCardView,
        firstCard: MaterialCardView,
        secondCard: MaterialCardView,
        layout: ConstraintLayout,
        title: MaterialTextView,
        subtitle: MaterialTextView
    ) {
        variant = 15
        third = rootCard
        second = firstCard
        fourth = secondCard
        first = layout
        sixth = title
        fifth = subtitle
    }

    /**
     * Variant 6 stores the slots in a different order from the parameters: the card goes third and
     * the inner layout second.
     */
    constructor(
        root: ConstraintLayout,
        card: MaterialCardView,
        cardView: CardView,
        layout: ConstraintLayout,
        title: TextView,
        subtitle: TextView
    ) {
        variant = 6
        first = root
        third = card
        fourth = cardView
        second = layout
        fifth = title
        sixth = subtitle
    }

    /**
     * Variant 12 keeps the input field in the fourth slot, the error text in the fifth and the
     * title in the sixth.
     */
    constructor(
        root: ConstraintLayout,
        title: MaterialTextView,
        label: MaterialTextView,
        hint: MaterialTextView,
        input: TextInputEditText,
        error: MaterialTextView
    ) {
        variant = 12
        first = root
        sixth = title
        second = label
        third = hint
        fourth = input
        fifth = error
    }

    /**
     * Variant 11, built by inflate, puts the header fifth, the CTA button second, the list fourth,
     * the label third and the image sixth. This is why secondaryView, quaternaryView and auxView
     * branch on variant 11.
     */
    constructor(
        root: ConstraintLayout,
        header: TextView,
        ctaButton: CompCtaButtonDefault,
        recyclerView: RecyclerView,
        label: TextView,
        image: ImageView
    ) {
        variant = 11
        first = root
        fifth = header
        second = ctaButton
        fourth = recyclerView
        third = label
        sixth = image
    }

    /**
     * Variant 3 puts the two CTA buttons in the second and third slots, and the title, subtitle
     * and description in the sixth, fourth and fifth.
     */
    constructor(
        root: ConstraintLayout,
        primaryButton: CompCtaButtonDefault,
        secondaryButton: CompCtaButtonDefault,
        title: MaterialTextView,
        subtitle: MaterialTextView,
        description: MaterialTextView
    ) {
        variant = 3
        first = root
        second = primaryButton
        third = secondaryButton
        sixth = title
        fourth = subtitle
        fifth = description
    }

    /**
     * Variant 10 is the only one rooted at a NestedScrollView, which rootView casts the first slot
     * to; the included layout goes third.
     */
    constructor(
        root: NestedScrollView,
        content: LinearLayout,
        included: IncludedLayout,
        title: TextView,
        subtitle: TextView,
        description: TextView
    ) {
        variant = 10
        first = root
        second = content
        third = included
        fifth = title
        fourth = subtitle
        sixth = description
    }

    constructor(
        root: ConstraintLayout,
        content: LinearLayoutCompat,
        title: MaterialTextView,
        subtitle: MaterialTextView,
        topDivider: View,
        bottomDivider: View
    ) {
        // Variant 5 puts the content layout second, the subtitle third, the two dividers fourth
        // and fifth, and the title sixth.
        variant = 5
        first = root
        second = content
        sixth = title
        third = subtitle
        fourth = topDivider
        fifth = bottomDivider
    }

    constructor(
        root: ConstraintLayout,
        firstCard: MaterialCardView,
        secondCard: MaterialCardView,
        title: MaterialTextView,
        subtitle: MaterialTextView,
        description: MaterialTextView
    ) {
        // Variant 4 puts the first card in the third slot and the second card in the second, with
        // the title sixth.
        variant = 4
        first = root
        third = firstCard
        second = secondCard
        sixth = title
        fourth = subtitle
        fifth = description
    }

    constructor(
        root: ConstraintLayout,
        ctaButton: CompCtaButtonDefault,
        recyclerView: RecyclerView,
        title: MaterialTextView,
        subtitle: MaterialTextView,
        toolbar: MaterialToolbar
    ) {
        // Variant 2 puts the CTA button second, the subtitle third, the list fourth, the toolbar
        // fifth and the title sixth.
        variant = 2
        first = root
        second = ctaButton
        fourth = recyclerView
        sixth = title
        third = subtitle
        fifth = toolbar
    }

    /** Drawable id groups used to pick tint lists. */
    constructor() {
        variant = 17
        // resolveColor matches drawable ids against the second, fifth and sixth of these groups.
        first = intArrayOf(2131230907, 2131230905, 2131230831)
        second = intArrayOf(2131230855, 2131230890, 2131230862, 2131230857, 2131230858, 2131230861, 2131230860)
        third = intArrayOf(2131230904, 2131230906, 2131230848, 2131230900, 2131230901, 2131230902, 2131230903)
        fourth = intArrayOf(2131230880, 2131230846, 2131230879)
        fifth = intArrayOf(2131230898, 2131230908)
        sixth = intArrayOf(2131230834, 2131230840, 2131230835, 2131230841)
    }

    constructor(
        root: ConstraintLayout,
        ctaButton: CompCtaButtonDefault,
        card: CardView,
        overlay: View,
        layout: ConstraintLayout,
        label: TextView
    ) {
        // Variant 19 puts the CTA button third, the card fourth, the overlay sixth, the inner
        // layout second and the label fifth; the landing-page accessors and priceText read these
        // slots.
        variant = 19
        first = root
        third = ctaButton
        fourth = card
        sixth = overlay
        second = layout
        fifth = label
    }

    constructor(processor: WorkProcessor, config: WorkConfig, dependency: DependencySource, callback: WorkCallback) {
        // Variant 16 stores the processor sixth and the callback fifth, then builds a WorkRunnable
        // around this loader and a WorkLambda in the fourth slot. The dependency source, executor
        // and task executor go first to third.
        variant = 16
        sixth = processor
        fifth = callback
        val taskExecutor = config.taskExecutor
        val executor = config.executor
        variant = 16
        val task = WorkLambda(this, 6)
        fourth = WorkRunnable(this, task, 0)
        first = dependency
        second = executor
        third = taskExecutor
    }

    constructor(function: (Float) -> Float) {
        // Variant 1 is the scroll controller. The delta function goes first for dispatchRawDelta,
        // a DeltaScrollScope over this second, and a MutatorMutex third. Three states created from
        // false fill the remaining slots, and isScrollInProgress reads the fourth.
        variant = 1
        first = function
        second = DeltaScrollScope(this)
        third = MutatorMutex()
        val initial = false
        fourth = androidx.compose.runtime.d_2.F(initial)
        fifth = androidx.compose.runtime.d_2.F(initial)
        sixth = androidx.compose.runtime.d_2.F(initial)
    }
}
