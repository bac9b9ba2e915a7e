/*
 * Builds the profile screen by wiring injected loggers, a lazily created AccountViewModel and
 * numbered listener kinds into a CardGridBinding. The injected loggers must be in place before
 * onCreate logs the screen, so injection has to finish before onCreate reaches them. onCreate then
 * inflates the binding, gives each card its own ProfileClickListener kind and observes uiState and
 * eventLiveData. A new photo ends in pickImage, which launches the gallery through a launcher
 * registered as a field, and the pick returns through ProfileResultHandler.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.MyAccount

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.analytics2.FirebaseEventLogger
import app.binding2.CardGridBinding
import app.di.AppComponent
import app.ui.dialogs.ConfirmDialogFragment
import app.events2.AppEventTracker
import base.BaseActivity
import com.galdeVik.pedro.gymWorkoutPlan.R
import dranenia.ActivityInjector
import events.ProfileSimpleEvent
import profile.ProfileClickListener
import profile.ProfileDeferredAction
import profile.ProfileEventHandler
import profile.ProfileResultHandler
import profile.ProfileViewModelSupplier
import user.profile.AccountViewModel

/**
 * My profile, opened from Settings: the user's photo, name and e-mail, premium or free card, a new
 * photo from the gallery, sign out, delete the account. The view work lives in the profile.* listeners.
 */
class MyProfileActivity : BaseActivity() {

    /**
     * Guards initLayout, so the injected fields are assigned only once even if initLayout runs
     * again.
     */
    private var injected = false

    init {
        // The injector's default kind fills this screen's fields through initLayout.
        addOnContextAvailableListener(ActivityInjector(this, 29))
    }

    /**
     * Resolves the view model on first access to viewModel, taking its store, factory and creation
     * extras from three ProfileViewModelSupplier kinds; the casts only give each supplier the
     * function type ViewModelLazy asks for.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy = ViewModelLazy(
        AccountViewModel::class,
        ProfileViewModelSupplier(this, 1) as () -> ViewModelStore,
        ProfileViewModelSupplier(this, 0) as () -> ViewModelProvider.Factory,
        ProfileViewModelSupplier(this, 2) as () -> CreationExtras
    )

    val viewModel: AccountViewModel
        get() = viewModelLazy.value

    /**
     * Set at the start of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CardGridBinding

    /**
     * eventTracker holds the analytics tracker's value and firebaseEventLogger the preference
     * repository's, each cast in initLayout; a value of another type throws ClassCastException
     * there.
     */
    lateinit var eventTracker: FirebaseEventLogger
    lateinit var firebaseEventLogger: AppEventTracker

    val avatarPlaceholder = R.drawable.profile_placeholder

    var cameraGranted = false
    var storageGranted = false

    /** 1100 while a new photo is picked after the permission event; set before the picker opens. */
    var requestType = 0

    /**
     * An inner class, so it reaches pickImage and this activity as its Context.
     */
    val permissionsClass = PhotoPermissions()

    /**
     * Registered while the activity is constructed, because the Activity Result API only accepts
     * registration before the activity is started.
     */
    @Suppress("UNCHECKED_CAST")
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ProfileResultHandler(this, 1) as ActivityResultCallback<ActivityResult>
    )

    /**
     * The callback receives a map from each permission name to whether it was granted.
     */
    @Suppress("UNCHECKED_CAST")
    val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ProfileResultHandler(this, 0) as ActivityResultCallback<Map<String, Boolean>>
    )

    override fun initLayout() {
        if (!injected) {
            injected = true
            // getComponent's result must be an AppComponent, or the cast throws; both loggers come
            // from providers on its appModule.
            val singletonComponent = (getComponent() as AppComponent).appModule
            eventTracker = singletonComponent.analyticsTracker.get() as FirebaseEventLogger
            firebaseEventLogger = singletonComponent.preferenceRepository.get() as AppEventTracker
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ProfileDeferredAction kind 1 produces the binding, which must be a CardGridBinding.
        binding = ProfileDeferredAction(this, 1).invoke() as CardGridBinding
        setContentView(binding.rootLayout)
        setSupportActionBar(binding.toolbar)
        // Back does not finish directly: it posts Close to eventLiveData, which the observer
        // attached below hands to ProfileEventHandler kind 2.
        binding.toolbar.setNavigationOnClickListener { viewModel.eventLiveData.value = ProfileSimpleEvent.Close }
        // Both loggers record the same screen name, and both must be injected by now or these
        // calls throw.
        eventTracker.registerSimpleEvent("my_profile_screen")
        firebaseEventLogger.logScreen("my_profile_screen")

        binding.titleText.setOnClickListener(ProfileClickListener(this, 0))
        binding.cardViewUserPremium.setOnClickListener(ProfileClickListener(this, 1))
        binding.imageView.setOnClickListener(ProfileClickListener(this, 2))
        binding.cardViewUserFree.setOnClickListener(ProfileClickListener(this, 5))
        // The remaining cards: the photo's card (kind 3 acts as the photo itself), log off (kind 4's
        // confirm dialog) and delete account (confirmed like log off, then deferred action 2).
        binding.cardFirst.setOnClickListener(ProfileClickListener(this, 3))
        binding.cardFourth.setOnClickListener(ProfileClickListener(this, 4))
        binding.cardFifth.setOnClickListener {
            val dialog = ConfirmDialogFragment()
            // The dialog reads its texts from the title and description argument keys; arguments
            // are set before show, so they survive the fragment being recreated.
            dialog.arguments = bundleOf("title" to getString(R.string.delete_title), "description" to getString(R.string.delete_description))
            dialog.allowClickListener = ProfileDeferredAction(this, 2)
            dialog.show(supportFragmentManager, "DELETE_DIALOG")
        }

        // Both observers are bound to this activity's lifecycle, so they receive values only while
        // it is at least started and are removed on destroy.
        val stateHandler = ProfileEventHandler(this, 1)
        viewModel.uiState.observe(this, Observer { stateHandler(it) })
        val eventHandler = ProfileEventHandler(this, 2)
        viewModel.eventLiveData.observe(this, Observer { eventHandler(it) })
    }

    /** Opens the gallery; the picked image comes back to ProfileResultHandler(this, 1). */
    fun pickImage() {
        activityLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
    }

    /** Camera and gallery permissions for a new profile photo. */
    inner class PhotoPermissions {
        fun requestPermissions(cameraGranted: Boolean, storageGranted: Boolean) {
            // The gallery is opened only when both permissions are granted; otherwise
            // ProfileDeferredAction kind 4 runs instead.
            if (cameraGranted && storageGranted) pickImage() else ProfileDeferredAction(this@MyProfileActivity, 4).invoke()
        }

        fun onPermissionsDenied() {
            // Shows a long toast with the required-permission message; nothing is asked again
            // here.
            Toast.makeText(this@MyProfileActivity, getString(R.string.requiredPermissionMsg), Toast.LENGTH_LONG).show()
        }
    }
}
