/*
 * One-shot event that the poll and survey detail screens consume once: a points dialog or a toast
 * followed by navigating back.
 */
package app.di2

abstract class PollEvent
