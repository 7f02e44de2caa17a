/*
 * Annotation-only interface; ViewBindingBottomSheet casts its generated component to this type in
 * onAttach.
 */
package app.luckydraw;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ViewBindingBottomSheetEntryPoint.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ViewBindingBottomSheetEntryPoint {

}
