/*
 * Row holder whose image, title, checkbox and root fields stay null after construction until
 * ExerciseAdapter.onCreateViewHolder fills them from the inflated item view.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.recycler.BaseViewHolder;

 public final class ExerciseViewHolder  extends BaseViewHolder {
     public ImageView image;
     public TextView title;

     public MaterialCheckBox checkBox;

     public View root;
    public ExerciseViewHolder(@NonNull View v) {
        super(v);
    }
}
