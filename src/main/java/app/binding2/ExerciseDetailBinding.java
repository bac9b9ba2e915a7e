/*
 * Inflates one fixed layout and holds its views as typed final fields, so callers can reach them
 * without looking each one up again. The static inflate method creates the root without attaching
 * it to a parent and resolves each required id in a fixed order. It then hands the views it found
 * to the constructor, which only stores them. Resolution stops at the first id that yields null,
 * and that id's resource name goes into the exception message. The caller must add the view from
 * getRoot to a hierarchy itself, because inflate never attaches it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.SmartSuggestionView;

/**
 * Every field is final and is set once in the constructor, so a binding is never repointed at
 * other views after creation.
 */
public final class ExerciseDetailBinding implements ViewBinding {
  /**
   * Holds the inflated root itself rather than a child, which is why getRoot can return it
   * directly.
   */
  public final LinearLayoutCompat rootLayout;

  public final ConstraintLayout bottomLayout;

  /**
   * Typed as plain View because inflate stores the lookup result without a cast, so any view class
   * at this id is accepted.
   */
  public final View bottomSeparator;

  public final ConstraintLayout contentLayout;

  public final MaterialButton endButton;

  public final ConstraintLayout footerLayout;

  public final ConstraintLayout headerLayout;

  public final TextInputEditText inputField;

  public final LinearLayoutCompat leftPanel;

  public final LinearLayoutCompat rightPanel;

  public final View separator;

  public final ConstraintLayout sectionLayout;

  public final AppCompatImageButton backButton;

  public final ShapeableImageView avatarImage;

  public final MaterialCardView cardView;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final MaterialButton saveButton;

  public final MaterialButton startButton;

  public final AppCompatImageButton menuButton;

  public final MaterialButton addButton;

  public final MaterialButton cancelButton;

  public final AppCompatImageButton shareButton;

  public final AppCompatImageButton closeButton;

  public final AppCompatImageButton editButton;

  public final AppCompatImageButton deleteButton;

  /**
   * The four suggestion fields come from four ids checked one after another in inflate; their
   * order here matches that lookup order.
   */
  public final SmartSuggestionView suggestionOne;

  public final SmartSuggestionView suggestionTwo;

  public final SmartSuggestionView suggestionThree;

  public final SmartSuggestionView suggestionFour;

  public final MaterialDivider divider;

  public final MaterialTextView labelText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView titleText;

  public final MaterialTextView valueText;

