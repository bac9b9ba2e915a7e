/*
 * Builds a workout share image: a background picture in a RelativeLayout canvas, with draggable
 * stat cards, text and image overlays on top of it. onCreate connects the toolbar buttons and the
 * option adapters to lists this activity owns, then fills those lists. loadPanelItems fills the
 * canvas with a chosen layout, registering each overlay through addOverlayView so that onTouch
 * handles both selecting and dragging it. Selecting an overlay builds editing controls under
 * containerPlaceholder, and clearPanel tears them down again. Background images are measured by
 * fitImageSize and loaded by resetImage, picker and camera results arrive through
 * onActivityResult, and exports go through MultiHolder.
 */
package sample.imagem_editor_gym;

import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils;

import app.kotlin.StringFormatter;

import app.analytics.AppHelpersKt;

import app.exercise.WorkoutAdapter;

import app.editor.listeners.AlphaSeekListener;
import app.editor.listeners.CenterViewRunnable;
import app.editor.listeners.ImageEditorParams;
import app.editor.listeners.MirrorTextWatcher;
import editor.OverlayEntry;
import editor.PanelBuilder;
import app.editor.listeners.RemoveCallbackClickListener;
import app.editor.listeners.RemoveViewClickListener;
import app.editor.listeners.RemoveViewListener;
import app.editor.listeners.ScaleRotateSeekListener;
import app.editor.listeners.SizeSeekListener;
import app.editor.listeners.ToolbarClickListener;
import app.editor.listeners.ViewAnchorRunnable;
import app.editor.listeners.ViewPositionRunnable;

import app.gallery.ColorOption;
import app.gallery.EditorGalleryAdapter;
import gallery.FilterOption;
import app.gallery.GalleryItem;
import app.gallery.LabelOption;
import app.gallery.MultiModeAdapter;
import app.gallery.SimpleOptionAdapter;
import gallery.TextColorOption;
import app.gallery.ThemeOption;

import app.editor.SwitchDelegate;

import app.dispatch.TaskRunnable;

import app.holder2.TaggedWrapper;

import app.holder.MultiHolder;

import app.util7.CollectionHelpers;

import app.ui2.ExerciseImageLoader;

import filepicker.FloatFormatter;

import app.images.StoredImage;
import app.images.WorkoutImageSearch;

import androidx.core.widget.ImageViewCompat;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.b_2;
import com.bumptech.glide.RequestManager;
import com.rengwuxian.materialedittext.MaterialEditText;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Image editor that composes workout stat overlays, stickers and text over a background image.
 */
public class EditorImagemMainActivity extends Activity implements View.OnTouchListener, RemoveViewListener {
    /**
     * Canvas holding the background image and every overlay. fitImageSize and loadPanelItems size
     * and place views from its getWidth() and getHeight(). Both read 0 until the first layout
     * pass, so those methods only give useful sizes once the container has been measured.
     */
    public RelativeLayout container;
    /**
     * PanelBuilder set up in onCreate. loadPanelItems reads its context, container, owner,
     * editorParams and unitLabel, converts sizes with its dpToPx, and hands layouts 5 and 8 over
     * to it entirely.
     */
    public PanelBuilder layoutHelper;
    /**
     * Background image view. It is the only child of container that onTouch treats specially, and
     * the only one enterImageEditMode leaves visible.
     */
    public ImageView editedImage;

    /**
     * Adapter over stickerItems. loadPanelItems also uses its selectedIndex to mark the layout
     * index it is building, so this one selection serves both purposes.
     */
    public MultiModeAdapter topAdapter;
    /**
     * Adapter for the tool strip. Its counter holds the open panel index: switchPanel updates it,
     * and onBackPressed compares it with 4 to decide whether back leaves the activity or only
     * returns to panel 4.
     */
    public WorkoutAdapter toolAdapter;
    public SimpleOptionAdapter shapeAdapter, filterAdapter;
    /**
     * colorAdapter.selectedIndex indexes colorItems for refreshOverlayColors.
     * textColorAdapter.selectedIndex indexes textColors for setTextColorIndex. Both must stay
     * inside their list's range, because get() is called on them directly.
     */
    public MultiModeAdapter colorAdapter, textColorAdapter;
    /**
     * Its selectedIndex picks the entry of imageItems that resetImage and fitImageSize read, so it
     * must be set before either is called.
     */
    public EditorGalleryAdapter imageAdapter;

    /**
     * Workout numbers and labels read from the launching intent. loadPanelItems reads its
     * calories, duration, sets, reps, volume and title through layoutHelper.editorParams.
     */
    public ImageEditorParams editorParams;
    /**
     * One entry per overlay, pairing the view with a mode: 0 is a stat card with icon, value and
     * label, 1 is a text line, 2 is an image. onTouch finds touched views here,
     * refreshOverlayColors tints by mode, and loadPanelItems removes every listed view before
     * clearing the list.
     */
    public final ArrayList<OverlayEntry> overlayViews = new ArrayList<OverlayEntry>();

    /**
     * These lists are given to the adapters by reference in onCreate, so filling them afterwards
     * is what the adapters show. toolAdapter is notified after its list is filled; the other
     * adapters read their lists whenever switchPanel attaches them.
     */
    public final ArrayList<String> toolNames = new ArrayList<String>();
    public final ArrayList<ThemeOption> stickerItems = new ArrayList<ThemeOption>();
    public final ArrayList<ColorOption> colorItems = new ArrayList<ColorOption>();
    public final ArrayList<GalleryItem> imageItems = new ArrayList<GalleryItem>();
    public final ArrayList<TextColorOption> textColors = new ArrayList<TextColorOption>();
    public final ArrayList<LabelOption> shapeItems = new ArrayList<LabelOption>();
    public final ArrayList<FilterOption> filterItems = new ArrayList<FilterOption>();


    //views componentes
    public RecyclerView toolRecycler;
    /**
     * mainRecycler and secondaryRecycler show the option lists of the open panel. switchPanel
     * attaches their adapters and clearPanel detaches them.
     */
    public RecyclerView mainRecycler;
    public RecyclerView secondaryRecycler;
    /**
     * progressView is shown by showTitle and hidden by clearPanel. backgroundView takes the chosen
     * text color and the opacity alpha. hintPanel is hidden by showTitle, so callers that want it
     * must show it again afterwards.
     */
    public View backgroundView, confirmButton, hintPanel, progressView;
    public TextView titleView, labelPrimary, labelSecondary;
    /**
     * Endless ±2 px horizontal shake on the selected overlay. A new animator replaces this one on
     * each selection, and clearPanel cancels it.
     */
    public ObjectAnimator wobbleAnimator;


    /**
     * Percentage shown and edited on panel 3. On reset it becomes backgroundView's alpha, so the
     * default 20 gives an alpha of 0.2.
     */
    public int opacityPercent = 20;
    /**
     * Set by enterImageEditMode. onTouch drags editedImage only while this is true, and
     * onBackPressed clicks the confirm button first when it is true.
     */
    public boolean isImageEditMode = false;
    /**
     * Pixel size of the current background as measured by fitImageSize, after fixOrientation for
     * files. Both are 0 when nothing could be read. onTouch compares them to decide which axis
     * gets the 2000 px offset.
     */
    public int imageWidth = 0, imageHeight = 0;
    /**
     * Last action passed to runToolAction, or -1 before the first call. onRequestPermissionsResult
     * replays it once a requested permission is granted.
     */
    public int pendingAction = -1;

    public static final int defaultTab = 0;

    /**
     * Switches the editor into background image editing: shrinks the canvas, hides the overlays
     * and shows the scale and rotation controls for the background image.
     */
    public static void enterImageEditMode(EditorImagemMainActivity activity) {
        // Shrinks the canvas to 80 % on both axes around its pivot, so the background can be
        // dragged, scaled and rotated while the whole canvas stays on screen.
        activity.container.setScaleX(0.8F);
        activity.container.setScaleY(0.8F);
        // clearPanel runs first so any selected overlay loses its frame and shake, and the old
        // controls go away. That leaves the two seek bars added below as the only children of
        // containerPlaceholder.
        activity.clearPanel();
        // showTitle hides hintPanel, so the hint is made visible again right after it.
        activity.showTitle(activity.getString(2132019814));
        activity.hintPanel.setVisibility(View.VISIBLE);
        Toast.makeText(activity, activity.getString(2132023364), Toast.LENGTH_LONG).show();
        ((ImageView) activity.hintPanel.findViewById(R.id.btnPanelHints)).setImageResource(R.drawable.music4);
        ((TextView) activity.hintPanel.findViewById(R.id.panelHintText)).setText(activity.getString(R.string.Energy));

        View scaleSeek = LayoutInflater.from(activity).inflate(R.layout.item_apply_editor_0, null, false);
        ((TextView) scaleSeek.findViewById(R.id.describeFull)).setText(activity.getString(R.string.labelSticonSize));
        scaleSeek.findViewById(R.id.txtPriceListItemValue).setVisibility(View.GONE);
        SeekBar scaleBar = scaleSeek.findViewById(R.id.bigbag);
        // Progress follows (scaleX − 1) × 30, truncated: scale 1 shows 0, scale 2 shows 30, and
        // scale 1.5 shows 15.
        scaleBar.setProgress((int) ((activity.editedImage.getScaleX() - 1.0F) * 30.0F));
        // Listener mode 0 is given to the scale bar and mode 1 to the rotation bar below; both
        // receive the activity.
        scaleBar.setOnSeekBarChangeListener(new ScaleRotateSeekListener(activity, 0));
        ((LinearLayout) activity.findViewById(R.id.containerPlaceholder)).addView(scaleSeek);

        View rotationSeek = LayoutInflater.from(activity).inflate(R.layout.item_apply_editor_0, null, false);
        ((TextView) rotationSeek.findViewById(R.id.describeFull)).setText(activity.getString(R.string.labelRotation));
        rotationSeek.findViewById(R.id.txtPriceListItemValue).setVisibility(View.GONE);
        SeekBar rotationBar = rotationSeek.findViewById(R.id.bigbag);
        // Maps rotation from −180..180 degrees onto 0..100: 0° gives (0 + 180) / 3.6 = 50, −180°
        // gives 0 and 180° gives 100. selectOverlay uses the same mapping for sticker rotation.
        rotationBar.setProgress((int) ((activity.editedImage.getRotation() + 180.0F) / 3.6F));
        rotationBar.setOnSeekBarChangeListener(new ScaleRotateSeekListener(activity, 1));
        ((LinearLayout) activity.findViewById(R.id.containerPlaceholder)).addView(rotationSeek);

        // From here on, onTouch accepts drags on editedImage instead of returning false for it.
        activity.isImageEditMode = true;
        activity.container.setBackground(activity.getResources().getDrawable(2131230983));
        // Every child, including editedImage, is hidden first; the next line then shows only the
        // background again. Reordering these steps would leave the image hidden.
        for (int i = 0; i < activity.container.getChildCount(); i++) {
            activity.container.getChildAt(i).setVisibility(View.GONE);
        }
        activity.editedImage.setVisibility(View.VISIBLE);
    }

