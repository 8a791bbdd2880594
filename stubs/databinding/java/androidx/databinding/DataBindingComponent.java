// Stand-in for androidx.databinding's runtime (databinding-runtime is not served by the registries): the
// component that generated bindings pass around. This app declares no component adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
