/*
 * Stores twenty untyped slots whose contents depend on which constructor ran: one constructor
 * takes the views of a ConstraintLayout screen (kind 0), another the views of a LinearLayout
 * screen (kind 1), and two take deserialization components (kind 2), the shorter of them filling
 * in defaults and delegating to the longer. The typed accessors cast slots back to view types
 * under screen names, so reading an accessor on a holder whose slot holds another type throws
 * ClassCastException. In kind 2 the last slot holds a ClassResolver built over this holder, which
 * findClass queries. createContext hands the holder to each new ContextHolder it makes.
 */
package app.ui.layout

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.datepicker.c_2
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import common.AnnotationsHolder
import common.BillingListsKt
import descriptors.ClassInfo
import descriptors.ContainerDescriptor
import descriptors.FragmentProvider
import descriptors.ModuleInfo
import deserializer.AnnotationLoader
import deserializer.BinaryAnnotationLoader
import deserializer.ClassResolver
import deserializer.ContractReaders
import deserializer.DefaultSettings
import metadata.deserialization.DelegateHandler
import deserializer.EnumEntriesSupport
import deserializer.ErrorSink
import deserializer.FlexibleTypeReader
import extensions.ExtensionTable
import finder.ClassDataLookup
import holders.ContextHolder
import kotlin.reflect.jvm.internal.impl.types.o_2
import lookup.LookupRecorder
import metadata.MetadataVersionInfo
import metadata.NameTable
import metadata.VersionRequirements
import missing.MissingClasses
import names.ClassKey
import platform.ClassPartsProvider
import platform.DeclarationFilter
import source.ContainerOrigin
import storage.LazyStorage
import tables.TypeIndex
import typecheck.DefaultMatchers
import typecheck.RefinedTypeMatcher
import typecheck.TypeMatcher

/**
 * Holds either the views of one of two screens (kinds 0 and 1) or a set of
 * deserialization components (kind 2); [viewKind] tells which.
 */
class LayoutHolder : ViewBinding {
    /**
     * Each constructor sets this to 0, 1 or 2; getRoot branches on it and treats every value other
     * than 0 like kind 1.
     */
    @JvmField
    var viewKind: Int

    /**
     * Kind 0 holds the ConstraintLayout root, kind 1 the LinearLayout root, and kind 2 the storage
     * manager.
     */
    @JvmField
    val rootView: Any

    /**
     * Kind 0 holds layoutUserInfo, kind 1 holds peopleSocialNetworkCard (read as defaultBlock),
     * and kind 2 holds the module descriptor.
     */
    @JvmField
    val secondaryRoot: Any

    /**
     * Kind 0 holds the profile image (exerciseImage) and kind 1 holds photoContainer, which is
     * read as freeBlock and searched by the free* accessors; kind 2 holds the default
     * configuration.
     */
    @JvmField
    val profile: Any

    /**
     * Kind 0 holds imagePro (arrowIcon), kind 1 holds photoPreview, and kind 2 holds the class
     * data finder.
     */
    @JvmField
    val proBadge: Any

    /**
     * Kind 0 holds the support-developer card (cardThree), kind 1 holds removeProfileButton
     * (proBadgeSecondary), and kind 2 holds the default local classifier settings.
     */
    @JvmField
    val supportDeveloperButton: Any

    /**
     * Kind 0 holds the backup card (cardFour), kind 1 holds donationCard, and kind 2 holds the
     * error reporter.
     */
    @JvmField
    val backupRestoreButton: Any

    /**
     * Kind 0 holds textEmail (setsText), kind 1 holds promoCodeCard, and kind 2 holds the
     * not-found classes.
     */
    @JvmField
    val userEmail: Any

    /**
     * Kind 0 holds textEmailIsValid (repsText), kind 1 holds sharedLinkContainer, and kind 2 holds
     * the shared contract deserializer.
     */
    @JvmField
    val emailValidity: Any

