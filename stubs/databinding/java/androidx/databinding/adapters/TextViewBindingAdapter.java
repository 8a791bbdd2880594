// Stand-in for androidx.databinding's adapters library (databinding-adapters is not served by the registries):
// the text binding of a TextView, both ways.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.util.Map;
import java.util.WeakHashMap;

public class TextViewBindingAdapter {
  /** The watcher that setTextWatcher put on each view, replaced by the next call. */
  private static final Map<TextView, TextWatcher> WATCHERS = new WeakHashMap<>();

  public interface BeforeTextChanged {
    void beforeTextChanged(CharSequence s, int start, int count, int after);
  }

  public interface OnTextChanged {
    void onTextChanged(CharSequence s, int start, int before, int count);
  }

  public interface AfterTextChanged {
    void afterTextChanged(Editable s);
  }

  /** Leaves the view alone when it already shows this text, so a two-way binding does not loop. */
  public static void setText(TextView view, CharSequence text) {
    String newText = text == null ? "" : text.toString();
    if (!newText.equals(view.getText().toString())) {
      view.setText(text);
    }
  }

  public static String getTextString(TextView view) {
    return view.getText().toString();
  }

  public static void setTextWatcher(TextView view, final BeforeTextChanged before, final OnTextChanged on,
      final AfterTextChanged after, final InverseBindingListener textAttrChanged) {
    TextWatcher watcher = null;
    if (before != null || on != null || after != null || textAttrChanged != null) {
      watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
          if (before != null) {
            before.beforeTextChanged(s, start, count, afterCount);
          }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
          if (on != null) {
            on.onTextChanged(s, start, beforeCount, count);
          }
          if (textAttrChanged != null) {
            textAttrChanged.onChange();
          }
        }

        @Override
        public void afterTextChanged(Editable s) {
          if (after != null) {
            after.afterTextChanged(s);
          }
        }
      };
    }
    TextWatcher old;
    synchronized (WATCHERS) {
      old = watcher == null ? WATCHERS.remove(view) : WATCHERS.put(view, watcher);
    }
    if (old != null) {
      view.removeTextChangedListener(old);
    }
    if (watcher != null) {
      view.addTextChangedListener(watcher);
    }
  }
}