    /**
     * Order matters here: editorParams must be read before the PanelBuilder is filled, and
     * adapters are given their lists before the lists are filled. All views are looked up from the
     * layout set just before.
     */
    @Override public final void onCreate(Bundle b) {
        super.onCreate(b);
        StatusBarUtils.applyStatusBarColor(this, R.color.button_pressed_overlay);
        setContentView(R.layout.imageeditor_layout);

        // The intent must carry this serializable extra. Its repsUnit is read a few lines below,
        // and loadPanelItems dereferences its fields for every layout.
        editorParams = (ImageEditorParams) getIntent().getSerializableExtra("parametrosEditorImagem");

        container = (RelativeLayout) findViewById(R.id.container);
        Context applicationContext = getApplicationContext();
        PanelBuilder panelBuilder = new PanelBuilder();
        // bottomOffset and unitLabel are each set twice; the final values are 48 dp in pixels and
        // the unit taken from the params.
        panelBuilder.bottomOffset = 800;
        panelBuilder.unitLabel = "kg";
        // The builder shares this activity's container and uses this activity as its owner.
        // loadPanelItems casts owner back to this class to call addOverlayView, so overlays built
        // there land on this canvas and in overlayViews.
        panelBuilder.context = applicationContext;
        panelBuilder.container = container;
        panelBuilder.editorParams = editorParams;
        panelBuilder.owner = this;
        panelBuilder.bottomOffset = panelBuilder.toPx(48);
        panelBuilder.unitLabel = editorParams.repsUnit;
        layoutHelper = panelBuilder;

        // Queued on the UI thread instead of run inside onCreate, where the container has not been
        // measured yet and reports a width and height of 0.
        container.post(new TaskRunnable(this, 15));

        editedImage = (ImageView) findViewById(R.id.editedimage);
        // The background also gets this listener, but onTouch returns false for it unless
        // isImageEditMode is set.
        editedImage.setOnTouchListener(this);

        progressView = findViewById(R.id.panelSeek);
        titleView = (TextView) findViewById(R.id.panelTitleText);
        confirmButton = findViewById(R.id.btnPanelConfirm);
        // Confirm, cancel, the hint panel and the color swatch all go to ToolbarClickListener,
        // told apart only by the index passed to it.
        confirmButton.setOnClickListener(new ToolbarClickListener(this, 0));
        findViewById(R.id.btnPanelCancel).setOnClickListener(new ToolbarClickListener(this, 1));
        hintPanel = findViewById(R.id.optionsPanDefault);
        hintPanel.setOnClickListener(new ToolbarClickListener(this, 2));
        labelPrimary = (TextView) findViewById(R.id.panelSecondaryTitle);
        labelSecondary = (TextView) findViewById(R.id.panelOptionTitle);
        backgroundView = findViewById(R.id.panelColorSeek);
        backgroundView.setOnClickListener(new ToolbarClickListener(this, 3));
        toolRecycler = (RecyclerView) findViewById(R.id.listMain);
        toolRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // counter 0 means panel 0 is the selected tab at start. items is the toolNames list
        // itself, filled further down.
        toolAdapter = new WorkoutAdapter(1);
        toolAdapter.counter = 0;
        toolAdapter.isPremium = true;
        toolAdapter.activity = this;
        toolAdapter.items = toolNames;
        toolAdapter.secondaryActivity = this;

        toolRecycler.setAdapter(toolAdapter);
        mainRecycler = (RecyclerView) findViewById(R.id.listSubList3);
        mainRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        secondaryRecycler = (RecyclerView) findViewById(R.id.listSubList4);
        secondaryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Each option adapter starts at selectedIndex 0 and keeps a reference to this activity in
        // two fields.
        topAdapter = new MultiModeAdapter(1);
        topAdapter.selectedIndex = 0;
        topAdapter.activity = this;
        topAdapter.items = stickerItems;
        topAdapter.fallbackActivity = this;
        colorAdapter = new MultiModeAdapter(0);
        colorAdapter.selectedIndex = 0;
        colorAdapter.activity = this;
        colorAdapter.items = colorItems;
        colorAdapter.fallbackActivity = this;
        // Index 0 selects the fixed first drawable of imageItems until runToolAction(3) moves the
        // selection to defaultIndex.
        imageAdapter = new EditorGalleryAdapter();
        imageAdapter.selectedIndex = 0;
        imageAdapter.selectedItem = null;
        imageAdapter.overlay = new TaggedWrapper(imageAdapter, 5);
        imageAdapter.activity = this;
        imageAdapter.items = imageItems;
        imageAdapter.secondaryActivity = this;
        textColorAdapter = new MultiModeAdapter(2);
        textColorAdapter.selectedIndex = 0;
        textColorAdapter.activity = this;
        textColorAdapter.items = textColors;
        textColorAdapter.fallbackActivity = this;

        shapeAdapter = new SimpleOptionAdapter(0);
        shapeAdapter.activity = this;
        shapeAdapter.items = shapeItems;
        shapeAdapter.fallbackActivity = this;
        filterAdapter = new SimpleOptionAdapter(1);
        filterAdapter.activity = this;
        filterAdapter.items = filterItems;
        filterAdapter.fallbackActivity = this;

        toolNames.clear();
        toolNames.add(getString(R.string.addimagesticker));
        toolNames.add(getString(R.string.draw));
        toolNames.add(getString(R.string.text));
        toolNames.add(getString(R.string.textcolor));
        toolNames.add(getString(R.string.title_activity_main));
        // The tool adapter was attached before toolNames was filled, so it must be told that the
        // data changed.
        toolAdapter.notifyDataSetChanged();

        stickerItems.clear();


        // Arrow drawables offered as stickers through topAdapter on panel 0.
        stickerItems.add(new ThemeOption(R.drawable.arrow1));
        stickerItems.add(new ThemeOption(R.drawable.arrow10));
        stickerItems.add(new ThemeOption(R.drawable.arrow11));
        stickerItems.add(new ThemeOption(R.drawable.arrow12));
        stickerItems.add(new ThemeOption(R.drawable.arrow2));
        stickerItems.add(new ThemeOption(R.drawable.arrow3));
        stickerItems.add(new ThemeOption(R.drawable.arrow4));
        stickerItems.add(new ThemeOption(R.drawable.arrow5));
        stickerItems.add(new ThemeOption(R.drawable.arrow6));


        colorItems.clear();

        // colorItems and textColors list the same 21 colors in the same order. Index 1,
        // R.color.colorfullwhite, is what runToolAction(3) selects for overlays; index 0,
        // R.color.colorfullblac, is what setTextColorIndex(0) applies to the background.
        colorItems.add(new ColorOption(R.color.colorfullblac));
        colorItems.add(new ColorOption(R.color.colorfullwhite));
        colorItems.add(new ColorOption(R.color.colorfullblue));
        colorItems.add(new ColorOption(R.color.colorBlueFuLLOpac));
        colorItems.add(new ColorOption(R.color.colorfulldaleBlack));
        colorItems.add(new ColorOption(R.color.colorRaspberry));

        colorItems.add(new ColorOption(R.color.colorfullsRed));
        colorItems.add(new ColorOption(R.color.colorfullgreen));
        colorItems.add(new ColorOption(R.color.colorfullyellow));
        colorItems.add(new ColorOption(R.color.colorfullorange));
        colorItems.add(new ColorOption(R.color.colorfullpurple));
        colorItems.add(new ColorOption(R.color.colorfullwhiteOpace50));
        colorItems.add(new ColorOption(R.color.colorfullaqua));
        colorItems.add(new ColorOption(R.color.colorfullviolet));
        colorItems.add(new ColorOption(R.color.colorfullgrow));
        colorItems.add(new ColorOption(R.color.colorfullbrown));
        colorItems.add(new ColorOption(R.color.colorfullgray));

        colorItems.add(new ColorOption(R.color.colorfullpurpleOpac));
        colorItems.add(new ColorOption(R.color.colorFullgrayOpac));
        colorItems.add(new ColorOption(R.color.colorfullViolet10));
        colorItems.add(new ColorOption(R.color.colorfullVioletOpac));

        // Scans the device for stored workout images and sets defaultIndex. It must run before any
        // reset reads defaultIndex.
        loadImageItems();

        textColors.clear();
        textColors.add(new TextColorOption(R.color.colorfullblac));
        textColors.add(new TextColorOption(R.color.colorfullwhite));
        textColors.add(new TextColorOption(R.color.colorfullblue));
        textColors.add(new TextColorOption(R.color.colorBlueFuLLOpac));
        textColors.add(new TextColorOption(R.color.colorfulldaleBlack));
        textColors.add(new TextColorOption(R.color.colorRaspberry));

        textColors.add(new TextColorOption(R.color.colorfullsRed));
        textColors.add(new TextColorOption(R.color.colorfullgreen));
        textColors.add(new TextColorOption(R.color.colorfullyellow));
        textColors.add(new TextColorOption(R.color.colorfullorange));
        textColors.add(new TextColorOption(R.color.colorfullpurple));
        textColors.add(new TextColorOption(R.color.colorfullwhiteOpace50));
        textColors.add(new TextColorOption(R.color.colorfullaqua));
        textColors.add(new TextColorOption(R.color.colorfullviolet));
        textColors.add(new TextColorOption(R.color.colorfullgrow));
        textColors.add(new TextColorOption(R.color.colorfullbrown));
        textColors.add(new TextColorOption(R.color.colorfullgray));

        textColors.add(new TextColorOption(R.color.colorfullpurpleOpac));
        textColors.add(new TextColorOption(R.color.colorFullgrayOpac));
        textColors.add(new TextColorOption(R.color.colorfullViolet10));
        textColors.add(new TextColorOption(R.color.colorfullVioletOpac));

        // Shape entries are raw drawable ids. shapeAdapter shows them in a 4-column grid on panel
        // 2.
        shapeItems.add(new LabelOption(2131232687));
        shapeItems.add(new LabelOption(2131232688));
        shapeItems.add(new LabelOption(2131232699));
        shapeItems.add(new LabelOption(2131232710));
        shapeItems.add(new LabelOption(2131232720));
        shapeItems.add(new LabelOption(2131232731));
        shapeItems.add(new LabelOption(2131232741));
        shapeItems.add(new LabelOption(2131232743));
        shapeItems.add(new LabelOption(2131232744));
        shapeItems.add(new LabelOption(2131232745));
        shapeItems.add(new LabelOption(2131232689));

        shapeItems.add(new LabelOption(2131232690));
        shapeItems.add(new LabelOption(2131232691));
        shapeItems.add(new LabelOption(2131232692));
        shapeItems.add(new LabelOption(2131232693));
        shapeItems.add(new LabelOption(2131232694));
        shapeItems.add(new LabelOption(2131232695));
        shapeItems.add(new LabelOption(2131232696));
        shapeItems.add(new LabelOption(2131232697));
        shapeItems.add(new LabelOption(2131232698));
        shapeItems.add(new LabelOption(2131232700));
        shapeItems.add(new LabelOption(2131232701));

        shapeItems.add(new LabelOption(2131232702));
        shapeItems.add(new LabelOption(2131232703));
        shapeItems.add(new LabelOption(2131232704));
        shapeItems.add(new LabelOption(2131232705));
        shapeItems.add(new LabelOption(2131232706));
        shapeItems.add(new LabelOption(2131232707));
        shapeItems.add(new LabelOption(2131232708));
        shapeItems.add(new LabelOption(2131232709));
        shapeItems.add(new LabelOption(2131232711));
        shapeItems.add(new LabelOption(2131232712));
        shapeItems.add(new LabelOption(2131232713));

        shapeItems.add(new LabelOption(2131232714));
        shapeItems.add(new LabelOption(2131232715));
        shapeItems.add(new LabelOption(2131232716));
        shapeItems.add(new LabelOption(2131232717));
        shapeItems.add(new LabelOption(2131232718));
        shapeItems.add(new LabelOption(2131232719));
        shapeItems.add(new LabelOption(2131232721));
        shapeItems.add(new LabelOption(2131232722));
        shapeItems.add(new LabelOption(2131232723));
        shapeItems.add(new LabelOption(2131232724));
        shapeItems.add(new LabelOption(2131232725));

        shapeItems.add(new LabelOption(2131232726));
        shapeItems.add(new LabelOption(2131232727));
        shapeItems.add(new LabelOption(2131232728));
        shapeItems.add(new LabelOption(2131232729));
        shapeItems.add(new LabelOption(2131232730));
        shapeItems.add(new LabelOption(2131232732));
        shapeItems.add(new LabelOption(2131232733));
        shapeItems.add(new LabelOption(2131232734));
        shapeItems.add(new LabelOption(2131232735));
        shapeItems.add(new LabelOption(2131232736));
        shapeItems.add(new LabelOption(2131232737));

        shapeItems.add(new LabelOption(2131232738));
        shapeItems.add(new LabelOption(2131232739));
        shapeItems.add(new LabelOption(2131232740));
        shapeItems.add(new LabelOption(2131232742));

        // Each filter pairs a drawable, a label string and a color. They are shown on panel 4 next
        // to the tool strip.
        filterItems.add(new FilterOption(R.drawable.music1, getString(R.string.Dark), R.color.colorSemiTransparent1));
        filterItems.add(new FilterOption(R.drawable.music2, getString(R.string.Road), R.color.colorfullgreen));
        filterItems.add(new FilterOption(R.drawable.music3, getString(R.string.Party), R.color.colorfullwhiteOpace50));
        filterItems.add(new FilterOption(R.drawable.music4, getString(R.string.Energy), R.color.colorfulldaleBlack));
        filterItems.add(new FilterOption(R.drawable.music5, getString(R.string.Gents), R.color.colorfullblue));
    }

