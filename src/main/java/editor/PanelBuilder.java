package editor;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galdeVik.pedro.gymWorkoutPlan.R;

import app.editor.listeners.CenterViewRunnable;
import app.editor.listeners.ImageEditorParams;
import app.editor.listeners.RemoveCallbackClickListener;
import app.editor.listeners.ViewAnchorRunnable;
import app.editor.listeners.ViewPositionRunnable;
import sample.imagem_editor_gym.EditorImagemMainActivity;

/**
 * What the image editor's summary panels are built from: the editor (owner), its context, the
 * overlay container, the workout summary (ImageEditorParams), the weight unit and the header height
 * kept free at the bottom (bottomOffset); and the dp to pixel conversion they use for their sizes.
 * The editor's listeners and position runnables read it as their host. Layouts 5 and 8 are built
 * here; the editor builds the others itself.
 */
public final class PanelBuilder {
    public Object owner;
    public Object context;
    public Object container;
    public Object editorParams;
    public String unitLabel;
    public int bottomOffset;

    public int dpToPx(int dp) {
        return Math.round(dp * ((Context) context).getResources().getDisplayMetrics().density);
    }

    public int toPx(int dp) {
        return dpToPx(dp);
    }

    public int dp(int dp) {
        return dpToPx(dp);
    }

    /**
     * Layout 5: a row of three stats (kcal, minutes, sets) at the bottom, a row of two (reps,
     * weight) above it, the editor message centred at the top and the workout title below it.
     */
    public void addFifthLayout() {
        int dySmall = dpToPx(60), dySizeData = dpToPx(40), dySizeText = dpToPx(110), dySpace = dpToPx(15);
        ImageEditorParams params = (ImageEditorParams) editorParams;
        Context ctx = (Context) context;

        int[] values = {params.calories, params.duration, params.sets};
        String[] labels = {"kcal", "min", ctx.getString(R.string.stat_sets)};
        int[] icons = {R.drawable.calories_burned, R.drawable.stopwatch, R.drawable.layers};
        for (int j = 0; j < 3; j++) {
            View currentView = addStatView(values[j], labels[j], icons[j], dySmall, dySizeData, 16);
            currentView.post(new ViewPositionRunnable(this, j, currentView, dySpace, 10));
        }
        values = new int[]{params.reps, params.volume};
        labels = new String[]{ctx.getString(R.string.stat_reps), unitLabel};
        icons = new int[]{R.drawable.reps, R.drawable.medal};
        for (int j = 0; j < 2; j++) {
            View currentView = addStatView(values[j], labels[j], icons[j], dySmall, dySizeData, 18);
            currentView.post(new ViewAnchorRunnable(this, j, currentView, 3));
        }

        View currentView = addTextView(ctx.getString(R.string.label_txtLblEditorMessage), dySizeText, 19);
        currentView.post(new CenterViewRunnable(this, currentView, 2));
        currentView = addTextView(params.title, dySizeText * 0.4f, 20);
        ((TextView) currentView.findViewById(R.id.txtImageEditor)).setTypeface(Typeface.DEFAULT);
        currentView.post(new ViewPositionRunnable(this, currentView, dySpace, dySizeText, 11));
    }

    /**
     * Layout 8: the brand image in the middle of the container with the workout title right
     * below it.
     */
    public void addEighthLayout() {
        int dySizeImage = dpToPx(300), dySizeText = dpToPx(110), dySpace = dpToPx(15);
        ImageEditorParams params = (ImageEditorParams) editorParams;
        Context ctx = (Context) context;
        int viewWidth = ((View) container).getWidth(), viewHeight = ((View) container).getHeight();

        View currentView = LayoutInflater.from(ctx).inflate(R.layout.item_tertiary_usr, null, false);
        ImageView imageView = currentView.findViewById(R.id.actionBack);
        Glide.with(ctx).load(R.drawable.fit_brand_2).into(imageView);
        imageView.getLayoutParams().height = dySizeImage;
        imageView.getLayoutParams().width = dySizeImage;
        RelativeLayout.LayoutParams relLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        addOverlay(currentView, relLayout, 2, 23);
        currentView.setX(viewWidth / 2.0f - dySizeImage / 2.0f);
        currentView.setY(viewHeight / 2.0f - dySizeImage / 2.0f);

        currentView = addTextView(params.title, dySizeText * 0.4f, 24);
        ((TextView) currentView.findViewById(R.id.txtImageEditor)).setTypeface(Typeface.DEFAULT);
        currentView.setY(viewHeight / 2.0f + dySizeImage / 2.0f + dySpace);
    }

    // One stat (icon, value and label) of item_list_usr, added with overlay mode 0.
    private View addStatView(int value, String label, int iconRes, int dySmall, int dySizeData, int removeMode) {
        Context ctx = (Context) context;
        View currentView = LayoutInflater.from(ctx).inflate(R.layout.item_list_usr, null, false);
        TextView valueText = currentView.findViewById(R.id.txtPriceListItemValue),
                labelText = currentView.findViewById(R.id.actUtil);
        ImageView imageView = currentView.findViewById(R.id.actionBack);
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData);
        labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dySizeData * 0.7f);
        imageView.getLayoutParams().height = dySmall;
        imageView.getLayoutParams().width = dySmall;
        valueText.setText(Integer.toString(value));
        labelText.setText(label);
        Glide.with(ctx).load(iconRes).into(imageView);
        addOverlay(currentView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT), 0, removeMode);
        return currentView;
    }

    // A container-wide text row of item_primary_usr, added with overlay mode 1.
    private View addTextView(String text, float textSizePx, int removeMode) {
        View currentView = LayoutInflater.from((Context) context).inflate(R.layout.item_primary_usr, null, false);
        TextView mainTextView = currentView.findViewById(R.id.txtImageEditor);
        mainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        mainTextView.setText(text);
        addOverlay(currentView, new RelativeLayout.LayoutParams(((View) container).getWidth(), -2), 1, removeMode);
        return currentView;
    }

    // As the editor's own layouts do: hidden remove button, no item background, registered as an
    // overlay of the given mode when there is an editor.
    private void addOverlay(View currentView, RelativeLayout.LayoutParams relLayout, int overlayMode, int removeMode) {
        currentView.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveCallbackClickListener(this, currentView, removeMode));
        currentView.findViewById(R.id.panelItemRemove).setVisibility(View.GONE);
        currentView.findViewById(2131364794).setBackground(null);
        currentView.setLayoutParams(relLayout);
        if (owner != null)
            ((EditorImagemMainActivity) owner).addOverlayView(currentView, relLayout, overlayMode);
    }
}
