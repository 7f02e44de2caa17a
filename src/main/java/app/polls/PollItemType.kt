/*
 * Kind of a listed item in the polls feed, which decides the detail screen it opens.
 */
package app.polls

enum class PollItemType {
  POLL,
  SURVEY,
}
