/*
 * Annotation-only interface; ViewBindingFragment casts its generated component to this type during
 * onAttach.
 */
package app.luckydraw;

import app.codegen.EntryPointHostMarker;
import app.components.ComponentScopeMarker;

@EntryPointHostMarker
@ComponentScopeMarker
@dagger.hilt.d_2
public interface ViewBindingFragmentEntryPoint {

}
