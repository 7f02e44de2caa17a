/*
 * Empty entry-point interface; PollsHiltBase casts its component to it during attach.
 */
package app.polls.state;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PollsFragmentEntryPoint.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@GeneratedEntryPoint
public interface PollsFragmentEntryPoint {
}
