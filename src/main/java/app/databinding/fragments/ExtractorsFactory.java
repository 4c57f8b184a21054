/*
 * Empty final class with no fields, constructors or methods declared.
 */
package app.databinding.fragments;

public final class ExtractorsFactory {
}
