/*
 * Singleton binding 15 of the app component (ProviderFactory); nothing in the app reads it.
 */
package session

class SessionStore
