package androidx.databinding;

/**
 * The mapper DataBindingUtil loads under this name (the data-binding compiler generates it for an
 * app; it is not in the served jars). The app's own mapper, which lists the modules' mappers, stays
 * out of the build (README); this one adds the plan module's mapper, which the app's mapper lists
 * and which in turn lists the other modules' mappers that are in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.DataBinderMapperImpl());
    }
}