  /**
   * The parameter order differs from the field order, and inflate passes arguments by position.
   * Swapping two parameters of the same type, such as two MaterialButton or two ConstraintLayout
   * values, would still compile but would silently store each view in the other's field.
   */
  public ExerciseDetailBinding(LinearLayoutCompat rootLayout,
      MaterialButton addButton, ConstraintLayout bottomLayout,
      MaterialButton cancelButton, AppCompatImageButton backButton,
      AppCompatImageButton closeButton, MaterialButton endButton,
      ShapeableImageView avatarImage, ConstraintLayout contentLayout,
      MaterialTextView labelText, AppCompatImageButton deleteButton,
      MaterialDivider divider, MaterialButton primaryButton,
      AppCompatImageButton editButton, ConstraintLayout footerLayout,
      MaterialButton saveButton, AppCompatImageButton menuButton,
      AppCompatImageButton shareButton, LinearLayoutCompat leftPanel,
      LinearLayoutCompat rightPanel, MaterialCardView cardView,
      MaterialButton secondaryButton, MaterialTextView subtitleText,
      MaterialButton startButton, SmartSuggestionView suggestionOne,
      SmartSuggestionView suggestionTwo, SmartSuggestionView suggestionThree,
      SmartSuggestionView suggestionFour, MaterialTextView titleText,
      MaterialTextView valueText, View bottomSeparator,
      ConstraintLayout headerLayout, ConstraintLayout sectionLayout,
      TextInputEditText inputField, View separator) {
    // Only stores references and checks nothing; any null guarantee comes from inflate, so a
    // direct caller could pass nulls.
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.bottomSeparator = bottomSeparator;
    this.contentLayout = contentLayout;
    this.endButton = endButton;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.inputField = inputField;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.separator = separator;
    this.sectionLayout = sectionLayout;
    this.backButton = backButton;
    this.avatarImage = avatarImage;
    this.cardView = cardView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.saveButton = saveButton;
    this.startButton = startButton;
    this.menuButton = menuButton;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.shareButton = shareButton;
    this.closeButton = closeButton;
    this.editButton = editButton;
    this.deleteButton = deleteButton;
    this.suggestionOne = suggestionOne;
    this.suggestionTwo = suggestionTwo;
    this.suggestionThree = suggestionThree;
    this.suggestionFour = suggestionFour;
    this.divider = divider;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  public View getRoot() {
    // Returns the same view inflate cast to LinearLayoutCompat, so the layout root must be of that
    // type or inflate fails first.
    return rootLayout;
  }

  /**
   * Passing attachToRoot false lets the parent supply layout parameters while the caller decides
   * when to add the view. Parent may be null, in which case no parameters come from a parent.
   */
  public static ExerciseDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The integer is a layout resource reference passed straight to LayoutInflater; inflation
    // errors from it propagate to the caller unchanged.
    View rootView = inflater.inflate(2131559047, parent, false);
    // Declared outside the labelled block so that, after a break, it still holds the one id whose
    // lookup failed, for the message below.
    int id;
    // Every view is required; views without a field are only checked for presence.
    missingId: {
      id = 2131361908;
      // The cast runs before the null test; null passes any cast, but a non-null view of another
      // class throws ClassCastException here rather than reaching the missing-view message.
      MaterialButton addButton = (MaterialButton) e_2.o(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = 2131361909;
      ConstraintLayout bottomLayout = (ConstraintLayout) e_2.o(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131361985;
      // Checked for presence and type but not kept, since no field receives it; the cast still
      // rejects a view of the wrong class.
      if ((MaterialButton) e_2.o(rootView, id) == null) {
        break missingId;
      }

      id = 2131361991;
      if ((MaterialButton) e_2.o(rootView, id) == null) {
        break missingId;
      }

      id = 2131361992;
      MaterialButton cancelButton = (MaterialButton) e_2.o(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131361999;
      AppCompatImageButton backButton = (AppCompatImageButton) e_2.o(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362000;
      if ((AppCompatImageButton) e_2.o(rootView, id) == null) {
        break missingId;
      }

      id = 2131362001;
      AppCompatImageButton closeButton = (AppCompatImageButton) e_2.o(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131362021;
      MaterialButton endButton = (MaterialButton) e_2.o(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = 2131362251;
      ShapeableImageView avatarImage = (ShapeableImageView) e_2.o(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362406;
      ConstraintLayout contentLayout = (ConstraintLayout) e_2.o(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362408;
      if ((ConstraintLayout) e_2.o(rootView, id) == null) {
        break missingId;
      }

      id = 2131362409;
      if ((ConstraintLayout) e_2.o(rootView, id) == null) {
        break missingId;
      }

      id = 2131362466;
      MaterialTextView labelText = (MaterialTextView) e_2.o(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362569;
      AppCompatImageButton deleteButton = (AppCompatImageButton) e_2.o(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = 2131362597;
      // Three divider ids are checked in a row and only the middle one is stored in the divider
      // field.
      if ((MaterialDivider) e_2.o(rootView, id) == null) {
        break missingId;
      }

      id = 2131362598;
      MaterialDivider divider = (MaterialDivider) e_2.o(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362600;
      if ((MaterialDivider) e_2.o(rootView, id) == null) {
        break missingId;
      }

      id = 2131362625;
      MaterialButton primaryButton = (MaterialButton) e_2.o(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131362649;
      AppCompatImageButton editButton = (AppCompatImageButton) e_2.o(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = 2131362705;
      ConstraintLayout footerLayout = (ConstraintLayout) e_2.o(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362797;
      MaterialButton saveButton = (MaterialButton) e_2.o(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = 2131362953;
      // The only check of type AppCompatImageView; no field of that type exists, so it matters
      // only as a presence and type requirement.
      if ((AppCompatImageView) e_2.o(rootView, id) == null) {
        break missingId;
      }

      id = 2131363073;
      AppCompatImageButton menuButton = (AppCompatImageButton) e_2.o(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = 2131363074;
      AppCompatImageButton shareButton = (AppCompatImageButton) e_2.o(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = 2131363122;
      LinearLayoutCompat leftPanel = (LinearLayoutCompat) e_2.o(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = 2131363277;
      LinearLayoutCompat rightPanel = (LinearLayoutCompat) e_2.o(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = 2131363322;
      MaterialCardView cardView = (MaterialCardView) e_2.o(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131363372;
      MaterialButton secondaryButton = (MaterialButton) e_2.o(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131363403;
      MaterialTextView subtitleText = (MaterialTextView) e_2.o(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363692;
      MaterialButton startButton = (MaterialButton) e_2.o(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // Four consecutive ids fill suggestionOne through suggestionFour in this order; changing the
      // order here changes which view each field names.
      id = 2131363792;
      SmartSuggestionView suggestionOne = (SmartSuggestionView) e_2.o(rootView, id);
      if (suggestionOne == null) {
        break missingId;
      }

      id = 2131363793;
      SmartSuggestionView suggestionTwo = (SmartSuggestionView) e_2.o(rootView, id);
      if (suggestionTwo == null) {
        break missingId;
      }

      id = 2131363794;
      SmartSuggestionView suggestionThree = (SmartSuggestionView) e_2.o(rootView, id);
      if (suggestionThree == null) {
        break missingId;
      }

      id = 2131363795;
      SmartSuggestionView suggestionFour = (SmartSuggestionView) e_2.o(rootView, id);
      if (suggestionFour == null) {
        break missingId;
      }

      id = 2131363838;
      MaterialTextView titleText = (MaterialTextView) e_2.o(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A run of MaterialTextView ids checked only for presence sits among the stored text views;
      // removing one of these checks lets that view be absent without any error.
      id = 2131364525;
      if ((MaterialTextView) e_2.o(rootView, id) == null) {
        break missingId;
      }

      id = 2131364527;
      if ((MaterialTextView) e_2.o(rootView, id) == null) {
        break missingId;
      }

      id = 2131364566;
      MaterialTextView valueText = (MaterialTextView) e_2.o(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131364567;
      if ((MaterialTextView) e_2.o(rootView, id) == null) {
        break missingId;
      }

      id = 2131364570;
      if ((MaterialTextView) e_2.o(rootView, id) == null) {
        break missingId;
      }

      id = 2131364594;
      if ((MaterialTextView) e_2.o(rootView, id) == null) {
        break missingId;
      }

      id = 2131364637;
      // No cast is applied, matching the plain View field, so only absence can fail this step.
      View bottomSeparator = e_2.o(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = 2131364643;
      ConstraintLayout headerLayout = (ConstraintLayout) e_2.o(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131364644;
      ConstraintLayout sectionLayout = (ConstraintLayout) e_2.o(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = 2131364645;
      TextInputEditText inputField = (TextInputEditText) e_2.o(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131364802;
      // Last lookup; reaching the return below means every id above produced a non-null view of
      // the expected class.
      View separator = e_2.o(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast here, not at inflation, so a root of another class throws
      // ClassCastException only after all child checks pass.
      return new ExerciseDetailBinding((LinearLayoutCompat) rootView, addButton, bottomLayout,
          cancelButton, backButton, closeButton, endButton, avatarImage, contentLayout,
          labelText, deleteButton, divider, primaryButton, editButton, footerLayout,
          saveButton, menuButton, shareButton, leftPanel, rightPanel, cardView,
          secondaryButton, subtitleText, startButton, suggestionOne, suggestionTwo,
          suggestionThree, suggestionFour, titleText, valueText, bottomSeparator,
          headerLayout, sectionLayout, inputField, separator);
    }
    // The String shares its name with the label, which Java allows because labels have their own
    // namespace. getResourceName throws Resources.NotFoundException if the id cannot be resolved,
    // which would replace the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved resource name, so one failed inflation
    // names exactly one missing view even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
