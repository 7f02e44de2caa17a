/*
 * Declares an empty Hilt entry point interface that declares no methods.
 */
package app.community;

@G4.a_2
@I4.e_2
@dagger.hilt.d_2
public interface HomeEntryPoint {

}
