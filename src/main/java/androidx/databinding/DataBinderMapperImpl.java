package androidx.databinding;

/**
 * The mapper DataBindingUtil loads under this name (the data-binding compiler generates it for an
 * app; it is not in the served jars): the app's own mapper, which lists the modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galdeVik.pedro.gymWorkoutPlan.DataBinderMapperImpl());
    }
}
