package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the module mappers, which name the mappers of the
 * modules and libraries they depend on. The app module's mapper names the payment module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.app.dream11.DataBinderMapperImpl());
    }
}
