// Stand-in for Material's rounded corner treatment, which the merged shape builder (PlanItemBinding) creates.
package app.support;

public class RoundedCornerTreatment extends CornerTreatment {
}
