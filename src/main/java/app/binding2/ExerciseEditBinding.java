/*
 * Builds a holder for one inflated layout whose top view is a LinearLayoutCompat, exposing its
 * child views as final public fields. inflate creates the view tree without attaching it to the
 * parent. It then passes root and one resource ID at a time to e_2.o in ascending ID order,
 * keeping each non-null result and stopping at the first null. When every result is present it
 * calls the constructor, which only copies the arguments into fields; otherwise it throws a
 * NullPointerException carrying the resource name of the ID that came back null. getRoot and
 * getAmount both hand out that same root afterwards.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.SmartSuggestionView;

import app.viewbinding.ViewBinding;

/**
 * Instances never change after construction: every field is final and set once by the constructor,
 * so pointing a field at a different view means building a new binding. The class keeps no
 * listeners or other state; callers read the public fields directly and own anything they attach
 * to the views.
 */
public final class ExerciseEditBinding implements ViewBinding {
    /**
     * Field declaration order matches neither the constructor's parameter order nor the lookup
     * order in inflate, so when adding or removing a view, match the field, parameter, assignment
     * and lookup by name, never by position.
     */
    public final MaterialButton addButton;
    /**
     * backButton is a MaterialButton, while backButton2 and backButton3 are AppCompatImageButton
     * instances read from their own IDs. The casts in inflate require the inflated views to be
     * those types or subclasses; a view of another type throws ClassCastException instead of
     * producing the missing-view message.
     */
    public final MaterialButton backButton;
    public final AppCompatImageButton backButton2;
    public final MaterialCardView card;
    public final AppCompatImageButton closeButton;
    /**
     * cancelButton is a MaterialButton and cancelButton2 an AppCompatImageButton with a different
     * ID, so the two are not interchangeable even though their names suggest one control.
     */
    public final MaterialButton cancelButton;
    /**
     * bodyLayout is one of six ConstraintLayout fields, with contentLayout, headerLayout,
     * footerLayout, actionLayout and listLayout. Because they share a type, swapping two of them
     * in the constructor call compiles and silently binds the wrong container.
     */
    public final ConstraintLayout bodyLayout;
    public final MaterialButton confirmButton;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout headerLayout;
    public final MaterialButton doneButton;
    /**
     * ShapeableImageView is cast directly from the result for its ID, so a layout that uses a
     * plain ImageView here fails with ClassCastException during inflate.
     */
    public final ShapeableImageView imageView;
    public final ConstraintLayout listLayout;
    /**
     * nameInput and noteInput are both TextInputEditText, but inflate reaches nameInput well
     * before noteInput. If both are absent, the exception names nameInput's ID, because the search
     * stops at the first null.
     */
    public final TextInputEditText nameInput;
    public final TextInputEditText noteInput;
    /**
     * Typed as plain View, like dividerView, spacerView and lineOne to lineThree. inflate assigns
     * these without a cast, so the layout may use any View subclass for them, and only a null
     * result fails.
     */
    public final View separatorView;
    public final AppCompatImageButton shareButton;
    public final View lineThree;
    public final LinearLayoutCompat groupThree;
    public final MaterialButton skipButton;
    public final AppCompatImageButton removeButton;
    /**
     * The four SmartSuggestionView fields come from four consecutive IDs checked one after
     * another. A null result for the third stops inflate before the fourth is tried, so the error
     * never reports more than one absent suggestion view.
     */
    public final SmartSuggestionView suggestionOne;
    public final SmartSuggestionView suggestionTwo;
    public final SmartSuggestionView suggestionThree;
    public final SmartSuggestionView suggestionFour;
    public final LinearLayoutCompat groupOne;
    public final LinearLayoutCompat groupTwo;
    /**
     * separatorTop and separatorBottom must be MaterialDivider instances, unlike separatorView,
     * which is left as an uncast View, so changing the divider widget in the layout affects only
     * these two casts.
     */
    public final MaterialDivider separatorTop;
    public final MaterialDivider separatorBottom;
    /**
     * This is the inflated view itself, not a child. inflate casts it to LinearLayoutCompat only
     * in the final return, so a layout whose top element is another type fails with
     * ClassCastException after every child check has passed.
     */
    public final LinearLayoutCompat root;
    public final MaterialTextView labelText;
    public final View lineOne;
    public final View lineTwo;
    /**
     * Filled from the constructor parameter hintText2; this is the only field whose parameter name
     * differs, so search for both names when renaming.
     */
    public final MaterialTextView hintText;
    public final MaterialTextView valueText;
    public final AppCompatImageButton cancelButton2;
    public final MaterialButton resetButton;
    public final ConstraintLayout actionLayout;
    public final AppCompatImageButton editButton;
    public final MaterialTextView subtitleText;
    public final View spacerView;
    public final MaterialButton startButton;
    public final MaterialTextView titleText;
    public final View dividerView;
    public final MaterialButton saveButton;
    public final ConstraintLayout footerLayout;
    public final AppCompatImageButton copyButton;
    public final AppCompatImageButton backButton3;

