/*
 * What an AwardStateMapper reads an AwardState from.
 */
package app.luckydraw.source

interface StateSource
