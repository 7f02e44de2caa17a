/*
 * Declares no members; it carries only the two annotations shown.
 */
package app.di;

@dagger.hilt.b_2
@dagger.hilt.d_2
public interface SingletonComponentMarker{

}
