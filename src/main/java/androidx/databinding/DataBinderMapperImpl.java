package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the module mappers, which name the mappers of the
 * modules and libraries they depend on. The app module's mapper is not added while the bindings it
 * names are missing; the payment module's mapper stands in its place.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.alneren.payment.DataBinderMapperImpl());
    }
}