    /**
     * Both view kinds put a MaterialCardView here (buttonLicenses, buttonDonate), so cardOne and
     * primaryCard read it on either kind; kind 2 holds the annotation and constant loader.
     */
    @JvmField
    val aboutButton: Any

    /**
     * Both view kinds put a MaterialCardView here, so cardTwo and secondaryCard work on either
     * kind; kind 2 holds the package fragment provider.
     */
    @JvmField
    val removeAdsButton: Any

    /**
     * Kind 0 holds buttonSignOut (weightText), kind 1 holds idParticipaInput (nameInput), and kind
     * 2 holds the additional class parts provider.
     */
    @JvmField
    val accountButton: Any

    /**
     * Kind 0 holds suggestedGoogleName (restText), kind 1 holds PromoCodeEditText (detailsInput),
     * and kind 2 holds the declaration filter.
     */
    @JvmField
    val statusUserName: Any

    /**
     * Kind 0 holds suggestedGoogleEmail (tempoText), kind 1 holds idParticipaTextInputLayout, and
     * kind 2 holds the extension registry.
     */
    @JvmField
    val statusUserEmail: Any

    /**
     * Both view kinds put a MaterialTextView here, so descriptionLabel and primaryEmptyText both
     * succeed on either kind; kind 2 holds the lookup tracker.
     */
    @JvmField
    val versionName: Any

    /**
     * Kind 0 holds buttonDeleteAccount (titleText), kind 1 holds participate_id, and kind 2 holds
     * the type checker.
     */
    @JvmField
    val deleteAccountButton: Any

    /**
     * Kind 0 holds textProStatus, read as both descriptionText and description; kind 1 holds
     * copyButton, and kind 2 holds the flexible type deserializer.
     */
    @JvmField
    val proStatus: Any

    /**
     * Kind 0 holds textName (extraLabel), kind 1 holds pasteButton (secondaryEmptyText and
     * secondaryLabel), and kind 2 holds the fictitious class descriptor factories.
     */
    @JvmField
    val userName: Any

    /**
     * Kind 0 holds extraText (extraValueText), kind 1 holds promoCodeInsertID, and kind 2 holds
     * the type attribute translators list.
     */
    @JvmField
    val extraText: Any

    /**
     * Kind 0 holds footerText (toggleLabel), kind 1 holds linkField1 (primaryCount), and kind 2
     * holds the enum entries support.
     */
    @JvmField
    val footerText: Any

    /**
     * Kind 0 holds the toolbar and kind 1 holds linkField2 (secondaryCount); kind 2 holds the
     * ClassResolver that findClass casts back and queries.
     */
    @JvmField
    val settingsScrollView: Any

    /**
     * This constructor builds kind 2. Besides its arguments, it fills four slots from shared
     * singletons the caller cannot override: configuration, local classifier settings, lookup
     * tracker and contract deserializer.
     */
    constructor(
        storageManager: LazyStorage,
        moduleDescriptor: ModuleInfo,
        classDataFinder: DelegateHandler,
        annotationAndConstantLoader: AnnotationLoader,
        packageFragmentProvider: FragmentProvider,
        errorReporter: ErrorSink,
        flexibleTypeDeserializer: FlexibleTypeReader,
        fictitiousClassDescriptorFactories: Iterable<*>,
        notFoundClasses: MissingClasses,
        additionalClassPartsProvider: ClassPartsProvider,
        platformDependentDeclarationFilter: DeclarationFilter,
        extensionRegistryLite: ExtensionTable,
        kotlinTypeChecker: TypeMatcher,
        samConversionResolver: c_2,
        typeAttributeTranslators: List<*>,
        enumEntriesDeserializationSupport: EnumEntriesSupport
    ) {
        viewKind = 2
        val configuration = DefaultSettings.configuration
        val localClassifierTypeSettings = DefaultSettings.localClassifierSettings
        val lookupTracker = LookupRecorder.instance
        val contractDeserializer = ContractReaders.instance
        this.rootView = storageManager
        this.secondaryRoot = moduleDescriptor
        this.profile = configuration
        this.proBadge = classDataFinder
        this.aboutButton = annotationAndConstantLoader
        this.removeAdsButton = packageFragmentProvider
        this.supportDeveloperButton = localClassifierTypeSettings
        this.backupRestoreButton = errorReporter
        this.versionName = lookupTracker
        this.proStatus = flexibleTypeDeserializer
        this.userName = fictitiousClassDescriptorFactories
        this.userEmail = notFoundClasses
        this.emailValidity = contractDeserializer
        this.accountButton = additionalClassPartsProvider
        this.statusUserName = platformDependentDeclarationFilter
        this.statusUserEmail = extensionRegistryLite
        this.deleteAccountButton = kotlinTypeChecker
        this.extraText = typeAttributeTranslators
        this.footerText = enumEntriesDeserializationSupport
        // The resolver is built last, so every other slot is already assigned when this holder is
        // handed to it.
        this.settingsScrollView = ClassResolver(this)
    }

