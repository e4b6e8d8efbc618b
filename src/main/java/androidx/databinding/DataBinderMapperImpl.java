package androidx.databinding;

/** The mapper that DataBindingUtil loads by name; it hands on to the app's binding mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galrelin.fishbowl.DataBinderMapperImpl());
    }
}
