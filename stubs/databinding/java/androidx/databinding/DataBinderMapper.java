// Stand-in for androidx.databinding's runtime (databinding-runtime is not served by the registries): what the
// generated DataBinderMapperImpl classes extend. Each one maps its module's layout ids to binding classes; as it
// stands, it is the mapper of a module with no binding layouts.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  public int getLayoutId(String tag) {
    return 0;
  }

  public String convertBrIdToString(int id) {
    return null;
  }

  /** The mappers of the modules this one depends on; a module without dependencies has none. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
