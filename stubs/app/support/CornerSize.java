// Stand-in for Material's corner size under the name the merged shape builder (PlanItemBinding.toPlanState) casts to.
package app.support;

public interface CornerSize extends com.google.android.material.shape.CornerSize {
}
