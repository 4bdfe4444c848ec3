/*
 * Stand-in for the outside annotation library (ej.annotation), which no registry serves.
 */
package ej.annotation;

/**
 * Marks a field, method result or parameter that may be null.
 */
public @interface Nullable {
}
