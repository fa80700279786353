/*
 * Fills the two TextViews and the Button of an EscolherClienteHolder from its row view, each by id
 * and required type, and clears them again in unbind. A missing or mistyped view throws at
 * construction, with the field description in the message. Because unbind sets the stored holder
 * to null before clearing the fields, a second call hits the IllegalStateException check.
 */
package zalridor.sales.presenter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zalridor.sales.R;

public class EscolherClienteHolder_ViewBinding implements Unbinder {
  private EscolherClienteHolder target;

  @UiThread
  public EscolherClienteHolder_ViewBinding(EscolherClienteHolder target, View source) {
    this.target = target;

    target.nomeClienteECTV = Utils.findRequiredViewAsType(source, R.id.nomeClienteECTV, "field 'nomeClienteECTV'", TextView.class);
    target.enderecoECTV = Utils.findRequiredViewAsType(source, R.id.enderecoECTV, "field 'enderecoECTV'", TextView.class);
    target.escolherClienteBTN = Utils.findRequiredViewAsType(source, R.id.escolherClienteBTN, "field 'escolherClienteBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EscolherClienteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nomeClienteECTV = null;
    target.enderecoECTV = null;
    target.escolherClienteBTN = null;
  }
}
