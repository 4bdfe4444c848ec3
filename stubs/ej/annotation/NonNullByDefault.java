/*
 * Stand-in for the outside annotation library (ej.annotation), which no registry serves.
 */
package ej.annotation;

/**
 * Marks a package whose types are non-null unless marked {@link Nullable}.
 */
public @interface NonNullByDefault {
}