    /**
     * Each call makes a new ContextHolder tied to this holder. The name table is passed ahead of
     * the descriptor, and the list ends with a null and the shared AnnotationsHolder instance.
     */
    fun createContext(
        descriptor: ContainerDescriptor,
        nameResolver: NameTable,
        typeTable: TypeIndex,
        versionRequirementTable: VersionRequirements,
        metadataVersion: MetadataVersionInfo,
        containerSource: ContainerOrigin?
    ): ContextHolder {
        return ContextHolder(
            this,
            nameResolver,
            descriptor,
            typeTable,
            versionRequirementTable,
            metadataVersion,
            containerSource,
            null,
            AnnotationsHolder.instance
        )
    }

    // Kind 0 as the exercise detail screen builds it (ExerciseDetailFragment): the slots read back
    // under that screen's names. The five set values and the title follow its lookup order; the
    // description and extra texts are taken as the texts before and after them.
    val exerciseImage: ShapeableImageView get() = profile as ShapeableImageView
    /**
     * cardOne to cardFour all succeed on kind 0. On kind 1 only cardOne and cardTwo do, since the
     * other two slots hold an ImageView and a LinearLayoutCompat there.
     */
    val cardOne: MaterialCardView get() = aboutButton as MaterialCardView
    val cardTwo: MaterialCardView get() = removeAdsButton as MaterialCardView
    val cardThree: MaterialCardView get() = supportDeveloperButton as MaterialCardView
    val cardFour: MaterialCardView get() = backupRestoreButton as MaterialCardView
    val descriptionLabel: MaterialTextView get() = versionName as MaterialTextView
    val descriptionText: MaterialTextView get() = proStatus as MaterialTextView
    val extraLabel: MaterialTextView get() = userName as MaterialTextView
    val setsText: MaterialTextView get() = userEmail as MaterialTextView
    val repsText: MaterialTextView get() = emailValidity as MaterialTextView
    val weightText: MaterialTextView get() = accountButton as MaterialTextView
    val restText: MaterialTextView get() = statusUserName as MaterialTextView
    val tempoText: MaterialTextView get() = statusUserEmail as MaterialTextView
    val titleText: MaterialTextView get() = deleteAccountButton as MaterialTextView
    val extraValueText: MaterialTextView get() = extraText as MaterialTextView
    val toolbar: MaterialToolbar get() = settingsScrollView as MaterialToolbar
    // The description's expand toggle of the same screen: the text, its label (the last text) and arrow.
    val description: MaterialTextView get() = descriptionText
    val toggleLabel: MaterialTextView get() = footerText as MaterialTextView
    val arrowIcon: AppCompatImageView get() = proBadge as AppCompatImageView

