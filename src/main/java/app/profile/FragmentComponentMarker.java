/*
 * Empty interface carrying the entry-point host, component scope and d_2 annotations.
 */
package app.profile;

@app.entrypoints.EntryPointHostMarker
@app.components.ComponentScopeMarker
@dagger.hilt.d_2
public interface FragmentComponentMarker {
}
