package androidx.databinding;

/**
 * The data-binding compiler generates this interface per app (one getter per @BindingAdapter owner);
 * databinding-runtime only references it. The binding adapters here are static, so it stays empty.
 */
public interface DataBindingComponent {
}
