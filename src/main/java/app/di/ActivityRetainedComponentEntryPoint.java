/*
 * Declares one accessor, getBuilder, returning the dagger.hilt.android.a_2 type.
 */
package app.di;

@dagger.hilt.b_2
@dagger.hilt.d_2
public interface ActivityRetainedComponentEntryPoint{

	dagger.hilt.android.a_2 getBuilder();
}
