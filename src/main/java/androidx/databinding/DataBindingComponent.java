package androidx.databinding;

/**
 * The data-binding compiler's generated component: it hands the binding classes the instances of
 * binding-adapter classes whose adapter methods are not static. The app's adapters are static, so
 * it declares no getter.
 */
public interface DataBindingComponent {
}