    /**
     * Rebuilds imageItems from scratch in this order: one fixed drawable, every stored image
     * found, then 13 more built-in drawables. It also sets defaultIndex, the background a reset
     * switches to.
     */
    public final void loadImageItems() {
        imageItems.clear();


        boolean hasImages = false;
        // Index 0 is never picked as the random default, because the random choice below starts at
        // 1.
        imageItems.add(new GalleryItem(R.drawable.image4945));

        // Each stored image becomes an item with resourceId −1. resetImage and fitImageSize test
        // resourceId >= 0 to tell drawables apart from files.
        ArrayList<StoredImage> fotosGYM = new WorkoutImageSearch(this).search();
        for (StoredImage file : fotosGYM) {
            GalleryItem item = new GalleryItem();
            item.resourceId = -1;
            item.file = file;
            imageItems.add(item);
            hasImages = true;
        }
        imageItems.add(new GalleryItem(R.drawable.weightlifting));
        imageItems.add(new GalleryItem(R.drawable.deadlift));
        imageItems.add(new GalleryItem(R.drawable.back));
        imageItems.add(new GalleryItem(R.drawable.biceps));
        imageItems.add(new GalleryItem(R.drawable.bones));
        imageItems.add(new GalleryItem(R.drawable.bottle));
        imageItems.add(new GalleryItem(R.drawable.bunlift));
        imageItems.add(new GalleryItem(R.drawable.core));
        imageItems.add(new GalleryItem(R.drawable.cycling));
        imageItems.add(new GalleryItem(R.drawable.dress));
        imageItems.add(new GalleryItem(R.drawable.energy));

        imageItems.add(new GalleryItem(R.drawable.chest));
        imageItems.add(new GalleryItem(R.drawable.emo_burnout));



        // With at least one stored image, index 1 is the first stored file. Otherwise the list
        // holds 14 drawables, and nextInt(13) + 1 picks any index from 1 to 13.
        if (hasImages)
            this.defaultIndex = 1;
        else
            this.defaultIndex = new Random().nextInt(imageItems.size() - 1) + 1;
    }

