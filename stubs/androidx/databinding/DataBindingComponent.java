// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which Maven
// Central does not serve. Only the members that this app's binding classes call.
package androidx.databinding;

/** Holder of binding adapters; this app declares none, so it has no members. */
public interface DataBindingComponent {
}
