package app.databinding.fragments;

/**
 * Owner handed to every binding when it is created. No binding adapters are used, so it carries
 * no members.
 */
public interface BindingComponent {
}
