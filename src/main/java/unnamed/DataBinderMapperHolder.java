package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the mapper the binding classes load before they inflate or bind, and inflates a layout
 * into its binding.
 */
public final class DataBinderMapperHolder {
  public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

  private DataBinderMapperHolder() {
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
  }
}
