// Stand-in for androidx.databinding's runtime (databinding-runtime is not served by the registries): inflates a
// binding layout and creates its binding through the app's merged mapper, androidx.databinding.DataBinderMapperImpl.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

  private DataBindingUtil() {
  }

  /** The app sets no default component (it declares no component adapters), so there is none to give. */
  public static DataBindingComponent getDefaultComponent() {
    return null;
  }

  static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent, DataBindingComponent component) {
    int index = attachToParent && parent != null ? parent.getChildCount() : -1;
    View view = inflater.inflate(layoutId, parent, attachToParent);
    // attached, inflate returns the parent: the layout's root is the child it added
    return bind(component, index < 0 ? view : parent.getChildAt(index), layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
    ViewDataBinding binding = ViewDataBinding.getBinding(root);
    if (binding == null) {
      binding = sMapper.getDataBinder(component, root, layoutId);
    }
    return (T) binding;
  }
}
