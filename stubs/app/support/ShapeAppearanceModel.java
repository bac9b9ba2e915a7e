// Stand-in for Material's shape appearance model as the merged shape builder (PlanItemBinding.toPlanState) fills it: its corners, corner sizes and edges.
package app.support;

import app.ui2.ExerciseImageLoader;

public class ShapeAppearanceModel {
    public ExerciseImageLoader topLeftCorner;
    public ExerciseImageLoader topRightCorner;
    public ExerciseImageLoader bottomRightCorner;
    public ExerciseImageLoader bottomLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public MultiModeHelper topEdge;
    public MultiModeHelper rightEdge;
    public MultiModeHelper bottomEdge;
    public MultiModeHelper leftEdge;

    public ShapeAppearanceModel(int unused) {
    }
}
