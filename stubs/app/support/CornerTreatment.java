// Stand-in for Material's corner treatment, which the merged shape builder (PlanItemBinding) creates and checks.
package app.support;

public class CornerTreatment {
}
