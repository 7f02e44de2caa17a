/*
 * Has no members; the two annotations shown are its entire content.
 */
package app.di;

@dagger.hilt.b_2
@dagger.hilt.d_2
public interface ViewModelComponentMarker{

}
