/*
 * The award state an AwardStateMapper produces.
 */
package app.luckydraw.state

interface AwardState