    /**
     * Copies all 48 arguments into fields without checking them, so a caller that bypasses inflate
     * can leave fields null. Many neighbouring parameters share a type (MaterialButton,
     * AppCompatImageButton, ConstraintLayout, View). Passing two of them in swapped order still
     * compiles and binds the wrong widgets, so the call in inflate must list them in exactly this
     * parameter order.
     */
    public ExerciseEditBinding(LinearLayoutCompat root, MaterialButton backButton, ConstraintLayout contentLayout, MaterialButton doneButton, MaterialButton cancelButton, AppCompatImageButton closeButton, AppCompatImageButton editButton, AppCompatImageButton copyButton, AppCompatImageButton shareButton, MaterialButton saveButton, ShapeableImageView imageView, ConstraintLayout headerLayout, ConstraintLayout footerLayout, MaterialTextView titleText, AppCompatImageButton removeButton, MaterialButton addButton, MaterialDivider separatorTop, MaterialDivider separatorBottom, View separatorView, MaterialButton resetButton, AppCompatImageButton cancelButton2, ConstraintLayout actionLayout, MaterialButton startButton, AppCompatImageButton backButton2, AppCompatImageButton backButton3, LinearLayoutCompat groupOne, LinearLayoutCompat groupTwo, LinearLayoutCompat groupThree, MaterialTextView subtitleText, View dividerView, TextInputEditText nameInput, MaterialCardView card, MaterialButton confirmButton, MaterialTextView labelText, TextInputEditText noteInput, View spacerView, MaterialButton skipButton, SmartSuggestionView suggestionOne, SmartSuggestionView suggestionTwo, SmartSuggestionView suggestionThree, SmartSuggestionView suggestionFour, MaterialTextView hintText2, MaterialTextView valueText, ConstraintLayout bodyLayout, ConstraintLayout listLayout, View lineOne, View lineTwo, View lineThree) {
        // Assignments follow the parameter order. Every field is final, so Java requires each one
        // to be definitely assigned here; dropping an assignment is a compile error rather than a
        // silently null field.
        this.root = root;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.doneButton = doneButton;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.editButton = editButton;
        this.copyButton = copyButton;
        this.shareButton = shareButton;
        this.saveButton = saveButton;
        this.imageView = imageView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.removeButton = removeButton;
        this.addButton = addButton;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.separatorView = separatorView;
        this.resetButton = resetButton;
        this.cancelButton2 = cancelButton2;
        this.actionLayout = actionLayout;
        this.startButton = startButton;
        this.backButton2 = backButton2;
        this.backButton3 = backButton3;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.groupThree = groupThree;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.nameInput = nameInput;
        this.card = card;
        this.confirmButton = confirmButton;
        this.labelText = labelText;
        this.noteInput = noteInput;
        this.spacerView = spacerView;
        this.skipButton = skipButton;
        this.suggestionOne = suggestionOne;
        this.suggestionTwo = suggestionTwo;
        this.suggestionThree = suggestionThree;
        this.suggestionFour = suggestionFour;
        // The parameter named hintText2 is stored in the field hintText; no field named hintText2
        // exists.
        this.hintText = hintText2;
        this.valueText = valueText;
        this.bodyLayout = bodyLayout;
        this.listLayout = listLayout;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.lineThree = lineThree;
    }

