// Stand-in for the Android data-binding runtime 3.x (android.databinding): only what this app's
// generated mapper names.
package android.databinding;

public interface DataBindingComponent {
}
