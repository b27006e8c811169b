package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the app module's mapper, which names the mappers of
 * the modules and libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.app.dream11.DataBinderMapperImpl());
    }
}
