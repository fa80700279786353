/*
 * Binds LogErroActivity's log RecyclerView and empty-list LinearLayout by id, and clears both
 * fields on unbind. The one-argument constructor uses the window's decor view as root. A lookup
 * fails on a missing id or a view of the wrong type.
 */
package zalridor.sales.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zalridor.sales.R;

public class LogErroActivity_ViewBinding implements Unbinder {
  private LogErroActivity target;

  @UiThread
  public LogErroActivity_ViewBinding(LogErroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogErroActivity_ViewBinding(LogErroActivity target, View source) {
    this.target = target;

    target.logsErroRV = Utils.findRequiredViewAsType(source, R.id.logsErroRV, "field 'logsErroRV'", RecyclerView.class);
    target.layoutListaVazia = Utils.findRequiredViewAsType(source, R.id.layoutListaVazia, "field 'layoutListaVazia'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogErroActivity target = this.target;
    // Throws on a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logsErroRV = null;
    target.layoutListaVazia = null;
  }
}