    /**
     * Routes picker and camera results to a SwitchDelegate bridge. Only four request codes are
     * handled, and only after the mask test and after bit 0x8000 is cleared. With a non-OK result,
     * each handled code only calls getPickerType.
     */
    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Created on every result, even unhandled ones. The branches below report success through
        // saveFilteredImage and failure through showError on this object.
        SwitchDelegate bridge = new SwitchDelegate(EditorImagemMainActivity.this, 25);
        // Codes with no bit in common with 0x36c are ignored here.
        if ((requestCode & 0x36c) > 0) {
            // Clearing bit 15 folds a code with that bit set onto its plain value. For example,
            // the 37740 used by runToolAction arrives as 37740 & ~0x8000 = 4972.
            requestCode &= ~0x8000;
            if (requestCode == 4972 || requestCode == 9068
                    || requestCode == 17260
                    || requestCode == 2924) {
                if (resultCode == RESULT_OK) {
                    // A result for 2924 is handed off whole only when it carries a single Uri or a
                    // ClipData. Without either, it falls through to the final else branch.
                    if (requestCode == 2924 && data != null
                            && (data.getData() != null || data.getClipData() != null)) {
                        AppHelpersKt.handlePickResult(data, this, bridge);
                    } else if (requestCode == 4972 && data != null
                            && (data.getData() != null || data.getClipData() != null)) {
                        try {
                            // Multi-selection comes back as ClipData, while a single pick comes
                            // only through getData(). Each Uri is turned into a File by
                            // FloatFormatter.resolveFile.
                            ClipData clipData = data.getClipData();
                            ArrayList<File> returnedPhotos = new ArrayList<>();
                            if (clipData == null) {
                                returnedPhotos.add(FloatFormatter.resolveFile(this, data.getData()));
                            } else {
                                for (int i = 0; i < clipData.getItemCount(); i++) {
                                    ClipData.Item item = clipData.getItemAt(i);
                                    File file = FloatFormatter.resolveFile(this, item.getUri());
                                    returnedPhotos.add(file);
                                }
                            }
                            // The copy flag is read from the preferences of the context returned
                            // by newConfig(this).b, which defaults to false, rather than from this
                            // activity's default preferences.
                            SharedPreferences appPreferences = PreferenceManager.getDefaultSharedPreferences(AppHelpersKt.newConfig(this).b);
                            if (appPreferences.getBoolean("pl.aprilapps.easyimage.copy_picked_images", false)) {
                                FloatFormatter.copyImages(this, returnedPhotos);
                            }
                            // In the branches handled in this method, getPickerType is called
                            // before the bridge hears of success or failure.
                            AppHelpersKt.getPickerType(this);
                            bridge.saveFilteredImage(returnedPhotos);
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppHelpersKt.getPickerType(this);
                            bridge.showError();
                        }
                    } else if (requestCode == 9068) {
                        AppHelpersKt.handleCameraResult(this, bridge);
                    } else if (requestCode == 17260) {
                        try {
                            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
                            // A Uri stored in preferences, if present, has its read and write
                            // grants revoked before the result is used.
                            String uriString = sp.getString("pl.aprilapps.easyphotopicker.video_uri", null);
                            if (!TextUtils.isEmpty(uriString)) {
                                Uri photoUri = Uri.parse(uriString);
                                revokeUriPermission(photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            String videoPath = PreferenceManager.getDefaultSharedPreferences(this)
                                    .getString("pl.aprilapps.easyphotopicker.last_video", null);
                            // A missing stored path gives a null file, and that null is still
                            // added to returnedPhotos. The null check below then sends this case
                            // to showError.
                            File videoFile = videoPath == null ? null : new File(videoPath);
                            ArrayList<File> returnedPhotos = new ArrayList<>();
                            returnedPhotos.add(videoFile);
                            if (videoFile == null) {
                                new IllegalStateException("Unable to get the video returned from camera");
                                AppHelpersKt.getPickerType(this);
                                bridge.showError();
                            } else {
                                SharedPreferences appPreferences = PreferenceManager.getDefaultSharedPreferences(AppHelpersKt.newConfig(this).b);
                                if (appPreferences.getBoolean("pl.aprilapps.easyimage.copy_taken_photos", false)) {
                                    ArrayList<File> singleFile = new ArrayList<>();
                                    singleFile.add(videoFile);
                                    FloatFormatter.copyImages(this, singleFile);
                                }
                                AppHelpersKt.getPickerType(this);
                                bridge.saveFilteredImage(returnedPhotos);
                            }

                            // Both stored keys are removed once handling ends without an
                            // exception, so a later result for this code cannot pick up the same
                            // path or Uri.
                            PreferenceManager.getDefaultSharedPreferences(this).edit()
                                    .remove("pl.aprilapps.easyphotopicker.last_video")
                                    .remove("pl.aprilapps.easyphotopicker.video_uri")
                                    .apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppHelpersKt.getPickerType(this);
                            bridge.showError();
                        }
                    } else {
                        // Reached by 2924 or 4972 without a Uri or ClipData. A result with data
                        // would be handed to handlePickResult; without data it is treated as a
                        // camera result.
                        if (data != null && (data.getData() != null || data.getClipData() != null)) {
                            AppHelpersKt.handlePickResult(data, this, bridge);
                        } else {
                            AppHelpersKt.handleCameraResult(this, bridge);
                        }
                    }
                } else {
                    // On a non-OK result all three paths make the same single call; nothing is
                    // reported to the bridge.
                    if (requestCode == 2924) {
                        AppHelpersKt.getPickerType(this);
                    } else if (requestCode == 4972) {
                        AppHelpersKt.getPickerType(this);

                    } else {
                        AppHelpersKt.getPickerType(this);
                    }
                }
            }
        }
    }

    /**
     * Handles selection and dragging for the background and every overlay. It returns true in
     * every case except the background outside edit mode, so the view keeps receiving the MOVE
     * events the drag needs.
     */
    @Override public final boolean onTouch(View v, MotionEvent event) {
        // The view's current position, taken before any change. ACTION_DOWN uses mx for views
        // whose margins are still 0.
        float mx = v.getX(), my = v.getY();
        // the background image only reacts while it is being edited
        if (v == editedImage && !isImageEditMode) {
            return false;
        }
        // Any view other than the background counts as an overlay, whether or not it is listed in
        // overlayViews.
        if (v != editedImage) {
            // an overlay was touched
            OverlayEntry handler = null;
            // Linear search by identity, so each touch costs one pass over overlayViews.
            for (OverlayEntry p : overlayViews) {
                if (v == p.view) {
                    handler = p;
                    break;
                }
            }
            if (handler != null) {
                // The panel is rebuilt only when a different overlay is touched. Touching the one
                // already selected goes straight to the drag code below.
                if (selectedView != handler.view) {
                    clearPanel();

                    selectedView = handler.view;
                    selectedView.setElevation(1);
                    selectedView.findViewById(R.id.panelItemRemove).setVisibility(View.VISIBLE);
                    selectedView.findViewById(2131364794).setBackground(getResources().getDrawable(R.drawable.wob_wav_with_bg));
                    // Moves translationX between 2 and −2 every 100 ms, reversing forever until
                    // clearPanel cancels it.
                    wobbleAnimator = ObjectAnimator.ofFloat(selectedView, "translationX", 2F, -2F);
                    wobbleAnimator.setDuration(100);
                    wobbleAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    wobbleAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    wobbleAnimator.start();

                    showTitle(getString(R.string.text_option));
                    hintPanel.setVisibility(View.VISIBLE);
                    ((ImageView) hintPanel.findViewById(R.id.btnPanelHints)).setImageResource(R.drawable.ic_problem_dialog);
                    ((TextView) hintPanel.findViewById(R.id.panelHintText)).setText(getString(R.string.labelToolHint));

                    // Mode 0 copies the card's label into the editor and seeds the input with the
                    // current value.
                    if (handler.mode == 0) {
                        // stat value entry
                        View coreLayout = LayoutInflater.from(this).inflate(R.layout.item_apply_editor_1, null, false);
                        ((TextView)coreLayout.findViewById(R.id.actUtil)).setText(((TextView)handler.view.findViewById(R.id.actUtil)).getText().toString());
                        TextView textRemote = ((TextView)handler.view.findViewById(R.id.txtPriceListItemValue));
                        MaterialEditText textEntry = ((MaterialEditText)coreLayout.findViewById(R.id.txtEditor4));
                        textEntry.setText(textRemote.getText().toString());
                        // The watcher receives the card's value TextView, so typing in the panel
                        // changes the text on the canvas.
                        textEntry.addTextChangedListener(new MirrorTextWatcher(textRemote, 1));
                        ((LinearLayout)findViewById(R.id.containerPlaceholder)).addView(coreLayout);
                    } else if (handler.mode == 1) {
                        // title text entry
                        View clearLayout = LayoutInflater.from(this).inflate(R.layout.item_apply_editor_2, null, false);
                        TextView displayRemote = ((TextView)handler.view.findViewById(R.id.txtImageEditor));
                        MaterialEditText displayEntry = ((MaterialEditText)clearLayout.findViewById(R.id.txtEditor4));
                        displayEntry.setText(displayRemote.getText().toString());
                        // Same wiring as the stat card, but with the single text view of a mode 1
                        // overlay and watcher mode 0.
                        displayEntry.addTextChangedListener(new MirrorTextWatcher(displayRemote, 0));
                        ((LinearLayout)findViewById(R.id.containerPlaceholder)).addView(clearLayout);
                    } else if (handler.mode == 2) {
                        // image overlay
                        clearPanel();
                        selectOverlay(handler.view);
                    }
                }
            } else {
                // A touched view that is not registered still gets the image sticker controls
                // through selectOverlay.
                selectOverlay(v);
            }

        }


        // Screen-relative raw coordinates do not shift as the view moves under the finger, unlike
        // view-relative ones.
        int X = (int) event.getRawX();
        int Y = (int) event.getRawY();
        int pCnt = event.getPointerCount();
        // Masking removes the pointer index bits, so secondary-pointer events match the POINTER
        // cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                RelativeLayout.LayoutParams lprm = (RelativeLayout.LayoutParams) v.getLayoutParams();
                // First drag of the background in edit mode, while either margin is still 0. One
                // axis gets a 2000 px offset, chosen by the image's orientation.
                if (v == editedImage && isImageEditMode && (lprm.leftMargin == 0 || lprm.topMargin == 0)) {
                    // Portrait example: a touch at Y = 500 stores 2500, so the first move to Y =
                    // 510 sets topMargin to −1990. Landscape shifts X the same way instead.
                    if(imageWidth < imageHeight) {
                        touchOffsetX = X; touchOffsetY = Y + 2000;
                    }
                    else {
                        touchOffsetX = X + 2000; touchOffsetY = Y;
                    }
                    // A background still fitted with FIT_CENTER switches to CENTER_INSIDE when
                    // this first drag begins.
                    if ( editedImage.getScaleType() == ImageView.ScaleType.FIT_CENTER)
                        editedImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                } else if (lprm.leftMargin == 0 || lprm.topMargin == 0
                        ) {
                    // For an overlay with a zero margin, X keeps the grab point relative to
                    // getX(). Y stores the raw position, so topMargin starts at the distance
                    // moved: touching at Y = 800 and moving to 830 gives topMargin 30.
                    touchOffsetX = X - (int) mx;
                    touchOffsetY = Y;
                } else {
                    // Once margins are set, the offset keeps the finger at the same point of the
                    // view. With leftMargin 100 and a touch at X = 250, the offset is 150, and a
                    // move to 300 gives leftMargin 150.
                    touchOffsetX = X - lprm.leftMargin;
                    touchOffsetY = Y - lprm.topMargin;
                }

                break;

            case MotionEvent.ACTION_UP:

                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                break;

            case MotionEvent.ACTION_POINTER_UP:
                break;

            case MotionEvent.ACTION_MOVE:
                // Moves with more than one pointer are ignored, so only single-finger drags
                // reposition a view.
                if (pCnt == 1) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                    layoutParams.leftMargin = X - touchOffsetX;
                    layoutParams.topMargin = Y - touchOffsetY;
                    // Large negative right and bottom margins stop the RelativeLayout from
                    // squeezing the view as it is dragged toward the right or bottom edge.
                    layoutParams.rightMargin = -2000;
                    layoutParams.bottomMargin = -2000;
                    v.setLayoutParams(layoutParams);
                }
                break;
        }
        return true;
    }

    /**
     * Replaces the current bottom panel with a freshly-built list/tab for the requested panel type.
     *
     * The {@code panel} index is interpreted by the activity to decide which adapter and
     * which header UI to show at the top of the editor toolbar.
     */
    public final void switchPanel(int panel) {
        // Both the new and the previous tab get refreshSelection, so the old highlight is cleared
        // and the new one drawn.
        int oldP = toolAdapter.counter;
        toolAdapter.counter = panel;
        toolAdapter.refreshSelection(panel);
        toolAdapter.refreshSelection(oldP);

        // clearPanel and the line below both detach the tool strip. Only panel 4 attaches it
        // again, so the strip is visible only on that panel.
        clearPanel();
        toolRecycler.setAdapter(null);
        // restore the horizontal list after the grid panel
        if (this.gridMode) {
            // Undoes panel 2's taller container and grid layout before another panel reuses
            // mainRecycler.
            findViewById(R.id.container2_container).getLayoutParams().height = (int)getResources().getDimension(R.dimen.panel_height);
            mainRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            this.gridMode = false;
        }
        // Panel 0 shows sticker choices in the secondary list and overlay colors in the main list.
        if (panel == 0) {
            showTitle(getString(R.string.panel_items));
            labelSecondary.setVisibility(View.VISIBLE);
            labelSecondary.setText(getString(R.string.panel_asset_a));
            secondaryRecycler.setAdapter(topAdapter);
            labelPrimary.setVisibility(View.VISIBLE);
            labelPrimary.setText(getString(R.string.panel_color_b));
            mainRecycler.setAdapter(colorAdapter);
        } else if (panel == 1) {
            // Panel 1 shows the background images, plus a hint that showTitle would otherwise
            // leave hidden.
            showTitle(getString(R.string.panel_gallery));
            hintPanel.setVisibility(View.VISIBLE);
            ((ImageView) hintPanel.findViewById(R.id.btnPanelHints)).setImageResource(R.drawable.ic_eb_option);
            ((TextView) hintPanel.findViewById(R.id.panelHintText)).setText(getString(R.string.labelAddImgHint));
            mainRecycler.setAdapter(imageAdapter);
        } else if (panel == 2) {

            // The adapter is set before the grid layout manager replaces the horizontal one;
            // gridMode records that the next switch must undo it.
            showTitle(getString(R.string.textstyle));
            mainRecycler.setAdapter(shapeAdapter);
            mainRecycler.setLayoutManager(new GridLayoutManager(this, 4));
            // the grid needs a taller panel
            findViewById(R.id.container2_container).getLayoutParams().height = (int)getResources().getDimension(R.dimen.full_panel_height);

            this.gridMode = true;
        } else if (panel == 3) {
            // Panel 3 combines an opacity seek bar with the text color list. The value label
            // starts as, for example, "20%", and AlphaSeekListener receives that label.
            showTitle(getString(R.string.panel_transparency));

            LayoutInflater inflater = LayoutInflater.from(this);
            View panelView = inflater.inflate(R.layout.item_apply_editor_0, null, false);

            TextView titleText = panelView.findViewById(R.id.describeFull);
            titleText.setText(getString(R.string.labelOpacity));

            TextView value = panelView.findViewById(R.id.txtPriceListItemValue);
            value.setText(opacityPercent + "%");

            SeekBar seekBar = panelView.findViewById(R.id.bigbag);
            seekBar.setProgress(opacityPercent);
            seekBar.setOnSeekBarChangeListener(new AlphaSeekListener(this, value));

            LinearLayout container = findViewById(R.id.containerPlaceholder);
            container.addView(panelView);

            labelPrimary.setVisibility(View.VISIBLE);
            labelPrimary.setText(getString(R.string.panel_text_color));
            mainRecycler.setAdapter(textColorAdapter);
        } else if (panel == 4) {
            // The only panel that attaches the tool strip again, next to the filter list.
            toolRecycler.setAdapter(toolAdapter);
            mainRecycler.setAdapter(filterAdapter);
        }
    }

    /**
     * Resets all panel state: it removes the dynamic controls, deselects the overlay (frame,
     * remove button, elevation, shake), and detaches all three lists. Callers depend on it leaving
     * selectedView null.
     */
    public final void clearPanel() {
        ((LinearLayout) findViewById(R.id.containerPlaceholder)).removeAllViews();
        if (selectedView != null) {
            selectedView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
            selectedView.findViewById(2131364794).setBackground(null);

            // The animator is null until the first selection, so cancelling needs this check.
            if(wobbleAnimator!=null) {
                wobbleAnimator.cancel();
            }
            selectedView.setElevation(0);
            selectedView = null;
        }
        // Detaching the adapters empties the option rows. A following switchPanel attaches
        // whichever ones the new panel needs.
        mainRecycler.setAdapter(null);
        secondaryRecycler.setAdapter(null);
        progressView.setVisibility(View.GONE);
        labelPrimary.setVisibility(View.GONE);
        labelSecondary.setVisibility(View.GONE);

        toolRecycler.setAdapter(null);
    }

    /**
     * Each panel title goes through here: it shows the title row and hides the hint, so hints must
     * be shown after this call.
     */
    public final void showTitle(String text) {
        progressView.setVisibility(View.VISIBLE);
        titleView.setText(text);
        hintPanel.setVisibility(View.GONE); // hides the hint panel
    }

    /**
     * Builds the image sticker controls for v: a selection frame, the shake, and seek bars for
     * size and rotation. It does nothing if v is already selected, so callers that need a rebuild
     * must run clearPanel first.
     */
    public final void selectOverlay(View v) {
        if (selectedView == v)
            return;
        clearPanel();
        selectedView = v;
        selectedView.setElevation(1);
        selectedView.findViewById(R.id.panelItemRemove).setVisibility(View.VISIBLE);
        selectedView.findViewById(2131364794).setBackground(getResources().getDrawable(R.drawable.wob_wav_with_bg));

        wobbleAnimator = ObjectAnimator.ofFloat(selectedView, "translationX", 2F, -2F);
        wobbleAnimator.setDuration(100);
        wobbleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        wobbleAnimator.setRepeatMode(ValueAnimator.REVERSE);
        wobbleAnimator.start();

        showTitle(getString(R.string.image_stickers_text));
        hintPanel.setVisibility(View.VISIBLE);
        ((ImageView) hintPanel.findViewById(R.id.btnPanelHints)).setImageResource(R.drawable.ic_problem_dialog);
        ((TextView) hintPanel.findViewById(R.id.panelHintText)).setText(getString(R.string.labelToolHint));

        // show seek bars
        LayoutInflater inflater = LayoutInflater.from(this);

        View sizeSeek = inflater.inflate(R.layout.item_apply_editor_0, null, false);

        TextView sizeTextView = sizeSeek.findViewById(R.id.describeFull);
        sizeTextView.setText(getString(R.string.labelSticonSize));
        sizeSeek.findViewById(R.id.txtPriceListItemValue).setVisibility(View.GONE);

        SeekBar sizeBar = sizeSeek.findViewById(R.id.bigbag);
        int originalSize = 150;
        int defaultSize = 50;
        // Maps width around a base of 150 px: 300 px gives 50 × 150 / 150 = 50, and 150 px gives
        // 0. A WRAP_CONTENT width of −2 gives −50, which the seek bar clamps to its minimum.
        int percentValue = (int)(defaultSize * ((float)v.getLayoutParams().width - originalSize) / originalSize);
        sizeBar.setProgress(percentValue);
        // The size listener acts on the whole overlay view, while the rotation listener below gets
        // only its actionBack image.
        sizeBar.setOnSeekBarChangeListener(new SizeSeekListener(v, 0));

        LinearLayout container = findViewById(R.id.containerPlaceholder);
        container.addView(sizeSeek);

        // v must contain an actionBack ImageView, because its rotation seeds the second seek bar.
        ImageView imageSticker = (ImageView) v.findViewById(R.id.actionBack);

        View rotationSeek = inflater.inflate(R.layout.item_apply_editor_0, null, false);

        TextView rotationTextView = rotationSeek.findViewById(R.id.describeFull);
        rotationTextView.setText(getString(R.string.labelRotation));
        rotationSeek.findViewById(R.id.txtPriceListItemValue).setVisibility(View.GONE);

        SeekBar rotationBar = rotationSeek.findViewById(R.id.bigbag);
        // Same −180..180 to 0..100 mapping as the background rotation; an unrotated sticker shows
        // 50.
        int rotation = (int)((imageSticker.getRotation() + 180.0F) / 3.6F);
        rotationBar.setProgress(rotation);
        rotationBar.setOnSeekBarChangeListener(new SizeSeekListener(imageSticker, 1));

        container = findViewById(R.id.containerPlaceholder);
        container.addView(rotationSeek);
    }

    /**
     * True while panel 2's grid layout and taller container are active; switchPanel checks it to
     * restore the horizontal list.
     */
    public boolean gridMode = false;
    /**
     * Overlay currently being edited, or null. onBackPressed uses it to decide whether back only
     * deselects.
     */
    public View selectedView = null;
    /**
     * Registers an overlay: it makes onTouch its handler, adds it to the canvas with the given
     * params, and records its mode in overlayViews for touch lookup and tinting.
     */
    public final void addOverlayView(View overlay, RelativeLayout.LayoutParams relLayout, int mode) {
        overlay.setOnTouchListener(this);
        container.addView(overlay, relLayout);

        overlayViews.add(new OverlayEntry(overlay, mode));
    }

    /**
     * Applies the color chosen in colorAdapter to every registered overlay according to its mode.
     * Views that are not in overlayViews keep their color.
     */
    public final void refreshOverlayColors() {
        int tintRes = colorItems.get(colorAdapter.selectedIndex).colorRes;
        for (OverlayEntry p : overlayViews) {
            View view = p.view;
            switch (p.mode) {
                case 0:
                    // Stat cards tint the icon and color both the value and the label text.
                    ImageViewCompat.setImageTintList(((ImageView)view.findViewById(R.id.actionBack)), getResources().getColorStateList(tintRes));
                    ((TextView)view.findViewById(R.id.txtPriceListItemValue)).setTextColor(getResources().getColor(tintRes));
                    ((TextView)view.findViewById(R.id.actUtil)).setTextColor(getResources().getColor(tintRes));
                    break;
                case 1:
                    ((TextView)view.findViewById(R.id.txtImageEditor)).setTextColor(getResources().getColor(tintRes));
                    break;
                case 2:
                    ImageViewCompat.setImageTintList(((ImageView)view.findViewById(R.id.actionBack)), getResources().getColorStateList(tintRes));
                    break;
            }
        }
    }

    /**
     * Moves the text color selection and repaints both rows. The chosen color is then applied to
     * backgroundView, not to any overlay.
     */
    public final void setTextColorIndex(int i) {
        int oldI = textColorAdapter.selectedIndex;
        textColorAdapter.selectedIndex = i;
        textColorAdapter.refreshSelection(i);
        textColorAdapter.refreshSelection(oldI);

        int res = textColors.get(textColorAdapter.selectedIndex).colorRes;
        backgroundView.setBackgroundColor(getResources().getColor(res));
    }

    /**
     * Runs a toolbar action: 0 opens the image picker, 1 and 2 export the canvas,
     * 3 resets the editor to its defaults and anything else behaves like back.
     */
    public final void runToolAction(int i) {
        // Stored before any permission check, so a grant arriving in onRequestPermissionsResult
        // can replay this same action.
        pendingAction = i;
        if (i == 0) {
            // The picker starts only once the camera permission is held, with request code 37740,
            // which onActivityResult folds to 4972. Otherwise the permission is requested under
            // code 2.
            if (ContextCompat.checkSelfPermission(EditorImagemMainActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                try {
                    startActivityForResult(AppHelpersKt.createImagePickerIntent(this), 37740);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                ActivityCompat.requestPermissions(EditorImagemMainActivity.this, new String[]{Manifest.permission.CAMERA}, 2);
            }
        } else if (i == 1 || i == 2) {
            boolean share = (i == 2);
            // The write permission is checked only up to API level P (28). Newer devices go
            // straight to saving.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P &&
                    ContextCompat.checkSelfPermission(EditorImagemMainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(EditorImagemMainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                // The screenshot is taken of the container, so everything visible on the canvas is
                // included. share is true only for action 2.
                new MultiHolder((Context) this).saveScreenshot(container, share);
            }
        } else if (i == 3) {
            // reset to the default layout, colors and image
            this.loadPanelItems(0);
            int oldI = colorAdapter.selectedIndex;
            // Index 1 is the R.color.colorfullwhite entry of colorItems.
            colorAdapter.selectedIndex = 1;
            colorAdapter.refreshSelection(colorAdapter.selectedIndex);
            colorAdapter.refreshSelection(oldI);
            refreshOverlayColors();

            oldI = imageAdapter.selectedIndex;
            // Selecting defaultIndex before resetImage matters, because resetImage and
            // fitImageSize read imageAdapter.selectedIndex.
            imageAdapter.selectedIndex = defaultIndex; // default image
            imageAdapter.refreshSelection(imageAdapter.selectedIndex);
            imageAdapter.refreshSelection(oldI);
            resetImage();

            this.setTextColorIndex(0);
            // The default 20 % gives an alpha of 0.2.
            backgroundView.setAlpha(opacityPercent / 100.0f);

            // Ends on panel 4, with the tool strip and filters visible.
            switchPanel(4);
        } else {
            onBackPressed();
        }
    }

    /**
     * Image index a reset selects. loadImageItems sets it to 1 when stored images exist, otherwise
     * to a random index from 1 upward.
     */
    public int defaultIndex = 1;

    // resets the transform and loads the selected background image
    public final void resetImage() {
        // Clears earlier scaling and rotation first. fitImageSize sets a new scale only for file
        // images, so drawables end up at scale 1.
        editedImage.setScaleX(1);
        editedImage.setScaleY(1);

        editedImage.setRotation(0);
        fitImageSize();

        // A non-negative resourceId means a bundled drawable, loaded directly by Glide.
        int resId = imageItems.get(imageAdapter.selectedIndex).resourceId;
        if (resId >= 0) {
            Glide.with(this)
                    .load(resId)
                    .into(editedImage);
        } else {
            // File images are decoded here, corrected by fixOrientation, and the resulting Bitmap
            // is what Glide loads.
            StoredImage file = imageItems.get(imageAdapter.selectedIndex).file;
            if (file != null) {
                RequestManager requestManager = Glide.with(this);
                Bitmap decodedImage = null;
                try {
                    File f = new File(file.path);
                    try (FileInputStream in = new FileInputStream(f)) {
                        decodedImage = BitmapFactory.decodeStream(in);
                    }
                    decodedImage = ExerciseImageLoader.fixOrientation(file.path, decodedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                requestManager
                        .load(decodedImage)
                        .into(editedImage);
            }
        }
    }

    /**
     * Measures the selected background, stores its size, and sizes editedImage against the
     * container. File images also get a scale so the picture fills the canvas; a size of 0×0 is
     * used when nothing can be read.
     */
    public final void fitImageSize() {
        int resId = imageItems.get(imageAdapter.selectedIndex).resourceId;
        StoredImage file = imageItems.get(imageAdapter.selectedIndex).file;
        int imageHeight, imageWidth;
        Bitmap decodedImage = null;

        if (resId >= 0) {
            // inJustDecodeBounds reads only the dimensions of a drawable, without allocating
            // pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), resId, options);
            imageHeight = options.outHeight;
            imageWidth = options.outWidth;
        } else if (file != null) {
            try {
                File f = new File(file.path);
                try (FileInputStream in = new FileInputStream(f)) {
                    // Files are decoded fully so that fixOrientation can return the corrected
                    // size; swapped dimensions affect the orientation test below.
                    decodedImage = BitmapFactory.decodeStream(in);
                }
                decodedImage = ExerciseImageLoader.fixOrientation(file.path, decodedImage);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (decodedImage != null) {
                imageHeight = decodedImage.getHeight();
                imageWidth = decodedImage.getWidth();
                // The bitmap is needed only for its size here, so it is recycled immediately.
                decodedImage.recycle();
            } else {
                imageHeight = 0;
                imageWidth = 0;
            }
        } else {
            imageHeight = 0;
            imageWidth = 0;
        }
        // Stored for onTouch, which uses width < height to pick the axis of its first-drag offset.
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        RelativeLayout.LayoutParams lprm;
        // Portrait fills the container's width with full height; landscape and square fill the
        // full width at the container's height.
        if(imageWidth < imageHeight)
            lprm = new RelativeLayout.LayoutParams(container.getWidth(), -1);
        else
            lprm = new RelativeLayout.LayoutParams(-1, container.getHeight());
        editedImage.setLayoutParams(lprm);
        // Drawables keep CENTER. Only a decoded file switches to FIT_CENTER and gets scaled below.
        editedImage.setScaleType(ImageView.ScaleType.CENTER);
        if(file != null && decodedImage != null) {
            //Portrait Image
            if (imageWidth < imageHeight) {
                editedImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // Portrait: (containerH / imageH × imageW) / containerW. With a 1000×1500
                // container and a 1000×2000 image this gives 1500 / 2000 × 1000 / 1000 = 0.75,
                // raised 1 % to 0.7575.
                float scaleFactor = (float) container.getHeight() / (float) imageHeight * (float) imageWidth
                        / (float) container.getWidth();
                editedImage.setScaleX(scaleFactor + 0.01f * scaleFactor);
                editedImage.setScaleY(scaleFactor + 0.01f * scaleFactor);
            }
            //Landscap Image (...and square Image)
            else {
                editedImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Landscape: containerH / (containerW / imageW × imageH). With a 1000×1500
                // container and a 2000×1000 image, 1000 / 2000 × 1000 = 500 and 1500 / 500 = 3,
                // raised 1 % to 3.03.
                float scaleFactor = (float) container.getWidth() / (float) imageWidth * (float) imageHeight;
                scaleFactor = (float) container.getHeight() / scaleFactor;
                editedImage.setScaleX(scaleFactor + 0.01f * scaleFactor);
                editedImage.setScaleY(scaleFactor + 0.01f * scaleFactor);
            }
        }
    }

    // replaces the overlays with the layout at the given index
    public final void loadPanelItems(final int i) {
        // Marks layout i in topAdapter and repaints the old and new rows before the canvas is
        // rebuilt.
        int oldId = topAdapter.selectedIndex;
        topAdapter.selectedIndex = i;
        topAdapter.refreshSelection(i);
        topAdapter.refreshSelection(oldId);

        // Every registered overlay is removed from the canvas before the list is emptied, so no
        // stale entry survives the switch.
        for (OverlayEntry o : overlayViews) {
            container.removeView(o.view);
        }
        overlayViews.clear();
        if (i == 0) {
            PanelBuilder lh = layoutHelper;
            // Sizes are given in dp and converted by dpToPx: icon side, value text size, big
            // message size and spacing.
            int dySmall = 70, dySizeData = 45, dySizeText = 110, dySpace = 15;
            dySmall = lh.dpToPx(dySmall);
            dySizeData = lh.dpToPx(dySizeData);
            dySizeText = lh.dpToPx(dySizeText);
            dySpace = lh.dpToPx(dySpace);

            EditorImagemMainActivity topActivity = (EditorImagemMainActivity) lh.owner;
            ImageEditorParams params = (ImageEditorParams) lh.editorParams;

            View currentView;
            Context context;
            RelativeLayout.LayoutParams relLayout;

            // Three stat cards (reps, calories, volume in the unit label) placed by
            // ViewPositionRunnable.
            for (int j = 0; j < 3; j++) {
                context = (Context) lh.context;
                currentView = LayoutInflater.from(context).inflate(R.layout.item_list_usr, null, false);
                TextView valueText = currentView.findViewById(R.id.txtPriceListItemValue),
                        labelText = currentView.findViewById(R.id.actUtil);
                ImageView imageView = currentView.findViewById(R.id.actionBack);
                valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData);
                // Labels are 70 % of the value size; a value size of 90 px gives 63 px labels.
                labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData * 0.7f);
                imageView.getLayoutParams().height = dySmall;
                imageView.getLayoutParams().width = dySmall;
                if (j == 1) {
                    valueText.setText(Integer.toString(params.calories));
                    labelText.setText(R.string.stat_calories);
                    CollectionHelpers.loadImage(R.drawable.fire, Glide.with(context), imageView);
                } else if (j == 2) {
                    valueText.setText(Integer.toString(params.volume));
                    labelText.setText(lh.unitLabel);
                    CollectionHelpers.loadImage(R.drawable.medal, Glide.with(context), imageView);
                } else if (j == 0) {
                    valueText.setText(Integer.toString(params.reps));
                    labelText.setText(R.string.stat_reps);
                    CollectionHelpers.loadImage(R.drawable.reps, Glide.with(context), imageView);
                }
                // Each card gets a remove button that stays hidden until selection shows it. The
                // child cleared on the next line is the one that selection gives its frame
                // drawable.
                currentView.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveCallbackClickListener(lh, currentView, 5));
                currentView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
                currentView.findViewById(2131364794).setBackground(null);
                relLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                currentView.setLayoutParams(relLayout);
                // Registration is skipped if the builder has no owner, which leaves the card on
                // the canvas but out of overlayViews.
                if (topActivity != null)
                    topActivity.addOverlayView(currentView, relLayout, 0);
                // Positioning is posted so it runs after the card has been measured; before that
                // its width and height are 0.
                currentView.post(new ViewPositionRunnable(lh, j, currentView, dySpace, 7));
            }


            // A second set of three cards (kcal, min, sets) placed by ViewAnchorRunnable instead.
            for (int j = 0; j < 3; j++) {
                context = (Context) lh.context;
                currentView = LayoutInflater.from(context).inflate(R.layout.item_list_usr, null, false);
                TextView valueText = currentView.findViewById(R.id.txtPriceListItemValue),
                        labelText = currentView.findViewById(R.id.actUtil);
                ImageView imageView = currentView.findViewById(R.id.actionBack);
                valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData);
                labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData * 0.7f);
                imageView.getLayoutParams().height = dySmall;
                imageView.getLayoutParams().width = dySmall;
                if (j == 0) {
                    valueText.setText(Integer.toString(params.calories));
                    labelText.setText("kcal");
                    CollectionHelpers.loadImage(R.drawable.calories_burned, Glide.with(context), imageView);
                } else if (j == 1) {
                    valueText.setText(Integer.toString(params.duration));
                    labelText.setText("min");
                    CollectionHelpers.loadImage(R.drawable.stopwatch, Glide.with(context), imageView);
                } else if (j == 2) {
                    valueText.setText(Integer.toString(params.sets));
                    labelText.setText(R.string.stat_sets);
                    CollectionHelpers.loadImage(R.drawable.layers, Glide.with(context), imageView);
                }
                currentView.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveCallbackClickListener(lh, currentView, 17));
                currentView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
                currentView.findViewById(2131364794).setBackground(null);
                relLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                currentView.setLayoutParams(relLayout);
                if (topActivity != null)
                    topActivity.addOverlayView(currentView, relLayout, 0);
                currentView.post(new ViewAnchorRunnable(lh, j, currentView, 4));
            }

            // The big message spans the full container width with wrapped height, and is centered
            // by CenterViewRunnable once measured.
            context = (Context) lh.context;
            currentView = LayoutInflater.from(context).inflate(R.layout.item_primary_usr, null, false);
            TextView mainTextView = currentView.findViewById(R.id.txtImageEditor);
            mainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeText);
            mainTextView.setText(R.string.label_txtLblEditorMessage);
            currentView.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveCallbackClickListener(lh, currentView, 25));
            currentView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
            currentView.findViewById(2131364794).setBackground(null);
            relLayout = new RelativeLayout.LayoutParams(((View) lh.container).getWidth(), -2);
            currentView.setLayoutParams(relLayout);
            if (topActivity != null)
                topActivity.addOverlayView(currentView, relLayout, 1);
            currentView.post(new CenterViewRunnable(lh, currentView, 3));
            // secondary title
            currentView = LayoutInflater.from(context).inflate(R.layout.item_primary_usr, null, false);
            mainTextView = currentView.findViewById(R.id.txtImageEditor);
            // The title line below it is 40 % of the message size, in the default typeface, and is
            // filled from params.title.
            mainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeText * 0.4f);
            mainTextView.setText(params.title);
            mainTextView.setTypeface(Typeface.DEFAULT);
            currentView.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveCallbackClickListener(lh, currentView, 26));
            currentView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
            currentView.findViewById(2131364794).setBackground(null);
            relLayout = new RelativeLayout.LayoutParams(((View) lh.container).getWidth(), -2);
            currentView.setLayoutParams(relLayout);
            if (topActivity != null)
                topActivity.addOverlayView(currentView, relLayout, 1);
            currentView.post(new ViewPositionRunnable(lh, currentView, dySpace, dySizeText, 14));

        } else if (i == 1) {
            // Layout 1: a large central image plus three pairs of stat cards, with the 400 dp size
            // reused for the image and for card placement.
            PanelBuilder lh = layoutHelper;
            int dySmall = 70, dySizeData = 45, dySizeText = 400, dySpace = 15;
            dySmall = lh.dpToPx(dySmall);
            dySizeData = lh.dpToPx(dySizeData);
            dySizeText = lh.dpToPx(dySizeText);
            dySpace = lh.dpToPx(dySpace);

            EditorImagemMainActivity topActivity = (EditorImagemMainActivity) lh.owner;
            ImageEditorParams params = (ImageEditorParams) lh.editorParams;

            View currentView;
            Context context;
            RelativeLayout.LayoutParams relLayout;
            int viewWidth;

            context = (Context) lh.context;
            currentView = LayoutInflater.from(context).inflate(R.layout.item_tertiary_usr, null, false);
            ImageView imageView = currentView.findViewById(R.id.actionBack);
            Glide.with(context).load(R.drawable.fit_brand_2).into(imageView);
            imageView.getLayoutParams().height = dySizeText;
            imageView.getLayoutParams().width = dySizeText;
            currentView.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveCallbackClickListener(lh, currentView, 27));
            currentView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
            currentView.findViewById(2131364794).setBackground(null);
            relLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            currentView.setLayoutParams(relLayout);

            viewWidth = ((View) lh.container).getWidth();
            int viewHeight = ((View) lh.container).getHeight();
            // Centers the image directly with setX/setY: a 1080 px wide container and an 800 px
            // image give x = 540 − 400 = 140. The container's height is read the same way.
            currentView.setX(viewWidth / 2.0f - dySizeText / 2.0f);
            currentView.setY(viewHeight / 2.0f - dySizeText / 2.0f);

            // Registered as mode 2, so it gets image controls and an icon tint.
            if (topActivity != null)
                topActivity.addOverlayView(currentView, relLayout, 2);




            // Duration and reps. This pair and the next two pass the 400 dp size, not the spacing,
            // to ViewPositionRunnable.
            for (int j = 0; j < 2; j++) {
                context = (Context) lh.context;
                currentView = LayoutInflater.from(context).inflate(R.layout.item_list_usr, null, false);
                TextView valueText = currentView.findViewById(R.id.txtPriceListItemValue),
                        labelText = currentView.findViewById(R.id.actUtil);
                ImageView image = currentView.findViewById(R.id.actionBack);
                valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData);
                labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData * 0.7f);
                image.getLayoutParams().height = dySmall;
                image.getLayoutParams().width = dySmall;
                if (j == 0) {
                    valueText.setText(Integer.toString(params.duration));
                    labelText.setText("min");
                    CollectionHelpers.loadImage(R.drawable.stopwatch, b_2.e(context), image);
                } else if (j == 1) {
                    valueText.setText(Integer.toString(params.reps));
                    labelText.setText(R.string.stat_reps);
                    CollectionHelpers.loadImage(R.drawable.reps, b_2.e(context), image);
                }
                currentView.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveCallbackClickListener(lh, currentView, 0));
                currentView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
                currentView.findViewById(2131364794).setBackground(null);
                relLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                currentView.setLayoutParams(relLayout);
                if (topActivity != null)
                    topActivity.addOverlayView(currentView, relLayout, 0);
                currentView.post(new ViewPositionRunnable(lh, j, currentView, dySizeText, 0));
            }

            // Sets and calories.
            for (int j = 0; j < 2; j++) {
                context = (Context) lh.context;
                currentView = LayoutInflater.from(context).inflate(R.layout.item_list_usr, null, false);
                TextView valueText = currentView.findViewById(R.id.txtPriceListItemValue),
                        labelText = currentView.findViewById(R.id.actUtil);
                ImageView image = currentView.findViewById(R.id.actionBack);
                valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData);
                labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData * 0.7f);
                image.getLayoutParams().height = dySmall;
                image.getLayoutParams().width = dySmall;
                if (j == 0) {
                    valueText.setText(Integer.toString(params.sets));
                    labelText.setText(R.string.stat_sets);
                    CollectionHelpers.loadImage(R.drawable.layers, b_2.e(context), image);
                } else if (j == 1) {
                    valueText.setText(Integer.toString(params.calories));
                    labelText.setText(R.string.stat_calories);
                    CollectionHelpers.loadImage(R.drawable.fire, b_2.e(context), image);
                }
                currentView.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveCallbackClickListener(lh, currentView, 1));
                currentView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
                currentView.findViewById(2131364794).setBackground(null);
                relLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                currentView.setLayoutParams(relLayout);
                if (topActivity != null)
                    topActivity.addOverlayView(currentView, relLayout, 0);
                currentView.post(new ViewPositionRunnable(lh, j, currentView, dySizeText, 1));
            }

            // kcal and volume, labelled with the unit taken from the params.
            for (int j = 0; j < 2; j++) {
                context = (Context) lh.context;
                currentView = LayoutInflater.from(context).inflate(R.layout.item_list_usr, null, false);
                TextView valueText = currentView.findViewById(R.id.txtPriceListItemValue),
                        labelText = currentView.findViewById(R.id.actUtil);
                ImageView image = currentView.findViewById(R.id.actionBack);
                valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData);
                labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData * 0.7f);
                image.getLayoutParams().height = dySmall;
                image.getLayoutParams().width = dySmall;
                if (j == 0) {
                    valueText.setText(Integer.toString(params.calories));
                    labelText.setText("kcal");
                    CollectionHelpers.loadImage(R.drawable.calories_burned, b_2.e(context), image);
                } else if (j == 1) {
                    valueText.setText(Integer.toString(params.volume));
                    labelText.setText(lh.unitLabel);
                    CollectionHelpers.loadImage(R.drawable.medal, b_2.e(context), image);
                }
                currentView.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveCallbackClickListener(lh, currentView, 2));
                currentView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
                currentView.findViewById(2131364794).setBackground(null);
                relLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                currentView.setLayoutParams(relLayout);
                if (topActivity != null)
                    topActivity.addOverlayView(currentView, relLayout, 0);
                currentView.post(new ViewPositionRunnable(lh, j, currentView, dySizeText, 2));
            }



        } else if (i == 2) {
            // Layout 2: four stat cards with 60 dp icons, plus the message and title lines.
            PanelBuilder lh = layoutHelper;

            int dySmall = 60, dySizeData = 45, dySizeText = 110, dySpace = 15;

            dySmall = lh.dpToPx(dySmall);
            dySizeData = lh.dpToPx(dySizeData);
            dySizeText = lh.dpToPx(dySizeText);
            dySpace = lh.dpToPx(dySpace);

            EditorImagemMainActivity topActivity = (EditorImagemMainActivity) lh.owner;
            ImageEditorParams params = (ImageEditorParams) lh.editorParams;

            View currentView;
            Context context;
            RelativeLayout.LayoutParams relLayout;

            for (int j = 0; j < 4; j++) {
                context = (Context) lh.context;
                currentView = LayoutInflater.from(context).inflate(R.layout.item_list_usr, null, false);
                TextView valueText = currentView.findViewById(R.id.txtPriceListItemValue),
                        labelText = currentView.findViewById(R.id.actUtil);

                ImageView imageView = currentView.findViewById(R.id.actionBack);
                valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData);
                labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData * 0.7f);
                imageView.getLayoutParams().height = dySmall;
                imageView.getLayoutParams().width = dySmall;
                if (j == 0) {
                    // formatValue receives the number, both TextViews and a unit string resource,
                    // replacing the direct setText calls of layouts 0 and 1.
                    StringFormatter.formatValue(params.calories, valueText, context, R.string.stat_kcal, labelText);
                    CollectionHelpers.loadImage(R.drawable.calories_burned, b_2.e(context), imageView);
                } else if (j == 1) {
                    StringFormatter.formatValue(params.duration, valueText, context, R.string.stat_min, labelText);
                    CollectionHelpers.loadImage(R.drawable.stopwatch, b_2.e(context), imageView);
                } else if (j == 2) {
                    StringFormatter.formatValue(params.sets, valueText, context, R.string.stat_sets, labelText);
                    CollectionHelpers.loadImage(R.drawable.layers, b_2.e(context), imageView);
                } else if (j == 3) {
                    StringFormatter.formatValue(params.reps, valueText, context, R.string.stat_reps, labelText);
                    CollectionHelpers.loadImage(R.drawable.reps, b_2.e(context), imageView);
                }
                currentView.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveCallbackClickListener(lh, currentView, 3));
                currentView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
                currentView.findViewById(2131364794).setBackground(null);
                relLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                currentView.setLayoutParams(relLayout);
                if (topActivity != null)
                    topActivity.addOverlayView(currentView, relLayout, 0);
                currentView.post(new ViewPositionRunnable(lh, j, currentView, dySpace, 3));
            }

            context = (Context) lh.context;
            currentView = LayoutInflater.from(context).inflate(R.layout.item_primary_usr, null, false);
            TextView mainTextView = currentView.findViewById(R.id.txtImageEditor);
            mainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeText);
            mainTextView.setText(context.getResources().getString(R.string.label_txtLblEditorMessage));
            currentView.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveCallbackClickListener(lh, currentView, 4));
            currentView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
            currentView.findViewById(2131364794).setBackground(null);
            relLayout = new RelativeLayout.LayoutParams(((View) lh.container).getWidth(), -2);
            currentView.setLayoutParams(relLayout);
            if (topActivity != null)
                topActivity.addOverlayView(currentView, relLayout, 1);
            // Centered by CenterViewRunnable once measured, like the message of layout 0.
            currentView.post(new CenterViewRunnable(lh, currentView, 0));

            // secondary title
            currentView = LayoutInflater.from(context).inflate(R.layout.item_primary_usr, null, false);
            mainTextView = currentView.findViewById(R.id.txtImageEditor);
            mainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeText * 0.4f);
            mainTextView.setText(params.title);
            mainTextView.setTypeface(Typeface.DEFAULT);
            currentView.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveCallbackClickListener(lh, currentView, 6));
            currentView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
            currentView.findViewById(2131364794).setBackground(null);
            relLayout = new RelativeLayout.LayoutParams(((View) lh.container).getWidth(), -2);
            currentView.setLayoutParams(relLayout);
            if (topActivity != null)
                topActivity.addOverlayView(currentView, relLayout, 1);
            currentView.post(new ViewPositionRunnable(lh, currentView, dySpace, dySizeText, 4));
        } else if (i == 3) {
            // Layout 3: two groups of three cards and a 500 dp image placed by styleOverlay.
            PanelBuilder lh = layoutHelper;
            int dySmall = 70, dySmall2 = 500, dySizeData = 45, dySizeText = 110, dySpace = 15;
            dySmall = lh.dpToPx(dySmall);
            dySmall2 = lh.dpToPx(dySmall2);
            dySizeData = lh.dpToPx(dySizeData);
            dySizeText = lh.dpToPx(dySizeText);
            dySpace = lh.dpToPx(dySpace);

            EditorImagemMainActivity topActivity = (EditorImagemMainActivity) lh.owner;

            ImageEditorParams params = (ImageEditorParams) lh.editorParams;

            View currentView;
            Context context;
            RelativeLayout.LayoutParams relLayout;
            int viewWidth;

            for (int j = 0; j < 3; j++) {
                context = (Context) lh.context;
                currentView = LayoutInflater.from(context).inflate(R.layout.item_list_usr, null, false);
                TextView valueText = currentView.findViewById(R.id.txtPriceListItemValue),
                        labelText = currentView.findViewById(R.id.actUtil);
                ImageView imageView = currentView.findViewById(R.id.actionBack);
                valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData);
                labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData * 0.7f);
                imageView.getLayoutParams().height = dySmall;
                imageView.getLayoutParams().width = dySmall;
                // Volume keeps the plain number and unit label, while the other stats here go
                // through formatValue.
                if (j == 1) {
                    StringFormatter.formatValue(params.calories, valueText, context, R.string.stat_calories, labelText);
                    CollectionHelpers.loadImage(R.drawable.fire, b_2.e(context), imageView);
                } else if (j == 2) {
                    valueText.setText(Integer.toString(params.volume));
                    labelText.setText(lh.unitLabel);
                    CollectionHelpers.loadImage(R.drawable.medal, Glide.with(context), imageView);
                } else if (j == 0) {
                    StringFormatter.formatValue(params.reps, valueText, context, R.string.stat_reps, labelText);
                    CollectionHelpers.loadImage(R.drawable.reps, b_2.e(context), imageView);
                }
                currentView.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveCallbackClickListener(lh, currentView, 7));
                currentView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
                currentView.findViewById(2131364794).setBackground(null);
                relLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                currentView.setLayoutParams(relLayout);
                if (topActivity != null)
                    topActivity.addOverlayView(currentView, relLayout, 0);
                currentView.post(new ViewPositionRunnable(lh, j, currentView, dySpace, 5));
            }

            for (int j = 0; j < 3; j++) {
                context = (Context) lh.context;
                currentView = LayoutInflater.from(context).inflate(R.layout.item_list_usr, null, false);
                TextView valueText = currentView.findViewById(R.id.txtPriceListItemValue),
                        labelText = currentView.findViewById(R.id.actUtil);
                ImageView imageView = currentView.findViewById(R.id.actionBack);
                valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData);
                labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData * 0.7f);
                imageView.getLayoutParams().height = dySmall;
                imageView.getLayoutParams().width = dySmall;
                if (j == 0) {
                    StringFormatter.formatValue(params.calories, valueText, context, R.string.stat_kcal, labelText);
                    CollectionHelpers.loadImage(R.drawable.calories_burned, b_2.e(context), imageView);
                } else if (j == 1) {
                    StringFormatter.formatValue(params.duration, valueText, context, R.string.stat_min, labelText);
                    CollectionHelpers.loadImage(R.drawable.stopwatch, b_2.e(context), imageView);
                } else if (j == 2) {
                    StringFormatter.formatValue(params.sets, valueText, context, R.string.stat_sets, labelText);
                    CollectionHelpers.loadImage(R.drawable.layers, b_2.e(context), imageView);
                }
                currentView.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveCallbackClickListener(lh, currentView, 8));
                currentView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
                currentView.findViewById(2131364794).setBackground(null);
                relLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                currentView.setLayoutParams(relLayout);
                if (topActivity != null)
                    topActivity.addOverlayView(currentView, relLayout, 0);
                // This group is placed by ViewAnchorRunnable, the first by ViewPositionRunnable.
                currentView.post(new ViewAnchorRunnable(lh, j, currentView, 0));
            }

            context = (Context) lh.context;
            currentView = LayoutInflater.from(context).inflate(R.layout.item_tertiary_usr, null, false);
            ImageView imageView = currentView.findViewById(R.id.actionBack);
            Glide.with(context).load(R.drawable.fit_brand_2).into(imageView);
            imageView.getLayoutParams().height = dySmall2;
            imageView.getLayoutParams().width = dySmall2;
            currentView.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveCallbackClickListener(lh, currentView, 9));
            currentView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
            currentView.findViewById(2131364794).setBackground(null);
            relLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            currentView.setLayoutParams(relLayout);
            // The local container is lh.container, which onCreate set to this activity's canvas;
            // it shadows the field within this branch.
            View container = (View) lh.container;
            viewWidth = container.getWidth();
            // Unlike layout 1, this image is not placed with setX/setY here. styleOverlay receives
            // its size, the factor 2.0 and half the container width.
            StringFormatter.styleOverlay(dySmall2, 2.0f, viewWidth / 2.0f, currentView);
            if (topActivity != null)
                topActivity.addOverlayView(currentView, relLayout, 2);
            // secondary title
            currentView = LayoutInflater.from(context).inflate(R.layout.item_primary_usr, null, false);
            TextView mainTextView = currentView.findViewById(R.id.txtImageEditor);
            mainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeText * 0.4f);
            mainTextView.setText(params.title);
            mainTextView.setTypeface(Typeface.DEFAULT);
            currentView.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveCallbackClickListener(lh, currentView, 10));
            currentView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
            currentView.findViewById(2131364794).setBackground(null);
            relLayout = new RelativeLayout.LayoutParams(container.getWidth(), -2);
            currentView.setLayoutParams(relLayout);
            if (topActivity != null)
                topActivity.addOverlayView(currentView, relLayout, 1);
            // The title is positioned using the 500 dp image size together with the spacing.
            currentView.post(new ViewPositionRunnable(lh, currentView, dySmall2, dySpace, 6));
        } else if (i == 4) {
            // Layout 4: three pairs of cards with 80 dp icons, plus the message and title lines.
            PanelBuilder lh = layoutHelper;
            int dySmall = 80, dySizeData = 45, dySizeText = 110, dySpace = 15;
            dySmall = lh.dpToPx(dySmall);
            dySizeData = lh.dpToPx(dySizeData);
            dySizeText = lh.dpToPx(dySizeText);
            dySpace = lh.dpToPx(dySpace);

            EditorImagemMainActivity topActivity = (EditorImagemMainActivity) lh.owner;
            ImageEditorParams params = (ImageEditorParams) lh.editorParams;

            View currentView;
            Context context;
            RelativeLayout.LayoutParams relLayout;
            int viewWidth;

            for (int j = 0; j < 2; j++) {
                context = (Context) lh.context;
                currentView = LayoutInflater.from(context).inflate(R.layout.item_list_usr, null, false);
                TextView valueText = currentView.findViewById(R.id.txtPriceListItemValue),
                        labelText = currentView.findViewById(R.id.actUtil);
                ImageView imageView = currentView.findViewById(R.id.actionBack);
                valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData);
                labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData * 0.7f);
                imageView.getLayoutParams().height = dySmall;
                imageView.getLayoutParams().width = dySmall;
                if (j == 0) {
                    StringFormatter.formatValue(params.calories, valueText, context, R.string.stat_calories, labelText);
                    CollectionHelpers.loadImage(R.drawable.fire, b_2.e(context), imageView);
                } else if (j == 1) {
                    valueText.setText(Integer.toString(params.volume));
                    labelText.setText(lh.unitLabel);
                    CollectionHelpers.loadImage(R.drawable.medal, Glide.with(context), imageView);
                }
                currentView.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveCallbackClickListener(lh, currentView, 11));
                currentView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
                currentView.findViewById(2131364794).setBackground(null);
                relLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                currentView.setLayoutParams(relLayout);
                if (topActivity != null)
                    topActivity.addOverlayView(currentView, relLayout, 0);
                // Calories and volume, placed by ViewPositionRunnable; the two later pairs are
                // placed by ViewAnchorRunnable.
                currentView.post(new ViewPositionRunnable(lh, j, currentView, dySpace, 8));
            }

            for (int j = 0; j < 2; j++) {
                context = (Context) lh.context;
                currentView = LayoutInflater.from(context).inflate(R.layout.item_list_usr, null, false);
                TextView valueText = currentView.findViewById(R.id.txtPriceListItemValue),
                        labelText = currentView.findViewById(R.id.actUtil);
                ImageView imageView = currentView.findViewById(R.id.actionBack);
                valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData);
                labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData * 0.7f);
                imageView.getLayoutParams().height = dySmall;
                imageView.getLayoutParams().width = dySmall;
                if (j == 0) {
                    StringFormatter.formatValue(params.sets, valueText, context, R.string.stat_sets, labelText);
                    CollectionHelpers.loadImage(R.drawable.layers, b_2.e(context), imageView);
                } else if (j == 1) {
                    StringFormatter.formatValue(params.reps, valueText, context, R.string.stat_reps, labelText);
                    CollectionHelpers.loadImage(R.drawable.reps, b_2.e(context), imageView);
                }
                currentView.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveCallbackClickListener(lh, currentView, 12));
                currentView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
                currentView.findViewById(2131364794).setBackground(null);
                relLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                currentView.setLayoutParams(relLayout);
                if (topActivity != null)
                    topActivity.addOverlayView(currentView, relLayout, 0);
                currentView.post(new ViewAnchorRunnable(lh, j, currentView, 1));
            }

            for (int j = 0; j < 2; j++) {
                context = (Context) lh.context;
                currentView = LayoutInflater.from(context).inflate(R.layout.item_list_usr, null, false);
                TextView valueText = currentView.findViewById(R.id.txtPriceListItemValue),
                        labelText = currentView.findViewById(R.id.actUtil);
                ImageView imageView = currentView.findViewById(R.id.actionBack);
                valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData);
                labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData * 0.7f);
                imageView.getLayoutParams().height = dySmall;
                imageView.getLayoutParams().width = dySmall;
                if (j == 0) {
                    StringFormatter.formatValue(params.calories, valueText, context, R.string.stat_kcal, labelText);
                    CollectionHelpers.loadImage(R.drawable.calories_burned, b_2.e(context), imageView);
                } else if (j == 1) {
                    StringFormatter.formatValue(params.duration, valueText, context, R.string.stat_min, labelText);
                    CollectionHelpers.loadImage(R.drawable.stopwatch, b_2.e(context), imageView);
                }
                currentView.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveCallbackClickListener(lh, currentView, 13));
                currentView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
                currentView.findViewById(2131364794).setBackground(null);
                relLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                currentView.setLayoutParams(relLayout);
                if (topActivity != null)
                    topActivity.addOverlayView(currentView, relLayout, 0);
                currentView.post(new ViewAnchorRunnable(lh, j, currentView, 2));
            }




            context = (Context) lh.context;
            currentView = LayoutInflater.from(context).inflate(R.layout.item_primary_usr, null, false);
            TextView mainTextView = currentView.findViewById(R.id.txtImageEditor);
            mainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeText);
            mainTextView.setText(context.getResources().getString(R.string.label_txtLblEditorMessage));
            currentView.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveCallbackClickListener(lh, currentView, 14));
            currentView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
            currentView.findViewById(2131364794).setBackground(null);

            // As in layout 3, this local container is lh.container and shadows the field.
            View container = (View) lh.container;
            viewWidth = container.getWidth();
            relLayout = new RelativeLayout.LayoutParams(viewWidth, -2);
            currentView.setLayoutParams(relLayout);
            if (topActivity != null)
                topActivity.addOverlayView(currentView, relLayout, 1);
            currentView.post(new CenterViewRunnable(lh, currentView, 1));
            // secondary title

            currentView = LayoutInflater.from(context).inflate(R.layout.item_primary_usr, null, false);
            mainTextView = currentView.findViewById(R.id.txtImageEditor);
            mainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeText * 0.4f);
            mainTextView.setText(params.title);
            mainTextView.setTypeface(Typeface.DEFAULT);
            currentView.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveCallbackClickListener(lh, currentView, 15));
            currentView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
            currentView.findViewById(2131364794).setBackground(null);
            viewWidth = container.getWidth();
            relLayout = new RelativeLayout.LayoutParams(viewWidth, -2);
            currentView.setLayoutParams(relLayout);
            if (topActivity != null)
                topActivity.addOverlayView(currentView, relLayout, 1);
            currentView.post(new ViewPositionRunnable(lh, currentView, dySpace, dySizeText, 9));
        } else if (i == 5) {
            // Layout 5 is built entirely by the PanelBuilder.
            layoutHelper.addFifthLayout();
        } else if (i == 6 || i == 7) {
            PanelBuilder lh = layoutHelper;
            // Layouts 6 and 7 share one body. Only 6 has a nonzero dySizeText, and only 7 uses the
            // second card layout.
            int dySmall = 60, dySizeData = 40, dySizeText = i == 6 ? 130 : 0;
            dySmall = lh.dpToPx(dySmall);
            dySizeData = lh.dpToPx(dySizeData);
            dySizeText = lh.dpToPx(dySizeText);

            EditorImagemMainActivity topActivity = (EditorImagemMainActivity) lh.owner;
            ImageEditorParams params = (ImageEditorParams) lh.editorParams;

            View currentView;
            Context context;
            RelativeLayout.LayoutParams relLayout;

            // Six cards covering every stat: kcal, min, sets, reps, calories, and volume with its
            // unit.
            for (int j = 0; j < 6; j++) {
                context = (Context) lh.context;
                if(i == 6)
                    currentView = LayoutInflater.from(context).inflate(R.layout.item_list_usr, null, false);
                else
                    currentView = LayoutInflater.from(context).inflate(R.layout.item_list_usr_2, null, false);
                TextView valueText = currentView.findViewById(R.id.txtPriceListItemValue),
                        labelText = currentView.findViewById(R.id.actUtil);

                ImageView imageView = currentView.findViewById(R.id.actionBack);
                valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData);
                labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData * 0.7f);
                imageView.getLayoutParams().height = dySmall;
                imageView.getLayoutParams().width = dySmall;
                if (j == 0) {
                    StringFormatter.formatValue(params.calories, valueText, context, R.string.stat_kcal, labelText);
                    CollectionHelpers.loadImage(R.drawable.calories_burned, b_2.e(context), imageView);
                } else if (j == 1) {
                    StringFormatter.formatValue(params.duration, valueText, context, R.string.stat_min, labelText);
                    CollectionHelpers.loadImage(R.drawable.stopwatch, b_2.e(context), imageView);
                } else if (j == 2) {
                    StringFormatter.formatValue(params.sets, valueText, context, R.string.stat_sets, labelText);
                    CollectionHelpers.loadImage(R.drawable.layers, b_2.e(context), imageView);
                } else if (j == 3) {
                    StringFormatter.formatValue(params.reps, valueText, context, R.string.stat_reps, labelText);
                    CollectionHelpers.loadImage(R.drawable.reps, b_2.e(context), imageView);
                } else if (j == 4) {
                    StringFormatter.formatValue(params.calories, valueText, context, R.string.stat_calories, labelText);
                    CollectionHelpers.loadImage(R.drawable.fire, b_2.e(context), imageView);
                } else if (j == 5) {
                    valueText.setText(Integer.toString(params.volume));
                    labelText.setText(lh.unitLabel);
                    CollectionHelpers.loadImage(R.drawable.medal, Glide.with(context), imageView);
                }

                currentView.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveCallbackClickListener(lh, currentView, i == 6 ? 21 : 22));
                currentView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
                currentView.findViewById(2131364794).setBackground(null);
                relLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                currentView.setLayoutParams(relLayout);
                if (topActivity != null)
                    topActivity.addOverlayView(currentView, relLayout, 0);
                // dySizeText, which is 0 for layout 7, is passed as the spacing argument.
                currentView.post(new ViewPositionRunnable(lh, j, currentView, dySizeText, i == 6 ? 12 : 13));
            }
        } else if (i == 8) {
            // Layout 8 is built entirely by the PanelBuilder.
            layoutHelper.addEighthLayout();


        } else {

            View v;
            Context context;

            RelativeLayout.LayoutParams lprm;
            // Any other index builds five placeholder cards directly on the canvas, splitting its
            // height minus 48 dp into five rows.
            float density = EditorImagemMainActivity.this.getResources().getDisplayMetrics().density;
            int tH = 48, pH = 32, padding = (int)(pH * density + 0.5);
            // With density 2 and a 1548 px canvas: 48 dp is 96 px, h = (1548 − 96) / 5 = 290,
            // padding = 64, side = 418.
            int h = (container.getHeight() - (int)(tH * density + 0.5)) / 5;
            int side = h + padding * 2;
            for (int j = 0; j < 5; j++) {
                context = EditorImagemMainActivity.this;
                v = LayoutInflater.from(context).inflate(R.layout.item_list_of_packs_2, null, false);

                TextView txt = (TextView)v.findViewById(R.id.txtPriceListItemValue);
                // Placeholder text "0000" to "0004", labelled kcal.
                txt.setText("000" + j);
                txt = (TextView)v.findViewById(R.id.actUtil);
                txt.setText("kcal");

                // The remove button reports to this activity, which implements RemoveViewListener.
                v.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveViewClickListener(this, v, 0));
                v.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
                v.findViewById(2131364794).setBackground(null);
                lprm = new RelativeLayout.LayoutParams(side, side);
                v.setLayoutParams(lprm);
                // Each square starts padding above its row: −64, 226, 516 and so on in the example
                // above.
                v.setY(h * j - padding);

                v.setOnTouchListener(this);
                container.addView(v, lprm);

                // Registered directly as mode 0, doing what addOverlayView does without calling
                // it.
                overlayViews.add(new OverlayEntry(v, 0));
            }
        }
        // Tints every new overlay with the color currently selected in colorAdapter.
        refreshOverlayColors();
    }

    /**
     * Removes the view from the canvas, drops any selection and controls, and returns to panel 4.
     */
    @Override public void onRemoveView(View v) {
        container.removeView(v);
        clearPanel();
        switchPanel(4);
    }

    /**
     * Code 1 is the storage request from runToolAction, code 2 the camera request. A grant replays
     * pendingAction.
     */
    @Override public final void onRequestPermissionsResult(int rc, String[] perms, int[] res) {
        super.onRequestPermissionsResult(rc, perms, res);

        switch (rc) {
            case 1:
                    if (res.length > 0 && res[0] == PackageManager.PERMISSION_GRANTED) {
                        // Only a positive pendingAction is replayed for storage, so export actions
                        // 1 and 2 rerun.
                        if(pendingAction > 0)
                            runToolAction(pendingAction);
                    } else {
                        Toast.makeText(this,
                                "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission",
                                Toast.LENGTH_LONG).show();
                    }
                    break;
            case 2:
                    if (res.length > 0 && res[0] == PackageManager.PERMISSION_GRANTED) {
                        // Any non-negative pendingAction is replayed after a camera grant, which
                        // covers action 0, the picker.
                        if(pendingAction >= 0)
                            runToolAction(pendingAction);
                    }
                    break;
        }
    }

    /**
     * Back first deselects an overlay, then returns to panel 4, and only leaves the activity when
     * panel 4 is already open.
     */
    @Override public final void onBackPressed() {
        if (selectedView == null) {
            if (toolAdapter.counter == 4) {
                super.onBackPressed();
            } else {
                if(isImageEditMode) {
                    // In image edit mode back goes through the confirm button's handler before
                    // switching panels.
                    confirmButton.performClick();
                }
                switchPanel(4);
            }
        } else {
            clearPanel();
            switchPanel(4);
        }
    }

    /**
     * Difference between the raw touch point and the view's margins, set on ACTION_DOWN.
     * ACTION_MOVE subtracts it from the raw position to get the new margins.
     */
    public int touchOffsetX;
    public int touchOffsetY;
}
