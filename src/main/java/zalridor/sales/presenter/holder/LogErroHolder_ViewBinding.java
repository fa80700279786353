/*
 * Fills the tag, method, date and error TextViews of a LogErroHolder from its row view, each
 * required by id and type, and clears them on unbind. A view that is missing or not a TextView
 * makes construction throw, naming the field in the message. unbind nulls the stored holder first,
 * so a second call throws IllegalStateException.
 */
package zalridor.sales.presenter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zalridor.sales.R;

public class LogErroHolder_ViewBinding implements Unbinder {
  private LogErroHolder target;

  @UiThread
  public LogErroHolder_ViewBinding(LogErroHolder target, View source) {
    this.target = target;

    target.tagLogErroTV = Utils.findRequiredViewAsType(source, R.id.tagLogErroTV, "field 'tagLogErroTV'", TextView.class);
    target.metodoLogErroTV = Utils.findRequiredViewAsType(source, R.id.metodoLogErroTV, "field 'metodoLogErroTV'", TextView.class);
    target.dataLogErroTV = Utils.findRequiredViewAsType(source, R.id.dataLogErroTV, "field 'dataLogErroTV'", TextView.class);
    target.errosLogTV = Utils.findRequiredViewAsType(source, R.id.errosLogTV, "field 'errosLogTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogErroHolder target = this.target;
    // Guards against clearing the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagLogErroTV = null;
    target.metodoLogErroTV = null;
    target.dataLogErroTV = null;
    target.errosLogTV = null;
  }
}
