/*
 * Three feedback choices: a rating alone, a comment alone, or both together.
 */
package app.model;

public enum FeedbackKind {
    RATING,
    COMMENT,
    BOTH;
}
