/*
 * Empty entry-point interface; PollsHiltBase casts its component to it during attach.
 */
package app.polls.state;

import codegen.EntryPointHostMarker;
import components.ComponentScopeMarker;

@EntryPointHostMarker
@dagger.hilt.d_2
@ComponentScopeMarker
public interface PollsFragmentEntryPoint {
}
