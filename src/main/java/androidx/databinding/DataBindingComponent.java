package androidx.databinding;

/**
 * The component that data binding normally generates. No layout declares binding adapters, so it
 * has no members.
 */
public interface DataBindingComponent {
}
