/*
 * Declares an empty Hilt entry point, cast against in BaseTopicFragment on attach.
 */
package app.community;

@G4.a_2
@I4.e_2
@dagger.hilt.d_2
public interface TopicDetailEntryPoint {

}