    // Looks up every required child view in order; throws naming the first one that is missing.
    public static ExerciseEditBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the returned view is not added to parent; parent only supplies
        // layout parameters, and the caller must add getRoot() to a container itself. The layout
        // comes from a fixed resource ID, not from an argument.
        View root = inflater.inflate(2131559046, parent, false);
        // i always holds the ID of the most recent request. It is set before each call so that,
        // when a call returns null, control falls past every nested block to the code after them
        // with i still naming that ID. Starting i at the first ID covers a null on the very first
        // request.
        int i = 2131361908;
        // Each step passes root and a literal ID to e_2.o and casts the result to the field's
        // type. Casting null succeeds in Java, so an absent view shows up only at the following
        // null test, never as a ClassCastException.
        MaterialButton backButton = (MaterialButton) com.bumptech.glide.e_2.o(root, 2131361908);
        // Every check opens one more nested block, closed at the end of the method. A new required
        // view therefore needs its own i assignment, call, null test and closing brace at its
        // position in the ID order, plus a new constructor parameter passed in the return call.
        if (backButton != null) {
            i = 2131361909;
            ConstraintLayout contentLayout = (ConstraintLayout) com.bumptech.glide.e_2.o(root, 2131361909);
            if (contentLayout != null) {
                i = 2131361985;
                MaterialButton doneButton = (MaterialButton) com.bumptech.glide.e_2.o(root, 2131361985);
                // Worked case: if the call for 2131361985 returns null, i equals 2131361985, none
                // of the later IDs are requested, and the exception message carries that ID's
                // resource name.
                if (doneButton != null) {
                    i = 2131361991;
                    MaterialButton cancelButton = (MaterialButton) com.bumptech.glide.e_2.o(root, 2131361991);
                    if (cancelButton != null) {
                        i = 2131361999;
                        AppCompatImageButton closeButton = (AppCompatImageButton) com.bumptech.glide.e_2.o(root, 2131361999);
                        if (closeButton != null) {
                            i = 2131362000;
                            AppCompatImageButton editButton = (AppCompatImageButton) com.bumptech.glide.e_2.o(root, 2131362000);
                            if (editButton != null) {
                                i = 2131362001;
                                AppCompatImageButton copyButton = (AppCompatImageButton) com.bumptech.glide.e_2.o(root, 2131362001);
                                if (copyButton != null) {
                                    i = 2131362002;
                                    AppCompatImageButton shareButton = (AppCompatImageButton) com.bumptech.glide.e_2.o(root, 2131362002);
                                    if (shareButton != null) {
                                        i = 2131362021;
                                        MaterialButton saveButton = (MaterialButton) com.bumptech.glide.e_2.o(root, 2131362021);
                                        if (saveButton != null) {
                                            i = 2131362251;
                                            ShapeableImageView imageView = (ShapeableImageView) com.bumptech.glide.e_2.o(root, 2131362251);
                                            if (imageView != null) {
                                                i = 2131362406;
                                                ConstraintLayout headerLayout = (ConstraintLayout) com.bumptech.glide.e_2.o(root, 2131362406);
                                                if (headerLayout != null) {
                                                    i = 2131362408;
                                                    // This result is tested for null but not kept: the
                                                    // ID must resolve to a view, yet no field references
                                                    // it. Ten more IDs below are handled the same way,
                                                    // so removing any of those views from the layout
                                                    // still makes inflate throw.
                                                    if (com.bumptech.glide.e_2.o(root, 2131362408) != null) {
                                                        i = 2131362409;
                                                        ConstraintLayout footerLayout = (ConstraintLayout) com.bumptech.glide.e_2.o(root, 2131362409);
                                                        if (footerLayout != null) {
                                                            i = 2131362466;
                                                            MaterialTextView titleText = (MaterialTextView) com.bumptech.glide.e_2.o(root, 2131362466);
                                                            if (titleText != null) {
                                                                i = 2131362569;
                                                                AppCompatImageButton removeButton = (AppCompatImageButton) com.bumptech.glide.e_2.o(root, 2131362569);
                                                                if (removeButton != null) {
                                                                    i = 2131362594;
                                                                    MaterialButton addButton = (MaterialButton) com.bumptech.glide.e_2.o(root, 2131362594);
                                                                    if (addButton != null) {
                                                                        i = 2131362597;
                                                                        // Presence-only check like the one above; its result
                                                                        // is not stored.
                                                                        if (com.bumptech.glide.e_2.o(root, 2131362597) != null) {
                                                                            i = 2131362598;
                                                                            MaterialDivider separatorTop = (MaterialDivider) com.bumptech.glide.e_2.o(root, 2131362598);
                                                                            if (separatorTop != null) {
                                                                                i = 2131362600;
                                                                                MaterialDivider separatorBottom = (MaterialDivider) com.bumptech.glide.e_2.o(root, 2131362600);
                                                                                if (separatorBottom != null) {
                                                                                    i = 2131362604;
                                                                                    // No cast for View-typed fields: any view under this
                                                                                    // ID passes, and only null fails.
                                                                                    View separatorView = com.bumptech.glide.e_2.o(root, 2131362604);
                                                                                    if (separatorView != null) {
                                                                                        i = 2131362625;
                                                                                        MaterialButton resetButton = (MaterialButton) com.bumptech.glide.e_2.o(root, 2131362625);
                                                                                        if (resetButton != null) {
                                                                                            i = 2131362649;
                                                                                            AppCompatImageButton cancelButton2 = (AppCompatImageButton) com.bumptech.glide.e_2.o(root, 2131362649);
                                                                                            if (cancelButton2 != null) {
                                                                                                i = 2131362705;
                                                                                                ConstraintLayout actionLayout = (ConstraintLayout) com.bumptech.glide.e_2.o(root, 2131362705);
                                                                                                if (actionLayout != null) {
                                                                                                    i = 2131362797;
                                                                                                    MaterialButton startButton = (MaterialButton) com.bumptech.glide.e_2.o(root, 2131362797);
                                                                                                    if (startButton != null) {
                                                                                                        i = 2131362953;
                                                                                                        // Two adjacent presence-only checks; both must
                                                                                                        // return non-null before backButton2 is requested.
                                                                                                        if (com.bumptech.glide.e_2.o(root, 2131362953) != null) {
                                                                                                            i = 2131362954;
                                                                                                            if (com.bumptech.glide.e_2.o(root, 2131362954) != null) {
                                                                                                                i = 2131363073;
                                                                                                                AppCompatImageButton backButton2 = (AppCompatImageButton) com.bumptech.glide.e_2.o(root, 2131363073);
                                                                                                                if (backButton2 != null) {
                                                                                                                    i = 2131363074;
                                                                                                                    AppCompatImageButton backButton3 = (AppCompatImageButton) com.bumptech.glide.e_2.o(root, 2131363074);
                                                                                                                    if (backButton3 != null) {
                                                                                                                        i = 2131363122;
                                                                                                                        LinearLayoutCompat groupOne = (LinearLayoutCompat) com.bumptech.glide.e_2.o(root, 2131363122);
                                                                                                                        if (groupOne != null) {
                                                                                                                            i = 2131363277;
                                                                                                                            LinearLayoutCompat groupTwo = (LinearLayoutCompat) com.bumptech.glide.e_2.o(root, 2131363277);
                                                                                                                            if (groupTwo != null) {
                                                                                                                                i = 2131363278;
                                                                                                                                LinearLayoutCompat groupThree = (LinearLayoutCompat) com.bumptech.glide.e_2.o(root, 2131363278);
                                                                                                                                if (groupThree != null) {
                                                                                                                                    i = 2131363296;
                                                                                                                                    MaterialTextView subtitleText = (MaterialTextView) com.bumptech.glide.e_2.o(root, 2131363296);
                                                                                                                                    if (subtitleText != null) {
                                                                                                                                        i = 2131363299;
                                                                                                                                        View dividerView = com.bumptech.glide.e_2.o(root, 2131363299);
                                                                                                                                        if (dividerView != null) {
                                                                                                                                            i = 2131363307;
                                                                                                                                            TextInputEditText nameInput = (TextInputEditText) com.bumptech.glide.e_2.o(root, 2131363307);
                                                                                                                                            if (nameInput != null) {
                                                                                                                                                i = 2131363322;
                                                                                                                                                // The card is a child found under its own ID, not
                                                                                                                                                // the root; the root stays the LinearLayoutCompat
                                                                                                                                                // inflated above.
                                                                                                                                                MaterialCardView card = (MaterialCardView) com.bumptech.glide.e_2.o(root, 2131363322);
                                                                                                                                                if (card != null) {
                                                                                                                                                    i = 2131363372;
                                                                                                                                                    MaterialButton confirmButton = (MaterialButton) com.bumptech.glide.e_2.o(root, 2131363372);
                                                                                                                                                    if (confirmButton != null) {
                                                                                                                                                        i = 2131363403;
                                                                                                                                                        MaterialTextView labelText = (MaterialTextView) com.bumptech.glide.e_2.o(root, 2131363403);
                                                                                                                                                        if (labelText != null) {
                                                                                                                                                            i = 2131363656;
                                                                                                                                                            TextInputEditText noteInput = (TextInputEditText) com.bumptech.glide.e_2.o(root, 2131363656);
                                                                                                                                                            if (noteInput != null) {
                                                                                                                                                                i = 2131363659;
                                                                                                                                                                if (com.bumptech.glide.e_2.o(root, 2131363659) != null) {
                                                                                                                                                                    i = 2131363662;
                                                                                                                                                                    View spacerView = com.bumptech.glide.e_2.o(root, 2131363662);
                                                                                                                                                                    if (spacerView != null) {
                                                                                                                                                                        i = 2131363692;
                                                                                                                                                                        MaterialButton skipButton = (MaterialButton) com.bumptech.glide.e_2.o(root, 2131363692);
                                                                                                                                                                        if (skipButton != null) {
                                                                                                                                                                            i = 2131363792;
                                                                                                                                                                            // Worked case: if suggestionOne and suggestionTwo
                                                                                                                                                                            // are found but the call for 2131363794 returns
                                                                                                                                                                            // null, i stays 2131363794, suggestionFour is never
                                                                                                                                                                            // requested, and the exception names the third
                                                                                                                                                                            // suggestion's ID.
                                                                                                                                                                            SmartSuggestionView suggestionOne = (SmartSuggestionView) com.bumptech.glide.e_2.o(root, 2131363792);
                                                                                                                                                                            if (suggestionOne != null) {
                                                                                                                                                                                i = 2131363793;
                                                                                                                                                                                SmartSuggestionView suggestionTwo = (SmartSuggestionView) com.bumptech.glide.e_2.o(root, 2131363793);
                                                                                                                                                                                if (suggestionTwo != null) {
                                                                                                                                                                                    i = 2131363794;
                                                                                                                                                                                    SmartSuggestionView suggestionThree = (SmartSuggestionView) com.bumptech.glide.e_2.o(root, 2131363794);
                                                                                                                                                                                    if (suggestionThree != null) {
                                                                                                                                                                                        i = 2131363795;
                                                                                                                                                                                        SmartSuggestionView suggestionFour = (SmartSuggestionView) com.bumptech.glide.e_2.o(root, 2131363795);
                                                                                                                                                                                        if (suggestionFour != null) {
                                                                                                                                                                                            i = 2131364525;
                                                                                                                                                                                            // Four consecutive presence-only checks; none of
                                                                                                                                                                                            // these results reaches the constructor.
                                                                                                                                                                                            if (com.bumptech.glide.e_2.o(root, 2131364525) != null) {
                                                                                                                                                                                                i = 2131364526;
                                                                                                                                                                                                if (com.bumptech.glide.e_2.o(root, 2131364526) != null) {
                                                                                                                                                                                                    i = 2131364527;
                                                                                                                                                                                                    if (com.bumptech.glide.e_2.o(root, 2131364527) != null) {
                                                                                                                                                                                                        i = 2131364528;
                                                                                                                                                                                                        if (com.bumptech.glide.e_2.o(root, 2131364528) != null) {
                                                                                                                                                                                                            i = 2131364566;
                                                                                                                                                                                                            // The local is named hintText here, but the
                                                                                                                                                                                                            // constructor receives it as the parameter
                                                                                                                                                                                                            // hintText2.
                                                                                                                                                                                                            MaterialTextView hintText = (MaterialTextView) com.bumptech.glide.e_2.o(root, 2131364566);
                                                                                                                                                                                                            if (hintText != null) {
                                                                                                                                                                                                                i = 2131364567;
                                                                                                                                                                                                                MaterialTextView valueText = (MaterialTextView) com.bumptech.glide.e_2.o(root, 2131364567);
                                                                                                                                                                                                                if (valueText != null) {
                                                                                                                                                                                                                    i = 2131364570;
                                                                                                                                                                                                                    // Two more presence-only checks before bodyLayout
                                                                                                                                                                                                                    // and listLayout are read.
                                                                                                                                                                                                                    if (com.bumptech.glide.e_2.o(root, 2131364570) != null) {
                                                                                                                                                                                                                        i = 2131364594;
                                                                                                                                                                                                                        if (com.bumptech.glide.e_2.o(root, 2131364594) != null) {
                                                                                                                                                                                                                            i = 2131364643;
                                                                                                                                                                                                                            ConstraintLayout bodyLayout = (ConstraintLayout) com.bumptech.glide.e_2.o(root, 2131364643);
                                                                                                                                                                                                                            if (bodyLayout != null) {
                                                                                                                                                                                                                                i = 2131364644;
                                                                                                                                                                                                                                ConstraintLayout listLayout = (ConstraintLayout) com.bumptech.glide.e_2.o(root, 2131364644);
                                                                                                                                                                                                                                if (listLayout != null) {
                                                                                                                                                                                                                                    i = 2131364802;
                                                                                                                                                                                                                                    View lineOne = com.bumptech.glide.e_2.o(root, 2131364802);
                                                                                                                                                                                                                                    if (lineOne != null) {
                                                                                                                                                                                                                                        i = 2131364805;
                                                                                                                                                                                                                                        View lineTwo = com.bumptech.glide.e_2.o(root, 2131364805);
                                                                                                                                                                                                                                        if (lineTwo != null) {
                                                                                                                                                                                                                                            i = 2131364807;
                                                                                                                                                                                                                                            // This is the last request; only when it is non-null
                                                                                                                                                                                                                                            // does control reach the single return below.
                                                                                                                                                                                                                                            View lineThree = com.bumptech.glide.e_2.o(root, 2131364807);
                                                                                                                                                                                                                                            if (lineThree != null) {
                                                                                                                                                                                                                                                // Arguments follow the constructor's parameter
                                                                                                                                                                                                                                                // order, and root is cast to LinearLayoutCompat.
                                                                                                                                                                                                                                                // This is the only return path, so every binding
                                                                                                                                                                                                                                                // produced by inflate has all 47 child fields
                                                                                                                                                                                                                                                // non-null.
                                                                                                                                                                                                                                                return new ExerciseEditBinding((LinearLayoutCompat) root, backButton, contentLayout, doneButton, cancelButton, closeButton, editButton, copyButton, shareButton, saveButton, imageView, headerLayout, footerLayout, titleText, removeButton, addButton, separatorTop, separatorBottom, separatorView, resetButton, cancelButton2, actionLayout, startButton, backButton2, backButton3, groupOne, groupTwo, groupThree, subtitleText, dividerView, nameInput, card, confirmButton, labelText, noteInput, spacerView, skipButton, suggestionOne, suggestionTwo, suggestionThree, suggestionFour, hintText, valueText, bodyLayout, listLayout, lineOne, lineTwo, lineThree);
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
        // Reached only after some call returned null, because the innermost block always returns.
        // getResourceName turns the failing ID into its full package:type/entry name, and itself
        // throws Resources.NotFoundException if root's resources do not know the ID.
        String missingId = root.getResources().getResourceName(i);
        // NullPointerException is unchecked, so callers are not forced to handle it. A layout that
        // lacks any required view fails only at runtime, when inflate is called, not at compile
        // time.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public final View getRoot() {
        // Returns the LinearLayoutCompat that inflate cast from the inflated view, or whatever
        // root a direct constructor caller passed, including null.
        return this.root;
    }

    /** The serie row holding its amount fields, as the series actions measure where it sits in the list. */
    public final View getAmount() {
        // Returns the same object as getRoot; no separate view is stored, so any measurement taken
        // on this value applies to the whole inflated tree.
        return this.root;
    }
}
