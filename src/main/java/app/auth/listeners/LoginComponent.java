/*
 * Entry point with no methods; LoginFragmentBase casts its component to this type.
 */
package app.auth.listeners;

@G4.a_2
@I4.e_2
@dagger.hilt.d_2
public interface LoginComponent {
}
