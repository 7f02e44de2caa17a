/*
 * Injector of the notifications screen in the fragment component; it has nothing to inject.
 */
package notifications;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface NotificationsEntryPoint {
}
