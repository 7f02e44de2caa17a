/*
 * Annotation-only interface; ViewBindingBottomSheet casts its generated component to this type in
 * onAttach.
 */
package app.luckydraw;

import app.codegen.EntryPointHostMarker;
import app.components.ComponentScopeMarker;

@EntryPointHostMarker
@ComponentScopeMarker
@dagger.hilt.d_2
public interface ViewBindingBottomSheetEntryPoint {

}
