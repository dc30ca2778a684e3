/*
 * Merges the data binding mappers: the constructor adds the chat module's mapper, so its layouts
 * resolve through this one.
 */
package androidx.databinding;

/**
 * The app's binder mapper, which DataBindingUtil loads by this name: the app module's mapper and,
 * through its collectDependencies, those of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.base.chat.DataBinderMapperImpl());
    }
}
