package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding can create this mapper.
     */
    DataBinderMapperImpl() {
        // Layout lookups go to the app's mapper that is registered here.
        addMapper(new senso.vpn.android.DataBinderMapperImpl());
    }
}
