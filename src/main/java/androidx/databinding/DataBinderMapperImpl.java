/*
 * Its constructor adds a single mapper, the app module's, so every layout lookup is answered
 * there.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by name; it merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.prinonia.ims.ekyc.DataBinderMapperImpl());
    }
}