    // Kind 1 as the create-exercise sheet builds it (CreateExerciseFragment): its slots under that
    // sheet's names, in its lookup order (type blocks, pro badges, muscle cards, inputs, labels, chips).
    val defaultBlock: FrameLayout get() = secondaryRoot as FrameLayout
    val freeBlock: FrameLayout get() = profile as FrameLayout
    val proBadgeSecondary: ImageView get() = supportDeveloperButton as ImageView
    val primaryCard: MaterialCardView get() = aboutButton as MaterialCardView
    val secondaryCard: MaterialCardView get() = removeAdsButton as MaterialCardView
    val nameInput: TextInputEditText get() = accountButton as TextInputEditText
    val detailsInput: TextInputEditText get() = statusUserName as TextInputEditText
    val primaryEmptyText: MaterialTextView get() = versionName as MaterialTextView
    val secondaryEmptyText: MaterialTextView get() = userName as MaterialTextView
    /**
     * These two are aliases: they return the very views of the two empty-text accessors, so a
     * change made through either name shows on both.
     */
    val primaryLabel: MaterialTextView get() = primaryEmptyText
    val secondaryLabel: MaterialTextView get() = secondaryEmptyText
    val primaryCount: TextView get() = footerText as TextView
    val secondaryCount: TextView get() = settingsScrollView as TextView
    // The free user's block (shown to non-pro users in place of the default block): its texts and call to action.
    val freeTitle: TextView get() = freeBlock.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.freeTitle)
    /**
     * These lookups search freeBlock's subtree on every read, with no caching. They need kind 1,
     * the only kind whose slot holds a FrameLayout.
     */
    val freeDescription: TextView get() = freeBlock.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.freeDescription)
    val freeCtaTitle: TextView get() = freeBlock.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.freeCtaTitle)
    val freeCtaBlock: View get() = freeBlock.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.freeCtaBlock)

    /**
     * getRoot succeeds only for the view kinds. In kind 2 rootView holds the storage manager, so
     * the LinearLayout cast throws.
     */
    override fun getRoot(): View =
        when (viewKind) {
            0 -> rootView as ConstraintLayout
            else -> rootView as LinearLayout
        }

    /**
     * This works only on kind 2, where the last slot is the ClassResolver. The key is resolved
     * with a null second argument, and a class the resolver cannot find comes back as null.
     */
    fun findClass(classId: ClassKey): ClassInfo? {
        val knownClasses: Set<*> = ClassResolver.knownClasses
        return (settingsScrollView as ClassResolver).resolve(classId, null)
    }

    // Bits 0x10000 and 0x80000 of defaultsMask replace the type checker and the
    // enum entries support with their defaults.
    constructor(
        storageManager: LazyStorage,
        moduleDescriptor: ModuleInfo,
        classDataFinder: ClassDataLookup,
        annotationAndConstantLoader: BinaryAnnotationLoader,
        packageFragmentProvider: FragmentProvider,
        fictitiousClassDescriptorFactories: Iterable<*>,
        notFoundClasses: MissingClasses,
        additionalClassPartsProvider: ClassPartsProvider,
        platformDependentDeclarationFilter: DeclarationFilter,
        extensionRegistryLite: ExtensionTable,
        kotlinTypeChecker: RefinedTypeMatcher,
        samConversionResolver: c_2,
        enumEntriesDeserializationSupport: DefaultSettings,
        defaultsMask: Int
    ) : this(
        storageManager,
        moduleDescriptor,
        classDataFinder,
        annotationAndConstantLoader,
        packageFragmentProvider,
        ErrorSink.instance,
        DefaultSettings.flexibleTypes,
        fictitiousClassDescriptorFactories,
        notFoundClasses,
        additionalClassPartsProvider,
        platformDependentDeclarationFilter,
        extensionRegistryLite,
        if ((defaultsMask and 0x10000) != 0) DefaultMatchers.standard else kotlinTypeChecker,
        samConversionResolver,
        BillingListsKt.wrapInList(o_2.a),
        if ((defaultsMask and 0x80000) != 0) DefaultSettings.enumEntries else enumEntriesDeserializationSupport
    )

    /**
     * This constructor builds kind 0, storing the twenty views in the order given. Each kind-0
     * accessor above casts its slot to the type of the matching parameter here.
     */
    constructor(
        root: ConstraintLayout,
        layoutUserInfo: ConstraintLayout,
        imageProfile: ShapeableImageView,
        imagePro: AppCompatImageView,
        buttonLicenses: MaterialCardView,
        buttonRemoveAds: MaterialCardView,
        buttonSupportDeveloper: MaterialCardView,
        buttonBackup: MaterialCardView,
        versionNameTextView: MaterialTextView,
        textProStatus: MaterialTextView,
        textName: MaterialTextView,
        textEmail: MaterialTextView,
        textEmailIsValid: MaterialTextView,
        buttonSignOut: MaterialTextView,
        suggestedGoogleName: MaterialTextView,
        suggestedGoogleEmail: MaterialTextView,
        buttonDeleteAccount: MaterialTextView,
        extraText: MaterialTextView,
        footerText: MaterialTextView,
        toolbar: MaterialToolbar
    ) {
        viewKind = 0
        this.rootView = root
        this.secondaryRoot = layoutUserInfo
        this.profile = imageProfile
        this.proBadge = imagePro
        this.aboutButton = buttonLicenses
        this.removeAdsButton = buttonRemoveAds
        this.supportDeveloperButton = buttonSupportDeveloper
        this.backupRestoreButton = buttonBackup
        this.versionName = versionNameTextView
        this.proStatus = textProStatus
        this.userName = textName
        this.userEmail = textEmail
        this.emailValidity = textEmailIsValid
        this.accountButton = buttonSignOut
        this.statusUserName = suggestedGoogleName
        this.statusUserEmail = suggestedGoogleEmail
        this.deleteAccountButton = buttonDeleteAccount
        this.extraText = extraText
        this.footerText = footerText
        this.settingsScrollView = toolbar
    }

    /**
     * This constructor builds kind 1, filling the slots in a different pattern from kind 0, so the
     * same slot name holds an unrelated view. Read these slots through the kind-1 accessors.
     */
    constructor(
        root: LinearLayout,
        peopleSocialNetworkCard: FrameLayout,
        photoContainer: FrameLayout,
        photoPreview: ImageView,
        removeProfileButton: ImageView,
        donationCard: LinearLayoutCompat,
        promoCodeCard: LinearLayoutCompat,
        sharedLinkContainer: LinearLayoutCompat,
        buttonDonate: MaterialCardView,
        closeRemoveAdsCardButton: MaterialCardView,
        idParticipaInput: TextInputEditText,
        PromoCodeEditText: TextInputEditText,
        idParticipaTextInputLayout: TextInputLayout,
        closeRemoveAdsCardTextView: MaterialTextView,
        participate_id: TextView,
        copyButton: MaterialTextView,
        pasteButton: MaterialTextView,
        promoCodeInsertID: TextView,
        linkField1: TextView,
        linkField2: TextView
    ) {
        viewKind = 1
        this.rootView = root
        this.secondaryRoot = peopleSocialNetworkCard
        this.profile = photoContainer
        this.proBadge = photoPreview
        this.supportDeveloperButton = removeProfileButton
        this.backupRestoreButton = donationCard
        this.userEmail = promoCodeCard
        this.emailValidity = sharedLinkContainer
        this.aboutButton = buttonDonate
        this.removeAdsButton = closeRemoveAdsCardButton
        this.accountButton = idParticipaInput
        this.statusUserName = PromoCodeEditText
        this.statusUserEmail = idParticipaTextInputLayout
        this.versionName = closeRemoveAdsCardTextView
        this.deleteAccountButton = participate_id
        this.proStatus = copyButton
        this.userName = pasteButton
        this.extraText = promoCodeInsertID
        this.footerText = linkField1
        this.settingsScrollView = linkField2
    }
}
