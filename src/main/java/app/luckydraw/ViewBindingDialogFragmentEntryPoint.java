/*
 * Annotation-only interface; ViewBindingDialogFragment casts its generated component to this type
 * during onAttach.
 */
package app.luckydraw;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ViewBindingDialogFragmentEntryPoint.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ViewBindingDialogFragmentEntryPoint {

}
