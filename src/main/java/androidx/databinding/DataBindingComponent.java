/*
 * The data binding compiler's per-app component interface, which the data binding runtime's
 * mappers name; this app declares no instance binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
